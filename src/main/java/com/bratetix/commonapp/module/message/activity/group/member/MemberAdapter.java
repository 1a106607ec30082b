/*
 * Shows each group-member item as an avatar-and-nickname cell and routes taps by the item's mode.
 * Items with mode 1 or 2 show a fixed add or remove icon with the nickname hidden. Mode 0 loads
 * the member's avatar from a URL built from the member id and avatar update time, and shows the
 * nickname. Tapping add or remove opens the user-select screen with the mode, the full member list
 * and the group id. Tapping a user opens that user's info screen. The three setters feed the click
 * handler, so they should be called before any cell can be tapped.
 */
package com.bratetix.commonapp.module.message.activity.group.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.message.GroupMemberItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class MemberAdapter extends BaseAdapter<MemberHolder, GroupMemberItem> {

    private Activity mActivity;
    /**
     * Sent as the LIST extra by add and remove taps; it is held apart from the list the adapter
     * displays and stays null until setFullMembers is called.
     */
    private ArrayList<GroupMemberItem> mFullMembers;
    private String mGroupId;

    /**
     * Compared with GroupMemberItem.mode. The add and remove values are also sent as the MODE
     * extra, so the select screen knows which action was tapped.
     */
    private static final int LAYOUT_USER = 0;
    private static final int LAYOUT_ADD = 1;
    private static final int LAYOUT_REMOVE = 2;

    public MemberAdapter(Context context, ArrayList<GroupMemberItem> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Every mode uses the same layout and viewType is ignored; the item's mode decides the
        // cell's content at bind time.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_group_members, parent, false);
    }

    @Override
    protected MemberHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new MemberHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(MemberHolder holder, int position) {
        GroupMemberItem item = getItem(position);
        if (item.mode == LAYOUT_ADD) {
            // Holders are recycled, so each branch sets the xfer flag and nickname visibility
            // itself. Otherwise an icon cell could keep a user cell's settings, or the reverse.
            holder.iv_avatar.setNeedXfer(false);
            holder.iv_avatar.setImageResource(R.drawable.member_add);
            // INVISIBLE keeps the nickname's space, so icon cells keep the same size as user
            // cells.
            holder.tv_nickname.setVisibility(View.INVISIBLE);
        } else if (item.mode == LAYOUT_REMOVE) {
            holder.iv_avatar.setNeedXfer(false);
            holder.iv_avatar.setImageResource(R.drawable.member_remove);
            holder.tv_nickname.setVisibility(View.INVISIBLE);
        } else if (item.mode == LAYOUT_USER) {
            holder.iv_avatar.setNeedXfer(true);
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(item.member.id, item.member.update_avatar_time));
            holder.tv_nickname.setText(item.member.nickname);
            holder.tv_nickname.setVisibility(View.VISIBLE);
        }
        // A new listener is made on every bind and captures this item, so a recycled holder never
        // fires for the item it showed before.
        holder.itemView.setOnClickListener(new Click(item));
    }

    /**
     * Holds the bound item; an item whose mode is not 0, 1 or 2 does nothing on tap.
     */
    private class Click implements View.OnClickListener {
        private GroupMemberItem mItem;

        public Click(GroupMemberItem i) {
            mItem = i;
        }

        @Override
        public void onClick(View v) {
            if (mItem.mode == LAYOUT_ADD) {
                Intent it = new Intent();
                it.putExtra("MODE", LAYOUT_ADD);
                it.putExtra("LIST", mFullMembers);
                it.putExtra("GROUPID", mGroupId);
                RouterManager.getActivityRouter("GROUPUSERSELECTACTIVITY").startActivity(mActivity, it);
            } else if (mItem.mode == LAYOUT_REMOVE) {
                Intent it = new Intent();
                it.putExtra("MODE", LAYOUT_REMOVE);
                it.putExtra("LIST", mFullMembers);
                it.putExtra("GROUPID", mGroupId);
                RouterManager.getActivityRouter("GROUPUSERSELECTACTIVITY").startActivity(mActivity, it);
            } else if (mItem.mode == LAYOUT_USER) {
                Intent it = new Intent();
                it.putExtra("USERID", mItem.member.id);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, it);
            }
        }
    }

    public void setFullMembers(ArrayList<GroupMemberItem> fullmems) {
        this.mFullMembers = fullmems;
    }

    public void setActivity(Activity act) {
        this.mActivity = act;
    }

    public void setGroupId(String id) {
        this.mGroupId = id;
    }
}
