/*
 * Builds the settings-style "more" screen, a grid of cards that all report to one onClick handler.
 * That handler branches on the clicked view's id. Depending on the card, it opens the device list,
 * switches the host's pager, pushes a keyboard or help fragment, shows the IP setup dialog, or
 * starts external views for the store page and privacy page. The saved device's name is shown when
 * the view is built and again on every resume.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialogs.IpSetupDialog;
import navigation.FragmentNavigator;
import app.resources.IdResources;
import app.resources.LayoutIds;

import com.google.android.material.card.MaterialCardView;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.helpers.DevicePrefs;

public class MoreFragment extends HostedFragment implements View.OnClickListener {
    /**
     * Kept as a field so onResume can refresh the device name after the view exists. It stays null
     * until onCreateView runs.
     */
    public TextView currentDeviceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_more, container, false);

        MaterialCardView currentDeviceCard = view.findViewById(IdResources.current_device_card);
        MaterialCardView addNewDeviceCard = view.findViewById(IdResources.add_new_device_card);
        MaterialCardView fixDeviceCard = view.findViewById(IdResources.fix_device_card);
        MaterialCardView tvAppsCard = view.findViewById(IdResources.tv_apps_card);
        MaterialCardView sendTextCard = view.findViewById(IdResources.send_text_card);
        MaterialCardView screenMirroringCard = view.findViewById(IdResources.screen_mirroring_card);
        MaterialCardView castingCard = view.findViewById(IdResources.casting_card);
        MaterialCardView ipSetupCard = view.findViewById(IdResources.ip_setup_card);
        MaterialCardView statusBarCard = view.findViewById(IdResources.status_bar_card);
        MaterialCardView helpCard = view.findViewById(IdResources.help_card);
        MaterialCardView rateCard = view.findViewById(IdResources.rate_card);
        MaterialCardView privacyTermsCard = view.findViewById(IdResources.privacy_terms_card);
        // The name is filled only when both the text view and a saved device exist. Otherwise the
        // layout's own text stays.
        currentDeviceText = view.findViewById(IdResources.current_device_text_view);
        if (currentDeviceText != null && DevicePrefs.loadConnectedDevice() != null) {
            currentDeviceText.setText(DevicePrefs.loadConnectedDevice().getFriendlyName());
        }
        // This fragment is the single listener for every card, so adding a card means adding both
        // a registration here and a matching id branch in onClick.
        currentDeviceCard.setOnClickListener(this);
        addNewDeviceCard.setOnClickListener(this);
        fixDeviceCard.setOnClickListener(this);
        tvAppsCard.setOnClickListener(this);
        sendTextCard.setOnClickListener(this);
        screenMirroringCard.setOnClickListener(this);
        castingCard.setOnClickListener(this);
        ipSetupCard.setOnClickListener(this);
        statusBarCard.setOnClickListener(this);
        helpCard.setOnClickListener(this);
        rateCard.setOnClickListener(this);
        privacyTermsCard.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Three cards share one destination, the host's device screen. The branches compare ids in
        // order and the first match wins.
        if (view.getId() == IdResources.current_device_card || view.getId() == IdResources.add_new_device_card || view.getId() == IdResources.fix_device_card) {
            ((MainActivity) getActivity()).openDevices();
        }

        else if (view.getId() == IdResources.tv_apps_card) {
            ((MainActivity) getActivity()).viewPager.setCurrentItem(2, false);
        }
        else if (view.getId() == IdResources.send_text_card) {
            // The final true argument is passed through to FragmentNavigator. Its meaning is
            // defined there.
            FragmentNavigator.showFragment((MainActivity) getActivity(), new KeyboardFragment(), "KeyboardFragment", true);
        }
        else if (view.getId() == IdResources.screen_mirroring_card) {
            ((MainActivity) getActivity()).openCastSettings();
        }
        else if (view.getId() == IdResources.casting_card) {
            ((MainActivity) getActivity()).showMediaPermissionDialog();
        }
        else if (view.getId() == IdResources.casting_card) {
            ((MainActivity) getActivity()).showMediaPermissionDialog();
        }
        else if (view.getId() == IdResources.ip_setup_card) {
            // The dialog is given the host activity directly and is shown immediately. No
            // reference to it is kept.
            IpSetupDialog ipSetupDialog = new IpSetupDialog((MainActivity) getActivity());
            ipSetupDialog.show();
        }
        else if (view.getId() == IdResources.help_card) {
            // The help page is looked up by the same tag it is shown with. It is only pushed again
            // when no such fragment exists or the existing one is not visible, so repeated taps do
            // not stack copies.
            InformationFragment informationFragment = (InformationFragment) ((MainActivity) getActivity())
                    .getSupportFragmentManager().findFragmentByTag("informationFragment");
            if (informationFragment == null || !informationFragment.isVisible()) {
                informationFragment = new InformationFragment();
                Bundle bundle = new Bundle();
                // The help content is a bundled asset page passed by path under the ARG_FILE_PATH
                // key, which the InformationFragment reads.
                bundle.putString("ARG_FILE_PATH", "file:///android_asset/help.html");
                informationFragment.setArguments(bundle);
                FragmentNavigator.showFragment((MainActivity) getActivity(), informationFragment, "informationFragment", true);
            }
        }
        else if (view.getId() == IdResources.rate_card) {
            // The store link is built from this app's own package name, so it needs no change if
            // the package is renamed.
            final MainActivity mainActivity = (MainActivity) getActivity();
            final Uri uri = Uri.parse("market://details?id=" + mainActivity.getPackageName());
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack once left. NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task instead of inside this app's task.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            );
            // When no installed app handles the market: scheme, ActivityNotFoundException is
            // caught and the same listing is opened as a web page instead.
            try {
                mainActivity.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
            }
        }
        else if (view.getId() == IdResources.privacy_terms_card) {
            // This opens the privacy page through the fragment's own startActivity with a plain
            // ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appvendor.example/apps/remote/roku/privacy")));
        }
    }

    /**
     * Refreshes the device name on return, because the device list opened from this screen can
     * change the saved device while this fragment is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (currentDeviceText != null && DevicePrefs.loadConnectedDevice() != null) {
            currentDeviceText.setText(DevicePrefs.loadConnectedDevice().getFriendlyName());
        }
    }
}
