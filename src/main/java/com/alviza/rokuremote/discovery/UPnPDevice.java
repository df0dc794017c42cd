package com.alviza.rokuremote.discovery;

/**
 * A TV as DevicePrefs stores it with Gson: its host address and friendly name.
 */
public class UPnPDevice {

    public String mHostAddress;
    public String mFriendlyName;

    public UPnPDevice(String hostAddress, String friendlyName) {
        this.mHostAddress = hostAddress;
        this.mFriendlyName = friendlyName;
    }

    public String getHostAddress() {
        return mHostAddress;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }
}
