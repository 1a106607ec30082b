/*
 * Lists the conversations that come back in the nofriendlist of an AllConversationData event and
 * lets the user delete them. Each resume, each pull-down and each incoming XMPP message submits
 * MessageHelper.queryAllConversations to a single-thread executor. Each result replaces the list
 * contents on the main thread. A DeleteConversationReq event shows a confirmation tip. Confirming
 * it runs the delete on the same executor and re-queries on success. onDestroy shuts the executor
 * down, after which new queries are dropped.
 */
package com.bratetix.commonapp.module.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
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

public class NoFriendMessageActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_message;
    private MyRecyclerView rv_list_msg;
    private PullLayout pullView_msg;
    private MessageAdapter mAdapter;
    private ArrayList<Conversation> mConversations;
    /**
     * Created on the first query; once it is shut down, queryConversation returns without queuing
     * anything.
     */
    private ExecutorService mExecutorService;
    private MessageHelper messageHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_nofriend);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subscriber is registered before super.onCreate runs the base setup.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_list_msg = (MyRecyclerView) findViewById(R.id.rv_list_msg);
        pullView_msg = (PullLayout) findViewById(R.id.pullView_msg);
        tv_message = (TextView) findViewById(R.id.tv_message);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Only pull-down refresh is used; the footer pull is turned off.
        pullView_msg.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        pullView_msg.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // The refresh indicator is closed by headFinish in onConversationListResult.
                refreshMsgData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Every resume re-queries; initMsgList sets up the adapter only on the first call.
        refreshMsgData();
    }

    @Override
    protected void onDestroy() {
        // Uses the same monitor as the synchronized queryConversation, so shutdown cannot
        // interleave with creating the executor or submitting to it. shutdownNow also tries to
        // interrupt a running query.
        synchronized (this) {
            if (mExecutorService != null) {
                mExecutorService.shutdown();
                mExecutorService.shutdownNow();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshMsgData() {
        initMsgList();
        queryConversation();
    }

    /**
     * List and adapter are created once; later results change mConversations in place and then
     * notify the adapter.
     */
    private void initMsgList() {
        if (mConversations == null) {
            mConversations = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(this, mConversations);
            mAdapter.setActivity(this);
            rv_list_msg.setLayoutManager(new LinearLayoutManager(this));
            rv_list_msg.setAdapter(mAdapter);
        }
    }

    /**
     * Synchronized because it is called from the main thread and from background event threads.
     */
    private synchronized void queryConversation() {
        if (mExecutorService == null) {
            // A single thread runs submitted queries one at a time, in submission order.
            mExecutorService = Executors.newSingleThreadExecutor();
        } else if (mExecutorService.isShutdown()) {
            return;
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                messageHelper.queryAllConversations();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationListResult(AllConversationData mAllConversationData) {
        ArrayList<Conversation> nofriendlist = mAllConversationData.nofriendlist;
        mConversations.clear();
        if (!ListUtil.isEmptyOrNull(nofriendlist)) {
            mConversations.addAll(nofriendlist);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        pullView_msg.headFinish();
    }

    /**
     * ASYNC delivery runs this on a background thread; queryConversation's lock guards the
     * executor set-up.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNewXmppMessage(NewXmppMessageEvent event) {
        queryConversation();
    }

    /**
     * Set by showDeleteConversationTip and read later by the delete task.
     */
    private Conversation mOperateConversation;

    /**
     * The conversation is read when the task runs, so it is the one most recently passed to
     * showDeleteConversationTip. The executor and helper used here are the ones created by the query
     * that onResumed starts. A successful delete re-queries, which refreshes the list through
     * onConversationListResult.
     */
    private void deleteConversation() {
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                boolean delete = messageHelper.deleteConversation(mOperateConversation);
                if (delete) {
                    queryConversation();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversationReq(DeleteConversationReq req) {
        showDeleteConversationTip(req.conversation);

    }

    private DeleteConversationTip mDeleteConversationTip;

    private void showDeleteConversationTip(Conversation conversation) {
        mOperateConversation = conversation;
        // The tip and its listener are built once; later requests only replace
        // mOperateConversation before showing the tip again.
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
