/*
 * Binds Gift items into square cells of a RecyclerView, inflating one item layout per cell. The
 * owning list view sets the cell edge length through setItemSize before any binding. Each bound
 * cell then gets that width and height, the gift image loaded from the URL NetConfig.getGift
 * builds, and count labels filled from one format string.
 */
package com.bratetix.commonapp.module.user.gift;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class GiftAdapter extends BaseAdapter<GiftHolder, Gift> {
    private Activity mActivity;
    /**
     * Edge length in pixels, used for both width and height of every cell; stays 0 until
     * setItemSize is called.
     */
    private int mItemSize;

    public GiftAdapter(Context c, ArrayList<Gift> datas) {
        super(c, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int ViewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_ugiftlist_hor, parent, false);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setItemSize(int w) {
        mItemSize = w;
    }

    @Override
    protected GiftHolder createViewHolder(ViewGroup parent, View convertView, int ViewType) {
        return new GiftHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(GiftHolder holder, int position) {
        // Sizing happens before the null check, so a cell keeps its square size even when getItem
        // returns null and nothing else is bound.
        holder.itemView.getLayoutParams().width = mItemSize;
        holder.itemView.getLayoutParams().height = mItemSize;
        Gift g = getItem(position);
        if (g == null) {
            return;
        }
        ImageUtil.showUrl(getContext(), holder.iv_gift, NetConfig.getGift(g.giftimage));

        // Each text view is filled only when the holder found it. With giftnum 5, the first label
        // shows just the formatted count, and the second shows giftname, a space, then that same
        // count.
        if (holder.tv_count != null) {
            String tipText = String.format(getContext().getResources().getString(R.string.userinfo_gift_list_num), String.valueOf(g.giftnum));
            holder.tv_count.setText(tipText);
        }

        if (holder.tv_name_count != null) {

            String tipText = g.giftname + " " + String.format(getContext().getResources().getString(R.string.userinfo_gift_list_num), String.valueOf(g.giftnum));
            holder.tv_name_count.setText(tipText);
        }

    }
}
