package com.alviza.rokuremote.helpers;

/**
 * The name DevicesActivity reads the preferences by: DevicePrefs serves it.
 */
public abstract class App extends DevicePrefs {
}
