/*
 * Keeps AppsFragment's favorite mode in step with its toggle group. When the all-apps or favorites
 * button becomes checked, it sets favoriteMode, saves the value under X_FAVORITE_MODE and calls
 * updateVisibility.
 */
package app.fragments;

import android.util.Log;

import app.resources.IdResources;

import com.google.android.material.button.MaterialButtonToggleGroup;

import com.alviza.rokuremote.helpers.DevicePrefs;

public final class FavoriteToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final AppsFragment fragment;

    public FavoriteToggleListener(AppsFragment appsFragment) {
        this.fragment = appsFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        Log.d("AppsFragment", "onButtonChecked --");
        // Uncheck events and other button ids are ignored, so each switch acts once, on the newly
        // checked button.
        if (isChecked && checkedId == IdResources.all_apps_button) {
            this.fragment.favoriteMode = false;
            // apply() writes asynchronously; AppsFragment reads this key back in onViewCreated.
            DevicePrefs.prefs.edit().putBoolean("X_FAVORITE_MODE", false).apply();
            this.fragment.updateVisibility();
        } else if (isChecked && checkedId == IdResources.favorites_apps_button) {
            DevicePrefs.prefs.edit().putBoolean("X_FAVORITE_MODE", true).apply();
            this.fragment.favoriteMode = true;
            this.fragment.updateVisibility();
        }
    }
}
