/*
 * Shows a list of RoomUser entries as fixed-size cells and opens a user's profile screen when one
 * is tapped. afterBindViewHolder sizes the cell from mItemW/mItemH, picks a background by the
 * user's guard kind, fills the avatar, name and expiry text, and attaches a click listener for
 * that item. The caller must call setItemSize before items are bound and setActivity before taps
 * are handled. Until then, cells get a size of 0 and taps do nothing.
 */
package com.bratetix.commonapp.module.user.guard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class GuardAdapter extends BaseAdapter<GuardHolder, RoomUser> {

    private Activity mActivity;
    /**
     * Both start at 0 and are only changed by setItemSize; the values are read at bind time.
     */
    private int mItemW;
    private int mItemH;

    public GuardAdapter(Context context, ArrayList<RoomUser> list) {
        super(context, list);

    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_ugvlist_hor, parent, false);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Only cells bound after this call pick up the new size, because the values are copied into
     * layout params in afterBindViewHolder.
     */
    public void setItemSize(int w, int h) {
        mItemW = w;
        mItemH = h;
    }

    @Override
    protected GuardHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new GuardHolder(v);
    }

    @Override
    protected void afterBindViewHolder(GuardHolder holder, int position) {
        holder.itemView.getLayoutParams().width = mItemW;
        holder.itemView.getLayoutParams().height = mItemH;
        if (holder.itemLL != null) {
            // The inner layout fills 90% of the cell, truncated to int: a 200x300 cell gives
            // 180x270, and a width of 105 gives 94 (94.5 cut down).
            holder.itemLL.getLayoutParams().width = (int) (mItemW * 0.9f);
            holder.itemLL.getLayoutParams().height = (int) (mItemH * 0.9f);
        }

        RoomUser item = getItem(position);
        // A null item returns after the sizing, so the view's background, text, avatar and
        // listener are left as they were.
        if (item == null) {
            return;
        }
        if (item.isTianShiShouHu()) {
            if (holder.itemLL != null) {
                holder.itemLL.setBackgroundResource(R.drawable.tianshi_user_bg);
            }
        } else {
            if (holder.itemLL != null) {
                holder.itemLL.setBackgroundResource(R.drawable.jianxi_user_bg);
            }
        }
        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, item.update_avatar_time));
        holder.avatarView.setGuiZuLevel(item.guizhu);
        holder.avatarView.setVip(item.vip_util, item.viplevel);
        if (holder.tv_name != null) {
            holder.tv_name.setText(item.nickname);
        }
        if (holder.tv_time != null) {
            // The expiry text is the item's guard valid time followed by a string resource suffix.
            holder.tv_time.setText(item.getGuardValidTime() + getContext().getResources().getString(R.string.userinfo_gurad_daoqi));
        }
        // Each bind creates a listener that holds the item as it was at bind time.
        holder.itemView.setOnClickListener(new ItemClick(item));
    }


    private class ItemClick implements View.OnClickListener {

        private RoomUser mItem;

        public ItemClick(RoomUser item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setActivity has supplied an Activity to start the profile
            // screen from.
            if (mActivity != null) {
                Intent intent = new Intent();
                intent.putExtra("USERID", mItem.userid);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
            }
        }
    }

}
