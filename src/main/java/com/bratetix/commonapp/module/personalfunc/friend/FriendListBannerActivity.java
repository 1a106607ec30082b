/*
 * Shows a user's friend, fan or follow list in one of two layouts, chosen by the FRIENDINDEX
 * extra. A value of -1 gives a single pull-to-refresh list; any other value gives a tab strip
 * (FriendTopView) above a swipeable banner of list fragments. In list mode, queryUserList asks
 * UserListHelper for a page, and the answer comes back as a FriendListData event that the view
 * helper applies to the shared mUserList. In banner mode, FriendTopListHelper is queried and its
 * FriendTopData event builds the pages; page swipes and tab clicks keep strip and banner in step.
 * Results arrive through EventBus on the main thread.
 */
package com.bratetix.commonapp.module.personalfunc.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.module.user.friend.UserListViewHelper;
import com.bratetix.commonapp.module.user.friend.fragment.fan.FanListFragment;
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListFragment;
import com.bratetix.commonapp.module.user.friend.fragment.shouhu.ShouHuListFragment;
import com.bratetix.commonapp.module.user.friend.fragment.tuijian.TuiJianFragment;
import com.bratetix.commonapp.module.user.friend.friend.FriendListData;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopData;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopListHelper;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopView;
import com.bratetix.commonapp.module.user.friend.topview.ItemSelectData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListBannerActivity extends BaseTitleActivity {

    private ArrayList<BaseFragment> mFragments;
    private Adapter mAdapter;

    private String mUserId;
    private String mRoomNumber;
    /**
     * Mode from the FRIENDINDEX extra: -1 friends (single list), 0 fans, 1 follows. It decides
     * layout, title, which query runs and the adapter module.
     */
    private int mIndex;
    private int mBannerIndex;//加载时的选中标志
    private String mNickName;


    private TextView tv_title;
    private ImageView iv_back;
    private FriendTopView friendTopView;
    private ConvenientBanner cb_banner;
    private FriendTopListHelper homeTopListHelper;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<FanFavItem> mUserList;

    private UserListViewHelper userListViewHelper;
    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Paging state: pageNo is the page requested next and goes back to STARTPAGE on refresh;
     * pageNum is the page size sent with every query.
     */
    private final int STARTPAGE = 0;
    private int pageNum = 1000;
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // Only -1 selects the single-list layout; 0, 1 or any other value, including the field's
        // default 0, uses the banner layout. The two layouts hold different views, which is why
        // later code null-checks pullView, rv_list and cb_banner.
        if (mIndex == -1) {
            setContentView(R.layout.activity_friendlist_single);
        } else {
            setContentView(R.layout.activity_friendlist_banner);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber methods are in place before anything
        // the base onCreate starts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserId = intent.getStringExtra("USERID");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        mNickName = intent.getStringExtra("NICKNAME");
        // A missing extra defaults to 0, the fan mode.
        mIndex = intent.getIntExtra("FRIENDINDEX", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // List mode loads its first page straight away; banner mode only requests the tab list
        // here and builds its pages when that list arrives.
        if (mIndex == -1) {
            pageNum = 1000;
            refreshData();
        } else {
            queryTopList();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);

        friendTopView = findViewById(R.id.friendTopView);
        cb_banner = findViewById(R.id.cb_banner);
        pullView = findViewById(R.id.pullView);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        String title = "";
        if (mIndex == -1) {
            // These views exist only in the single layout, hence the null check. Footer pulling is
            // turned off; loadmoreData is reached through the ListLoadMoreListener given to the
            // view helper instead.
            if (pullView != null && rv_list != null) {
                pullView.setPullableView(rv_list);
                pullView.setCanPullFoot(false);
            }
            title = getResources().getString(R.string.friend_activity_title);
        } else if (mIndex == 0) {
            title = getResources().getString(R.string.fan_activity_title);
        } else if (mIndex == 1) {
            title = getResources().getString(R.string.fav_activity_title);
        }
        // A non-empty nickname overrides the mode title. For example, mode 0 with a nickname shows
        // the nickname instead of the fan title. If both are empty, the layout's own text stays.
        if (!StringUtil.isEmptyOrNull(mNickName)) {
            title = mNickName;
        }
        if (!StringUtil.isEmptyOrNull(title)) {
            tv_title.setText(title);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // The banner is absent in the single layout. Swiping to a page highlights the tab at the
        // same position; the opposite direction is handled in onTopItemClick.
        if (cb_banner != null) {
            cb_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    friendTopView.selected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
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

    private void queryTopList() {
        // Created once and reused. Mode -1 never reaches here, and values other than 0 and 1 send
        // no query.
        if (homeTopListHelper == null) {
            homeTopListHelper = new FriendTopListHelper(getApplication(), this);
        }
        if (mIndex == 0) {//粉丝
            homeTopListHelper.queryFanList();
        } else if (mIndex == 1) {//关注
            homeTopListHelper.queryFavList();
        }
    }


    /**
     * Answer to queryTopList. It fills the tab strip and builds the banner from the same items, so
     * tab i matches page i only when every item produces a fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(FriendTopData event) {
        // isActive comes from the base activity; events delivered while it is false are dropped.
        if (!isActive) {
            return;
        }
        friendTopView.initData(this, event.items);
        initHomeBanner(event.items);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData event) {
        if (!isActive) {
            return;
        }
        // Moves the banner to the position of the tab that was clicked.
        cb_banner.setCurrentItem(event.position);
    }

    /**
     * Creates one fragment per item according to its type string: fan and fav lists for mUserId,
     * shouhu for mRoomNumber, and tuijian with no argument; other types add nothing. The last item
     * flagged selected sets the start page, so items fan and fav(selected) open on page 1. With
     * none flagged, mBannerIndex keeps its earlier value, initially 0.
     */
    private void initHomeBanner(ArrayList<FriendTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            FriendTopItem item = items.get(i);
            if (item.selected) {
                mBannerIndex = i;
            }
            if ("fan".equals(item.type)) {
                FanListFragment fragment = new FanListFragment(mUserId);
                mFragments.add(fragment);
            } else if ("fav".equals(item.type)) {
                FavListFragment fragment = new FavListFragment(mUserId);
                mFragments.add(fragment);
            } else if ("shouhu".equals(item.type)) {
                ShouHuListFragment fragment = new ShouHuListFragment(mRoomNumber);
                mFragments.add(fragment);
            } else if ("tuijian".equals(item.type)) {
                TuiJianFragment fragment = new TuiJianFragment();
                mFragments.add(fragment);
            }
        }
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_banner.setAdapter(mAdapter);
        // Keeps every page alive offscreen, so switching tabs does not rebuild fragments.
        cb_banner.getViewPager().setOffscreenPageLimit
                (mFragments.size());
        cb_banner.setCurrentItem(mBannerIndex);
    }


    /**
     * Pager adapter over mFragments; all its behaviour comes from BaseBannerFragmentAdapter.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> data) {
            super(context, fm, data);
        }


    }

    /**
     * Starts over from STARTPAGE, which is 0.
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    /**
     * Does nothing until a first query has created listHelper. The next page number is derived by
     * UserListHelper from the current list and the page size.
     */
    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    /**
     * initList runs first so that userListViewHelper and mUserList exist before any result reaches
     * onUserResult.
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
     * Builds the view helper only once. It picks the adapter module for the mode, binds the shared
     * mUserList and rv_list, and routes load-more to loadmoreData. Later calls only ensure the
     * list exists.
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
     * Returns one lazily created listener, so the same instance is reused on every call.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserResult(FriendListData data) {
        if (!isActive) {
            return;
        }
        // Passes pullView, the shared list, the current page number and size, and the received
        // data.list to the view helper.
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, 0, data.list);
    }

    /**
     * Follow state changed elsewhere. The first item whose user id equals data.userid gets its
     * is_follow set and the adapter redrawn, then the loop stops. An exception on one item, such
     * as a null user, is swallowed and the scan moves on.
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
