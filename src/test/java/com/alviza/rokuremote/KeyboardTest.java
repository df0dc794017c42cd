package com.alviza.rokuremote;

import static com.alviza.rokuremote.RemoteKeysTest.await;
import static com.alviza.rokuremote.RemoteKeysTest.leave;
import static com.alviza.rokuremote.RemoteKeysTest.onWifi;
import static com.alviza.rokuremote.RemoteKeysTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.Collectors;

import stubs.RokuTv;

/** The keyboard screen mirrors typing, backspace, search and its arrows to the TV. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private final RokuTv tv = new RokuTv("127.0.0.2", "Living Room");

    @Before
    public void setUp() throws Exception {
        tv.start();
        DevicePrefs.prefs.edit().clear().commit();
        onWifi();
    }

    @After
    public void tearDown() {
        leave();
        tv.dropSession();
        tv.close();
    }

    static View openKeyboard(MainActivity main) {
        main.findViewById(R.id.keyboard_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("KeyboardFragment").getView();
    }

    /** A press of the delete key, as a hardware keyboard sends it. */
    private static void pressDelete(EditText input) {
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    @Test
    public void typingReachesTheTv() throws Exception {
        View keyboard = openKeyboard(start(true));
        EditText input = keyboard.findViewById(R.id.text_input_edit_text);

        // The field's end icon deletes its last character: one backspace a press, also while empty.
        View endIcon = keyboard.findViewById(com.google.android.material.R.id.text_input_end_icon);
        endIcon.performClick();
        pressDelete(input);
        input.append("a");
        assertTrue(await(tv, "key-press Lit_a"));
        input.append("b");
        assertTrue(await(tv, "key-press Lit_b"));
        input.getText().delete(1, 2);
        // A change from the first character on deletes the old text on the TV first.
        input.getText().replace(0, 1, "c");
        pressDelete(input);
        input.setText("ok");
        endIcon.performClick();
        assertEquals("o", input.getText().toString());
        endIcon.performClick();
        endIcon.performClick();
        assertEquals("\u200b", input.getText().toString());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(tv, "key-press Search"));
        // Each delete, by key, by edit or by the end icon, is one backspace.
        assertEquals(Arrays.asList("Backspace", "Backspace", "Lit_a", "Lit_b", "Backspace", "Backspace", "Lit_c", "Backspace",
                        "Lit_ok", "Backspace", "Backspace", "Backspace", "Search"),
                tv.log().stream().filter(line -> line.startsWith("key-press ")).map(line -> line.substring(10)).collect(Collectors.toList()));

        String[] keys = {"Up", "Down", "Left", "Right"};
        int[] ids = {R.id.Up, R.id.Down, R.id.Left, R.id.Right};
        for (int i = 0; i < keys.length; i++) {
            keyboard.findViewById(ids[i]).performClick();
            assertTrue(keys[i], await(tv, "key-press " + keys[i]));
        }
    }

    @Test
    public void withoutStoredTvThePromptOpensDevices() throws Exception {
        MainActivity main = start(false);
        View keyboard = openKeyboard(main);
        shadowOf(main).clearNextStartedActivities();

        TextView action = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Let's Connect TV", action.getText().toString());
        action.performClick();

        assertEquals(DevicesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The action closes the bar, so it is not left for the next test's bar to wait behind.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_action));

        // A TV picked there: typing on the same screen reaches it.
        DevicePrefs.saveConnectedDevice(new UPnPDevice("127.0.0.2", "Living Room"));
        ((EditText) keyboard.findViewById(R.id.text_input_edit_text)).append("a");
        assertTrue(await(tv, "key-press Lit_a"));
    }
}
