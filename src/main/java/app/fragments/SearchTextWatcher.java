package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

/**
 * Mirrors edits in the keyboard field to the TV as keystrokes, by diffing each new text against
 * the previous one.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final KeyboardFragment owner;
    public String lastText;

    public SearchTextWatcher(KeyboardFragment owner) {
        this.owner = owner;
        lastText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        UPnPDevice device = DevicePrefs.loadConnectedDevice();

        if (device == null || device.getHostAddress() == null || device.getHostAddress().isEmpty()){
            owner.showConnectPrompt();
            return;
        }

        // Deleting the zero-width placeholder empties the field, which is forwarded as one
        // backspace, or one for each character deleted with it.
        if (s.length()==0) {
            for (int i = 0; i < Math.max(1, lastText.length()); i++) {
                owner.backspace(owner.inputField);
            }
            lastText = "";
            return;
        }

        // The placeholder is stripped so that it never takes part in the diff.
        String text = s.toString().replace("\u200b", "");

        String lastText = this.lastText;
        //The user deleted characters or entered new ones
        char[] previous = lastText.toCharArray();
        char[] current = text.toCharArray();
        // Length of the common prefix of the previous and the current text
        int where = Math.min(previous.length, current.length);
        for (int i = 0; i < where; i++) {
            if (previous[i] != current[i]) {
                where = i;
                break;
            }
        }
        // Every character after the common prefix was deleted or replaced.
        if (where < this.lastText.length()) {
            //The user deleted stuff
            for (int i = 0; i < this.lastText.length() - where; i++) {
                owner.backspace(owner.inputField);
            }
        }
        if (where < text.length()) {
            //The user added stuff
            owner.sendKey(text.substring(where));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Refilling the field re-enters onTextChanged. That nested call strips to empty text, and
        // lastText was emptied with the backspaces, so it sends nothing.
        if (s.length() == 0) {
            s.append("\u200b");
        }
        lastText = s.toString().replace("\u200b", "");
    }
}
