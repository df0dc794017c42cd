package devicelist;

import com.connectsdk.device.ConnectableDevice;

/**
 * One row of DevicesActivity's list: a TV that discovery found.
 */
public class DeviceItem {
    public String name;
    public String modelName;
    public String ipAddress;
    public ConnectableDevice device;
}
