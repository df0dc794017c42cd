package callbacks;

/**
 * Told of the ECP session: MainActivity, RemoteControlFragment and PlaybackFragment implement it.
 */
public interface ImageLoadCallback {

    /** The session to the stored TV is open. */
    void onRegistrationCompleted();

    /** The session failed or closed. */
    void onConnectionFailed();
}
