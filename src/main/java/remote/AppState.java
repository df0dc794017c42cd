package remote;

import app.resources.RemoteConfigOwner;

/**
 * The app state that MainActivity's remote-config request is made for.
 */
public final class AppState extends RemoteConfigOwner {
}
