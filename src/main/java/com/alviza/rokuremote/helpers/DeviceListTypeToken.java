/*
 * Gson type token that captures ArrayList<UPnPDevice>, so generic lists deserialize with their
 * element type.
 */
package com.alviza.rokuremote.helpers;

import com.google.gson.reflect.TypeToken;
import com.alviza.rokuremote.discovery.UPnPDevice;

import java.util.ArrayList;

class DeviceListTypeToken extends TypeToken<ArrayList<UPnPDevice>> {
}
