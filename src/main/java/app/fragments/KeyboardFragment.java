/*
 * Runs the on-screen keyboard and arrow pad that forward typing and navigation keys to the stored
 * TV. onViewCreated binds the buttons to ButtonClickListener modes 1 to 9 and the text field to
 * SearchTextWatcher, EditorActionHandler and KeyPressListener, which call back into sendKey,
 * backspace and showConnectPrompt. A TV counts as connected when DevicePrefs holds a device with a
 * non-empty host address. This is read again on every check, so a device stored later takes effect
 * without rebuilding the screen. sendKey turns text into key names and sends them as key-press
 * commands through the hosting MainActivity.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

import app.resources.ColorResources;
import app.resources.IdResources;
import app.resources.LayoutIds;
import ui.MessageBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KeyboardFragment extends HostedFragment {

    /**
     * Because this is final and true, sendKey always takes the Lit_ branch.
     */
    public final boolean useLiteralEncoding = true;

    public TextInputEditText inputField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_keyboard, container, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Hides the soft keyboard when the screen stops. Any failure, such as a missing
            // activity or view, is caught and ignored.
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Does nothing when a TV is stored. Otherwise it shows a bar, with duration 3000, whose action
     * opens the device list through ButtonClickListener mode 0.
     */
    public void showConnectPrompt() {
        if (!isConnected()) {
            MessageBar bar = MessageBar.make(((MainActivity) getActivity()).findViewById(android.R.id.content), "Seems like you're not connected" +
                            " to any TVs, Do you want to reconnect?",
                    3000);
            bar.setAction("Let's Connect TV", new ButtonClickListener(this, 0));
            // The action text is recoloured by reaching into the bar view's first child, a
            // SnackbarContentLayout, for its action view.
            int color = ContextCompat.getColor((MainActivity) getActivity(), ColorResources.ios_system_orange_dark);
            ((SnackbarContentLayout) bar.getView().getChildAt(0)).getActionView().setTextColor(color);
            bar.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialButton backButton = view.findViewById(IdResources.Back);
        MaterialButton homeButton = view.findViewById(IdResources.Home);
        MaterialButton rightButton = view.findViewById(IdResources.Right);
        MaterialButton leftButton = view.findViewById(IdResources.Left);
        MaterialButton upButton = view.findViewById(IdResources.Up);
        MaterialButton downButton = view.findViewById(IdResources.Down);
        MaterialButton confirmButton = view.findViewById(IdResources.Confirm);
        MaterialButton dismissButton = view.findViewById(IdResources.cancel_button);
        TextInputEditText inputField = view.findViewById(IdResources.text_input_edit_text);
        TextInputLayout textField = view.findViewById(IdResources.textField);

        dismissButton.setOnClickListener(new ButtonClickListener(this, 1));
        backButton.setOnClickListener(new ButtonClickListener(this, 2));
        homeButton.setOnClickListener(new ButtonClickListener(this, 3));
        rightButton.setOnClickListener(new ButtonClickListener(this, 4));
        leftButton.setOnClickListener(new ButtonClickListener(this, 5));
        upButton.setOnClickListener(new ButtonClickListener(this, 6));
        downButton.setOnClickListener(new ButtonClickListener(this, 7));
        confirmButton.setOnClickListener(new ButtonClickListener(this, 8));
        textField.setEndIconOnClickListener(new ButtonClickListener(this, 9));

        // Stored before the listeners are attached, since they read the field through this
        // fragment.
        this.inputField = inputField;

        UPnPDevice device = DevicePrefs.loadConnectedDevice();

        // Without a stored device, the prompt shows. The listeners check the connection on each
        // edit, so typing is forwarded once a device is stored.
        if (device == null || device.getHostAddress() == null || device.getHostAddress().isEmpty()) {
            showConnectPrompt();
        }
        inputField.addTextChangedListener(new SearchTextWatcher(this));
        inputField.setOnEditorActionListener(new EditorActionHandler(this, 0));
        inputField.setOnKeyListener(new KeyPressListener(this));
    }

    public static boolean isConnected() {
        UPnPDevice device = DevicePrefs.loadConnectedDevice();
        return device != null && device.getHostAddress() != null && !device.getHostAddress().isEmpty();
    }

    /**
     * Search, Backspace and Enter pass unchanged; anything else becomes a literal. For example,
     * "a" gives "Lit_a" and "ab" gives "Lit_ab". A double quote gives Lit_ followed by a backslash
     * and the quote, and a single backslash gives Lit_ followed by two.
     */
    public void sendKey(String key) {
        if (key.equals("Search") || key.equals("Backspace") || key.equals("Enter")) {
            // Special keys are sent as they are.
        } else if (useLiteralEncoding) {

            key = "Lit_" + key;
            if (key.equals("Lit_\"")) {
                key = "Lit_\\\"";
            }
            if (key.equals("Lit_\\")) {
                key = "Lit_\\\\";
            }
        } else {
            try {
                // URLEncoder turns spaces into +, so they are replaced with %20: "a b" gives
                // "Lit_a%20b".
                key = URLEncoder.encode(key, "UTF-8");
                key = key.replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            key = "Lit_" + key;
        }
        MainActivity parent = (MainActivity) getActivity();
        // Skips the send when the fragment has no activity.
        if (parent instanceof MainActivity) {
            parent.sendEcpCommand("key-press", key);
        }

    }

    /**
     * The prompt only appears when no TV is stored, since showConnectPrompt checks first.
     */
    public void backspace(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        sendKey("Backspace");
        showConnectPrompt();
    }

    public void sendClick(View view) {
        sendKey("Search");
        showConnectPrompt();
    }
}
