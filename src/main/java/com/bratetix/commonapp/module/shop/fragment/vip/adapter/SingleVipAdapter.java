/*
 * Binds Vip items into item_singlevip_list rows showing price and name, and forces every row to
 * half the screen width. Clicks report the position to an optional VipItemClick. Unlike
 * MultiVipAdapter, it shows no selection state and makes no auto-size check.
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

public class SingleVipAdapter extends BaseAdapter<SingleVipListHolder, Vip> {
    private VipItemClick itemClick;

    public SingleVipAdapter(Context context, ArrayList<Vip> arr) {
        super(context, arr);
    }

    public void setItemClick(VipItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.item_singlevip_list, parent, false);
    }

    @Override
    protected SingleVipListHolder createViewHolder(ViewGroup parent, View root, int position) {
        return new SingleVipListHolder(root);
    }

    @Override
    protected void afterBindViewHolder(SingleVipListHolder holder, int position) {
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        int width = dm.widthPixels / 2;
        // Always applied: for example, a 720 px wide screen gives each row 360 px.
        holder.itemView.getLayoutParams().width = width;

        Vip item = getItem(position);
        // There are no null checks here, so the layout must contain tv_price and tv_vip or binding
        // throws.
        holder.tv_price.setText(item.price);
        holder.tv_vip.setText(item.name);

        // The listener keeps the position from this bind, and itemClick is looked up only when the
        // row is clicked.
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
