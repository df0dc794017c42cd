package com.alviza.rokuremote.helpers;

/**
 * The name MainActivity reads the stored TV and the preferences by: DevicePrefs serves it.
 */
public abstract class PrefsHelper extends DevicePrefs {
}
