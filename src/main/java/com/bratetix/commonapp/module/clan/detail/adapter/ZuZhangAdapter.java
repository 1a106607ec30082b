/*
 * Shows ZuZhangInfo entries in a recycler view where the first two rows use their own layouts and
 * every later row shares a third. getItemViewType turns the position into a view type,
 * createItemView inflates the matching layout, and each row gets a ZuZhangHolder.
 * afterBindViewHolder loads the avatar image and sets a click that opens the user-info screen
 * through the router, carrying the entry's userid. setActivity must be called before a row is
 * tapped, because the click hands the stored activity to the router.
 */
package com.bratetix.commonapp.module.clan.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.clan.ZuZhangInfo;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class ZuZhangAdapter extends BaseAdapter<ZuZhangHolder, ZuZhangInfo> {
    private Activity mActivity;

    public ZuZhangAdapter(Context context, ArrayList<ZuZhangInfo> datas) {
        super(context, datas);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Case 0 shares the default branch, so any type other than 1 or 2 also gets the first
        // layout.
        switch (viewType) {
            case 0:
            default:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_zuzhanglist_index0, parent, false);
            case 1:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_zuzhanglist_index1, parent, false);
            case 2:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_zuzhanglist_index2, parent, false);
        }
    }

    @Override
    protected ZuZhangHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ZuZhangHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(ZuZhangHolder viewHolder, int realPosition) {
        // The info captured here is also what the click listener below reads, so each row opens
        // the user it was bound with.
        ZuZhangInfo info = getItem(realPosition);
        ImageUtil.showUrl(getContext(), viewHolder.iv_avatar, NetConfig.getImageUrl(info.avatar));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.putExtra("USERID", info.userid);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, it);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0, position 1 gives type 1, and every later position gives type 2;
        // a five-item list yields types 0, 1, 2, 2, 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;

    }
}
