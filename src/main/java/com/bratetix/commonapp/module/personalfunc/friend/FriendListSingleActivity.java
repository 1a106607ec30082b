/*
 * Shows one pull-to-refresh list of a user's friends, fans or follows, picked by the FRIENDINDEX
 * extra (-1, 0 or 1, default 0). queryUserList sends a paged request through UserListHelper. The
 * answer arrives as a FriendListData, FanListData or FavListData event, and each is handled alike
 * by passing the page to UserListViewHelper, which works on the shared mUserList. A header pull
 * restarts from page 0, while the load-more listener asks for the next page. EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.personalfunc.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.module.user.friend.UserListViewHelper;
import com.bratetix.commonapp.module.user.friend.fragment.fan.FanListData;
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListData;
import com.bratetix.commonapp.module.user.friend.friend.FriendListData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListSingleActivity extends BaseTitleActivity {

    private String mUserId;
    private int mIndex;
    private String mNickName;

    private TextView tv_title;
    private ImageView iv_back;
    private PullLayout pullView;

    private MyRecyclerView rv_list;
    private ArrayList<FanFavItem> mUserList;

    private UserListViewHelper userListViewHelper;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every query. onInitViews overwrites it: 1000 for friends, 100 for fans
     * and follows.
     */
    private int pageNum = 1000;
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friendlist_single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the handlers are subscribed before anything the base
        // onCreate starts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserId = intent.getStringExtra("USERID");
        mNickName = intent.getStringExtra("NICKNAME");
        // A missing extra means 0, the fan list.
        mIndex = intent.getIntExtra("FRIENDINDEX", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // A header pull refreshes the list. Footer pulling is switched off, leaving further pages
        // to the load-more listener given to the view helper.
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        String title = "";
        // Each mode sets both the title and the page size. A mode outside -1..1 keeps an empty
        // title and the initial pageNum of 1000.
        if (mIndex == -1) {
            title = getResources().getString(R.string.friend_activity_title);
            pageNum = 1000;
        } else if (mIndex == 0) {
            title = getResources().getString(R.string.fan_activity_title);
            pageNum = 100;
        } else if (mIndex == 1) {
            title = getResources().getString(R.string.fav_activity_title);
            pageNum = 100;
        } else if (mIndex == 1) {
            title = getResources().getString(R.string.fav_activity_title);
            pageNum = 100;
        }
        // The nickname replaces the mode title only when mUserId differs from the cached current
        // user's id, that is, when viewing someone else. For one's own list, the mode title stays.
        if (!StringUtil.isEmptyOrNull(mNickName)) {
            if (!UserCache.getInstance().getCache().userid.equals(mUserId)) {
                title = mNickName;
            }
        }
        if (!StringUtil.isEmptyOrNull(title)) {
            tv_title.setText(title);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // A header pull reloads from the first page; a footer pull requests the next one.
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                super.onFooting(pullToRefreshLayout);
                loadmoreData();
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
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts over from STARTPAGE, which is 0.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    /**
     * Does nothing before the first query has created listHelper. The next page number comes from
     * UserListHelper, based on the list size and pageNum.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    /**
     * initList runs first so the view helper exists before results arrive. Mode values other than
     * -1, 0 and 1 send no request.
     */
    private void queryUserList() {
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getApplication());
        }
        if (mIndex == -1) {//朋友
            listHelper.queryFriendList(pageNo, pageNum, mUserId);
        } else if (mIndex == 0) {//粉丝
            listHelper.queryFanList(pageNo, pageNum, mUserId);
        } else if (mIndex == 1) {//关注
            listHelper.queryFavList(pageNo, pageNum, mUserId);
        }
    }

    /**
     * Builds the view helper once, with the adapter module for the mode, the shared mUserList,
     * rv_list and the load-more hook.
     */
    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }

        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(this);
            if (mIndex == -1) {//朋友
                userListViewHelper.setNowModule(AdapterConstant.MODULE_FRIEND);
            } else if (mIndex == 0) {//粉丝
                userListViewHelper.setNowModule(AdapterConstant.MODULE_FAN);
            } else if (mIndex == 1) {//关注
                userListViewHelper.setNowModule(30);
            }
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
        }
    }

    /**
     * Creates the listener on first use and returns the same instance afterwards.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    /**
     * Friend results. The base activity's isActive flag drops events while the activity is
     * inactive. The fan and follow handlers below do the same for their own event types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(FriendListData data) {
        if (!isActive) {
            return;
        }
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, data.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(FanListData data) {
        if (!isActive) {
            return;
        }
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, data.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(FavListData data) {
        if (!isActive) {
            return;
        }
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, data.list);
    }

    /**
     * Updates is_follow on the first item whose user id equals data.userid, redraws the adapter
     * and stops. An exception on an item, such as a null user, is swallowed and the loop
     * continues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData data) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        for (FanFavItem item : mUserList) {
            try {
                User user = item.getUser();
                if (data.userid.equals(user.id)) {
                    user.is_follow = data.isfollow;
                    userListViewHelper.notifyAdapter();
                    break;
                }
            } catch (Exception e) {

            }
        }
    }

}
