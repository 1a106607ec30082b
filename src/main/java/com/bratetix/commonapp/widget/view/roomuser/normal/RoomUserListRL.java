/*
 * Shows a live room's audience avatars as a horizontal strip, in one of two modes chosen by a
 * styled attribute: a paged, sorted viewer list (normal) or a ranked top-user list (new). In
 * normal mode, join and leave events are queued under mOperateLock and drained in order by one
 * background task, which merges them into mUsers, sorted and capped at mUserListSize. Page fetches
 * run on the same cached pool, serialized by mFetchLock, and replace or extend mUsers. Each change
 * posts the shared UserListChangeData through EventBus, and the main-thread subscriber copies
 * mUsers into mTempUsers before refreshing the adapter or three fixed avatar slots. While the
 * viewer is scrolling, refreshes are deferred until the scroll-idle handler runs.
 */
package com.bratetix.commonapp.widget.view.roomuser.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.userlist.roomuser.RoomUserListHelper;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.WelcomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.LinearLayoutManager;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间观众头像显示区域
 */
public class RoomUserListRL extends RelativeLayout implements View.OnClickListener {
    /**
     * Fixed slots filled by notify3Avatar, used only when the inflated layout has no rv_users.
     */
    private AvatarView avatarView1, avatarView2, avatarView3;
    private MyRecyclerView rv_users;
    private LinearLayout parentLL;
    private UserAdapter mUserAdapter;
    /**
     * Written by background threads and read on the main thread, so every access synchronizes on
     * this list itself.
     */
    private ArrayList<RoomUser> mUsers;// 缓存队列
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never replaced,
     * and only on the main thread.
     */
    private ArrayList<RoomUser> mTempUsers;// 展示队列
    /**
     * Pending join/leave operations, processed head first; an item is removed only after it has
     * been handled.
     */
    private ArrayList<OperateUser> mOperateUsers;
    private final Object mOperateLock = new Object();
    private final Object mFetchLock = new Object();
    private RoomUserListHelper roomUserListHelper;
    /**
     * Used both as the server page size and as the minimum cap for mUserListSize.
     */
    private int PAGESIZE = 10;
    /**
     * True while the scroll state is anything other than idle (dragging or settling); the drainer
     * then skips the refresh.
     */
    private boolean viewerListIdle = false;
    /**
     * Set when a change was deferred by scrolling; checkNeedNotify resets both flags, and it
     * refreshes whether or not they are set.
     */
    private boolean removeHandle = false;
    private boolean welcomHandle = false;
    /**
     * Created lazily by whichever submit method runs first, and set to null by release so a later
     * submit builds a new pool.
     */
    private ExecutorService mExecutorService;
    private boolean isReleased = false;
    /**
     * One instance posted for every change; the subscriber ignores its content and rebuilds from
     * mUsers.
     */
    private UserListChangeData userListChangeData = new UserListChangeData();
    private Listener listener;
    private String mRoomNumber;

    /**
     * One listener per user id, so rebinding an item reuses its listener instead of allocating a
     * new one.
     */
    private HashMap<String, AvatarClick> mAvatarClicks;

    /**
     * Cap for welcome inserts, set after each fetch to the fetched size but never below PAGESIZE:
     * 23 users gives 23, and 4 users gives 10.
     */
    private int mUserListSize = PAGESIZE;
    private UserListComparator sortComparator = new UserListComparator();
    /**
     * Volatile because the drainer thread polls it while a fetch thread sets it.
     */
    private volatile boolean isGettingUserList = false;
    /**
     * Captured once in init and used as the avatar cache key for top users, so their URLs stay the
     * same for the life of the view.
     */
    private long mUpdata_avatar_time;


    /**
     * These values match what the roomuserlistrl_layout_type attribute supplies.
     */
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_NEW = 2;

    private int layoutType = LAYOUT_TYPE_NORMAL;

    /**
     * Used only in the new layout; the normal-mode lists stay null in that mode.
     */
    private ArrayList<RoomTopUser> mTopUsers;
    private UserNewAdapter mUserNewAdapter;

    public RoomUserListRL(Context context) {
        super(context);
        init();
    }

