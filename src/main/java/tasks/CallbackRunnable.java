package tasks;

import com.alviza.rokuremote.activities.DevicesActivity;

import devicelist.DeviceItem;

/**
 * Runnable posted to the main thread; {@code mode} selects what it does with {@code target} and
 * {@code item}.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object item;
    public final int mode;
    public final boolean flag;

    public CallbackRunnable(Object target, Object item, int mode, boolean flag) {
        this.target = target;
        this.item = item;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 22:
                // A found TV is listed once: one already listed with the same address is skipped.
                DevicesActivity activity = (DevicesActivity) target;
                DeviceItem deviceItem = (DeviceItem) item;
                for (Object listed : activity.devices) {
                    if (((DeviceItem) listed).ipAddress.equals(deviceItem.ipAddress)) {
                        return;
                    }
                }
                activity.devices.add(deviceItem);
                activity.adapter.notifyItemInserted(activity.devices.size() - 1);
                activity.updateSearchStatus();
                break;
        }
    }
}
