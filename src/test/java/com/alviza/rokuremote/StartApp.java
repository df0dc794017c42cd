package com.alviza.rokuremote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alviza.rokuremote.activities.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.FlagsServer;
import stubs.RokuTv;

/**
 * The README's start command (not part of the test run): starts the stand-in TV and the remote-config
 * stand-in, launches SplashActivity, waits until MainActivity shows, prints the activity and the tab
 * shown, and writes a picture of the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (RokuTv tv = new RokuTv("127.0.0.2", "Living Room TV"); FlagsServer flags = new FlagsServer(null)) {
            tv.start();
            flags.start();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The main looper is paused under Robolectric, so time must be advanced by hand for
            // the splash's delayed start to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Robolectric records the started intent without launching it, so MainActivity is
            // built from that intent here.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = controller.get();
            // Twenty rounds give 2 s of looper time and about 1 s of real sleep. This lets work on
            // other threads post its results to the main looper, and the next round then runs
            // them.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            TabLayout.Tab tab = tabs.getTabAt(tabs.getSelectedTabPosition());
            System.out.println("Shown: " + main.getClass().getSimpleName() + ", tab " + tabs.getSelectedTabPosition()
                    + " \"" + tab.getText() + "\" of " + tabs.getTabCount());
            View root = main.getWindow().getDecorView();
            // The decor view should take the screen size from the Config qualifiers, 411 by 891 dp
            // at xxhdpi (3 px per dp), which is about 1233 by 2673 px.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File(System.getProperty("user.dir"), "target/start-screen.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file);
        }
    }
}