    public RoomUserListRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public RoomUserListRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomUserListRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Must run before init(), which branches on layoutType. The roomuserlistrl_layout_type
     * attribute is read as 1 for the normal layout or 2 for the new one, with normal as the
     * default. The Context-only constructor never reads attributes, so it always uses the normal
     * layout.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoomUserListRL, defStyleAttr, defStyleRes);
        layoutType = typedArray.getInteger(R.styleable.RoomUserListRL_roomuserlistrl_layout_type, LAYOUT_TYPE_NORMAL);
        typedArray.recycle();
    }

    /**
     * Registers with EventBus before building views, so posts can reach this instance as soon as
     * it exists. The layout is inflated without attaching, then added as the single child.
     * layoutType must already be set, because both initUserList and the scroll hookup branch on
     * it.
     */
    private void init() {
        EventBus.getDefault().register(this);
        mUpdata_avatar_time= DateUtil.getCurrentMS();
        parentLL = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_room_user, this, false);
        rv_users = parentLL.findViewById(R.id.rv_users);
        avatarView1 = parentLL.findViewById(R.id.avatarView1);
        avatarView2 = parentLL.findViewById(R.id.avatarView2);
        avatarView3 = parentLL.findViewById(R.id.avatarView3);
        addView(parentLL);
        initUserList();
        if (layoutType == LAYOUT_TYPE_NORMAL) {
            if (rv_users != null) {
                rv_users.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // When scrolling settles, it loads the next page if the last item is fully
                    // visible (with 10 items, position 9), reloads page 1 if the first item is
                    // fully visible, and otherwise just refreshes to show changes deferred during
                    // the scroll.
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        //newState==RecyclerView.SCROLL_STATE_IDLE 即滑动完成
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            MyRecyclerView view = (MyRecyclerView) recyclerView;
                            if (view.getLastCompleteVisiblePosition() == recyclerView.getAdapter().getItemCount() - 1) {
                                submitMoreUserList();
                            } else if (view.getFirstCompleteVisiblePosition() == 0) {
                                submitReFreshUserList();
                            } else {
                                checkNeedNotify();
                            }
                            viewerListIdle = false;
                        } else {
                            viewerListIdle = true;
                        }
                    }
                });
            }
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
    }


    /**
     * The adapter is built over the same list objects that later code clears and fills. In normal
     * mode both lists exist even without a recycler, because notify3Avatar reads mTempUsers.
     */
    private void initUserList() {
        if (layoutType == LAYOUT_TYPE_NORMAL) {
            mTempUsers = new ArrayList<>();
            mUsers = new ArrayList<>();
            if (rv_users != null) {
                mUserAdapter = new UserAdapter(getContext(), mTempUsers);
                rv_users.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                rv_users.setAdapter(mUserAdapter);
            }
        } else if (layoutType == LAYOUT_TYPE_NEW) {
            mTopUsers = new ArrayList<>();
            mUserNewAdapter = new UserNewAdapter(getContext(), mTopUsers);
            rv_users.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_users.setAdapter(mUserNewAdapter);
        }
    }

    /**
     * Called when scrolling settles in the middle of the list; it posts a refresh so that changes
     * skipped while viewerListIdle was true become visible.
     */
    private void checkNeedNotify() {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (welcomHandle) {
            welcomHandle = false;
            removeHandle = false;
        } else if (removeHandle) {
            removeHandle = false;
        }
        notifyUser();
    }

    /**
     * Queues a leave operation. A queue size of 1 after adding means no drainer is running, so one
     * is started; otherwise the running drainer reaches this item because it loops until the queue
     * is empty.
     */
    public void removeUser(String userid) {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        synchronized (mOperateLock) {
            if (mOperateUsers == null) {
                mOperateUsers = new ArrayList<>();
            }
            OperateUser operateUser = new OperateUser(userid);
            mOperateUsers.add(operateUser);
            if (mOperateUsers.size() == 1) {
                submitOperateUser();
            }
        }
    }

    /**
     * Loads page 1 on the pool; results show through the usual EventBus refresh.
     */
    public void firstGetUserList() {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        submitReFreshUserList();
    }

    /**
     * Queues a join operation unless the user's car is marked hidden, using the same
     * start-the-drainer-if-idle rule as removeUser.
     */
    public void welcomUser(WelcomInfo welcomInfo) {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        WelcomInfo.Car car = welcomInfo.getCar();
        if (car != null) {
            if (car.isHideUser()) {// 隐身车队不显示
                return;
            }
        }

        synchronized (mOperateLock) {
            if (mOperateUsers == null) {
                mOperateUsers = new ArrayList<>();
            }
            OperateUser operateUser = new OperateUser(welcomInfo);
            mOperateUsers.add(operateUser);
            if (mOperateUsers.size() == 1) {
                submitOperateUser();
            }
        }

    }

    /**
     * Starts the single drainer task unless release has run. It handles queued operations in order
     * until removeOperateUser reports that none are left.
     */
    private void submitOperateUser() {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (isReleased) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                boolean hasNext = true;
                while (hasNext) {
                    // Waits in 250 ms steps while a page fetch is in progress, so inserts are not
                    // mixed into a list being replaced.
                    while (isGettingUserList) {
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                    // An interrupt here comes from shutdownNow in release; pending operations are
                    // dropped and the task ends.
                    if (Thread.currentThread().isInterrupted()) {
                        clearOperateUsers();
                        return;
                    }
                    OperateUser operateUser;
                    // Only peeks at the head. The item stays queued until it has been handled, so
                    // the queue size stays at least 1 and new enqueues do not start a second
                    // drainer.
                    synchronized (mOperateLock) {
                        operateUser = mOperateUsers.get(0);
                    }

                    WelcomInfo welcomInfo = operateUser.welcomInfo;
                    if (welcomInfo != null) {
                        WelcomInfo.UserInfo welcomInfoUserinfo = welcomInfo.getUserinfo();
                        // mRoomNumber is dereferenced here, so setRoomNumber must be called before
                        // any welcome is processed. The user whose usernumber equals the room
                        // number is never inserted.
                        if (mRoomNumber.equals(welcomInfoUserinfo.getUsernumber())) {// 房间号对应的用户不加入列表
                            hasNext = removeOperateUser();
                            continue;
                        }
                        RoomUser welcomUser = new RoomUser();
                        welcomUser.userid = welcomInfoUserinfo.getUserid();
                        welcomUser.update_avatar_time = welcomInfoUserinfo.getUpdate_avatar_time();
                        welcomUser.viplevel = welcomInfoUserinfo.getViplevel();
                        welcomUser.richlevel = String.valueOf(welcomInfoUserinfo.getRichlevel());
                        welcomUser.totalcost = welcomInfoUserinfo.getTotalcost();
                        welcomUser.usernumber = welcomInfoUserinfo.getUsernumber();
                        welcomUser.guizhu = welcomInfoUserinfo.guizhu;


                        // Adds, re-sorts, then trims from the end down to mUserListSize. With a
                        // cap of 10 and 10 users, the insert makes 11 and index 10 is dropped, so
                        // a newcomer survives only if it does not sort last.
                        synchronized (mUsers) {
                            // 按照规则插入
                            mUsers.add(welcomUser);
                            Collections.sort(mUsers, sortComparator);
                            int size = mUsers.size();
                            // 大于范围了将多余的排除
                            if (size > mUserListSize) {
                                for (int i = size - 1; i >= mUserListSize; i--) {
                                    mUsers.remove(i);
                                }
                            }
                        }
                        // Drops the operation without posting; the refresh happens when scrolling
                        // settles. Without this branch, a welcome operation falls through to the
                        // leave step and then notifies.
                        if (viewerListIdle) {// 观众正在滑动列表，不立即刷新，等待滑动结束
                            welcomHandle = true;
                            hasNext = removeOperateUser();// 自己也删除
                            continue;
                        }
                    }

                    // Removes only the first entry whose userid matches; any later duplicates of
                    // that id remain.
                    String byeUserId = operateUser.byeUserId;
                    if (!TextUtils.isEmpty(byeUserId)) {
                        synchronized (mUsers) {
                            RoomUser removeUser = null;
                            for (RoomUser user : mUsers) {
                                if (user.userid.equals(byeUserId)) {
                                    removeUser = user;
                                    break;
                                }
                            }
                            if (removeUser != null) {
                                mUsers.remove(removeUser);
                            }
                        }

                        if (viewerListIdle) {// 观众正在滑动列表，不立即刷新，等待滑动结束
                            removeHandle = true;
                            hasNext = removeOperateUser();// 自己也删除
                            continue;
                        }
                    }

                    // Posts the refresh before dequeuing. When hasNext is false the loop ends and
                    // the task finishes.
                    notifyUser();
                    hasNext = removeOperateUser();// 操作完成，移除
                }
            }
        });
    }

    /**
     * Removes the handled head and reports whether more remain, all under the lock. An enqueue
     * racing with the last removal therefore either sees size 1 and starts a new drainer, or is
     * counted here and processed by this one.
     */
    private boolean removeOperateUser() {
        synchronized (mOperateLock) {
            mOperateUsers.remove(0);
            return mOperateUsers.size() > 0;
        }
    }

    private void clearOperateUsers() {
        synchronized (mOperateLock) {
            mOperateUsers.clear();
        }
    }

    /**
     * Derives the next page from the current size. With 23 users and PAGESIZE 10, 23/10+1 gives
     * page 3, and getUserList trims to 20 before appending that page.
     */
    private void submitMoreUserList() {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                synchronized (mFetchLock) {
                    int pageno = mUsers.size() / PAGESIZE + 1;
                    getUserList(pageno);
                }
                notifyUser();
            }
        });
    }

    /**
     * Reloads page 1, which replaces the whole list when the server returns results.
     */
    private void submitReFreshUserList() {
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                synchronized (mFetchLock) {
                    getUserList(1);
                }
                notifyUser();
            }
        });

    }


    /**
     * Clears the flag that submitOperateUser checks and registers with EventBus again if needed.
     */
    public void initViews() {
        isReleased = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * shutdownNow interrupts running tasks; a drainer blocked in its sleep then clears the queue
     * and exits. The click cache is also emptied.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        isReleased = true;
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        clearAvatarClick();
    }

    /**
     * Works only in the new layout. The list is replaced in place because the adapter holds this
     * instance; a null or empty argument leaves the strip empty.
     */
    public void onTopUserChange(ArrayList<RoomTopUser> top) {
        if (layoutType == LAYOUT_TYPE_NEW) {
            mTopUsers.clear();
            if (!ListUtil.isEmptyOrNull(top)) {
                mTopUsers.addAll(top);
            }
            notifyUser();
        }
    }

    /**
     * Safe to call from worker threads, since the subscriber runs on the main thread.
     */
    private void notifyUser() {
        EventBus.getDefault().post(userListChangeData);
    }

    /**
     * Scrolling is stopped and the list disabled while its data is swapped. Entries are copied
     * under the mUsers lock, keeping the first occurrence of each userid, so [A, B, A] becomes [A,
     * B].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallNotifyAdapter(UserListChangeData userListChangeData) {
        if (rv_users != null) {
            rv_users.setEnabled(false);
            rv_users.stopScroll();
        }
        if (layoutType == LAYOUT_TYPE_NORMAL) {
            mTempUsers.clear();
            ArrayList<String> removeRepeat = new ArrayList<>();
            synchronized (mUsers) {
                for (RoomUser user : mUsers) {
                    if (removeRepeat.contains(user.userid)) {
                        continue;
                    }
                    removeRepeat.add(user.userid);
                    mTempUsers.add(user);
                }
            }
            removeRepeat.clear();

            if (rv_users != null) {
                rv_users.setEnabled(true);
                mUserAdapter.notifyDataSetChanged();
            } else if (avatarView1 != null) {
                // With no recycler, the first three de-duplicated users go to the fixed slots.
                notify3Avatar();
            }
        } else if (layoutType == LAYOUT_TYPE_NEW) {
            mUserNewAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Binds each RoomUser into a single item layout; the avatar URL is keyed by the user's own
     * update_avatar_time.
     */
    private class UserAdapter extends BaseAdapter<UserHolder, RoomUser> {

        public UserAdapter(Context context, ArrayList<RoomUser> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_room_userlist, parent, false);
        }

        @Override
        protected UserHolder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new UserHolder(view);
        }

        @Override
        protected void afterBindViewHolder(UserHolder holder, int position) {
            RoomUser item = getItem(position);
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, item.update_avatar_time));
            holder.avatarView.setVip(item.vip_util, item.viplevel);
            holder.avatarView.setGuiZuLevel(item.guizhu);
            holder.avatarView.setLotId(item.avatar_frame);

            holder.itemView.setOnClickListener(addAvatarClick(item.userid));
        }
    }

    private class UserNewAdapter extends BaseAdapter<UserHolder, RoomTopUser> {

        public UserNewAdapter(Context context, ArrayList<RoomTopUser> datas) {
            super(context, datas);
        }

        /**
         * Returns view type 1 for top-three users and 0 for everyone else, including a null item.
         */
        @Override
        public int getItemViewType(int position) {
            RoomTopUser roomTopUser = getItem(position);
            if (roomTopUser == null) {
                return 0;
            }
            boolean isTop3 = roomTopUser.isTop3();

            if (isTop3) {
                return 1;
            } else {
                return 0;
            }

        }

        // 非top3的是普通的0,top3的是top3的头像1
        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return LayoutInflater.from(getContext()).inflate(R.layout.item_room_userlist_top3, parent, false);
                case 0:
                default:
                    return LayoutInflater.from(getContext()).inflate(R.layout.item_room_userlist, parent, false);
            }
        }

        @Override
        protected UserHolder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new UserHolder(view);
        }

        @Override
        protected void afterBindViewHolder(UserHolder holder, int position) {
            RoomTopUser item = getItem(position);
            // Uses the view-wide timestamp rather than a per-user value, because RoomTopUser
            // supplies none here.
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.userid, String.valueOf(mUpdata_avatar_time)));
            holder.avatarView.setGuiZuLevel(item.guizhu);
            holder.avatarView.setLotId(item.avatar_frame);
            // iv_top3 exists only in the top-three item layout. A rank outside 1 to 3 leaves the
            // image as it was inflated or last bound.
            if (holder.iv_top3 != null) {
                switch (item.getTopRank()) {
                    case 1:
                        holder.iv_top3.setImageResource(R.drawable.topuser_1);
                        break;
                    case 2:
                        holder.iv_top3.setImageResource(R.drawable.topuser_2);
                        break;
                    case 3:
                        holder.iv_top3.setImageResource(R.drawable.topuser_3);
                        break;
                }
            }

            holder.itemView.setOnClickListener(addAvatarClick(item.userid));
        }
    }

    private class UserHolder extends RecyclerView.ViewHolder {
        public AvatarView avatarView;
        public ImageView iv_top3;

        /**
         * Both item layouts share this holder; iv_top3 is null when the inflated layout has no
         * view with that id.
         */
        public UserHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
            iv_top3 = (ImageView) itemView.findViewById(R.id.iv_top3);
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private void showUserInfo(String userid) {
        if (listener != null) {
            listener.onClickUser(userid);
        }
    }

    /**
     * Used as the fetch parameter and to keep the room's own user out of the list.
     */
    public void setRoomNumber(String roomnumber) {
        this.mRoomNumber = roomnumber;
    }

    /**
     * 拉取用户列表
     *
     * @param pageno 页码
     */
    private void getUserList(int pageno) {
        // Raises isGettingUserList so the drainer waits, then fetches synchronously on the
        // caller's pool thread. Page 1 with results replaces everything and drops the cached click
        // listeners. A later page first trims the list to (pageno-1)*PAGESIZE, then appends. An
        // empty page 1 clears the list; an empty later page leaves it as it was.
        if (layoutType != LAYOUT_TYPE_NORMAL) {
            return;
        }
        isGettingUserList = true;
        if (roomUserListHelper == null) {
            roomUserListHelper = new RoomUserListHelper(App.getApp());
        }
        int pageSize = PAGESIZE;
        ArrayList<RoomUser> users = roomUserListHelper.getRoomUserListThread(pageno, pageSize, mRoomNumber);
        synchronized (mUsers) {
            if (!ListUtil.isEmptyOrNull(users)) {
                if (pageno == 1) {
                    mUsers.clear();
                    clearAvatarClick();
                } else {
                    int minsize = (pageno - 1) * PAGESIZE;
                    while (mUsers.size() > minsize) {
                        mUsers.remove(mUsers.size() - 1);
                    }
                }
                mUsers.addAll(users);
            } else {
                if (pageno == 1) {
                    mUsers.clear();
                    clearAvatarClick();
                }
            }
            // Sets the cap for welcome inserts, raised to PAGESIZE when fewer users were loaded.
            mUserListSize = mUsers.size();
            if (mUserListSize < PAGESIZE) {
                mUserListSize = PAGESIZE;
            }
        }

        isGettingUserList = false;
    }


    /**
     * Fills up to three slots from mTempUsers in order; slots with no user become INVISIBLE, so
     * they keep their layout space.
     */
    private void notify3Avatar() {
        int size = 0;
        if (!ListUtil.isEmptyOrNull(mTempUsers)) {
            size = mTempUsers.size();
        }
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                if (i < size) {
                    RoomUser roomUser = mTempUsers.get(i);
                    avatarView1.setVisibility(VISIBLE);
                    avatarView1.setAvatarUrl(NetConfig.getAvatar(roomUser.userid, roomUser.update_avatar_time));
                    avatarView1.setVip(roomUser.vip_util, roomUser.viplevel);
                    avatarView1.setLotId(roomUser.avatar_frame);
                    avatarView1.setGuiZuLevel(roomUser.guizhu);
                } else {
                    avatarView1.setVisibility(INVISIBLE);
                }
            }
            if (i == 1) {
                if (i < size) {
                    RoomUser roomUser = mTempUsers.get(i);
                    avatarView2.setVisibility(VISIBLE);
                    avatarView2.setAvatarUrl(NetConfig.getAvatar(roomUser.userid, roomUser.update_avatar_time));
                    avatarView2.setVip(roomUser.vip_util, roomUser.viplevel);
                    avatarView2.setLotId(roomUser.avatar_frame);
                    avatarView2.setGuiZuLevel(roomUser.guizhu);
                } else {
                    avatarView2.setVisibility(INVISIBLE);
                }
            }
            if (i == 2) {
                if (i < size) {
                    RoomUser roomUser = mTempUsers.get(i);
                    avatarView3.setVisibility(VISIBLE);
                    avatarView3.setAvatarUrl(NetConfig.getAvatar(roomUser.userid, roomUser.update_avatar_time));
                    avatarView3.setVip(roomUser.vip_util, roomUser.viplevel);
                    avatarView3.setLotId(roomUser.avatar_frame);
                    avatarView3.setGuiZuLevel(roomUser.guizhu);
                } else {
                    avatarView3.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Sorts in descending order, field by field. Sort values are split on the two-character
     * sequence ",|" and each field is compared as a long, with empty fields counted as 0. "5,|3"
     * against "5,|7" ties on the first field, then 3 < 7 returns 1, so the second user comes
     * first. The loop length comes from the first value only. A non-numeric field makes
     * Long.valueOf throw NumberFormatException.
     */
    private class UserListComparator implements Comparator<RoomUser> {

        @Override
        public int compare(RoomUser o1, RoomUser o2) {
            int result = 0;
            String sortvalue = o1.getSortvalue();
            String sortvalue2 = o2.getSortvalue();
            String[] split = sortvalue.split(",\\|");
            String[] split2 = sortvalue2.split(",\\|");
            int size = split.length;// 默认长度是一样的
            for (int i = 0; i < size; i++) {
                String v1 = split[i];
                String v2 = split2[i];
                if (StringUtil.isEmptyOrNull(v1)) {
                    v1 = "0";
                }
                if (StringUtil.isEmptyOrNull(v2)) {
                    v2 = "0";
                }
                if (Long.valueOf(v1) > Long.valueOf(v2)) {
                    result = -1;
                    break;
                } else if (Long.valueOf(v1) < Long.valueOf(v2)) {
                    result = 1;
                    break;
                }
            }
            return result;
        }
    }

    //每次刷新先释放
    private void clearAvatarClick() {
        // Called on a page-1 reload and on release. Listeners already set on bound item views stay
        // attached; the next bind creates fresh ones.
        if (mAvatarClicks != null) {
            mAvatarClicks.clear();
        }
    }

    /**
     * Returns the cached listener for this user id, creating and storing it on first use.
     */
    private AvatarClick addAvatarClick(String userid) {
        if (mAvatarClicks == null) {
            mAvatarClicks = new HashMap<>();
        }
        AvatarClick avatarClick = mAvatarClicks.get(userid);
        if (avatarClick == null) {
            avatarClick = new AvatarClick(userid);
            mAvatarClicks.put(userid, avatarClick);
        }
        return avatarClick;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with a no-op default; callers override onClickUser to react to avatar taps.
     */
    public static class Listener {
        public void onClickUser(String userid) {

        }
    }

    /**
     * Holds the user id fixed at creation and forwards taps to showUserInfo.
     */
    private class AvatarClick implements OnClickListener {
        public String mUserId;

        public AvatarClick(String userid) {
            mUserId = userid;
        }

        @Override
        public void onClick(View view) {
            showUserInfo(mUserId);
        }
    }

}
