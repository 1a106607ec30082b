/*
 * A RecyclerView adapter that lists a user's devices, with an icon, name, platform, last-active
 * text and a delete action per row. setData replaces the whole list, and removeItem takes out one
 * row and refreshes the rows after it. During binding the current device shows a tag instead of
 * the delete button, and every row but the last shows a divider. Delete taps go to the
 * OnItemClickListener together with the row's bound position.
 */
package com.bratetix.commonapp.module.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: setData copies the rows into it and never keeps the caller's list.
     */
    private final List<DeviceItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<DeviceItem> data) {
        // Null input just empties the list.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            // The rows below the removed one are rebound because their delete handlers captured
            // old positions; example: with 5 rows, removing position 1 leaves 4 and rebinds
            // positions 1 to 3.
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeviceItem item = items.get(position);

        // 设备名称
        holder.tvDeviceName.setText(item.getDeviceName());
        // 设备图标
        setDeviceIcon(holder.ivDeviceIcon, item.getDeviceType());

        // 设备平台
        String deviceInfo = item.getDeviceTypeDisplayName();
        holder.tvDeviceInfo.setText(deviceInfo);

        // 最近活跃
        String lastActive = "最近活跃: " + (item.current != null ? item.current : "未知");
        holder.tvLastActive.setText(lastActive);

        // 当前设备标签
        if (item.isCurrent) {
            holder.tvCurrentTag.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
        } else {
            holder.tvCurrentTag.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }

        // 删除按钮点击
        holder.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(item, position);
            }
        });

        // 设置分割线显示
        holder.vDivider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void setDeviceIcon(ImageView imageView, String deviceType) {
        // Null and any value other than the three known types fall back to the Android icon,
        // including the "unknown" that DeviceItem returns.
        if (deviceType == null) {
            imageView.setImageResource(R.drawable.ic_device_android);
            return;
        }

        switch (deviceType.toLowerCase()) {
            case "android":
                imageView.setImageResource(R.drawable.ic_device_android);
                break;
            case "ios":
                imageView.setImageResource(R.drawable.ic_device_ios);
                break;
            case "web":
                imageView.setImageResource(R.drawable.ic_device_web);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_device_android);
                break;
        }
    }

    public interface OnItemClickListener {
        void onDeleteClick(DeviceItem item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDeviceIcon;
        TextView tvDeviceName;
        TextView tvCurrentTag;
        TextView tvDeviceInfo;
        TextView tvLastActive;
        TextView tvDelete;
        View vDivider;

        ViewHolder(View itemView) {
            super(itemView);
            ivDeviceIcon = itemView.findViewById(R.id.ivDeviceIcon);
            tvDeviceName = itemView.findViewById(R.id.tvDeviceName);
            tvCurrentTag = itemView.findViewById(R.id.tvCurrentTag);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvDeviceInfo = itemView.findViewById(R.id.tvDeviceInfo);
            tvLastActive = itemView.findViewById(R.id.tvLastActive);
            vDivider = itemView.findViewById(R.id.vDivider);
        }
    }
}
