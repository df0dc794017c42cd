/*
 * Stand-in for Connect SDK (not served by the registry): a service a device offers. Only what the
 * app uses: the pairing type it passes to ConnectableDevice.setPairingType.
 */
package com.connectsdk.service;

public abstract class DeviceService {

    public enum PairingType {
        NONE
    }
}
