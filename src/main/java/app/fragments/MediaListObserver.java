package app.fragments;

import androidx.lifecycle.Observer;

import com.alviza.rokuremote.helpers.DevicePrefs;

import java.util.List;

/**
 * Mode 0 feeds the all-apps list, and any other mode feeds the favorites list.
 */
public final class MediaListObserver implements Observer
{
	public final int mode;
	public final AppsFragment owner;

	public MediaListObserver(AppsFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onChanged(Object obj)
	{
		if (this.mode == 0)
		{
			AppsFragment fragment = this.owner;
			List items = (List)obj;
			if (DevicePrefs.loadConnectedDevice() == null) {
				// 0 is View.VISIBLE and 8 is View.GONE.
				fragment.connectionErrorText.setVisibility(0);
			} else {
				// In favorite mode, this update leaves the progress indicator and error text as
				// they are.
				if (!fragment.favoriteMode)
				{
					fragment.progressIndicator.setVisibility(8);
					fragment.connectionErrorText.setVisibility(8);
				}

				// The list is replaced, not merged.
				fragment.apps.clear();
				fragment.apps.addAll(items);
				fragment.allAppsAdapter.submitList(fragment.apps);
				fragment.allAppsAdapter.notifyDataSetChanged();
			}
			return;
		}

		AppsFragment fragment = this.owner;
		List items = (List)obj;

		if (DevicePrefs.loadConnectedDevice() == null) {
			fragment.connectionErrorText.setVisibility(0);
		} else {
			fragment.progressIndicator.setVisibility(8);
			fragment.connectionErrorText.setVisibility(8);
			fragment.favoriteAppsAdapter.submitList(items);
		}
		return;
	}
}
