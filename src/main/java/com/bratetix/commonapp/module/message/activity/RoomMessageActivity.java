/*
 * Shows a panel with three tabs: conversations, friends and follows. Each tab has a
 * pull-to-refresh list. The panel slides up when shown and slides down before the activity
 * finishes. The conversation list is fetched directly over HTTP in getIMUserList, and a poll
 * repeats that fetch every 10 seconds while the activity is resumed. The friend list, the follow
 * list and the system-message summary are requested through helpers and handled as EventBus events
 * on the main thread. The follow-tab views may be missing from the layout, so every use of them is
 * null-checked. Delete requests arrive as events, show a confirmation tip and run on one
 * background thread.
 */
package com.bratetix.commonapp.module.message.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.JusiIMUserListApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.SysMsgListData;
import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.commonapp.module.message.chat.adapter.JusiImUserAdapter;
import com.bratetix.commonapp.module.message.chat.event.ApplyFriendNumEvent;
import com.bratetix.commonapp.module.message.chat.event.RefreshConversationEvent;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.module.user.friend.UserListViewHelper;
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListData;
import com.bratetix.commonapp.module.user.friend.friend.FriendListData;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.event.NewXmppMessageEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMessageActivity extends BaseTransActivity {


    private LinearLayout contentLL;
    /**
     * Duration in milliseconds used by both showAnimate and hideAnimate.
     */
    private long dur = 250;
    private ImageView iv_back;

    private RelativeLayout parentRL;

    private MyRecyclerView rv_list_msg;
    private PullLayout pullView_msg;
    private MyRecyclerView rv_list_friend;
    private MyRecyclerView rv_list_focus;
    private PullLayout pullView_friend,pullView_focus;
    private TextView tv_message;
    private TextView tv_friend, tv_focus;

    private View message_underline;
    private JusiImUserAdapter mAdapter;
    /**
     * The backing list handed to mAdapter when it is built. getIMUserList clears and refills this
     * same instance, so the adapter sees new rows after notifyDataSetChanged. Index 0 holds a
     * synthetic system-message row.
     */
    private ArrayList<JusiIMUsersResponse.Item> mConversations;


    /**
     * First entry of the latest SysMsgListData, or null when that list was empty or null. It is
     * passed to the adapter for the row at index 0.
     */
    private SysNewItem mSysInfo;

    private MessageHelper messageHelper;
    /**
     * Set by showDeleteConversationTip. It is read on the executor thread only when the delete
     * task actually runs.
     */
    private Conversation mOperateConversation;
    private DeleteConversationTip mDeleteConversationTip;

    /**
     * Created on the first delete. It is single-threaded, so deletes run one at a time in submit
     * order.
     */
    private ExecutorService mExecutorService;

    private Handler mHandler = new Handler();
    /**
     * Polls the conversation list. After each run it posts itself again 10000 ms later, so the
     * chain keeps going until removeCallbacks runs in onPause or onDestroy.
     */
    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            getIMUserList();
           mHandler.postDelayed(this, 10000);
        }
    };

    private UserListHelper friendHelper;
    private UserListHelper favHelper;
    private ArrayList<FanFavItem> mFriendList;
    private ArrayList<FanFavItem> mFavList;
    private UserListViewHelper friendListViewHelper;
    private UserListViewHelper favListViewHelper;
    private ListLoadMoreListener listLoadFriendMoreListener;
    private ListLoadMoreListener listLoadFavMoreListener;
    /**
     * The first page number. Refreshes reset both page counters to this value.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size for all three requests. getIMUserList always asks for page STARTPAGE with this
     * size, so the conversation list has no load-more.
     */
    private final int pageNum = 1000;
    /**
     * Page of the friend list currently being requested. It is reset by refreshFriendData,
     * advanced by loadmoreFriendData and handed to the view helper along with STARTPAGE when
     * results arrive.
     */
    private int pageFriendNo = STARTPAGE;
    private int pageFavNo = STARTPAGE;

    private View friend_underline;
    private View focus_underline;

    private MessageCache messageCache;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_roommessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber is in place before any setup work in
        // the base class runs.
        EventBus.getDefault().register(this); //使用EventBus之前首先需要注册
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // Starts on the conversation tab. Friend and follow lists are loaded now so they are ready
        // when the user switches tabs. The conversation list itself is loaded in onResumed.
        showMsg();
        refreshFriendData();
        refreshFavData();


    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        rv_list_msg = findViewById(R.id.rv_list_msg);
        pullView_msg = findViewById(R.id.pullView_msg);
        rv_list_friend = findViewById(R.id.rv_list_friend);
        rv_list_focus = findViewById(R.id.rv_list_focus);
        pullView_friend = findViewById(R.id.pullView_friend);
        pullView_focus = findViewById(R.id.pullView_focus);
        tv_message = findViewById(R.id.tv_message);

        tv_friend = findViewById(R.id.tv_friend);
        tv_focus = findViewById(R.id.tv_focus);

        parentRL = findViewById(R.id.parentRL);
        contentLL = findViewById(R.id.contentLL);

        message_underline = findViewById(R.id.message_underline);
        friend_underline = findViewById(R.id.friend_underline);
        focus_underline = findViewById(R.id.focus_underline);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // The conversation list is fetched as a single page, so pulling up to load more is
        // disabled.
        pullView_msg.setCanPullFoot(false);

        pullView_friend.setPullableView(rv_list_friend);
        pullView_friend.setCanPullFoot(false);
        // The follow tab is optional in the layout. All of its views may be null, and everything
        // touching them is guarded.
        if (pullView_focus != null) {
            if (rv_list_focus != null) {
                pullView_focus.setPullableView(rv_list_focus);
            }
            pullView_focus.setCanPullFoot(false);
        }
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        // Tapping the area outside the panel closes it.
        parentRL.setOnClickListener(this);
        // Giving contentLL a listener makes it clickable, so taps inside the panel are consumed
        // there and never reach parentRL's dismiss path. onClick has no case for contentLL, so
        // such taps do nothing further.
        if (contentLL != null) {
            contentLL.setOnClickListener(this);
        }
        tv_message.setOnClickListener(this);
        tv_friend.setOnClickListener(this);
        if (tv_focus != null) {
            tv_focus.setOnClickListener(this);
        }

        // Only the header pull is handled here, and it reloads the conversation list.
        pullView_msg.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {

                refreshMsgData();
            }
        });

        pullView_friend.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshFriendData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreFriendData();
            }
        });

        if (pullView_focus != null) {
            pullView_focus.setPullListener(new PullLayout.PullListener() {
                @Override
                public void onHeading(PullLayout pullToRefreshLayout) {
                    refreshFavData();
                }

                @Override
                public void onFooting(PullLayout pullToRefreshLayout) {
                    loadmoreFavData();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back icon and the outer area both dismiss with an animation. The three tab labels
        // switch which list is visible.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.parentRL:
                hideAnimate();
                break;
            case R.id.tv_friend:
                showFriend();
                break;
            case R.id.tv_focus:
                showFav();
                break;
            case R.id.tv_message:
                showMsg();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Fetched before refreshMsgData because the success handler in getIMUserList passes it to
        // the adapter.
        messageCache = MessageCache.getCache(getApplication());
        refreshMsgData();
        if (!isFinishing() && !isDestroyed()) {
            // The first poll fires 10 seconds after resume. The guard keeps a finishing or
            // destroyed activity from scheduling more polls.
            mHandler.postDelayed(mUpdateTask, 10000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Stops polling while the activity is not in the foreground. onResumed starts a fresh
            // chain.
            mHandler.removeCallbacks(mUpdateTask);
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateTask);
        }
        if (mExecutorService != null) {
            // shutdown stops new submissions. shutdownNow also drops queued deletes and tries to
            // interrupt a running one.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Once these helpers are null, loadmoreFriendData and loadmoreFavData return early instead
        // of querying.
        if (friendHelper != null) {
            friendHelper = null;
        }

        if (friendListViewHelper != null) {
            friendListViewHelper = null;
        }

        if (favHelper != null) {
            favHelper = null;
        }

        if (favListViewHelper != null) {
            favListViewHelper = null;
        }
        // Unregistered before super.onDestroy, mirroring onCreate, so no event handler runs on a
        // torn-down activity.
        EventBus.getDefault().unregister(this); //反注册EventBus
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back plays the slide-down animation, which then finishes the activity, instead of
        // finishing at once.
        hideAnimate();
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // showAnimate reads contentLL.getHeight(). That value is 0 until the view has been laid
        // out, so the animation is started after layout.
        showAnimate();
    }


    private void showAnimate() {
        // The panel starts one full height below its resting place. For example, an 800 px panel
        // starts 800 px down at alpha 0.5 and slides to 0 at full alpha over 250 ms.
        contentLL.setTranslationY(contentLL.getHeight());
        contentLL.setVisibility(View.VISIBLE);
        contentLL.setAlpha(0.5f);
        contentLL.animate()
                .alpha(1f)
                .translationY(0)
                .setDuration(dur)
                .setListener(null);
    }

    private void hideAnimate() {
        // Slides the panel down by its own height while fading to half alpha, then finishes the
        // activity.
        contentLL.animate()
                .alpha(0.5f)
                .translationY(contentLL.getHeight())
                .setDuration(dur)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The activity finishes both when the animation ends and when it is
                        // cancelled. A second animate() call on the same view cancels the first,
                        // so a double tap still closes the panel.
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * Highlights the friend tab label, shows its underline and makes only the friend list visible.
     * showFav and showMsg are mirror images, so a styling change must be made in all three.
     */
    private void showFriend() {
        tv_friend.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt_on));
        // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX, so the size is not
        // scaled a second time.
        tv_friend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt_on));


        tv_message.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt));
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt));

        if (tv_focus != null) {
            tv_focus.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt));
            tv_focus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt));
        }

        if (friend_underline != null) {
            friend_underline.setVisibility(View.VISIBLE);
        }
        if (message_underline != null) {
            message_underline.setVisibility(View.INVISIBLE);
        }
        if (focus_underline != null) {
            focus_underline.setVisibility(View.INVISIBLE);
        }
        pullView_friend.setVisibility(View.VISIBLE);
        pullView_msg.setVisibility(View.GONE);
        if (pullView_focus != null) {
            pullView_focus.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as showFriend with the follow tab selected. If the follow views are missing
     * from the layout, no list is left visible.
     */
    private void showFav() {
        tv_friend.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt));
        tv_friend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt));


        tv_message.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt));
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt));
        if (tv_focus != null) {
            tv_focus.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt_on));
            tv_focus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt_on));
        }
        if (friend_underline != null) {
            friend_underline.setVisibility(View.INVISIBLE);
        }
        if (message_underline != null) {
            message_underline.setVisibility(View.INVISIBLE);
        }
        if (focus_underline != null) {
            focus_underline.setVisibility(View.VISIBLE);
        }

        pullView_friend.setVisibility(View.GONE);
        pullView_msg.setVisibility(View.GONE);
        if (pullView_focus != null) {
            pullView_focus.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Selects the conversation tab. This is the initial tab set in afterOnCreate.
     */
    private void showMsg() {

        tv_friend.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt));
        tv_friend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt));


        tv_message.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt_on));
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt_on));

        if (tv_focus != null) {
            tv_focus.setTextColor(getResources().getColor(R.color.color_msgroom_topview_txt));
            tv_focus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen_msgroom_topview_txt));
        }
        if (friend_underline != null) {
            friend_underline.setVisibility(View.INVISIBLE);
        }
        if (message_underline != null) {
            message_underline.setVisibility(View.VISIBLE);
        }
        if (focus_underline != null) {
            focus_underline.setVisibility(View.INVISIBLE);
        }

        pullView_friend.setVisibility(View.GONE);
        pullView_msg.setVisibility(View.VISIBLE);
        if (pullView_focus != null) {
            pullView_focus.setVisibility(View.GONE);
        }


    }

    /**
     * initMsgList must run first so that mConversations and mAdapter exist before the HTTP
     * callback uses them. querySysInfo starts the unread query, but the system summary shown in
     * the list is set in onGetSysList.
     */
    private void refreshMsgData() {
        initMsgList();
        querySysInfo();
        getIMUserList();

    }

    /**
     * Fetches the conversation list in one page. It is called from refreshMsgData and from the
     * 10-second poll, so each completed request rebuilds the whole list.
     */
    private void getIMUserList() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new JusiIMUserListApi(STARTPAGE, pageNum))
                .request(new HttpCallback<JusiIMUsersResponse>(new OnHttpListener() {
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
                        LogUtils.d("TAG", "Response JSON: " + new Gson().toJson(result));
                        // The list is rebuilt in place because the adapter holds this instance. If
                        // data is empty or null, the list ends up holding only the system row.
                        mConversations.clear();
                        if (!ListUtil.isEmptyOrNull(result.data)) {
                            mConversations.addAll(result.data);
                        }
                        // 系统消息 item
                        JusiIMUsersResponse.Item sysItem = new JusiIMUsersResponse.Item();
                        sysItem.item_type = 1;
                        // The system row is inserted at index 0 after the data is added. For
                        // example, 3 conversations from the server give a list of 4, with the
                        // system row first and item_type 1 marking it.
                        mConversations.add(0,sysItem);
                        mAdapter.setSysItemInfo(mSysInfo, messageCache);
                        mAdapter.notifyDataSetChanged();
                        // Ends the pull-to-refresh header. This runs whether the request came from
                        // a pull or from the poll.
                        pullView_msg.headFinish();
                        //请求申请好友接口更新红点
                        EventBus.getDefault().post(new ApplyFriendNumEvent(result.num));

                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the current rows are kept and only the refresh header is
                        // stopped.
                        pullView_msg.headFinish();
                    }
                });

    }


    /**
     * Creates the list and adapter only once. Later refreshes therefore reuse the same list
     * instance the adapter was built with, while the layout manager and adapter are set on the
     * recycler every call.
     */
    private void initMsgList() {
        if (mConversations == null) {
            mConversations = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new JusiImUserAdapter(this, mConversations);
        }
        rv_list_msg.setLayoutManager(new LinearLayoutManager(this));
        rv_list_msg.setAdapter(mAdapter);
    }


    /**
     * Delivered on the main thread. The list is only refreshed when chatRemoteId is empty,
     * meaning no chat is currently open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewXmppMessage(RefreshConversationEvent event) {
        //主动发起,刷新消息列表
        if (StringUtil.isEmptyOrNull(App.getApp().chatRemoteId)) {
            refreshMsgData();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNewXmppMessage(NewXmppMessageEvent event) {
    }

    private void querySysInfo() {
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSysList(SysMsgListData event) {
        // Only the first entry is kept as the summary. An empty or null list clears it.
        ArrayList<SysNewItem> list = event.list;
        if (!ListUtil.isEmptyOrNull(list)) {
            mSysInfo = list.get(0);
        } else {
            mSysInfo = null;
        }
        // This event can arrive before the first onResumed has created the adapter. In that case
        // only mSysInfo is stored, and the next successful getIMUserList applies it. messageCache
        // may also still be null at that point.
        if (mAdapter != null) {
            mAdapter.setSysItemInfo(mSysInfo, messageCache);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs the delete off the main thread. The executor and helper are created on first use. The
     * task reads mOperateConversation when it executes, not when it is submitted.
     */
    private void deleteConversation() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                messageHelper.deleteConversation(mOperateConversation);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversationReq(DeleteConversationReq event) {
        showDeleteConversationTip(event.conversation);
    }

    private void showDeleteConversationTip(Conversation conversation) {
        mOperateConversation = conversation;
        // The tip and its listener are created once and reused. Each confirm deletes whatever
        // mOperateConversation holds at that moment.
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

    private void refreshFriendData() {
        // A refresh restarts from the first page.
        pageFriendNo = STARTPAGE;
        queryFriendList();
    }
    private void refreshFavData() {
        pageFavNo = STARTPAGE;
        queryFavList();
    }

    private void loadmoreFriendData() {
        // Returns when no query has created the helper yet, or after onDestroy has cleared it.
        if (friendHelper == null) {
            return;
        }
        // UserListHelper.getNextPageNo computes the next page from the loaded list and the page
        // size before the query is sent.
        pageFriendNo = UserListHelper.getNextPageNo(mFriendList, pageNum);
        queryFriendList();
    }
    private void loadmoreFavData() {
        if (favHelper == null) {
            return;
        }
        pageFavNo = UserListHelper.getNextPageNo(mFavList, pageNum);
        queryFavList();
    }

    private void queryFriendList() {
        // The list and its view helper must exist before the query, because onFriendListResult
        // uses them when the result event arrives.
        initFriendList();
        if (friendHelper == null) {
            friendHelper = new UserListHelper(getApplication());
        }

        UserCache userCache = UserCache.getInstance();
        // The current user's id from UserCache is sent with the request.
        UserCache cache = userCache.getCache();
        String userid = cache.userid;
        friendHelper.queryFriendList(pageFriendNo, pageNum, userid);
    }

    private void queryFavList() {
        initFavList();
        // The helper is created and the query sent even when the follow tab is not in the layout.
        // In that case onFavListResult ignores the result.
        if (favHelper == null) {
            favHelper = new UserListHelper(getApplication());
        }

        UserCache userCache = UserCache.getInstance();
        UserCache cache = userCache.getCache();
        String userid = cache.userid;
        favHelper.queryFavList(pageFavNo, pageNum, userid);
    }

    /**
     * Builds the view helper once and wires it to mFriendList, the recycler and the shared
     * load-more listener before initializing its adapter.
     */
    private void initFriendList() {
        if (mFriendList == null) {
            mFriendList = new ArrayList<>();
        }
        if (friendListViewHelper == null) {
            friendListViewHelper = new UserListViewHelper(this);
            friendListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_FRIEND);
            friendListViewHelper.setList(mFriendList);
            friendListViewHelper.setListView(rv_list_friend);
            friendListViewHelper.setListLoadMoreListener(newLoadFriendMoreListener());
            friendListViewHelper.initAdapter();
        }
    }

    private void initFavList() {
        // Returns early when the follow list is missing from the layout, leaving mFavList and
        // favListViewHelper null.
        if (rv_list_focus == null) { //不是这TAB的

            return;
        }
        if (mFavList == null) {
            mFavList = new ArrayList<>();
        }
        if (favListViewHelper == null) {
            favListViewHelper = new UserListViewHelper(this);
            favListViewHelper.setNowModule(AdapterConstant.MODULE_ROOM_FOCUS);
            favListViewHelper.setList(mFavList);
            favListViewHelper.setListView(rv_list_focus);
            favListViewHelper.setListLoadMoreListener(newLoadFavMoreListener());
            favListViewHelper.initAdapter();
        }
    }

    /**
     * Returns one cached listener, so repeated calls hand the view helper the same instance.
     */
    private ListLoadMoreListener newLoadFriendMoreListener() {
        if (listLoadFriendMoreListener == null) {
            listLoadFriendMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreFriendData();
                }
            };
        }
        return listLoadFriendMoreListener;
    }
    private ListLoadMoreListener newLoadFavMoreListener() {
        if (listLoadFavMoreListener == null) {
            listLoadFavMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreFavData();
                }
            };
        }
        return listLoadFavMoreListener;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListResult(FriendListData event) {

        // Results are dropped while isActive is false, leaving the list as it was.
        if (!isActive) {
            return;
        }
        // Passes the current and start page numbers with the new items, so the view helper can
        // update mFriendList and end the pull on pullView_friend.
        friendListViewHelper.operateGetList(pullView_friend, mFriendList, pageFriendNo, pageNum, STARTPAGE, event.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavListResult(FavListData event) {

        // Without the follow list in the layout, favListViewHelper is null, so the result must be
        // ignored.
        if (rv_list_focus == null) { //不是这TAB的
            return;
        }
        if (!isActive) {
            return;
        }
        favListViewHelper.operateGetList(pullView_focus, mFavList, pageFavNo, pageNum, STARTPAGE, event.list);
    }

    /**
     * Updates the follow flag of the matching friend. A friend who is no longer followed is
     * removed from the friend list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mFriendList)) {
            return;
        }
        for (FanFavItem item : mFriendList) {
            // Each item is guarded separately. An item whose getUser() is null throws at user.id
            // and is skipped, and the loop continues.
            try {
                User user = item.getUser();
                if (event.userid.equals(user.id)) {
                    user.is_follow = event.isfollow;
                    if (!user.isFollow()) {
                        mFriendList.remove(item);
                    }
                    friendListViewHelper.notifyAdapter();
                    // The break is required. Continuing a for-each loop after remove would throw
                    // ConcurrentModificationException on the next step.
                    break;
                }
            } catch (Exception e) {

            }
        }

    }

}
