/*
 * Routes one View.OnClickListener type to many unrelated click actions. The constructor stores a
 * target object and an integer mode. onClick switches on the mode, casts the target to the type
 * that branch expects and calls into it. Every branch casts without checking, so the caller must
 * pair mode and target correctly or the click throws ClassCastException. The actions reload apps,
 * open the app's system settings page, go back, open the device list, connect to a tapped device,
 * finish an action mode, collapse a toolbar action view, clear or toggle a text field, and close a
 * message bar.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DeviceConnectAction;
import callbacks.ItemClickCallback;
import ui.MessageBar;
import devicelist.DeviceItem;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.helpers.ItemClickSupport;

/**
 * Click listener shared by several screens; {@code mode} selects which action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the action; its runtime type must match what the branch for mode casts it to.
     */
    public final Object target;
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int mode;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Modes 0 to 3, 6 and 8 to 14 each run one action; any other value falls to the default branch, which
     * expects a DevicesActivity.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            // AppsFragment's try-again button is built with mode 0, so tapping it reruns loadApps,
            // which checks for a connected device itself.
            case 0:
                AppsFragment appsFragment = (AppsFragment) this.target;
                appsFragment.loadApps();
                break;

            case 1:
                GalleryFragment2 galleryFragment = (GalleryFragment2) this.target;

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The package URI built from this app's own package name makes the settings screen
                // open this app's details page.
                intent.setData(Uri.fromParts("package", galleryFragment.getActivity().getPackageName(), null));

                galleryFragment.startActivity(intent);
                break;

            case 2:
                InformationFragment informationFragment = (InformationFragment) this.target;
                // getHostActivity falls back to getActivity and returns null when neither is set,
                // so the back press is skipped in that case.
                if (informationFragment.getHostActivity() != null)
                    informationFragment.getHostActivity().onBackPressed();
                break;

            // The target here is a RemoteOptionsClickListener, and the activity of its owner
            // fragment is expected to be MainActivity.
            case 3:
                ((MainActivity) ((RemoteOptionsClickListener) this.target).owner.getActivity()).openDevices();
                break;

            case 6:
                ItemClickSupport clickSupport = (ItemClickSupport) this.target;
                ItemClickCallback callback = clickSupport.itemListener;
                if (callback != null) {
                    // Maps the clicked child view back to its adapter position. NO_POSITION means
                    // the holder is not bound to an adapter position, and such clicks are dropped.
                    int position = clickSupport.recyclerView.getChildViewHolder(v).getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && position >= 0) {
                        DevicesActivity devicesActivity = (DevicesActivity) callback.owner;
                        // Bounds check against the activity's device list, so a position beyond
                        // its current size does nothing instead of throwing
                        // IndexOutOfBoundsException.
                        if (position < devicesActivity.devices.size()) {
                            ConnectableDevice device = ((DeviceItem) devicesActivity.devices.get(position)).device;
                            // The activity's listener is attached before connect() so that
                            // connection events from this call reach it. Pairing type is cleared
                            // before connecting.
                            device.addListener(devicesActivity.deviceListener);
                            device.setPairingType(null);
                            device.connect();
                        }
                    }
                }
                break;

            case 8:
                ActionMode actionMode = (ActionMode) this.target;
                actionMode.finish();
                break;

            case 9:
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.collapseActionView();
                break;

            case 10: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Clears the text in place. The end icon state is refreshed afterwards so it
                // matches the now-empty field.
                Editable editableText = textInputLayout.getEditText().getText();
                if (editableText != null) {
                    editableText.clear();
                }

                textInputLayout.refreshEndIconDrawableState();
                break;
            }

            case 11:
                TextInputLayout dropdownLayout = (TextInputLayout) this.target;
                AutoCompleteTextView dropdownView = (AutoCompleteTextView) dropdownLayout.getEditText();
                // Each tap toggles the dropdown: it closes if its popup is showing and opens
                // otherwise.
                if (dropdownView.isPopupShowing()) {
                    dropdownView.dismissDropDown();
                } else {
                    dropdownView.showDropDown();
                }
                break;

            case 12: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                EditText editText = textInputLayout.getEditText();
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored after it, because changing the method resets the selection. A value
                    // of -1 means there is no selection, so nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // A password transformation means the text is hidden, so removing it reveals
                    // the text. Any other method, including none, switches to hidden.
                    if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }

                    textInputLayout.refreshEndIconDrawableState();
                }
                break;
            }

            case 13:
                MessageBar messageBar = (MessageBar) this.target;
                // DISMISS_EVENT_MANUAL marks the close as an explicit dismissal for any Snackbar
                // callback.
                messageBar.dismiss(Snackbar.Callback.DISMISS_EVENT_MANUAL);
                break;

            case 14:
                DeviceConnectAction connectAction = (DeviceConnectAction) this.target;
                connectAction.activity.openDevices();
                break;

            // Discovery is stopped before finish() so the device search does not keep running
            // after the activity closes.
            default:
                DevicesActivity activity = (DevicesActivity) this.target;

                activity.stopDiscovery();
                activity.finish();

                break;
        }
    }
}
