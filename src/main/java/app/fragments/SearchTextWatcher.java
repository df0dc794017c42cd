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
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence newText, int start, int before, int count) {

        UPnPDevice device = DevicePrefs.loadConnectedDevice();

        if (device == null || device.getHostAddress() == null || device.getHostAddress().isEmpty()){
            owner.showConnectPrompt();
            return;
        }

        // Deleting the zero-width placeholder empties the field, which is forwarded as one
        // backspace, or one for each character deleted with it.
        if (newText.length()==0) {
            for (int i = 0; i < Math.max(1, lastText.length()); i++) {
                owner.backspace(owner.inputField);
            }
            lastText = "";
            return;
        }

        // The placeholder is stripped so that it never takes part in the diff.
        String text = newText.toString().replace("\u200b", "");

        String previousText = this.lastText;
        //The user deleted characters or entered new ones
        char[] previous = previousText.toCharArray();
        char[] current = text.toCharArray();
        // Length of the common prefix of the previous and the current text
        int prefixLength = Math.min(previous.length, current.length);
        for (int i = 0; i < prefixLength; i++) {
            if (previous[i] != current[i]) {
                prefixLength = i;
                break;
            }
        }
        // Every character after the common prefix was deleted or replaced.
        if (prefixLength < this.lastText.length()) {
            //The user deleted stuff
            for (int i = 0; i < this.lastText.length() - prefixLength; i++) {
                owner.backspace(owner.inputField);
            }
        }
        if (prefixLength < text.length()) {
            //The user added stuff
            owner.sendKey(text.substring(prefixLength));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Refilling the field re-enters onTextChanged. That nested call strips to empty text, and
        // lastText was emptied with the backspaces, so it sends nothing.
        if (editable.length() == 0) {
            editable.append("\u200b");
        }
        lastText = editable.toString().replace("\u200b", "");
    }
}
