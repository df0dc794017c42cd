package com.alviza.rokuremote.fragments.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the picked media items. Every change is set as a new list, so the observers can compare
 * it with the one they had.
 */
public class GalleryViewModel extends ViewModel {
    private final MutableLiveData<List> observable = new MutableLiveData<>();

    public MutableLiveData<List> getObservable() {
        return observable;
    }

    /** A copy of the current selection, in the order it was picked. */
    public List getSelectedMedias() {
        List selected = observable.getValue();
        return selected != null ? new ArrayList(selected) : new ArrayList();
    }

    /** Picks the item, or unpicks it when it is picked already. */
    public void toggleMedia(Object item) {
        List selected = getSelectedMedias();
        if (!selected.remove(item)) {
            selected.add(item);
        }
        observable.setValue(selected);
    }

    public void clearSelection() {
        observable.setValue(new ArrayList());
    }
}
