/*
 * Shows the media item chosen in the host activity, with artwork, name, type or artist, and
 * duration, and offers remote buttons that send key events. Button taps go through
 * RemoteButtonListener into sendKey. That method warns when Wi-Fi is off, maps key names, sends
 * the event through the host, and gives optional vibration and sound feedback. The two flash
 * buttons also use long-press and touch handling to send key-down on hold and key-up on release.
 * Host callbacks and a start delay post UiTask runnables onto the UI thread. Glide loads the
 * artwork and reports back through the RequestListener methods.
 */
package app.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import callbacks.ImageLoadCallback;
import app.imaging.BackgroundTransformation;
import app.imaging.MediaArtModel;
import app.media.MediaItem;
import app.media.MediaType;
import app.resources.IdResources;
import app.resources.LayoutIds;
import app.resources.RawIds;
import app.resources.StringIds;
import app.util.DurationFormatter;
import ui.MessageBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.fragments.viewmodels.GalleryViewModel;
import com.alviza.rokuremote.helpers.DevicePrefs;

public class PlaybackFragment extends HostedFragment implements ImageLoadCallback, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, RequestListener<Drawable>
{
    /**
     * Maps button view ids to key names for hold handling. It is created lazily in onLongClick and
     * recreated on every onViewCreated.
     */
    public RemoteKeyMap pressedKeys;
    /**
     * Set when a long press sends key-down, and cleared when the matching release or cancel sends
     * key-up. This keeps each key-down paired with exactly one key-up.
     */
    public boolean keyHeld = false;
    public TextView placeholderText;
    /**
     * Position in the six-step INPUT cycle, advanced by each INPUT key sent through sendKey.
     */
    public int inputIndex = 0;
    public GalleryViewModel galleryModel;

