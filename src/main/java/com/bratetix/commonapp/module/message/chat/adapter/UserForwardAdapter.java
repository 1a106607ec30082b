/*
 * Shows a sectioned list of users and groups to choose forward targets from, with each section
 * header taken from the first pinyin letter of the nickname. Each click flips the item's own
 * `selected` flag and moves the shared `mSelectCount` in step. It then redraws the whole list and
 * reports the full data list with the new count to an optional listener. The count is kept apart
 * from the flags, so it starts from `setDefaultSelectCount` and is never recounted from the items.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserHeadHolder;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserHolder;
import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

import lib.util.pinyin4j.PinYinUtil;

public class UserForwardAdapter extends BaseGroupAdapter<UserHeadHolder, UserHolder, JusiIMUsersResponse.Item> {

    private UserSelectListener listener;
    /**
     * Running number of selected items, changed only by clicks and by setDefaultSelectCount.
     */
    public int mSelectCount = 0;

    public UserForwardAdapter(Context context, ArrayList<JusiIMUsersResponse.Item> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_forward_list, parent, false);
        return view;
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_friend_head, parent, false);
        return view;
    }

    @Override
    protected UserHeadHolder createGroupHolder(ViewGroup parent, View itemView, int viewType) {
        return new UserHeadHolder(itemView);
    }

    @Override
    protected UserHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new UserHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(UserHolder holder, int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        if (item == null) {
            return;
        }
        holder.tvName.setText(item.nickname);
        holder.ivCheck.setSelected(item.selected);
        // These view states are set on every bind so that values from an item this holder showed
        // before don't remain.
        holder.ivCheck.setEnabled(true);
        holder.ivGroup.setVisibility(item.isGroup() ? View.VISIBLE : View.GONE);

        ImageUtil.showUrl(getContext(), holder.ivAvatar, NetConfig.getImageUrl(item.avatar));
        // A new listener per bind holds the item for this position, so the click toggles exactly
        // that item.
        ClickListener listener = new ClickListener(item);
        holder.itemView.setOnClickListener(listener);
    }


    @Override
    public void onBindHeaderViewHolder(UserHeadHolder holder, int position) {
        // getHeaderString gives a lowercase letter, which is shown in uppercase here; "--" is
        // unchanged.
        holder.tv_head.setText(getHeaderString(position).toUpperCase());
    }

    //TODO 要与列表数据一一对应，不能为空
    @Override
    public String getHeaderString(int position) {
        JusiIMUsersResponse.Item item=getItem(position);
        if (item == null) {
            return "--";
        }
        try {
            // The first character of the pinyin is taken; for example "Zhang" gives "z". Any
            // exception, such as substring on an empty result, falls through to "--".
            return PinYinUtil.toPinYin(item.nickname).substring(0, 1).toLowerCase();
        } catch (Exception e) {
        }
        return "--";
    }

    private class ClickListener implements View.OnClickListener {
        private JusiIMUsersResponse.Item mItem;

        public ClickListener(JusiIMUsersResponse.Item item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View view) {
            // The flag and the count always change together, keeping the count equal to the
            // toggles made.
            if (mItem.selected) {
                mSelectCount--;
                mItem.selected = false;
            } else {
                mSelectCount++;
                mItem.selected = true;
            }
            // The full list is rebound so every check mark matches its item's flag.
            UserForwardAdapter.this.notifyDataSetChanged();
            if (listener != null) {
                // The listener gets all items, selected or not, and must filter them itself.
                listener.onListChange(getDatas(), mSelectCount);
            }
        }
    }

    //选择改变的回调
    public static class UserSelectListener {
        /**
         * Does nothing by default; subclasses override it to react after each toggle.
         */
        public void onListChange(ArrayList<JusiIMUsersResponse.Item> fulllist, int selectCount) {

        }
    }

    /**
     * Items already marked selected are not counted automatically, so callers pass their number
     * here.
     */
    public void setDefaultSelectCount(int defaultSelectCount) {
        mSelectCount = defaultSelectCount;
    }

    public void setSelectListener(UserSelectListener listener) {
        this.listener = listener;
    }
}
