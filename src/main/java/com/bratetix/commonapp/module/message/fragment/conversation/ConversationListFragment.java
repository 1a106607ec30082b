/*
 * Shows the signed-in user's chat list as rows fetched over HTTP, with a placeholder row inserted
 * at the top that the adapter fills with the latest system message. The list is refreshed on
 * resume, on a header pull, every 10 seconds while resumed, and on each RefreshConversationEvent
 * that arrives while no chat is open. System-message info arrives separately as a SysMsgListData
 * event and is handed to the adapter. Delete and clear requests also arrive as events: each shows
 * a confirm dialog, then runs on a lazily created thread pool and re-queries local conversations
 * if it succeeds. initList must run before any HTTP response is handled, because the callback
 * writes to mList and mAdapter.
 */
package com.bratetix.commonapp.module.message.fragment.conversation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.JusiIMUserListApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.SysMsgListData;
import com.bratetix.commonapp.module.message.activity.AllConversationData;
import com.bratetix.commonapp.module.message.activity.ClearConversationReq;
import com.bratetix.commonapp.module.message.activity.ClearConversationTip;
import com.bratetix.commonapp.module.message.activity.DeleteConversationReq;
import com.bratetix.commonapp.module.message.activity.DeleteConversationTip;
import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.commonapp.module.message.chat.adapter.JusiImUserAdapter;
import com.bratetix.commonapp.module.message.chat.event.ApplyFriendNumEvent;
import com.bratetix.commonapp.module.message.chat.event.RefreshConversationEvent;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.db.table.Conversation;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to app bar offsets so that pull-to-refresh is enabled only while the bar is fully
 * expanded.
 */
