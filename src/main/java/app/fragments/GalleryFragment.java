/*
 * Screen for picking local media to send to the TV. It shows the connection status and a tabbed
 * ViewPager with picker pages for videos, photos and audio. onCreateView loads the media off the
 * main thread with MediaLoaderTask inside an RxJava Single. GalleryResultHandler receives the
 * result on the main thread, stores it in the photos, videos and audios fields, and only then
 * installs GalleryPagerAdapter, whose pages read those fields. The subscription is kept so onStop
 * can dispose it, and updateDeviceInfo rebuilds the status text and connect button on creation and
 * on each resume.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.resources.IdResources;
import app.resources.LayoutIds;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import loaders.MediaLoaderTask;

import java.util.Objects;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.discovery.UPnPDevice;
import com.alviza.rokuremote.fragments.viewmodels.GalleryViewModel;
import com.alviza.rokuremote.helpers.AlbumArt;
import com.alviza.rokuremote.helpers.DevicePrefs;

import java.util.ArrayList;

public class GalleryFragment extends HostedFragment {
    /**
     * Start empty and are replaced wholesale by the loaded lists; GalleryPagerAdapter reads them
     * when it creates pages.
     */
    public ArrayList photos;
    public ArrayList videos;
    public ArrayList audios;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public TextView deviceInfoText;
    public GalleryPagerAdapter pagerAdapter;

    public MaterialButton connectButton;

    /**
     * Handle of the media load, disposed in onStop so a result is not delivered after the fragment
     * stops.
     */
    public Disposable subscription;

    public GalleryFragment() {
        this.photos = new ArrayList();
        this.videos = new ArrayList();
        this.audios = new ArrayList();
    }

    /**
     * Builds the fragment with a PROJECT_ID argument of 100.
     */
    public static GalleryFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putLong("PROJECT_ID", 100L);
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.setArguments(bundle);
        return galleryFragment;
    }

    public final void updateDeviceInfo() {
        UPnPDevice device = DevicePrefs.loadConnectedDevice();
        // A device with an empty host address counts as not connected. In that case the prompt and
        // connect button show, and a toast repeats the hint on every call, including each resume.
        if (device == null || TextUtils.isEmpty(device.mHostAddress)) {
            this.deviceInfoText.setText("You're not currently connected to any device. Please click the Connect TV/Device button below and then select your media!");
            this.connectButton.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Please connect with your TV to use this feature!", Toast.LENGTH_LONG).show();
            return;
        }
        // Each part falls back to an empty string, so a missing name still yields a readable
        // sentence, and the IP line appears only when getHostAddress returns text.
        String hostAddress = "";
        String friendlyName = "";
        if (!TextUtils.isEmpty(device.getFriendlyName())) {
            friendlyName = device.getFriendlyName();
        }

        if (!TextUtils.isEmpty(device.getHostAddress())) {
            hostAddress = "\nIP: " + device.getHostAddress();
        }
        this.deviceInfoText.setText("You're currently connected to " + friendlyName + hostAddress + "\nPlease select your file to watch it on your TV! ");
        this.connectButton.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("PROJECT_ID")) {
            getArguments().getLong("PROJECT_ID");
        }
        View view = inflater.inflate(LayoutIds.fragment_gallery, container, false);
        MainActivity activity = (MainActivity) getActivity();
        // The view model is created once and cached on MainActivity so later visits reuse it.
        // clearSelection then starts each visit with nothing selected.
        if (activity.galleryViewModel == null) {
            activity.galleryViewModel = ViewModelProviders.of(activity).get(GalleryViewModel.class);
        }
        activity.galleryViewModel.clearSelection();
        this.viewPager = (ViewPager) view.findViewById(IdResources.galleryViewPager);
        GalleryPageListener pageListener = new GalleryPageListener(this);
        this.viewPager.addOnPageChangeListener(pageListener);
        this.tabLayout = (TabLayout) view.findViewById(IdResources.galleryTabLayout);
        this.progressBar = (ProgressBar) view.findViewById(IdResources.fragment_gallery_progressBar);
        this.deviceInfoText = (TextView) view.findViewById(IdResources.device_info_text_view);
        this.connectButton = (MaterialButton) view.findViewById(IdResources.connect_device_button);
        this.connectButton.setOnClickListener(new NavClickListener(this, 0));
        // The adapter is created here but attached to the pager only when loading succeeds,
        // because its pages read the media lists.
        this.pagerAdapter = new GalleryPagerAdapter(this, getChildFragmentManager());
        // Links the tabs to the pager; the tab titles come from the adapter once it is set.
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Load the media on a background scheduler and deliver the result to GalleryResultHandler on the main thread.
        Context applicationContext = getActivity().getApplicationContext();
        int mode = AlbumArt.mode;
        // The task gets the application context, so the background work holds no reference to the
        // activity.
        MediaLoaderTask loaderTask = new MediaLoaderTask(applicationContext, 1);

        Single single = Single.fromCallable(loaderTask);
        Scheduler backgroundScheduler = Schedulers.io();
        // Both schedulers are checked for null before use, and a null one throws
        // NullPointerException.
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // Mode 0 handles the loaded ItemLists and mode 1 the error.
            GalleryResultHandler onSuccess = new GalleryResultHandler(this, 0);
            GalleryResultHandler onError = new GalleryResultHandler(this, 1);

            Disposable disposable;
            try {
                // Chain order: the single runs on the background scheduler, its result is moved to
                // the main scheduler, and GalleryResultHandler then gets it. onSubscribe runs before
                // scheduling so the observer holds its disposable before any result can arrive.
                disposable = single.subscribeOn(backgroundScheduler).observeOn(mainScheduler)
                        .subscribe(onSuccess, onError);
            }
            catch (NullPointerException e) {
                // NullPointerExceptions from subscribing pass through unchanged.
                throw e;
            }
            catch (Throwable t) {
                // Fatal errors are rethrown as they are. Any other throwable is wrapped in a
                // NullPointerException with the throwable as its cause.
                Exceptions.throwIfFatal(t);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(t);
                throw npe;
            }

            // Stored once subscribe returns, so onStop disposes whatever load is in progress.
            this.subscription = disposable;
            // Runs after the views are bound, because it writes deviceInfoText and connectButton.
            updateDeviceInfo();
            ((MaterialButton) view.findViewById(IdResources.cancel_button)).setOnClickListener(new NavClickListener(this, 1));
            return view;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the status on each return, so a connection made on the device screen shows
        // when the user comes back.
        updateDeviceInfo();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Disposable currentSubscription = this.subscription;
        if (currentSubscription != null) {
            // Disposing stops the pending load and any delivery to GalleryResultHandler.
            currentSubscription.dispose();
        }
    }
}
