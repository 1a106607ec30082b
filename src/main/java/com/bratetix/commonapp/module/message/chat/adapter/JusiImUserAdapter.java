/*
 * Shows the conversation list. Rows with item_type 1 become the system-notice entry. Every other
 * row shows a user or group conversation with its last message, time and avatar, plus an unread
 * badge that respects the per-chat mute setting. The system row takes its text from the SysNewItem
 * and its badge from the MessageCache passed to setSysItemInfo. Tapping the system row opens the
 * system list and marks it read; tapping a conversation opens ChatActivity with the remote id, the
 * name and a chat type derived from the id.
 */
package com.bratetix.commonapp.module.message.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.DeleteConversationReq;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserHolder;
import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.commonapp.module.message.bean.LastMsgInfo;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.sys.SysListActivity;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.smack.config.ChatConstant;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JusiImUserAdapter extends BaseAdapter<UserHolder, JusiIMUsersResponse.Item> {

    private DeleteConversationReq deleteConversationReq;
    private SysNewItem mSysItem;
    private MessageCache messageCache;
    public final static int TYPE_SYS = 1;


    public JusiImUserAdapter(Context context, ArrayList<JusiIMUsersResponse.Item> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        // item_type 1 equals TYPE_SYS; every other value shares view type 0.
        if (item.item_type == 1) {
            return TYPE_SYS;
        }
        return 0;
    }

    public void setSysItemInfo(SysNewItem item, MessageCache cache) {
        mSysItem = item;
        // Only stores the values; rows redraw from them on the next bind.
        this.messageCache = cache;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SYS) {
            return LayoutInflater.from(getContext()).inflate(R.layout.it_msg_sys, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.it_chat_jusi_im_user_list, parent, false);
    }

    @Override
    protected UserHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new UserHolder(v);
    }

    @Override
    protected void afterBindViewHolder(UserHolder holder, int position) {
        JusiIMUsersResponse.Item item = getItem(position);
        if (item.item_type == TYPE_SYS) {
            showSys(holder);
        } else {

            Gson gson = new Gson();
            // last_msg holds JSON, and the preview is its body.content, or empty when the JSON or
            // its body is absent.
            LastMsgInfo lastMsg = gson.fromJson(item.last_msg, LastMsgInfo.class);
            String des = "";
            if (lastMsg != null && lastMsg.body != null) {
                des = lastMsg.body.content;
            }

            if (item != null) {
                holder.tvName.setText(item.nickname);
                holder.tvTime.setText(item.last_msg_time_str);
                holder.tvDes.setText(des);
                // Mute is looked up by the current user's id and the remote id. With unread 3 and
                // muted, the mute dot and icon show and the count is hidden; unmuted, the count 3
                // shows instead; with unread 0 all three are hidden.
                boolean isMute = SaveCache.isMuteChat(UserCache.getInstance().getCache().userid, item.userid);
                holder.vUnreadMute.setVisibility(isMute && item.unread > 0 ? View.VISIBLE : View.GONE);
                holder.ivMute.setVisibility(isMute && item.unread > 0 ? View.VISIBLE : View.GONE);
                holder.tvUnread.setVisibility(!isMute && item.unread > 0 ? View.VISIBLE : View.GONE);
                holder.tvUnread.setText(String.valueOf(item.getUnread()));
                holder.ivGroup.setVisibility(item.isGroup() ? View.VISIBLE : View.GONE);

                ImageUtil.showUrl(getContext(), holder.ivAvatar, NetConfig.getImageUrl(item.avatar));
            }

        }

        ClickListener listener = new ClickListener(item);
        holder.itemView.setOnClickListener(listener);
    }

    /**
     * Reuses one request object, overwriting its conversationNew and posting it on the default
     * EventBus for a subscriber to act on.
     */
    private void deleteConversation(JusiIMUsersResponse.Item conversation) {
        if (deleteConversationReq == null) {
            deleteConversationReq = new DeleteConversationReq();
        }
        deleteConversationReq.conversationNew = conversation;
        EventBus.getDefault().post(deleteConversationReq);
    }

    private void showSys(UserHolder holder) {
        // Without a cache the badge stays hidden; with one it shows a fixed "1" until
        // lastsysisread becomes true.
        if (messageCache == null) {
            holder.tvUnread.setVisibility(View.INVISIBLE);
        } else {
            holder.tvUnread.setText(String.valueOf(1));
            if (!messageCache.lastsysisread) {
                holder.tvUnread.setVisibility(View.VISIBLE);
            } else {
                holder.tvUnread.setVisibility(View.INVISIBLE);
            }
        }
        holder.tvName.setText(getContext().getResources().getString(R.string.message_sysitem_title));

        // With no system item, a placeholder string and an empty time are shown.
        if (mSysItem == null) {
            holder.tvDes.setText(getContext().getResources().getString(R.string.message_sysitem_null));
            holder.tvTime.setText("");
        } else {
            holder.tvDes.setText(mSysItem.title);
            holder.tvTime.setText(mSysItem.getStrdate());
        }
    }

    private class ClickListener implements View.OnClickListener {
        private JusiIMUsersResponse.Item mItem;

        public ClickListener(JusiIMUsersResponse.Item item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (mItem.item_type == TYPE_SYS) {
                getContext().startActivity(new Intent(getContext(), SysListActivity.class));
                if (messageCache != null) {
                    // Marks the system row read and saves the cache; the badge on screen changes
                    // only when the list is bound again.
                    messageCache.lastsysisread = true;
                    MessageCache.saveCache(App.getApp(), messageCache);
                }
            } else {
                goChat(mItem.userid, mItem.nickname);
            }
        }
    }

    private void goChat(String remoteId, String remoteName) {
        // Uses the same USERID, NICKNAME and CHATGROUPTYPE keys that RoomChatActivity reads; e.g.
        // id "G105" opens a group chat, and any id not starting with "G" opens a single chat.
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("USERID", remoteId);
        intent.putExtra("NICKNAME", remoteName);
        // group conversation ids start with "G"
        intent.putExtra("CHATGROUPTYPE", remoteId.startsWith("G") ? ChatConstant.CHAT_TYPE_GROUP : ChatConstant.CHAT_TYPE_SINGLE);
        getContext().startActivity(intent);
    }
}
