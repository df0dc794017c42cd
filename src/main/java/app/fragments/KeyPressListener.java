package app.fragments;

import android.view.KeyEvent;
import android.view.View;

public final class KeyPressListener implements View.OnKeyListener {
    public final KeyboardFragment keyboard;

    public KeyPressListener(KeyboardFragment keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyboardFragment.isConnected()) {
            // One backspace a press, on key-down. A field with text deletes a character itself,
            // which SearchTextWatcher sends; only the empty field's delete is sent from here.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && keyboard.inputField.length() == 0) keyboard.backspace(keyboard.inputField);
        }
        else keyboard.showConnectPrompt();
        // Returning false lets the field handle the key itself as well.
        return false;
    }
}
