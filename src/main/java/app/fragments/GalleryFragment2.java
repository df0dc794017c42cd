/*
 * Shows a list of media items in a three-column grid, with a card asking for storage access when
 * the needed permission is missing. newInstance packs the list and media type into the arguments.
 * onCreateView reads them back, builds the grid and adapter, and starts observing the
 * activity-scoped GalleryViewModel. Each time the screen resumes, onResume decides whether the
 * permission card shows and what it says. The fragment is also set as the adapter's selection
 * listener, so item selections come back here.
 */
package app.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaType;
import app.resources.IdResources;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.ui.MediaListAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alviza.rokuremote.MainActivity;
import com.alviza.rokuremote.fragments.viewmodels.GalleryViewModel;

import java.util.ArrayList;

public class GalleryFragment2 extends HostedFragment {

    public RecyclerView recyclerView;
    public MediaListAdapter adapter;

    public MaterialCardView permissionCard;
    public TextView permissionText;

    public GalleryViewModel viewModel;

    public MediaType mediaType;
    public ArrayList mediaFiles = new ArrayList<Object>();


    /**
     * Both values go in as Serializable, so the list's elements must be serializable too for the
     * arguments to be saved with the fragment state.
     */
    public static GalleryFragment2 newInstance(ArrayList mediaFiles, MediaType mediaType) {
        Bundle args = new Bundle();
        GalleryFragment2 fragment = new GalleryFragment2();

        args.putSerializable("com.alviza.fragments.ARG_MEDIA_FILE", mediaFiles);
        args.putSerializable("com.alviza.fragments.ARG_MEDIA_TYPE", mediaType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args!= null){
            // Arguments are read on each view creation. With no arguments, the empty list and a
            // null mediaType stay; with a null type, onResume matches no branch and treats access
            // as not granted.
            if (args.containsKey("com.alviza.fragments.ARG_MEDIA_FILE")) mediaFiles = (ArrayList)args.getSerializable("com.alviza.fragments.ARG_MEDIA_FILE");
            if (args.containsKey("com.alviza.fragments.ARG_MEDIA_TYPE")) mediaType = (MediaType)args.getSerializable("com.alviza.fragments.ARG_MEDIA_TYPE");
        }
        View view = inflater.inflate(LayoutIds.fragment_gallery_picker, container, false);

        recyclerView = view.findViewById(IdResources.gallery_recycler_view);
        // A fixed size tells the RecyclerView its own bounds don't depend on the adapter's item
        // count, so it can skip relaying itself out when items change.
        recyclerView.setHasFixedSize(true);

        // Grid layout manager with 3 columns
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter= new MediaListAdapter(mediaFiles);
        // items is set to the same list that was passed to the constructor.
        adapter.items = mediaFiles;
        adapter.notifyDataSetChanged();
        int n = mediaFiles.size();
        recyclerView.setAdapter(adapter);
        permissionCard = view.findViewById(IdResources.permission_card_view);
        permissionText = view.findViewById(IdResources.permission_text_view);
        MaterialButton permissionButton = view.findViewById(IdResources.permission_button);
        permissionButton.setOnClickListener(new ActionClickListener(this, 1));

        // The ViewModel is scoped to MainActivity; the observer to this view, so it goes with it.
        viewModel = ViewModelProviders.of((MainActivity)getActivity()).get(GalleryViewModel.class);
        viewModel.getObservable().observe(getViewLifecycleOwner(),new LiveDataObserver(this, 0));
        adapter.selectionListener = this;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        boolean permissionGranted = false;
        String message = "";

        // Each type counts as accessible if any of several read permissions is held. Video and
        // images both accept the video, image or legacy storage permission, and audio accepts only
        // the audio or legacy storage one.
        if (mediaType == MediaType.VIDEO){
            permissionGranted = (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (!permissionGranted){
                message = getString(StringIds.no_video_access_please_grant);
            }
        }


        if (mediaType == MediaType.IMAGE){
            permissionGranted = (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (!permissionGranted){
                message = getString(StringIds.no_photo_access_please_grant);
            }
        }


        if (mediaType == MediaType.AUDIO){
            permissionGranted = (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission((MainActivity)getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (!permissionGranted){
                message = getString(StringIds.no_audio_access_please_grant);
            }
        }

        // Below API 33, the storage message replaces any type-specific one, but the granted flag
        // stays as computed above.
        if (Build.VERSION.SDK_INT < 33){
            message = getString(StringIds.no_storage_read_permission_please_grant);
        }

        // INVISIBLE hides the card but keeps its space in the layout. For example, an IMAGE list
        // on API 34 with no grant shows the card with the photo-access message.
        if(permissionGranted){
            if (permissionCard != null) permissionCard.setVisibility(View.INVISIBLE);
        }
        else if (permissionText != null){
            permissionText.setText(message);
            permissionCard.setVisibility(View.VISIBLE);
        }
    }
}
