/*
 * Shows a room's non-friend conversations in a pull-to-refresh list, and closes when the back icon
 * or the parent layout is tapped. Resuming, pulling the header, a new XMPP message or a successful
 * delete each start a refresh. A refresh makes sure the list and adapter exist, then queues
 * MessageHelper.queryAllConversations on one background thread. The list is replaced on the main
 * thread when an AllConversationData event arrives, using only its nofriendlist. A long press in
 * the adapter posts a DeleteConversationReq, which opens a confirmation tip; confirming deletes
 * the remembered conversation on that same thread and queues a new query.
 */
package com.bratetix.commonapp.module.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.activity.adapter.MessageAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.event.NewXmppMessageEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*房间内的非好友会话列表*/
public class RoomNoFriendMessageActivity extends BaseTransActivity {
    private ImageView iv_back;
    private RelativeLayout parentRL;
    private MyRecyclerView rv_list_msg;
    private PullLayout pullView_msg;
    private TextView tv_message;
    private MessageAdapter mAdapter;
    /**
     * Created once and afterwards only cleared and refilled, never reassigned, because the adapter
     * was built with this instance.
     */
    private ArrayList<Conversation> mConversations;
    private ExecutorService mExecutorService;
    private MessageHelper messageHelper;
    /**
     * Set from the latest delete request and read later by the background delete task once the tip
     * is confirmed.
     */
    private Conversation mOperateConversation;
    private DeleteConversationTip mDeleteConversationTip;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_message_nofriend);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscribers in place before any creation work
        // in the base class runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        rv_list_msg = (MyRecyclerView) findViewById(R.id.rv_list_msg);
        pullView_msg = (PullLayout) findViewById(R.id.pullView_msg);
        tv_message = (TextView) findViewById(R.id.tv_message);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Only the header pull is used, and it triggers refreshMsgData; the footer is disabled.
        pullView_msg.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        parentRL.setOnClickListener(this);

        pullView_msg.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshMsgData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
            // Tapping the parent layout closes the screen just as the back icon does.
            case R.id.parentRL:
                finish();
                break;
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Reloads on every resume, so changes made in a chat opened from this list show up on
        // return.
        refreshMsgData();
    }

    @Override
    protected void onDestroy() {
        // Uses the same lock as queryConversation, so no query can be submitted while the pool is
        // being shut down. shutdown refuses new tasks, and shutdownNow also drops queued queries
        // and interrupts a running one.
        synchronized (this) {
            if (mExecutorService != null) {
                mExecutorService.shutdown();
                mExecutorService.shutdownNow();
            }
        }
        // After this, no result or message events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshMsgData() {
        // The list must exist before the query runs, because onConversationListResult clears it.
        initMsgList();
        queryConversation();
    }

    private void initMsgList() {
        if (mConversations == null) {
            mConversations = new ArrayList<>();
        }
        // Built only once; later refreshes reuse it and only notify it of changes.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(this, mConversations);
            mAdapter.setActivity(this);
            mAdapter.setMode(MessageAdapter.MODE_ROOM);
            rv_list_msg.setLayoutManager(new LinearLayoutManager(this));
            rv_list_msg.setAdapter(mAdapter);
        }
    }

    private synchronized void queryConversation() {
        if (mExecutorService == null) {
            // A single-thread pool runs queries from resume, pull and new messages one after
            // another, so their results arrive in order.
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        // Created lazily with the application, not the activity, as its context.
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        // After onDestroy has shut the pool down, late callers such as a delayed new-message event
        // stop here, instead of submitting to a shut-down executor, which would throw
        // RejectedExecutionException.
        if (mExecutorService.isShutdown()) {
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                messageHelper.queryAllConversations();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationListResult(AllConversationData event) {
        // Only the non-friend part of the result is shown; a null or empty list leaves the screen
        // empty.
        ArrayList<Conversation> nofriendlist = event.nofriendlist;

        mConversations.clear();

        if (!ListUtil.isEmptyOrNull(nofriendlist)) {
            mConversations.addAll(nofriendlist);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Ends the header refresh animation whatever started the refresh, including a resume or a
        // new message.
        pullView_msg.headFinish();
    }

    /*当收到新的im消息时，重新查询所有会话*/
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNewXmppMessage(NewXmppMessageEvent event) {
        // Runs on an EventBus background thread; queryConversation is synchronized, so concurrent
        // calls still create only one pool and one helper.
        queryConversation();
    }

    private void deleteConversation() {
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool's only thread, so the re-query it submits is queued behind this
                // task and sees the deletion. A failed delete leaves the list as it was.
                if (messageHelper.deleteConversation(mOperateConversation)) {
                    queryConversation();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversationReq(DeleteConversationReq event) {
        showDeleteConversationTip(event.conversation);
    }

    private void showDeleteConversationTip(Conversation conversation) {
        // Stored before showing, because the tip and its confirm listener are reused and must act
        // on the conversation from the latest request.
        mOperateConversation = conversation;
        if (mDeleteConversationTip == null) {
            mDeleteConversationTip = new DeleteConversationTip(this);
            mDeleteConversationTip.setListener(new DeleteConversationTip.Listener() {
                @Override
                public void onConfirm() {
                    deleteConversation();
                }
            });
        }
        mDeleteConversationTip.show();
    }

}
