package callbacks;

/**
 * Told of the ECP session: MainActivity, RemoteControlFragment and PlaybackFragment implement it,
 * each under its own pair of names (MainActivity: onDeviceChanged / onDeviceDisconnected;
 * RemoteControlFragment: showConnectionStatus / refreshDevices).
 */
public interface ImageLoadCallback {

    /** The session to the stored TV is open. */
    default void onRegistrationCompleted() {
        onDeviceChanged();
        showConnectionStatus();
    }

    /** The session failed or closed. */
    default void onConnectionFailed() {
        onDeviceDisconnected();
        refreshDevices();
    }

    default void onDeviceChanged() {
    }

    default void onDeviceDisconnected() {
    }

    default void showConnectionStatus() {
    }

    default void refreshDevices() {
    }
}
