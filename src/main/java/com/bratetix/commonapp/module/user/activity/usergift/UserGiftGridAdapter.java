/*
 * Binds gift records to grid cells: each cell view is inflated from the gift item layout, wrapped
 * in a UserGiftHolder, and filled in afterBindViewHolder with the gift's image, name and count
 * taken from the item at that position.
 */
package com.bratetix.commonapp.module.user.activity.usergift;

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

public class UserGiftGridAdapter extends BaseAdapter<UserGiftHolder, Gift> {
    public UserGiftGridAdapter(Context context, ArrayList<Gift> data) {
        super(context, data);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating against parent with attachToRoot false gives the cell the parent's layout
        // params while leaving the attaching to the caller.
        return inflater.inflate(R.layout.item_usergift_list, parent, false);
    }

    @Override
    protected UserGiftHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new UserGiftHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(UserGiftHolder holder, int position) {
        Gift gift = getItem(position);
        // A null item or any missing view is skipped, so a cell layout lacking one of these views
        // still binds the rest.
        if (gift != null) {
            if (holder.iv_gift != null) {
                ImageUtil.showUrl(getContext(), holder.iv_gift, NetConfig.getGift(gift.giftimage));
            }
            if (holder.tv_name != null) {
                holder.tv_name.setText(gift.giftname);
            }
            if (holder.tv_count != null) {
                holder.tv_count.setText(gift.giftnum);
            }
        }
    }
}
