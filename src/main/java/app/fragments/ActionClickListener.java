package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import actionmode.ActionModeWrapper;
import app.resources.DeviceConnectAction;
import callbacks.ItemClickCallback;
import dialogs.DialogController;
import endicons.ClearTextEndIconDelegate;
import endicons.DropdownTapHandler;
import endicons.EndIconDelegate;
import endicons.PasswordToggleDelegate;
import menu.MenuEntry;
import ui.MessageBar;
import models.DeviceEntry;
import toolbar.ExpandedMenuPresenter;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.material.textfield.TextInputLayout;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.activities.DevicesActivity;
import com.alviza.rokuremote.helpers.ItemClickSupport;

/**
 * Click listener shared by several screens; {@code mode} selects which action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Each mode casts target to one fixed type, so a listener built with a mismatched pair throws
     * ClassCastException on its first click.
     */
    public final Object target;
    public final int mode;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Modes 0 to 14 each run one action; any other value falls to the default branch, which
     * expects a DevicesActivity.
     */
    @Override
    public final void onClick(View v) {
        // Only mode 7 sets this, and only when the clicked button has a message to send.
        Message message = null;

        switch (mode) {
            case 0:
                AppsFragment appsFragment = (AppsFragment) this.target;
                appsFragment.loadApps();
                break;

            case 1:
                MediaListFragment mediaListFragment = (MediaListFragment) this.target;

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The "package" URI opens the settings details page for this app only, not a list
                // of apps.
                intent.setData(Uri.fromParts("package", ((MainActivity) mediaListFragment.getActivity()).getPackageName(), null));

                mediaListFragment.startActivity(intent);
                break;

            case 2:
                InformationFragment informationFragment = (InformationFragment) this.target;
                // getHostActivity returns null once the fragment is detached, so a late click does
                // nothing.
                if (informationFragment.getHostActivity() != null)
                    informationFragment.getHostActivity().onBackPressed();
                break;

            case 3:
                ((MainActivity) ((RemoteOptionsClickListener) this.target).owner.getActivity()).openDevices();
                break;

            case 4:
                com.google.android.material.datepicker.k_2 calendar = (com.google.android.material.datepicker.k_2) this.target;
                // Switches j between 1 and 2; any other value of j is left unchanged.
                if (calendar.j == 2)
                    calendar.i(1);
                else if (calendar.j == 1)
                    calendar.i(2);
                break;

            case 5:
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) this.target;
                Button button = picker.v;
                picker.i();
                throw null;

            case 6:
                ItemClickSupport clickSupport = (ItemClickSupport) this.target;
                ItemClickCallback callback = clickSupport.itemListener;
                // With no item listener set, clicks are ignored.
                if (callback != null) {
                    int position = clickSupport.recyclerView.I(v).b();
                    if (position != -1 && position >= 0) {
                        DevicesActivity devicesActivity = (DevicesActivity) callback.owner;
                        if (position < devicesActivity.devices.size()) {
                            ConnectableDevice device = ((DeviceEntry) devicesActivity.devices.get(position)).device;
                            // The listener is added before connect() so that no connection event
                            // is missed.
                            device.addListener(devicesActivity.deviceListener);
                            device.setPairingType(null);
                            device.connect();
                        }
                    }
                }
                break;

            case 7:
                DialogController dialogController = (DialogController) this.target;
                // Each button posts a copy of its own message, and only when that message is
                // non-null.
                if (v == dialogController.primaryButton && dialogController.primaryMessage != null) {
                    message = Message.obtain(dialogController.primaryMessage);
                } else if (v == dialogController.secondaryButton && dialogController.secondaryMessage != null) {
                    message = Message.obtain(dialogController.secondaryMessage);
                } else if (v == dialogController.tertiaryButton) {
                    if (dialogController.tertiaryMessage != null)
                        message = Message.obtain(dialogController.tertiaryMessage);
                }
                if (message != null)
                    message.sendToTarget();

                // This message is always sent after any button message, whatever the button and
                // even when no message was sent.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                break;

            case 8:
                ActionModeWrapper actionMode = (ActionModeWrapper) this.target;
                actionMode.close();
                break;

            case 9:
                MenuEntry item = null;

                Toolbar toolbar = (Toolbar) this.target;
                // Does nothing when there is no presenter or no current item.
                ExpandedMenuPresenter presenter = toolbar.Q;
                if (presenter != null)
                    item = presenter.currentItem;
                if (item != null)
                    item.collapseActionView();
                break;

            case 10: {
                EndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) this.target;
                // This assumes the layout has an EditText; a null Editable skips the clear.
                Editable editableText = clearTextDelegate.textInputLayout.getEditText().getText();
                if (editableText != null) {
                    editableText.clear();
                }

                TextInputLayout textInputLayout = clearTextDelegate.textInputLayout;
                com.bumptech.glide.d_2.x(textInputLayout, textInputLayout.j0, textInputLayout.l0);
                break;
            }

            case 11:
                DropdownTapHandler dropdownHandler = (DropdownTapHandler) this.target;
                // The cast requires the layout's edit text to be an AutoCompleteTextView.
                AutoCompleteTextView dropdownView = (AutoCompleteTextView) dropdownHandler.textInputLayout.getEditText();
                DropdownTapHandler.toggleDropdown(dropdownHandler, dropdownView);
                break;

            case 12: {
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) this.target;
                EditText editText = passwordDelegate.textInputLayout.getEditText();
                if (editText != null) {
                    // The cursor is read before the transformation changes because changing it
                    // resets the selection. The cursor is put back afterwards.
                    int selectionEnd = editText.getSelectionEnd();
                    // Hidden text is shown by removing the transformation; visible text is masked
                    // again.
                    if (PasswordToggleDelegate.isPasswordHidden(passwordDelegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // -1 means there was no selection, so there is nothing to restore.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }

                    TextInputLayout textInputLayout = passwordDelegate.textInputLayout;
                    com.bumptech.glide.d_2.x(textInputLayout, textInputLayout.j0, textInputLayout.l0);
                }
                break;
            }

            case 13:
                MessageBar messageBar = (MessageBar) this.target;
                messageBar.dismiss(3);
                break;

            case 14:
                DeviceConnectAction connectAction = (DeviceConnectAction) this.target;
                connectAction.activity.openDevices();
                break;

            default:
                DevicesActivity activity = (DevicesActivity) this.target;
                int defaultState = DevicesActivity.DEFAULT_STATE;

                // Discovery is stopped before the activity finishes.
                activity.stopDiscovery();
                activity.finish();

                break;
        }
    }
}
