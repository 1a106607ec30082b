/*
 * Shows selectable users in a list split into letter sections, and tracks how many are ticked.
 * Each row's tap toggles its SelectUser.selected, adjusts mSelectCount, redraws and passes the
 * data list and count to the registered UserSelectListener. Rows whose canchange is false ignore
 * taps and are drawn disabled and unticked.
 */
package com.bratetix.commonapp.module.message.activity.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUser;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

import lib.util.pinyin4j.PinYinUtil;

public class UserGroupAdapter extends BaseGroupAdapter<UserHeadHolder, UserHolder, SelectUser> {

    /**
     * Running tick count; starts at 0 unless seeded with setDefaultSelectCount and is changed only
     * by row taps.
     */
    public int mSelectCount = 0;

    public UserGroupAdapter(Context context, ArrayList<SelectUser> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_group_userselect, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_msg_friend_head, parent, false);
    }

    @Override
    protected UserHeadHolder createGroupHolder(ViewGroup parent, View view, int viewType) {
        return new UserHeadHolder(view);
    }

    @Override
    protected UserHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new UserHolder(view);
    }

    @Override
    protected void afterBindViewHolder(UserHolder holder, int position) {
        SelectUser item = getItem(position);
        if (item != null) {
            holder.tv_nickname.setText(item.nickname);
            // A row that cannot change is always shown unticked, whatever its selected flag says.
            if (item.canchange) {
                holder.iv_select.setSelected(item.selected);
                holder.iv_select.setEnabled(true);
            } else {
                holder.iv_select.setSelected(false);
                holder.iv_select.setEnabled(false);
            }
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getImageUrl(item.avatar));
            // A new listener is attached on every bind, so the click always acts on the item now
            // at this position.
            ClickListener clickListener = new ClickListener(item);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onBindHeaderViewHolder(UserHeadHolder holder, int position) {
        // The header key is stored in lower case and shown in upper case; "--" is unchanged.
        holder.tv_head.setText(getHeaderString(position).toUpperCase());
    }

    /**
     * Section key is the first letter of the nickname's pinyin, lower-cased; a null item, or any
     * exception such as an empty pinyin result failing substring, gives "--".
     */
    @Override
    public String getHeaderString(int position) {
        SelectUser item = getItem(position);
        if (item == null) {
            return "--";
        }
        try {
            return PinYinUtil.toPinYin(item.nickname).substring(0, 1).toLowerCase();
        } catch (Exception e) {
            return "--";
        }
    }

    public void setDefaultSelectCount(int count) {
        mSelectCount = count;
    }

    private class ClickListener implements View.OnClickListener {

        private SelectUser mItem;

        public ClickListener(SelectUser item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (!mItem.canchange) {
                return;
            }
            // Toggles the flag and count together so the count stays equal to the ticked rows.
            if (mItem.selected) {
                mSelectCount--;
                mItem.selected = false;
            } else {
                mSelectCount++;
                mItem.selected = true;
            }
            // Redraws every row, not just this one, then reports the whole data list with the new
            // count.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onListChange(getDatas(), mSelectCount);
            }
        }
    }

    private UserSelectListener listener;

    public void setSelectListener(UserSelectListener l) {
        listener = l;
    }


}