    /**
     * Artwork arrived, so the placeholder label is hidden. onLoadFailed below shows it again on failure.
     */
    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        placeholderText.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        // Returning false lets Glide continue its normal failure handling after the placeholder
        // label is shown.
        placeholderText.setVisibility(View.VISIBLE);
        try {
            // getText can throw when the fragment is no longer attached, so a failure that arrives
            // late is ignored instead of crashing.
            placeholderText.setText(getText(StringIds.image_not_available));
        } catch (Exception e) {
            //
        }
        return false;
    }

    @Override
    public final void onConnectionFailed() {
        // runOnUiThread is used so the view work in UiTask runs on the main thread, whichever
        // thread delivers this callback. Action 1 opens the device list.
        getHostActivity().runOnUiThread(new UiTask(this, 1));
    }

    @Override
    public final void onRegistrationCompleted() {
        // Action 0 shows the registration toast and refreshes the device name on the main thread.
        getHostActivity().runOnUiThread(new UiTask(this, 0));
    }

    /**
     * eventKind is the event kind: 1 sends "key-down", 2 sends "key-up", and any other value
     * sends "key-press". The Wi-Fi check only warns; the command is still sent.
     */
    public final void sendKey(int eventKind, String button) {

        // Check if the device is not connected to wifi (network) & alert the user
        if (getActivity() != null && !((MainActivity) getActivity()).isWifiConnected()) {
            // The warning is attached to the activity's content view and is skipped when that view
            // cannot be found.
            View parent = getHostActivity().findViewById(android.R.id.content);
            if (parent != null) {
                MessageBar messageBar = MessageBar.make(parent, getString(StringIds.check_wifi), 0);
                messageBar.applyStyle();
                messageBar.applyTheme();
                messageBar.show();
            }
        }

        // INPUT cycles through six inputs, one per press. From index 0 the first press sends
        // InputHDMI1 and leaves 1. The sixth press sends InputTuner and leaves 6. The seventh
        // press sees 6 > 5, resets to 0, and sends InputHDMI1 again.
        if (button.equals("INPUT")) {
            if (inputIndex > 5) {
                inputIndex = 0;
            }
            if (inputIndex == 0) {
                button = "InputHDMI1";
            } else if (inputIndex == 1) {
                button = "InputHDMI2";
            } else if (inputIndex == 2) {
                button = "InputHDMI3";
            } else if (inputIndex == 3) {
                button = "InputHDMI4";
            } else if (inputIndex == 4) {
                button = "InputAV1";
            } else if (inputIndex == 5) {
                button = "InputTuner";
            }
            inputIndex = inputIndex + 1;
        }

        final FragmentActivity ownerActivity = getActivity();
        // Kinds 1 and 2 select down and up. RemoteButtonListener passes 3, which falls to
        // key-press.
        String eventType = "key-press";
        if (eventKind == 2) {
            eventType = "key-up";
        } else if (eventKind == 1) {
            eventType = "key-down";
        }
        // The instanceof check means nothing is sent while the fragment has no MainActivity host.
        if (ownerActivity instanceof MainActivity) {
            ((MainActivity) ownerActivity).sendEcpCommand(eventType, button);
        }

        // Vibration is on unless the preference is stored false, while sound is off unless stored
        // true.
        if(DevicePrefs.prefs.getBoolean("X_HAS_VIBRATION",true)) {
            this.getHostActivity().findViewById(android.R.id.content).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if(DevicePrefs.prefs.getBoolean("X_HAS_SOUND",false)) {
            // MediaPlayer.create returns null when the clip cannot be prepared, so sound is
            // skipped then.
            MediaPlayer player = MediaPlayer.create(getHostActivity(), RawIds.audio);
            if (player != null) {
                final float volume = 0.03F;
                player.setVolume(volume, volume);
                // Each press creates a new player, and each one releases itself when its clip
                // finishes playing.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).flashTopBar();
        }
    }

    @Override
    public void onClick(final View view) {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it lasts across view recreation for as
        // long as the fragment lives.
        galleryModel = ViewModelProviders.of(this).get(GalleryViewModel.class);
        // The observer is bound to this view's lifecycle, so it goes with the view.
        galleryModel.getObservable().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        return inflater.inflate(LayoutIds.fragment_playback, container, false);
    }

    @Override
    public boolean onLongClick(final View view) {
        // The map is created here if onViewCreated has not built it yet.
        if (pressedKeys == null) {
            if (pressedKeys != null) {
                pressedKeys.clear();
            }
            pressedKeys = new RemoteKeyMap(1);
        }
        // Only ids present in the map start a hold. Other views get no key-down and leave keyHeld
        // false.
        final String key = pressedKeys.get(view.getId());
        if (!TextUtils.isEmpty(key)) {
            keyHeld = true;
            sendKey(1, key);
        }
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // still runs when the press ends.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Action 2 reaches UiTask's default branch, which asks the host to cast the current media
        // 100 ms after start.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTask(this, 2), 100);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // keyHeld is only true after onLongClick, which guarantees pressedKeys exists here.
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && keyHeld) {
            keyHeld = false;
            // The key is looked up again by the released view's id, so key-up goes to the same key
            // name the hold sent.
            final String key = pressedKeys.get(view.getId());
            if (!TextUtils.isEmpty(key)) {
                sendKey(2, key);
            }
        }
        // Returning false lets the button keep its own touch handling, which the click and
        // long-click detection rely on.
        return false;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final MediaItem item = ((MainActivity) getActivity()).mediaItem;
        // Without a selected item, a message is shown and nothing else is wired. placeholderText
        // and pressedKeys then stay as they were.
        if (item == null) {
            MessageBar.make(view,getString(StringIds.no_media_selected_to_show),0).show();
            return;
        }

        final AppCompatImageView backgroundImage = view.findViewById(IdResources.background_image_view);
        final ShapeableImageView artwork = view.findViewById(IdResources.artworkImageView);
        placeholderText = view.findViewById(IdResources.artworkTextView);
        final TextView nameText = view.findViewById(IdResources.name_text_view);
        final TextView descText = view.findViewById(IdResources.desc_text_view);
        final TextView durationText = view.findViewById(IdResources.duration_text_view);

        final MaterialButton reloadMedia = view.findViewById(IdResources.reload_media);
        final MaterialButton stopMedia = view.findViewById(IdResources.stop_media);
        final MaterialButton play = view.findViewById(IdResources.Play);
        final MaterialButton flashMinus = view.findViewById(IdResources.FlashMinus);
        final MaterialButton flashPlus = view.findViewById(IdResources.FlashPlus);
        final MaterialButton stop = view.findViewById(IdResources.Stop);

        final MaterialButton home = view.findViewById(IdResources.Home);
        final MaterialButton back = view.findViewById(IdResources.Back);
        final MaterialButton volumeDown = view.findViewById(IdResources.VolumeDown);
        final MaterialButton volumeUp = view.findViewById(IdResources.VolumeUp);
        final MaterialButton mute = view.findViewById(IdResources.Mute);

        final MaterialButton cancelButton = view.findViewById(IdResources.cancel_button);
        final MaterialButton pickNewMediaButton = view.findViewById(IdResources.pick_media);

        cancelButton.setOnClickListener(new RemoteButtonListener(this, 5));
        pickNewMediaButton.setOnClickListener(new RemoteButtonListener(this, 6));
        reloadMedia.setOnClickListener(new RemoteButtonListener(this, 7));
        stopMedia.setOnClickListener(new RemoteButtonListener(this, 8));
        play.setOnClickListener(new RemoteButtonListener(this, 9));
        flashMinus.setOnClickListener(new RemoteButtonListener(this, 10));
        flashPlus.setOnClickListener(new RemoteButtonListener(this, 11));
        stop.setOnClickListener(new RemoteButtonListener(this, 12));
        home.setOnClickListener(new RemoteButtonListener(this, 0));
        back.setOnClickListener(new RemoteButtonListener(this, 1));
        volumeDown.setOnClickListener(new RemoteButtonListener(this, 2));
        volumeUp.setOnClickListener(new RemoteButtonListener(this, 3));
        mute.setOnClickListener(new RemoteButtonListener(this, 4));
        // Only the two flash buttons get touch and long-press handling, so only they can send
        // key-down and key-up pairs.
        flashMinus.setOnTouchListener(this);
        flashMinus.setOnLongClickListener(this);
        flashPlus.setOnTouchListener(this);
        flashPlus.setOnLongClickListener(this);

        // Audio art comes from the file path through MediaArtModel. Other types load from the
        // item's uri. With neither, the background is left empty.
        if (item.type == MediaType.AUDIO) {
            MainActivity activity = (MainActivity) getActivity();
            Glide.with(activity).load(new MediaArtModel(item.path)).centerCrop().transform(new BackgroundTransformation(activity)).into(backgroundImage);
        }
        else if (item.uri != null && !item.uri.equals("")) {
            MainActivity activity = (MainActivity) getActivity();
            Glide.with(activity).load(item.uri).centerCrop().transform(new BackgroundTransformation(activity)).into(backgroundImage);
        }

        // MULTIPLY with dark gray darkens whatever the background image shows, so the text drawn
        // over it stays readable.
        backgroundImage.setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);

        if (item.type == MediaType.AUDIO) {
            MainActivity activity = (MainActivity) getActivity();
            // Only artwork loads pass this fragment as the listener, so its success and failure
            // toggle the placeholder label. Background loads do not.
            Glide.with(activity).load(new MediaArtModel(item.path)).centerCrop().listener(this).placeholder(null).into(artwork);
        }
        else if (item.uri != null && !item.uri.equals("")) {
            MainActivity activity = (MainActivity) getActivity();
            Glide.with(activity).load(item.uri).centerCrop().placeholder(null).listener(this).into(artwork);
        } else {
            placeholderText.setVisibility(View.VISIBLE);
            placeholderText.setText(StringIds.image_not_available);
        }


        // Images have no running time, so the duration row is hidden for them.
        if(item.type == MediaType.IMAGE) {
            durationText.setVisibility(View.GONE);
        } else{
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(DurationFormatter.format(item.duration));
        }

        // The name drops everything from the last dot onward, and the description shows the
        // extension in upper case. For "clip.final.mp4" the name is "clip.final" and the
        // description is "MP4".
        nameText.setText(item.getFileName().contains(".") ? item.getFileName().substring(0,item.getFileName().lastIndexOf(".")) : item.getFileName());
        if(item.getFileName().contains(".")) {
            descText.setText(item.getFileName().substring(item.getFileName().lastIndexOf(".")).replace(".", "").toUpperCase());
        }
        // For audio with a known artist, the artist replaces the extension set just above.
        if (item.type == MediaType.AUDIO && !TextUtils.isEmpty(item.artist)) {
            descText.setText(item.artist);
        }

        // A new key map is built each time the view is created, so hold lookups start from a fresh
        // map for each view.
        if (pressedKeys != null) {
            pressedKeys.clear();
        }
        pressedKeys = new RemoteKeyMap(1);

    }
}
