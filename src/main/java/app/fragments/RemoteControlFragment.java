/*
 * Runs the main remote-control screen: each button's view id is looked up in a RemoteKeyMap, and
 * the key name is sent as key-press, key-down or key-up through MainActivity.sendEcpCommand. Plain
 * taps send key-press from onClick; a long press sends key-down from onLongClick and sets
 * longPressActive, and the matching release or cancel in onTouch clears it and sends key-up. Every
 * send first checks MainActivity.isWifiConnected, then adds optional vibration, a click sound and
 * a top-bar flash. onViewCreated finds the views, wires the listeners and builds the key map, so
 * it must run before any handler reads keyMap; onResume shows the connected device.
 */
package app.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.helpers.DevicePrefs;

import java.util.ArrayList;

import callbacks.ImageLoadCallback;
import navigation.FragmentNavigator;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutIds;
import app.resources.RawIds;
import app.resources.StringIds;
import ui.MessageBar;

/**
 * Acts as its own click, long-click and touch listener for the key buttons, so the three handlers
 * share keyMap and longPressActive.
 */
public class RemoteControlFragment extends HostedFragment implements ImageLoadCallback, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * Maps a button's view id to the key name sent for it; it is null until onViewCreated builds
     * it, and a missing or empty entry sends nothing.
     */
    public RemoteKeyMap keyMap;
    /**
     * 0 shows the arrow pad and 1 the gestures card; onClick flips it and onViewCreated seeds it
     * from the card's visibility.
     */
    public int viewMode = 0;
    /**
     * Read from the arg_nav_enabled argument in onCreate; true inflates fragment_new_roku_nav
     * instead of fragment_new_roku.
     */
    public boolean navEnabled = false;

    final ArrayList<UPnPDevice> dlnaDevices = new ArrayList<>();

    public RemoteControlFragment() {
        super();
    }

    public TextView deviceNameText;
    public ImageView connectionIcon;
    public CardView gesturesCard;
    public CardView currentTvCard;
    final Handler refreshHandler = new Handler();
    /**
     * One flag for all buttons: set when a long press sends key-down, and cleared by onTouch when
     * it sends the matching key-up.
     */
    public boolean longPressActive = false;
    public MaterialButton padToggleButton;
    public MaterialButton keyboardButton;
    public ConstraintLayout arrowsContainer;

    /**
     * Runs a ConnectionTask of kind 1 on the host activity's UI thread through runOnUiThread.
     */
    @Override
    public final void refreshDevices() {
        getHostActivity().runOnUiThread((new ConnectionTask(this, 1)));
    }

    /**
     * Does nothing before onViewCreated has found the card; otherwise it reattaches
     * RemoteOptionsClickListener mode 0 on each call and applies the given visibility, which both
     * branches below set the same way.
     */
    public final void setCurrentTvVisibility(int visibility) {
        if (currentTvCard == null) {
            return;
        }

        currentTvCard.setOnClickListener(new RemoteOptionsClickListener(this, 0));

        if (currentTvCard.getVisibility() == View.GONE)
            currentTvCard.setVisibility(visibility);
        else {
            currentTvCard.setVisibility(visibility);
        }
    }

    /**
     * Same route as refreshDevices, with ConnectionTask kind 0.
     */
    @Override
    public final void showConnectionStatus(){
        getHostActivity().runOnUiThread(new ConnectionTask(this,0));

    }

    /**
     * eventKind picks the message: 1 is key-down, 2 is key-up, anything else is key-press.
     * key is the key name sent with it.
     */
    public final void sendKeyPress(final int eventKind, final String key) {
        MainActivity attachedActivity = (MainActivity)getActivity();

        // A detached fragment counts as connected here, so the Wi-Fi prompt is skipped.
        boolean wifiDisconnected = (attachedActivity == null) ? false : !attachedActivity.isWifiConnected();
        if(wifiDisconnected) {
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                View rootView = mainActivity.findViewById(android.R.id.content);

                if (rootView != null) {
                    // The bar offers an open-Wi-Fi action through RemoteOptionsClickListener mode
                    // 2; it is shown, bumping the activity's dialogShownCount, only while that
                    // count is at most 5.
                    MessageBar bar = MessageBar.make(rootView, getString(StringIds.check_wifi), 0);
                    bar.applyStyle();
                    bar.applyTheme();
                    bar.setAction(getString(StringIds.open_wifi), new RemoteOptionsClickListener(this, 2));

                    if (mainActivity.dialogShownCount <= 5) {
                        bar.show();
                        mainActivity.dialogShownCount++;
                    }
                }

                // Trace: at count 0 the bar shows, the count becomes 1 and this press is dropped;
                // at count 1 the bar shows, the count becomes 2 and the press goes through, as it
                // does for every later count. A missing content view leaves the count unchanged,
                // so whether the press is dropped then depends on its current value.
                if (mainActivity.dialogShownCount <= 1) {
                    return;
                }
            }

        }

        String action;
        // Taps pass 3 here, which falls to key-press; long presses pair 1 and 2.
        switch (eventKind) {
            case 2:
                action = "key-up";
                break;
            case 1:
                action = "key-down";
                break;
            default:
                action = "key-press";
                break;
        }

        FragmentActivity activity = getActivity();

        // The command goes out only when the host is a MainActivity; the feedback below runs
        // either way.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).sendEcpCommand(action, key);
        }

        // X_HAS_VIBRATION defaults to true, so haptic feedback is on until the preference is
        // stored as false.
        if (DevicePrefs.prefs.getBoolean("X_HAS_VIBRATION", true)) {
            getHostActivity().findViewById(android.R.id.content).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }

        // X_HAS_SOUND defaults to false; each press creates its own MediaPlayer at volume 0.03
        // that releases itself on completion, and a null from create skips the sound.
        if (DevicePrefs.prefs.getBoolean("X_HAS_SOUND", false)) {
            final MediaPlayer mediaPlayer = MediaPlayer.create(getHostActivity(), RawIds.audio);
            if (mediaPlayer != null) {
                mediaPlayer.setVolume((float) 0.03, (float) 0.03);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        }

        // With both a view and an activity, the shared MainActivity.flashTopBar is used; the local
        // animation below runs only when the view exists but getActivity() is null.
        if (getView() != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).flashTopBar();
            } else {
                final LinearLayout top = (LinearLayout) getView().findViewById(IdResources.top_linearLayout);
                final AnimationDrawable anim = new AnimationDrawable();
                Handler handler = new Handler();

                int oldColor = getResources().getColor(ColorResources.ios_system_gray_dark2);
                int newColor = getResources().getColor(ColorResources.ios_system_green_dark);

                // Six frames alternate the new and old colors for 50, 25, 50, 50, 50 and 10 ms,
                // 235 ms in all; they play once and end on the old color.
                anim.addFrame(new ColorDrawable(newColor), 50);
                anim.addFrame(new ColorDrawable(oldColor), 25);

                anim.addFrame(new ColorDrawable(newColor), 50);
                anim.addFrame(new ColorDrawable(oldColor), 50);
                anim.addFrame(new ColorDrawable(newColor), 50);
                anim.addFrame(new ColorDrawable(oldColor), 10);
                anim.setOneShot(true);

                top.setBackgroundDrawable(anim);
                anim.start();
                // TaskRunnable kind 0 returns at once, so this post only schedules an empty run
                // after 100 ms.
                Runnable taskRunnable = new TaskRunnable(0);
                handler.postDelayed(taskRunnable, 100);
            }
        }
    }

    /**
     * Ids are checked in order: cast, more apps and the pad toggle each return early, while the
     * keyboard button opens KeyboardFragment and then also falls through to the keyMap lookup.
     */
    public void onClick(final View view) {
        if (view.getId() == IdResources.CastView) {
            ((MainActivity) getActivity()).showMediaPermissionDialog();
            return;
        }
        if (view.getId() == IdResources.more_apps) {
            if (getHostActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getHostActivity();
                FragmentNavigator.showFragment(mainActivity, new AppsFragment(), "AppsFragment", true);
            } else {
                FragmentNavigator.showFragment(getHostActivity(), new AppsFragment(), "AppsFragment", true);
            }
            return;
        }
        // viewMode cycles 0, 1, 0: from 0 it becomes 1, which hides the arrows with INVISIBLE so
        // they keep their layout space and shows the gestures card.
        if (view.getId() == IdResources.arrows_to_numbers_button) {
            this.viewMode++;
            if (this.viewMode > 1) {
                this.viewMode = 0;
            }

            if (this.viewMode == 1) {
                this.padToggleButton.setIcon(getResources().getDrawable(DrawableResources.ic_control_camera_24px));
                this.arrowsContainer.setVisibility(View.INVISIBLE);
                gesturesCard.setVisibility(View.VISIBLE);
            } else {
                this.padToggleButton.setIcon(getResources().getDrawable(DrawableResources.ic_round_swipe_24));
                this.arrowsContainer.setVisibility(View.VISIBLE);
                gesturesCard.setVisibility(View.INVISIBLE);
            }

            return;
        }

        if (view.getId() == IdResources.keyboard_button) {
            FragmentNavigator.showFragment(getHostActivity(), new KeyboardFragment(), "KeyboardFragment", true);
        }

        // Any other id, and the keyboard button too, sends a key-press for its mapped key; ids
        // without a mapping do nothing.
        final String key = this.keyMap.get(view.getId());
        if (key != null && !key.isEmpty()) {
            sendKeyPress(3, key);
        }
    }

    /**
     * Without arguments navEnabled stays false, and a bundle lacking the key also yields false
     * from getBoolean.
     */
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            navEnabled = getArguments().getBoolean("arg_nav_enabled");
    }

    /**
     * The layout choice rests on navEnabled, so onCreate must have run first, which the fragment
     * lifecycle ensures.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        return navEnabled ? (inflater.inflate(LayoutIds.fragment_new_roku_nav, container, false) )
                : (inflater.inflate(LayoutIds.fragment_new_roku, container, false));
    }

    /**
     * Returning true consumes the long click, so no onClick follows on release; buttons without a
     * mapped key return false and fall back to a normal click.
     */
    public boolean onLongClick(final View view) {
        Log.d("MainFragment", "onLongClick");
        final String key = this.keyMap.get(view.getId());
        if (!TextUtils.isEmpty(key)) {
            this.longPressActive = true;
            sendKeyPress(1, key);
            return true;
        }
        return false;
    }

    /**
     * Reloads the saved device on each resume: if there is none the current-TV card is hidden,
     * otherwise it is shown and titled with the device name.
     */
    public void onResume() {
        super.onResume();

        UPnPDevice connectedDevice = DevicePrefs.loadConnectedDevice();

        if (deviceNameText != null) {
            if(connectedDevice == null){

                setCurrentTvVisibility(View.GONE);

            } else{

                setCurrentTvVisibility(View.VISIBLE);

                StringBuilder nameBuilder = new StringBuilder();
                String friendlyName = connectedDevice.getFriendlyName();

                // The name is written when it is non-empty or when the X_COOKIE preference is
                // empty; otherwise the text keeps what it had.
                boolean showName = ((!TextUtils.isEmpty(friendlyName) && !friendlyName.isEmpty()) || (DevicePrefs.prefs.getString("X_COOKIE", "").isEmpty()));
                if(showName) {
                    nameBuilder.append(friendlyName);

                    SpannableString styledName = new SpannableString(nameBuilder.toString());

                    // Both connection-status branches color the whole name white.
                    if (DevicePrefs.prefs.getBoolean("X_CONNECTION_STATUS", false)) {
                        styledName.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.white)), 0, styledName.length(), 0);
                    } else {
                        styledName.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.white)), 0, styledName.length(), 0);
                    }
                    deviceNameText.setText(styledName);
                }
            }
        }

        // The icon is set to the red radio button on every resume, whatever device was found.
        if (connectionIcon != null) {
            connectionIcon.setImageResource(DrawableResources.radio_button_red);
        }
    }

    /**
     * Returning false leaves the touch to the view, so click and long-click detection still run;
     * only a release or cancel during an active long press sends key-up for that view's key.
     */
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && this.longPressActive) {
            Log.d("MainFragment", "onTouch");
            this.longPressActive = false;
            final String key = this.keyMap.get(view.getId());
            if (!TextUtils.isEmpty(key)) {
                sendKeyPress(2, key);
            }
        }
        return false;
    }

    /**
     * Finds the views, wires the listeners and builds keyMap; the casts and setOnClickListener
     * calls expect every id to exist in both layouts.
     */
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.deviceNameText = (TextView) view.findViewById(IdResources.current_device_text_view);
        this.connectionIcon = (ImageView) view.findViewById(IdResources.connection_imageView);

        this.currentTvCard = (CardView) view.findViewById(IdResources.current_tv_cardView);

        this.gesturesCard = (CardView) view.findViewById(IdResources.gestures_cardview);
        // Touches on the gestures card go to DropdownTouchListener with this fragment and the host
        // activity.
        this.gesturesCard.setOnTouchListener(new DropdownTouchListener(this, getHostActivity()));

        this.arrowsContainer = (ConstraintLayout) view.findViewById(IdResources.arrows_container_view);

        final LinearLayout colorsLayout = (LinearLayout)view.findViewById(IdResources.colorsLinearLayout);

        this.padToggleButton = (MaterialButton) view.findViewById(IdResources.arrows_to_numbers_button);
        this.keyboardButton = (MaterialButton) view.findViewById(IdResources.keyboard_button);

        final Button castButton = (Button) view.findViewById(IdResources.CastView);
        castButton.setOnClickListener(this);

        final Button volumeDownButton = (Button) view.findViewById(IdResources.VolumeDown);
        final Button volumeUpButton = (Button) view.findViewById(IdResources.VolumeUp);
        final Button muteButton = (Button) view.findViewById(IdResources.Mute);
        final Button powerButton = (Button) view.findViewById(IdResources.Power);
        final Button searchButton = (Button) view.findViewById(IdResources.Search);
        final Button guideButton = (Button) view.findViewById(IdResources.Guide);
        final Button upButton = (Button) view.findViewById(IdResources.Up);
        final Button downButton = (Button) view.findViewById(IdResources.Down);
        final Button rightButton = (Button) view.findViewById(IdResources.Right);
        final Button leftButton = (Button) view.findViewById(IdResources.Left);
        final Button selectButton = (Button) view.findViewById(IdResources.Confirm);
        final Button menuButton = (Button) view.findViewById(IdResources.SyncMenu);
        final Button backButton = (Button) view.findViewById(IdResources.Back);
        final Button homeButton = (Button) view.findViewById(IdResources.Home);
        final Button infoButton = (Button) view.findViewById(IdResources.Options);
        final Button redButton = (Button) view.findViewById(IdResources.Red);
        final Button greenButton = (Button) view.findViewById(IdResources.Green);
        final Button yellowButton = (Button) view.findViewById(IdResources.Yellow);
        final Button blueButton = (Button) view.findViewById(IdResources.Blue);
        final Button playButton = (Button) view.findViewById(IdResources.Play);
        final Button pauseButton = (Button) view.findViewById(IdResources.Pause);
        final Button prevButton = (Button) view.findViewById(IdResources.Prev);
        final Button nextButton = (Button) view.findViewById(IdResources.Next);
        final Button reverseButton = (Button) view.findViewById(IdResources.FlashMinus);
        final Button forwardButton = (Button) view.findViewById(IdResources.FlashPlus);
        final Button channelUpButton = (Button) view.findViewById(IdResources.ChannelUp);
        final Button channelDownButton = (Button) view.findViewById(IdResources.ChannelDown);
        final Button captionsButton = (Button) view.findViewById(IdResources.CC);
        final Button helpButton = (Button) view.findViewById(IdResources.Help);
        final Button displayButton = (Button) view.findViewById(IdResources.Display);
        final Button inputButton = (Button) view.findViewById(IdResources.Audio);

        this.padToggleButton.setOnClickListener(this);
        this.keyboardButton.setOnClickListener(this);
        view.findViewById(IdResources.more_apps).setOnClickListener(this);
        // viewMode 1 stands for the pad shown, as fragment_new_roku_nav starts.
        this.viewMode = this.gesturesCard.getVisibility() == View.VISIBLE ? 1 : 0;

        volumeDownButton.setOnClickListener(this);
        volumeUpButton.setOnClickListener(this);

        // Only volume, the four arrows, reverse, forward, info, select and captions get long-click
        // and touch listeners, so only these send key-down on hold and key-up on release; the rest
        // send single key-presses.
        volumeDownButton.setOnTouchListener(this);
        volumeDownButton.setOnLongClickListener(this);
        volumeUpButton.setOnLongClickListener(this);
        volumeUpButton.setOnTouchListener(this);
        upButton.setOnLongClickListener(this);
        upButton.setOnTouchListener(this);
        downButton.setOnLongClickListener(this);
        downButton.setOnTouchListener(this);
        rightButton.setOnLongClickListener(this);
        rightButton.setOnTouchListener(this);
        leftButton.setOnLongClickListener(this);
        leftButton.setOnTouchListener(this);
        reverseButton.setOnLongClickListener(this);
        reverseButton.setOnTouchListener(this);
        forwardButton.setOnLongClickListener(this);
        forwardButton.setOnTouchListener(this);
        infoButton.setOnLongClickListener(this);
        infoButton.setOnTouchListener(this);
        selectButton.setOnLongClickListener(this);
        selectButton.setOnTouchListener(this);

        captionsButton.setOnLongClickListener(this);
        captionsButton.setOnTouchListener(this);
        muteButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        guideButton.setOnClickListener(this);
        upButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        reverseButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        channelUpButton.setOnClickListener(this);
        channelDownButton.setOnClickListener(this);
        captionsButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        displayButton.setOnClickListener(this);
        // Handled by RemoteOptionsClickListener mode 1 instead of the keyMap lookup in
        // onClick.
        inputButton.setOnClickListener(new RemoteOptionsClickListener(this, 1));

        // Any previous map is cleared before it is replaced, since onViewCreated runs again each
        // time the view is recreated.
        if (this.keyMap != null) {
            this.keyMap.clear();
        }
        this.keyMap = new RemoteKeyMap(0);
    }
}
