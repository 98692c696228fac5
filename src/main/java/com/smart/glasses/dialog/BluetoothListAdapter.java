/*
 * Lists BLE devices from the caller's list in a RecyclerView, showing each one's name, MAC and a
 * connected label, and passes a row tap to whichever ListClickItem was set. The label is read from
 * the shared BleManager each time a row binds, so it only changes when the adapter is notified.
 */
package com.smart.glasses.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.smart.glasses.R;

import java.util.List;

/**
 * 扫描到的蓝牙设备：名称、MAC 和是否已连接，点击一行交给 ListClickItem
 */
public class BluetoothListAdapter extends RecyclerView.Adapter<BluetoothListAdapter.ViewHolder> {
    private final Context context;
    private final List<BleDevice> devices;
    /**
     * Optional and can be set at any time; taps before it is set are ignored by the null check in
     * the row listener.
     */
    private ListClickItem clickItem;

    public BluetoothListAdapter(Context context, List<BleDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    public interface ListClickItem {
        void onClickItem(BleDevice bleDevice);
    }

    public void setClickItem(ListClickItem clickItem) {
        this.clickItem = clickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bluetooth_device, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the listener reports the device bound at this position, not
        // whatever the recycled holder shows later.
        final BleDevice bleDevice = devices.get(position);
        holder.tvName.setText(bleDevice.getName());
        holder.tvMac.setText(bleDevice.getMac());
        holder.tvState.setText(BleManager.getInstance().isConnected(bleDevice) ? "已连接" : "未连接");
        // A fresh listener is set on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.onClickItem(bleDevice);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMac;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMac = itemView.findViewById(R.id.tv_mac);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
