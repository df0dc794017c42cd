/*
 * Stand-in for Connect SDK (not served by the registry): the Roku (External Control Protocol)
 * service that DevicesActivity registers for discovery. A Roku needs no pairing.
 */
package com.connectsdk.service;

public class RokuService extends DeviceService {
}
