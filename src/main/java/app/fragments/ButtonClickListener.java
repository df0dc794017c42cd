package app.fragments;

import android.content.Intent;
import android.view.View;

import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.activities.DevicesActivity;

/**
 * One listener class for every KeyboardFragment button. The mode numbers must match those set in
 * KeyboardFragment.onViewCreated: 0 connect, 1 dismiss, 2 to 8 remote keys, anything else the end
 * icon.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final KeyboardFragment owner;

    public ButtonClickListener(KeyboardFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                handleOnClick((KeyboardFragment) owner);
                break;
            case 1:
                // Dismiss only needs HostedFragment.
                handleOnClick2((HostedFragment) owner);
                break;
            case 2:
                handleOnClick3((KeyboardFragment) owner);
                break;
            case 3:
                handleOnClick4((KeyboardFragment) owner);
                break;
            case 4:
                handleOnClick5((KeyboardFragment) owner);
                break;
            case 5:
                handleOnClick6((KeyboardFragment) owner);
                break;
            case 6:
                handleOnClick7((KeyboardFragment) owner);
                break;
            case 7:
                handleOnClick8((KeyboardFragment) owner);
                break;
            case 8:
                handleOnClick9((KeyboardFragment) owner);
                break;
            default:
                handleOnClick10((KeyboardFragment) owner, v);
                break;
        }
    }

    public void handleOnClick(KeyboardFragment receiver) {
        //Connect
        receiver.startActivity(new Intent((MainActivity) receiver.getActivity(), DevicesActivity.class));
    }

    public void handleOnClick2(HostedFragment owner) {
        // The host activity is null once the fragment is detached, so nothing happens then.
        if (owner.getHostActivity() != null) owner.getHostActivity().onBackPressed();
    }

    public void handleOnClick3(KeyboardFragment receiver) {
        // Casting null is legal in Java, so this check skips the key press after detach.
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Back");
    }

    public void handleOnClick4(KeyboardFragment receiver) {
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Home");
    }

    public void handleOnClick5(KeyboardFragment receiver) {
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Right");
    }

    public void handleOnClick6(KeyboardFragment receiver) {
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Left");
    }

    public void handleOnClick7(KeyboardFragment receiver) {
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Up");
    }

    public void handleOnClick8(KeyboardFragment receiver) {
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Down");
    }

    public void handleOnClick9(KeyboardFragment receiver) {
        if ((MainActivity) receiver.getActivity() != null)
            ((MainActivity) receiver.getActivity()).sendKeyPress("Select");
    }

    /**
     * The end icon sends a backspace to the TV and also trims the last local character.
     */
    public void handleOnClick10(KeyboardFragment receiver, View view) {
        receiver.backspace(view);
        String text = receiver.inputField.getText().toString();
        // The text may consist of only the zero-width placeholder. Trimming it empties the field,
        // and afterTextChanged puts it back.
        if (text.length() > 0) {
            receiver.inputField.setText(text.substring(0, text.length() - 1));
            // setText moves the cursor to the start, so it is put back at the end.
            receiver.inputField.setSelection(receiver.inputField.getText().length());
        }
    }


}
