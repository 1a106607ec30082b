/*
 * Lists contacts under letter headers taken from the first pinyin letter of each nickname, and
 * draws placeholder items (isNull) as an empty-list row. Rows show the name, avatar, a group badge
 * and, only in multi-choose mode, a check mark. Taps change the item's selected flag directly in
 * the data list and report through UserSelectListener. In multi-choose mode a tap toggles the flag
 * and refreshes; otherwise it selects the item and hands over that single user.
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

/**
 * 带头部联系人列表
 */
public class AtUserGroupAdapter extends BaseGroupAdapter<UserHeadHolder, UserHolder, JusiIMUsersResponse.Item> {

    private UserSelectListener listener;
    /**
     * Read by every bind and every tap; changing it through setMultiChoose or setSelect refreshes
     * all rows.
     */
    private boolean isMultiChoose = false;// 是否多选

    public final static int TYPE_NULL = 1;

    public AtUserGroupAdapter(Context context, ArrayList<JusiIMUsersResponse.Item> datas) {
        super(context, datas);
    }

    public void setMultiChoose(boolean multiChoose) {
        isMultiChoose = multiChoose;
        notifyDataSetChanged();
    }

    public boolean isMultiChoose() {
        return isMultiChoose;
    }

    /**
     * Has the same effect as setMultiChoose.
     */
    public void setSelect(boolean isMulti) {
        isMultiChoose = isMulti;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        // Placeholder rows get their own view type, which createItemView maps to the empty-list
        // layout.
        if (item.isNull) {
            return TYPE_NULL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (TYPE_NULL == viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_empty, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_chat_at_user_list, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_msg_friend_head, parent, false);
    }

    @Override
    protected UserHeadHolder createGroupHolder(ViewGroup parent, View v, int viewType) {
        return new UserHeadHolder(v);
    }

    @Override
    protected UserHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new UserHolder(v);
    }

    @Override
    protected void afterBindViewHolder(UserHolder holder, int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        if (item == null || item.isNull) {
            return;
        }

        holder.tvName.setText(item.nickname);

        // Check state, enabled flag and visibility are set on every bind because holders are
        // reused across items and would otherwise keep another item's state.
        holder.ivCheck.setSelected(item.selected);
        holder.ivCheck.setEnabled(true);

        if (isMultiChoose) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.ivGroup.setVisibility(item.isGroup() ? View.VISIBLE : View.GONE);
        ImageUtil.showUrl(getContext(), holder.ivAvatar, NetConfig.getImageUrl(item.avatar));

        // A new listener per bind captures this row's item, so a reused holder never acts on the
        // item it showed before.
        ClickListener listener = new ClickListener(item);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public void onBindHeaderViewHolder(UserHeadHolder holder, int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        // Placeholders hide the header text.
        if (item == null || item.isNull) {
            holder.tv_head.setVisibility(View.GONE);
            return;
        }
        holder.tv_head.setVisibility(View.VISIBLE);
        // The header is the lower-case letter from getHeaderString shown in upper case, e.g. a
        // pinyin of "zhang" gives "Z".
        holder.tv_head.setText(getHeaderString(position).toUpperCase());
    }

    @Override
    public String getHeaderString(int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        if (item == null) {
            return "--";
        }
        try {
            // Any failure here yields "--" instead of breaking the bind, for example an empty
            // pinyin string making substring throw.
            return PinYinUtil.toPinYin(item.nickname).substring(0, 1).toLowerCase();
        } catch (Exception e) {
            return "--";
        }
    }

    private class ClickListener implements View.OnClickListener {
        private JusiIMUsersResponse.Item mItem;

        public ClickListener(JusiIMUsersResponse.Item item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (isMultiChoose) {
                // Toggles the selection and redraws the whole list, then tells the listener that
                // the selection changed.
                if (mItem.selected) {
                    mItem.selected = false;
                } else {
                    mItem.selected = true;
                }
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onListChange();
                }
            } else {
                // Single mode only sets selected to true and never clears other items, so earlier
                // picks stay flagged in the data.
                mItem.selected = true;
                if (listener != null) {
                    listener.onUserCheck(mItem);
                }
            }


        }
    }

    public void setSelectListener(UserSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Concrete no-op methods let callers override only the callback they need.
     */
    public static class UserSelectListener {
        public void onUserCheck(JusiIMUsersResponse.Item userInfo) {
        }

        public void onListChange() {
        }
    }
}
