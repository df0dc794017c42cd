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
            if (keyCode == KeyEvent.KEYCODE_DEL) keyboard.backspace(keyboard.inputField);
        }
        else keyboard.showConnectPrompt();
        // Returning false lets the field handle the key itself as well.
        return false;
    }
}
