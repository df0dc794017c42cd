/*
 * Checks under Robolectric that the compiled resources agree with the app's own id tables. The
 * first test inflates both remote layouts and requires each of them to hold a Button for every id
 * that RemoteKeyMap lists in mode 0 or mode 1. The second decodes pairs of drawables and requires
 * the two bitmaps of each pair to differ. Native graphics mode gives the decoded bitmaps real
 * pixels to compare.
 */
package com.alviza.rokuremote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.fragments.RemoteKeyMap;
import app.resources.DrawableResources;
import app.resources.LayoutIds;

/** The compiled resources carry the numbers the code's tables give them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ResourcesTest {

    /** Every key of both key tables is a button of both remote layouts, found by its table number. */
    @Test
    public void remoteLayoutsHoldEveryMappedKey() {
        // The plain Application named in the Config is wrapped in the app theme, so theme
        // attributes the layouts use can resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TVRemote);
        for (int layout : new int[]{LayoutIds.fragment_new_roku, LayoutIds.fragment_new_roku_nav}) {
            View root = LayoutInflater.from(context).inflate(layout, null);
            for (int mode : new int[]{0, 1}) {
                for (int id : new RemoteKeyMap(mode).keySet()) {
                    // The message is the id's entry name, so a failure names the key. A missing
                    // view gives null, and null fails the instanceof check just as a view of
                    // another class does.
                    assertTrue(root.getResources().getResourceEntryName(id), root.findViewById(id) instanceof Button);
                }
            }
        }
    }

    /** The two states of each toggled icon look different. */
    @Test
    public void toggledIconsDiffer() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[][] pairs = {{DrawableResources.favorite_48, DrawableResources.favorite_filled_48},
                {DrawableResources.radio_button_green, DrawableResources.radio_button_red},
                {DrawableResources.ic_round_swipe_24, DrawableResources.ic_control_camera_24px}};
        for (int[] pair : pairs) {
            // sameAs compares size, config and every pixel, so this fails only when both states of
            // a pair render identically. The message names the first drawable of the pair.
            assertFalse(res.getResourceEntryName(pair[0]),
                    BitmapFactory.decodeResource(res, pair[0]).sameAs(BitmapFactory.decodeResource(res, pair[1])));
        }
    }
}
