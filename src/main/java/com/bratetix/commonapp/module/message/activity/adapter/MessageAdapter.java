/*
 * Binds the conversation list used by the message screens. It picks each row's layout and bind
 * routine from the Conversation's item_type, or, for ordinary rows, from its message type. Rows
 * are the system notice, the collect entry, the friend and visitor entries, PAIDAN messages, and
 * normal single or group chats. A tap routes through RouterManager to that row's screen, with
 * mMode choosing between the normal and room variants. A long press on a conversation, PAIDAN or
 * collect row posts a DeleteConversationReq on EventBus for the host to confirm. setActivity must
 * be called before any tap, because every route starts from mActivity.
 */
package com.bratetix.commonapp.module.message.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.DeleteConversationReq;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.db.table.ConversationDao;

import java.util.ArrayList;

import lib.textview.TimeTextView;
import lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseAdapter<ListHolder, Conversation> {
    /**
     * These are item_type values for fixed entries. TYPE_PAIDAN and TYPE_NORMAL are view types
     * derived in getItemViewType and are never compared with item_type.
     */
    public static final int TYPE_SYS = 1;
    public static final int TYPE_COLLECT = 2;
    public static final int TYPE_NORMAL = 3;
    public static final int TYPE_PAIDAN = 4;
    public static final int TYPE_VISITER = 6;
    public static final int TYPE_FAVS = 8;
    /**
     * Set by the hosting screen; MODE_ROOM sends collect-entry and chat taps to the room routes.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ROOM = 1;
    /**
     * Shown in the system row; when it is null, the row shows the empty-notice text and a blank
     * time.
     */
    private SysNewItem mSysItem;

    private Activity mActivity;
    private MessageCache messageCache;
    /**
     * One request object is reused for every long press, and its conversation is overwritten each
     * time.
     */
    private DeleteConversationReq deleteConversationReq;
    private int mMode = MODE_NORMAL;

    public MessageAdapter(Context context, ArrayList<Conversation> datas) {
        super(context, datas);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * Fixed item_type entries are checked before the message type, so they keep their own layout
     * even if their type is PAIDAN. For example, item_type 8 gives TYPE_FAVS, and any other
     * item_type with type MESSAGE_TYPE_PAIDAN gives TYPE_PAIDAN.
     */
    @Override
    public int getItemViewType(int position) {
        Conversation item = getItem(position);
        if (item.item_type == TYPE_SYS) {
            return TYPE_SYS;
        }
        if (item.item_type == TYPE_COLLECT) {
            return TYPE_COLLECT;
        }
        if (item.item_type == TYPE_FAVS) {
            return TYPE_FAVS;
        }
        if (item.item_type == TYPE_VISITER) {
            return TYPE_VISITER;
        }
        if (item.type == ChatConstant.MESSAGE_TYPE_PAIDAN) {
            return TYPE_PAIDAN;
        }
        return TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SYS) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_messge_sys, parent, false);
        }
        if (viewType == TYPE_FAVS) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_messge_favs, parent, false);
        }
        if (viewType == TYPE_VISITER) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_messge_visitors, parent, false);
        }
        if (viewType == TYPE_COLLECT) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_messge_collect, parent, false);
        }
        if (viewType == TYPE_PAIDAN) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_messge_paidan, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_messge_conversation, parent, false);
    }

    @Override
    protected ListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new ListHolder(view);
    }

    @Override
    protected void afterBindViewHolder(ListHolder holder, int position) {
        // Uses the same order of checks as getItemViewType, so each row is bound by the routine
        // matching the layout it was inflated with.
        Conversation item = getItem(position);
        if (item.item_type == TYPE_SYS) {
            showSys(holder);
        } else if (item.item_type == TYPE_FAVS) {
            showFav(holder, item);
        } else if (item.item_type == TYPE_VISITER) {
            showVisitors(holder, item);
        } else if (item.item_type == TYPE_COLLECT) {
            showCollect(holder, position, item);
        } else if (item.type == ChatConstant.MESSAGE_TYPE_PAIDAN) {//派单消息类型
            showPaiDan(holder, position, item);
        } else {
            showConversation(holder, position, item);
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setSysItemInfo(SysNewItem sys, MessageCache messageCache) {
        mSysItem = sys;
        this.messageCache = messageCache;
    }

    private void showVisitors(ListHolder holder, Conversation item) {
        holder.itemView.setOnClickListener(new ItemClickListener(item));
    }

    private void showFav(ListHolder holder, Conversation item) {
        holder.itemView.setOnClickListener(new ItemClickListener(item));
    }

    /**
     * The unread dot shows only when a cache exists and it marks the last system notice as unread.
     */
    private void showSys(ListHolder holder) {
        if (messageCache == null) {
            holder.tv_unread.setVisibility(View.INVISIBLE);
        } else {
            if (!messageCache.lastsysisread) {
                holder.tv_unread.setVisibility(View.VISIBLE);
            } else {
                holder.tv_unread.setVisibility(View.INVISIBLE);
            }
        }

        holder.tv_title.setText(getContext().getResources().getString(R.string.message_sysitem_title));
        if (mSysItem == null) {
            holder.tv_content.setText(getContext().getResources().getString(R.string.message_sysitem_null));
            // Cleared explicitly, because a recycled system row may still hold an earlier time.
            holder.tv_time.setText("");
        } else {
            holder.tv_content.setText(mSysItem.title);
            holder.tv_time.setText(mSysItem.getStrdate());
        }

        // A null item tells the click listener that this is the system row.
        holder.itemView.setOnClickListener(new ItemClickListener(null));
    }

    private void showConversation(ListHolder holder, int position, Conversation item) {

        // Group rows take their avatar and name from the group fields, and the picture path is
        // turned into a URL by NetConfig; single chats use the remote avatar value as it stands.
        if (ChatConstant.CHAT_TYPE_GROUP == item.conver_type) {//群
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getImageUrl(item.grouppic));
            holder.tv_nick.setText(item.groupname);
        } else {
            ImageUtil.showUrl(getContext(), holder.iv_avatar, item.remoteavatar);
            holder.tv_nick.setText(item.remotename);
        }

        holder.tv_content.setText(item.text);
        // The layout may lack a time view. A TimeTextView gets the raw time and formats it itself,
        // while other views get text built with the MM-dd HH时 pattern.
        if (holder.tv_time != null) {
            if (holder.tv_time instanceof TimeTextView) {
                ((TimeTextView) holder.tv_time).setTimeMS(item.time);
            } else {
                holder.tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), item.time, "MM-dd HH时"));
            }
        }
        // A zero or negative count hides the badge; INVISIBLE keeps the badge's space, so the row
        // layout does not shift.
        if (item.unreadcount <= 0) {
            holder.tv_unread.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_unread.setVisibility(View.VISIBLE);
            holder.tv_unread.setText(String.valueOf(item.unreadcount));
        }

        holder.itemView.setOnClickListener(new ItemClickListener(item));
        holder.itemView.setOnLongClickListener(new ItemLongListener(item));
    }

    /*显示派单消息*/
    private void showPaiDan(ListHolder holder, int position, Conversation item) {
        if (item.unreadcount <= 0) {
            holder.tv_unread.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_unread.setVisibility(View.VISIBLE);
            holder.tv_unread.setText(String.valueOf(item.unreadcount));
        }
        holder.tv_title.setText(getContext().getResources().getString(R.string.message_paidan_title));
        holder.tv_content.setText(item.text);
        holder.tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), item.time, "MM-dd HH时"));
        holder.itemView.setOnClickListener(new ItemClickListener(item));
        holder.itemView.setOnLongClickListener(new ItemLongListener(item));
    }

    private void showCollect(ListHolder holder, int position, Conversation item) {
        // Collect rows show their own title and content fields instead of the last message text.
        holder.tv_title.setText(item.title);
        holder.tv_content.setText(item.content);
        if (item.unreadcount <= 0) {
            holder.tv_unread.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_unread.setVisibility(View.VISIBLE);
            holder.tv_unread.setText(String.valueOf(item.unreadcount));
        }
        holder.itemView.setOnClickListener(new ItemClickListener(item));
        holder.itemView.setOnLongClickListener(new ItemLongListener(item));
    }

    private void deleteConversation(Conversation conversation) {
        // Because the instance is reused, a subscriber has to read its conversation before the
        // next long press overwrites it.
        if (deleteConversationReq == null) {
            deleteConversationReq = new DeleteConversationReq();
        }
        deleteConversationReq.conversation = conversation;
        EventBus.getDefault().post(deleteConversationReq);
    }

    private class ItemClickListener implements View.OnClickListener {
        private Conversation mItem;

        public ItemClickListener(Conversation item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Opening the system list also marks the last notice as read and saves the cache, so
            // the dot stays hidden when the row is bound again.
            if (mItem == null) {
                RouterManager.getActivityRouter("SYSLISTACTIVITY").startActivity(mActivity, null);
                if (messageCache != null) {
                    messageCache.lastsysisread = true;
                    MessageCache.saveCache(App.getApp(), messageCache);
                }
            } else {
                if (mItem.item_type == TYPE_COLLECT) {
                    if (mMode == MODE_NORMAL) {
                        RouterManager.getActivityRouter("NOFRIENDMSGACTIVITY").startActivity(mActivity, null);
                    } else {
                        RouterManager.getActivityRouter("ROOMNOFRIENDMSGACTIVITY").startActivity(mActivity, null);
                    }

                } else if (mItem.item_type == TYPE_FAVS) {
                    // Passes the logged-in user's id, number and nickname from UserCache to the
                    // friend list.
                    Intent intent = new Intent();
                    intent.putExtra("USERID", UserCache.getInstance().getCache().userid);
                    intent.putExtra("ROOMNUMBER", UserCache.getInstance().getCache().usernumber);
                    intent.putExtra("NICKNAME", UserCache.getInstance().getCache().nickname);
                    intent.putExtra("FRIENDINDEX", 1);//跳转到好友列表
                    RouterManager.getActivityRouter("FRIENDLISTACTIVITY").startActivity(mActivity, intent);
                } else if (mItem.item_type == TYPE_VISITER) {
                    RouterManager.getActivityRouter("USERCHECKVISITORACTIVITY").startActivity(mActivity, null);
                } else if (mItem.type == ChatConstant.MESSAGE_TYPE_PAIDAN) {//派单消息
                    Intent intent = new Intent();

                    UserCache userCache = UserCache.getInstance().getCache();
                    // The page URL is NetConfig.HOST followed by the path genNewOrderUrl builds
                    // from the user's token.
                    intent.putExtra("URL", NetConfig.HOST + NetConfig.genNewOrderUrl(userCache.token));

                    H5SingleActivity.startFrom(mActivity, intent);

                    // The database write runs on a separately started thread, and the page opens
                    // without waiting for it.
                    new Thread() {
                        @Override
                        public void run() {
                            UserCache userCache1 = UserCache.getInstance().getCache();
                            ConversationDao conversationDao = XmppHelper.getInstance(mActivity.getApplication())
                                    .getDataBase(userCache1.userid).getConversationDao();
                            // Changes the same Conversation object the list holds, setting
                            // remoteid to remotename and zeroing its unread count, and then writes
                            // it back through the DAO.
                            mItem.remoteid = mItem.remotename;
                            mItem.unreadcount = 0;
                            conversationDao.update(mItem);
                        }
                    }.start();
                } else {
                    Intent intent = new Intent();
                    // Group chats pass the group id and name under the same USERID and NICKNAME
                    // keys, and CHATGROUPTYPE tells the chat screen which kind it received.
                    if (ChatConstant.CHAT_TYPE_GROUP == mItem.conver_type) {//群聊
                        intent.putExtra("USERID", mItem.groupid);
                        intent.putExtra("NICKNAME", mItem.groupname);
                    } else {
                        intent.putExtra("USERID", mItem.remoteid);
                        intent.putExtra("NICKNAME", mItem.remotename);
                    }
                    intent.putExtra("CHATGROUPTYPE", mItem.conver_type);

                    if (mMode == MODE_NORMAL) {
                        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(mActivity, intent);
                    } else {
                        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(mActivity, intent);
                    }

                }

            }

        }

    }

    private class ItemLongListener implements View.OnLongClickListener {
        private Conversation mItem;

        public ItemLongListener(Conversation item) {
            this.mItem = item;
        }

        @Override
        public boolean onLongClick(View v) {
            // Only posts the request through deleteConversation; the actual deletion waits for the
            // host's confirmation.
            if (mItem != null) {
                deleteConversation(mItem);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

    }
}
