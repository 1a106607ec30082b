/*
 * Binds Vip items into a RecyclerView list of item_multivip_list rows, showing name, term, unit,
 * price and description, and marks the selected row. Clicks pass only the position to an optional
 * VipItemClick. The adapter never changes selection itself: what it shows comes from the
 * Vip.selected flags it reads at bind time.
 */
package com.bratetix.commonapp.module.shop.fragment.vip.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.vip.Vip;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class MultiVipAdapter extends BaseAdapter<MultiVipListHolder, Vip> {
    private VipItemClick itemClick;

    public MultiVipAdapter(Context context, ArrayList<Vip> arr) {
        super(context, arr);
    }

    public void setItemClick(VipItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.item_multivip_list, parent, false);
    }

    @Override
    protected MultiVipListHolder createViewHolder(ViewGroup parent, View root, int position) {
        return new MultiVipListHolder(root);
    }

    @Override
    protected void afterBindViewHolder(MultiVipListHolder holder, int position) {
        // Items take half the screen width unless the layout sizes itself
        boolean need = true;
        if (holder.itemPCL != null) {
            // A layout that sizes itself sets isAutoSize, which skips the width override; without
            // itemPCL the width is always forced.
            need = !holder.itemPCL.getAttrs().isAutoSize();
        }
        if (need) {
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
            // This is integer division: a 1080 px screen gives 540 px, and 1081 px gives 540 too.
            int width = dm.widthPixels / 2;
            holder.itemView.getLayoutParams().width = width;
        }

        Vip item = getItem(position);
        // Each view is optional, because findViewById returns null when the layout has no view
        // with that id.
        if (holder.tv_name != null) {
            holder.tv_name.setText(item.name);
            // The same selected flag drives both the text and the icon, so their selector states
            // stay in step.
            holder.tv_name.setSelected(item.selected);
        }
        if (holder.tv_aging != null) {
            holder.tv_aging.setText(item.aging);
        }
        if (holder.tv_unit != null) {
            holder.tv_unit.setText(item.aging_unit);
        }
        if (holder.tv_money != null) {
            holder.tv_money.setText(item.price);
        }
        if (holder.tv_des != null) {
            holder.tv_des.setText(item.getIntr());
        }
        if (holder.iv_select != null) {
            holder.iv_select.setSelected(item.selected);
        }
        // Each bind makes a new listener holding the bound position. itemClick is read at click
        // time, so a listener set after binding still works.
        holder.itemView.setOnClickListener(new VipClick(position, item));
    }

    private class VipClick implements View.OnClickListener {
        private Vip vip;
        private int position;

        public VipClick(int position, Vip item) {
            vip = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {
                itemClick.onClick(position);
            }

        }
    }


}
