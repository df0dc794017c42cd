/*
 * RecyclerView adapter over a list owned by the caller. onCreateViewHolder inflates
 * device_item_row, the nested ViewHolder looks up its three text views once, and onBindViewHolder
 * copies the DeviceItem at each position into them. The list is kept by reference, so a caller
 * that changes it must notify the adapter before rows update.
 */
package devicelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alviza.rokuremote.R;

import java.util.List;

/**
 * Shows DevicesActivity's list of found TVs; each row has the TV's name, model and IP address.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    public final List devices;

    public DeviceAdapter(List devices) {
        this.devices = devices;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row take the parent's layout params without being
        // attached, since RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every element must be a DeviceItem; any other type throws ClassCastException when the
        // row is bound.
        DeviceItem item = (DeviceItem) devices.get(position);
        holder.name.setText(item.name);
        holder.model.setText(item.modelName);
        holder.ipAddress.setText(item.ipAddress);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView model;
        public final TextView ipAddress;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.device_name);
            model = view.findViewById(R.id.device_info_text_view);
            ipAddress = view.findViewById(R.id.device_ip);
        }
    }
}
