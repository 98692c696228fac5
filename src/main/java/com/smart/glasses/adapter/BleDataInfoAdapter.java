/*
 * Feeds a RecyclerView with one text row per string, reading straight from the caller's list each
 * time a row is bound or counted.
 */
package com.smart.glasses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.glasses.R;

import java.util.List;

/**
 * 测试页收到的蓝牙数据，一帧一行
 */
public class BleDataInfoAdapter extends RecyclerView.Adapter<BleDataInfoAdapter.ViewHolder> {
    private final Context context;
    /**
     * This list is held by reference, not copied, so after the caller changes it the adapter must
     * be notified, or the rows and the item count drift out of step.
     */
    private final List<String> dataSource;

    public BleDataInfoAdapter(Context context, List<String> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false keeps the row's layout params and
        // leaves attaching the row to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ble_data, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvData.setText(dataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvData;

        ViewHolder(View itemView) {
            super(itemView);
            tvData = itemView.findViewById(R.id.tv_data);
        }
    }
}