public class ConversationListFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    private PullLayout pullView;
    private ClearConversationTip clearConversationTip;
    private AppBarLayout appbar;
    private View recyclerTopTransView;
    private View grouptag;
    private MyRecyclerView rv_list;
    /**
     * Backing list shared by reference with mAdapter. After each successful fetch it holds the
     * placeholder row at index 0, followed by the returned users.
     */
    private ArrayList<JusiIMUsersResponse.Item> mList;
    private JusiImUserAdapter mAdapter;

    private MessageHelper messageHelper;
    private MessageCache messageCache;
    /**
     * Created on first use by queryConversation, deleteConversation or clearConversations, and
     * shut down in onDestroy.
     */
    private ExecutorService mExecutorService;

    private MainBottomView2 mainBottomView_b;
    private DeleteConversationTip mDeleteConversationTip;
    /**
     * Target of the most recent delete request. The worker thread reads it when the confirmed
     * delete runs.
     */
    private Conversation mOperateConversation;
    /**
     * First entry of the latest system-message list, or null if that list was empty. It is passed
     * to the adapter on every refresh.
     */
    private SysNewItem mSysInfo;

    public ConversationListFragment() {

    }

    /**
     * Gives the fragment the bottom bar whose unread badge it updates. With the no-argument
     * constructor this field stays null and badge updates are skipped.
     */
    public ConversationListFragment(MainBottomView2 mainBottomView_b) {
        this.mainBottomView_b = mainBottomView_b;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_conversation_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribes this fragment's @Subscribe methods to the default bus; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Creates mList and mAdapter, which getIMUserList's success callback uses.
        initList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        pullView = (PullLayout) findViewById(R.id.pullView);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        grouptag = findViewById(R.id.grouptag);
        recyclerTopTransView = findViewById(R.id.recyclerTopTransView);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150f);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (appbar != null) {
            appbar.addOnOffsetChangedListener(this);
        }
        pullView.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshMsgData();
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A header pull is allowed only at offset 0. Any collapse of the app bar disables it and
        // shows the overlay view.
        pullView.setCanPullHead(verticalOffset == 0);
        if (recyclerTopTransView != null) {
            if (verticalOffset == 0) {
                recyclerTopTransView.setVisibility(View.INVISIBLE);
            } else {
                recyclerTopTransView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Fetches the cache again on each resume before refreshing, because the adapter receives
        // it through setSysItemInfo.
        messageCache = MessageCache.getCache(getActivity().getApplication());
        refreshMsgData();
        // Starts polling only while the host activity is alive. onPause removes the task, so
        // polling runs only between resume and pause.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            mHandler.postDelayed(mUpdateTask, 10000);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mUpdateTask);
    }
    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Polls only the user list, not the system info, and re-posts itself so that it repeats every
     * 10000 ms until onPause or onDestroy removes it.
     */
    private final Runnable mUpdateTask = new Runnable() {
        public void run() {
            getIMUserList();
            mHandler.postDelayed(this, 10000);
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mUpdateTask);
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts both fetches. The user list returns through the HTTP callback; the system info is
     * consumed in onGetSysList.
     */
    private void refreshMsgData() {
        getIMUserList();
        querySysInfo();
    }

    private void querySysInfo() {
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSysList(SysMsgListData event) {
        ArrayList<SysNewItem> list = event.list;
        // Only the first entry is kept. A null or empty list clears mSysInfo, which the adapter
        // then receives as null.
        if (!ListUtil.isEmptyOrNull(list)) {
            mSysInfo = list.get(0);
        } else {
            mSysInfo = null;
        }

        // An event can arrive before initList has created the adapter; in that case only mSysInfo
        // is stored.
        if (mAdapter != null) {
            mAdapter.setSysItemInfo(mSysInfo, messageCache);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询全部会话
     */
    private void queryConversation() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        // The query runs off the main thread on the shared pool.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                messageHelper.queryAllConversations();
            }
        });
    }

    /**
     * 查询所有群号
     */
    private void queryGroups() {
        // Returns early when the layout has no grouptag view.
        if (grouptag == null) {
            return;
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }

        messageHelper.queryMyGroupsAll();
    }

    /**
     * 收到新消息后，刷新会话列表
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNewXmppMessage(RefreshConversationEvent refreshConversationEvent) {
        // EventBus's ASYNC mode delivers this on a background thread. A refresh happens only while
        // chatRemoteId is null or empty, that is, while no chat is open.
        if (StringUtil.isEmptyOrNull(App.getApp().chatRemoteId)) {
            refreshMsgData();
        }

    }

    private void deleteConversation() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Deletes whichever conversation mOperateConversation holds when this runs, and
                // re-queries only when the helper returns true.
                if (messageHelper.deleteConversation(mOperateConversation)) {
                    queryConversation();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversationReq(DeleteConversationReq req) {
        // A request without a conversation is ignored, so no dialog is shown.
        if (req.conversation != null) {
            showDeleteConversationTip(req.conversation);
        }

    }

    private void showDeleteConversationTip(Conversation conversation) {
        // Stored so that the confirm callback, which takes no arguments, can find its target. The
        // dialog is built once and reused, and each show refers to the latest target.
        mOperateConversation = conversation;
        if (mDeleteConversationTip == null) {
            mDeleteConversationTip = new DeleteConversationTip(getActivity());
            mDeleteConversationTip.setListener(new DeleteConversationTip.Listener() {
                @Override
                public void onConfirm() {
                    deleteConversation();
                }
            });
        }

        mDeleteConversationTip.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearConversationReq(ClearConversationReq req) {
        showClearChatTip();
    }

    private void showClearChatTip() {

        // Built once and reused for every clear request.
        if (clearConversationTip == null) {
            clearConversationTip = new ClearConversationTip(getActivity());
            clearConversationTip.setListener(new ClearConversationTip.Listener() {
                @Override
                public void onConfirm() {
                    clearConversations();
                }
            });
        }

        clearConversationTip.show();
    }

    private void clearConversations() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Re-queries local conversations only when the clear reports success.
                if (messageHelper.clearConversations()) {
                    queryConversation();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationListResult(AllConversationData data) {
    }

    private void getIMUserList() {
        //每次取1000
        EasyHttp.get(this).interceptor(EasyHttpHelper.checkInterceptor()).api(new JusiIMUserListApi(0, 1000)).request(new HttpCallback<JusiIMUsersResponse>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
            }

            @Override
            public void onFail(Exception e) {
            }
        }) {
            @Override
            public void onSucceed(JusiIMUsersResponse result) {
                super.onSucceed(result);

                // The serialized copy is used only for the debug log.
                String jsondata = new Gson().toJson(result);
                LogUtils.d("TAG", "Response JSON: " + jsondata);

                // Each response replaces the list rather than appending to it, and a null or empty
                // data field leaves only the placeholder row.
                mList.clear();
                if (!ListUtil.isEmptyOrNull(result.data)) {
                    mList.addAll(result.data);
                }

                // Placeholder row with item_type 1 at index 0; the adapter shows the system
                // message info in it. For example, 3 returned users give 4 rows, with the users at
                // indexes 1 to 3.
                JusiIMUsersResponse.Item newItem = new JusiIMUsersResponse.Item();
                newItem.item_type = 1;
                mList.add(0, newItem);
                mAdapter.setSysItemInfo(mSysInfo, messageCache);

                mAdapter.notifyDataSetChanged();
                // Ends the header refresh here and in onFail, so a pull never stays stuck either
                // way.
                pullView.headFinish();
                //底部的消息总数量修改：未读+好友申请数量
                if (mainBottomView_b != null) {
                    // For example, 5 unread messages and 2 friend requests give a badge of 7.
                    mainBottomView_b.setMsgUnRead(result.total_unread + result.num);
                }
                //好友申请数量
                EventBus.getDefault().post(new ApplyFriendNumEvent(result.num));
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure the list and adapter keep their previous rows.
                pullView.headFinish();
            }
        });
    }

    private void initList() {
        mList = new ArrayList<>();
        if (mAdapter == null) {
            // The adapter keeps a reference to mList, so the later clear, add and notify calls on
            // mList update what is shown.
            mAdapter = new JusiImUserAdapter(getContext(), mList);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);
    }
}
