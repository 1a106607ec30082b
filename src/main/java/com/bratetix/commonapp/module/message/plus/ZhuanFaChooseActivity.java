/*
 * Lets the user pick group conversations and friends, then resends the message from the
 * "CHATMESSAGE" intent extra to each one picked. On create, a worker thread loads all group
 * conversations from the local database into mUsers and then asks UserListHelper for the friend
 * list. That result arrives as a SelectUserListData event on the main thread, where it is
 * appended, sorted and shown. The adapter reports selection changes, which update mSelectCount and
 * the submit text. Submitting runs a worker loop that points one shared ChatHelper at each
 * selected entry in turn, sends by message type, and then finishes the activity.
 */
package com.bratetix.commonapp.module.message.plus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserGroupAdapter;
import com.bratetix.commonapp.module.message.activity.group.adapter.UserSelectListener;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUser;
import com.bratetix.commonapp.module.message.activity.group.entity.SelectUserListData;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.db.table.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.pinyin4j.PinYinUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanFaChooseActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private MyRecyclerView rv_users;
    private TextView tv_submit;

    /**
     * Backs the adapter; the group loader fills it, the event handler appends to it, and the
     * adapter's selection callback replaces it.
     */
    private ArrayList<SelectUser> mUsers;
    /**
     * Count reported by the adapter; send() refuses to run at zero and uses it as the total in the
     * progress text.
     */
    private int mSelectCount = 0;

    private UserGroupAdapter mAdapter;

    private UserListHelper friendHelper;

    private ExecutorService mExecutorService;

    private ChatTable mMessage;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhuanfa_choose);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mMessage = (ChatTable) intent.getSerializableExtra("CHATMESSAGE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, which ties the friend-list subscription
        // to the activity's lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a message there is nothing to forward, so the activity closes before any list or
        // query is set up.
        if (mMessage == null) {
            finish();
            return;
        }
        initList();
        queryGroupConversations();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_users = (MyRecyclerView) findViewById(R.id.rv_users);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The button first shows a count of 0, because nothing is selected yet.
        setSubmitTxt(mSelectCount);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            send();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the shared executor and attempts to interrupt a load or send task that is still
        // running.
        if (this.mExecutorService != null) {
            this.mExecutorService.shutdown();
            this.mExecutorService.shutdownNow();
        }
        // The helper exists only if sendToUser ran at least once.
        if (this.chatHelper != null) {
            this.chatHelper.releaseChat();
        }
        super.onDestroy();
    }

    private void setSubmitTxt(int count) {
        this.mSelectCount = count;
        // The count fills the placeholder of the chat_zhuanfa_send_btn format string; with 3
        // selected it receives "3".
        tv_submit.setText(String.format(getResources().getString(R.string.chat_zhuanfa_send_btn), String.valueOf(count)));
    }

    private void initList() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new UserGroupAdapter(this, mUsers);
        }
        mAdapter.setSelectListener(new UserSelectListener() {
            @Override
            public void onListChange(ArrayList<SelectUser> users, int count) {
                super.onListChange(users, count);
                // Taking the adapter's list means the loop in send() walks the same entries whose
                // selected flags the adapter changed.
                mUsers = users;
                setSubmitTxt(count);
            }
        });
        rv_users.setLayoutManager(new LinearLayoutManager(this));
        rv_users.setAdapter(mAdapter);

    }

    //查询所有群组
    private void queryGroupConversations() {
        if (mExecutorService == null) {
            // Created lazily and shared with send(), so loading and sending use the same pool.
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                XmppHelper helper = XmppHelper.getInstance(getApplication());
                UserCache userCache = UserCache.getInstance().getCache();
                ArrayList<Conversation> list = (ArrayList) helper.getDataBase(userCache.userid)
                        .getConversationDao().findAllGroup();
                // Only when groups exist is mUsers cleared and rebuilt, one unselected, changeable
                // entry per group, marked isgroup so that sendToUser later chooses the group chat
                // type.
                if (!ListUtil.isEmptyOrNull(list)) {
                    mUsers.clear();
                    for (Conversation c : list) {
                        SelectUser user = new SelectUser();
                        user.selected = false;
                        user.canchange = true;
                        user.userid = c.groupid;
                        user.nickname = c.groupname;
                        user.avatar = NetConfig.getImageUrl(c.grouppic);
                        user.isgroup = true;
                        mUsers.add(user);
                    }
                }

                // Runs after the groups are added, so the friend event appends friends behind them
                // before sorting.
                queryFriendList();
            }
        });
    }

    private void queryFriendList() {
        if (friendHelper == null) {
            friendHelper = new UserListHelper(getApplication());
        }
        UserCache userCache = UserCache.getInstance().getCache();
        // Nothing is returned here; the result comes back as a SelectUserListData event to
        // onFriendListResult.
        friendHelper.queryFriendListWithSelect(0, 1000, userCache.userid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListResult(SelectUserListData data) {
        // Results that arrive while isActive is false are dropped.
        if (!isActive) {
            return;
        }
        if (!ListUtil.isEmptyOrNull(data.list)) {
            mUsers.addAll(data.list);
        }
        // The sort runs even when no friends came back, so the groups are still ordered.
        Collections.sort(mUsers, new UserComparator());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Orders entries by the lowercased first letter of each nickname's pinyin. Entries sharing a
     * letter compare equal and keep their order, because Collections.sort is stable. Any
     * exception, such as one from substring on an empty result, gives 0. For example, "Bob"
     * against "alice" compares "b" with "a", which is positive, so alice sorts first.
     */
    private class UserComparator implements Comparator<SelectUser> {
        @Override
        public int compare(SelectUser l, SelectUser r) {
            try {
                String lhStr = l.nickname;
                String rhStr = r.nickname;
                lhStr = PinYinUtil.toPinYin(lhStr);
                rhStr = PinYinUtil.toPinYin(rhStr);

                String c1 = lhStr.substring(0, 1);
                String c2 = rhStr.substring(0,1);// 汉字转拼音
                //转大小
                return c1.toLowerCase().compareTo(c2.toLowerCase());
            } catch (Exception e) {
            }
            return 0;
        }
    }

    public void send() {
        // At least one entry must be selected.
        if (mSelectCount <= 0) {
            showToastShort(getResources().getString(R.string.group_select_zero_tip));
            return;
        }
        // The format takes two values, the current position and the total.
        String sendStr = getResources().getString(R.string.chat_zhuanfa_send_ing);
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Starts at 1 so the first progress text reads 1 of the total; with 3 selected,
                // the texts show 1, 2 and 3.
                int hasSendCount = 1;
                for (SelectUser user : mUsers) {
                    if (user.selected) {
                        showProgress(String.format(sendStr, String.valueOf(hasSendCount), String.valueOf(mSelectCount)));
                        sendToUser(user);
                        hasSendCount++;
                    }
                }
                finish();
            }
        });
    }

    private ChatHelper chatHelper;
    private UserCache mSelfInfo;

    /**
     * One ChatHelper is created, and its chat opened, on the first call. Its remote fields are
     * then overwritten for each recipient, so recipients are handled one after another by the loop
     * in send().
     */
    private void sendToUser(SelectUser user) {
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getApplication());
            chatHelper.setActivity(this);
            chatHelper.createChat();
        }
        // Group entries come from the group query; all others are sent as single chats.
        chatHelper.mChatGroupType = user.isgroup ? ChatConstant.CHAT_TYPE_GROUP : ChatConstant.CHAT_TYPE_SINGLE;
        chatHelper.mRemoteId = user.userid;
        chatHelper.mRemoteName = user.nickname;
        chatHelper.mRemoteAvatar = user.avatar;
        // The own-user info is fetched and handed to the helper only on the first call, and later
        // recipients reuse it.
        if (mSelfInfo == null) {
            mSelfInfo = UserCache.getInstance().getCache();
            chatHelper.mSelfInfo = mSelfInfo;
        }
        // Dispatches on the stored message type: 0 is text, 1 a picture, 2 voice with its
        // interval, 4 a location with its address and coordinates, and 18 a video. Any other type
        // sends nothing. For the file types, the existing fileurl is passed as mSendFileUrl
        // together with the local file.
        int type = mMessage.type;
        if (type == 0) {
            chatHelper.sendTextThread(mMessage.text);
        } else if (type == 1) {
            chatHelper.mSendFileUrl = mMessage.fileurl;
            chatHelper.sendPicThread(mMessage.file);
        } else if (type == 2) {
            chatHelper.mSendFileUrl = mMessage.fileurl;
            chatHelper.sendVoiceThread(mMessage.file, mMessage.interval);
        } else if (type == 4) {
            chatHelper.mSendFileUrl = mMessage.fileurl;
            chatHelper.mMapPicPath = mMessage.file;
            chatHelper.mLocationTxt = mMessage.address;
            chatHelper.mLocationLat = mMessage.lat;
            chatHelper.mLocationLng = mMessage.lng;
            chatHelper.sendLocationThread();
        } else if (type == 18) {
            chatHelper.mSendFileUrl = mMessage.fileurl;
            chatHelper.sendVideoThread(mMessage.file);
        }
    }

}
