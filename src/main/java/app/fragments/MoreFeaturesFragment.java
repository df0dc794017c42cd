/*
 * Inflates the extra-features screen and wires its five buttons and four cards to click listeners.
 * Each listener is a RemoteClickListener built with this fragment and its own number from 0 to 8.
 * The number is the only thing that tells the nine listeners apart.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.IdResources;
import app.resources.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MoreFeaturesFragment extends HostedFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_more_features, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MaterialButton cancelButton = view.findViewById(IdResources.cancel_button);
        MaterialButton findRemoteButton = view.findViewById(IdResources.find_remote_button);
        MaterialButton inputButton = view.findViewById(IdResources.input_button);
        MaterialButton channelUpButton = view.findViewById(IdResources.channel_up_button);
        MaterialButton channelDownButton = view.findViewById(IdResources.channel_down_button);
        MaterialCardView tvAppsCard = view.findViewById(IdResources.tv_apps_card);
        MaterialCardView sendTextCard = view.findViewById(IdResources.send_text_card);
        MaterialCardView screenMirroringCard = view.findViewById(IdResources.screen_mirroring_card);
        MaterialCardView castingCard = view.findViewById(IdResources.casting_card);

        // Every control gets its own listener instance, and the numbers must stay distinct and in
        // this order. Swapping two of them would swap what those controls do.
        cancelButton.setOnClickListener(new RemoteClickListener(this, 0));
        findRemoteButton.setOnClickListener(new RemoteClickListener(this, 1));
        inputButton.setOnClickListener(new RemoteClickListener(this, 2));
        channelUpButton.setOnClickListener(new RemoteClickListener(this, 3));
        channelDownButton.setOnClickListener(new RemoteClickListener(this, 4));
        tvAppsCard.setOnClickListener(new RemoteClickListener(this, 5));
        sendTextCard.setOnClickListener(new RemoteClickListener(this, 6));
        screenMirroringCard.setOnClickListener(new RemoteClickListener(this, 7));
        castingCard.setOnClickListener(new RemoteClickListener(this, 8));
    }
}
