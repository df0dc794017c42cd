package handlers;

import app.clicks.AppClickHandler;
import app.fragments.AppsFragment;

/**
 * The all-apps list's AppClickHandler (mode 2).
 */
public final class AppSelectCallback extends AppClickHandler {
    public AppSelectCallback(AppsFragment fragment, int mode) {
        super(fragment, mode);
    }
}
