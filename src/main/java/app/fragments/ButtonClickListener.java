/*
 * Turns button clicks on the keyboard screen into actions, chosen by the mode fixed at
 * construction. KeyboardFragment wires modes 1 to 9 to its buttons and end icon, and its connect
 * prompt uses mode 0 to open DevicesActivity. Modes 2 to 8 send one named key press each through
 * the hosting MainActivity. Mode 1 backs out of the host activity, and any other mode trims the
 * input field by one character.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.activities.DevicesActivity;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final KeyboardFragment owner;

    public ButtonClickListener(KeyboardFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any mode above 8, such as the 9 given to the text field's end icon, falls to the delete
        // branch.
        switch (mode) {
            case 0:
                openDevices(owner);
                break;
            case 1:
                // The owner is a KeyboardFragment, which extends HostedFragment, so this cast
                // holds.
                dismiss((HostedFragment) owner);
                break;
            case 2:
                sendBack(owner);
                break;
            case 3:
                sendHome(owner);
                break;
            case 4:
                sendRight(owner);
                break;
            case 5:
                sendLeft(owner);
                break;
            case 6:
                sendUp(owner);
                break;
            case 7:
                sendDown(owner);
                break;
            case 8:
                sendSelect(owner);
                break;
            default:
                deleteLastCharacter(owner, v);
                break;
        }
    }

    public void openDevices(KeyboardFragment fragment) {
        //Connect
        fragment.startActivity(new Intent(fragment.getActivity(), DevicesActivity.class));
    }

    /**
     * Goes through the host activity's back handling, so it does whatever back does there; with no
     * host it does nothing.
     */
    public void dismiss(HostedFragment fragment) {
        if (fragment.getHostActivity() != null) fragment.getHostActivity().onBackPressed();
    }

    public void sendBack(KeyboardFragment fragment) {
        // The activity is null after detach, so the key press is skipped then.
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Back");
    }

    public void sendHome(KeyboardFragment fragment) {
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Home");
    }

    public void sendRight(KeyboardFragment fragment) {
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Right");
    }

    public void sendLeft(KeyboardFragment fragment) {
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Left");
    }

    public void sendUp(KeyboardFragment fragment) {
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Up");
    }

    public void sendDown(KeyboardFragment fragment) {
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Down");
    }

    public void sendSelect(KeyboardFragment fragment) {
        if (fragment.getActivity() != null)
            ((MainActivity) fragment.getActivity()).sendKeyPress("Select");
    }

    public void deleteLastCharacter(KeyboardFragment fragment, View view) {
        // With a TV stored, SearchTextWatcher sends the trim as the backspace; an empty field has
        // none to trim. Without one, the press gives its haptic feedback and prompt here.
        if (fragment.inputField.length() == 0 || !KeyboardFragment.isConnected())
            fragment.backspace(view);
        // The text is read after any backspace above. For example "abc" becomes "ab" and the
        // cursor moves to index 2, the end, so the next character typed appends. An empty field is
        // left as it is.
        String text = fragment.inputField.getText().toString();
        if (text.length() > 0) {
            fragment.inputField.setText(text.substring(0, text.length() - 1));
            fragment.inputField.setSelection(fragment.inputField.getText().length());
        }
    }
}
