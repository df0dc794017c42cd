/*
 * Stand-in for Connect SDK (not served by the registry): what ConnectableDevice.connect() tells
 * its listeners, on the main thread.
 */
package com.connectsdk.device;

import com.connectsdk.service.command.ServiceCommandError;

public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
