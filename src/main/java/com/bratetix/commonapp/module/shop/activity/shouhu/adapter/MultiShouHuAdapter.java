/*
 * Binds ShouHuItem entries to cells half the screen wide. Each cell shows the item's name and a
 * selected state taken from item.selected. Taps go to an optional ShouHuItemClick along with the
 * adapter position.
 */
package com.bratetix.commonapp.module.shop.activity.shouhu.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shouhu.ShouHuItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class MultiShouHuAdapter extends BaseAdapter<MultiVipListHolder, ShouHuItem> {


    /**
     * When this is null, taps on items are ignored.
     */
    private ShouHuItemClick itemClick;

    public MultiShouHuAdapter(Context context, ArrayList<ShouHuItem> data) {
        super(context, data);

    }

    public void setItemClick(ShouHuItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_multishouhu_list, parent, false);
    }

    @Override
    protected MultiVipListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new MultiVipListHolder(view);
    }


    @Override
    protected void afterBindViewHolder(MultiVipListHolder holder, int position) {
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        // For example, a screen 1080 px wide gives each cell 540 px, whatever the parent's width.
        int itemWidth = dm.widthPixels / 2;
        // The existing layout params are changed in place on every bind, so a recycled view always
        // gets the current width.
        holder.itemView.getLayoutParams().width = itemWidth;
        final ShouHuItem item = getItem(position);
        holder.tv_name.setText(item.name);
        holder.tv_name.setSelected(item.selected);
        // A new listener is made on each bind, capturing the position at bind time.
        holder.itemView.setOnClickListener(new VipClick(position,item));
    }


    private class VipClick implements View.OnClickListener {
        private ShouHuItem mVip;
        private int position;

        public VipClick(int position, ShouHuItem item) {
            mVip = item;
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
