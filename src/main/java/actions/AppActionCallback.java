package actions;

import app.clicks.AppClickHandler;
import app.fragments.AppsFragment;

/**
 * The favourites list's AppClickHandler (mode 1).
 */
public final class AppActionCallback extends AppClickHandler {
    public AppActionCallback(AppsFragment fragment, int mode) {
        super(fragment, mode);
    }
}
