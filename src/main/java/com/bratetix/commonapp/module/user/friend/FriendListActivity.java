/*
 * Shows fan and follow lists for a user as swipeable pages under a tab strip, with a search box
 * for the viewer's own lists. The intent supplies the user id, an optional nickname for the title
 * and a starting index. afterOnCreate asks FriendTopListHelper for the tab items, and the
 * FriendTopData event then fills FriendTopView and builds one page per recognised item. Page
 * swipes select the matching tab, and ItemSelectData events from tab taps move the banner, so the
 * two stay in step. Typing in the search box schedules a delayed search through a Handler, and
 * results appear in a UserListFragment over the pages.
 */
package com.bratetix.commonapp.module.user.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.friend.fragment.fan.FanListFragment;
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListFragment;
import com.bratetix.commonapp.module.user.friend.search.UserListFragment;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopData;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopListHelper;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopView;
import com.bratetix.commonapp.module.user.friend.topview.ItemSelectData;
import com.bratetix.commonapp.pojo.user.friend.FriendTopItem;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListActivity extends BaseTitleActivity {

    private LinearLayout searchLL;
    private ConvenientBanner cb_banner;

    private FragmentManager mFragmentManager;

    private UserListFragment mUserListFragment;

    private ImageView iv_back;
    private TextView tv_title;
    private EditText et_search;
    private FriendTopListHelper homeTopListHelper;
    private FriendTopView friendTopView;
    private int mIndex;
    private ArrayList<BaseFragment> mFragments;
    private Adapter mAdapter;
    private String mUserId;
    private String mNickName;

    /**
     * Milliseconds the text must stay unchanged before a search runs.
     */
    private long keysearchDelay = 1000;
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Message code for the delayed search; pending messages are removed on each edit and in
     * onDestroy.
     */
    private final int SEARCH = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friendlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before the base onCreate runs means events posted while the base class sets
        // up already reach this activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserId = intent.getStringExtra("USERID");
        mNickName = intent.getStringExtra("NICKNAME");
        // The index picks both the title and the starting page: -1 friends, 0 fans, which is the
        // default, and 1 follows.
        mIndex = intent.getIntExtra("FRIENDINDEX", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        searchLL = (LinearLayout) findViewById(R.id.searchLL);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        friendTopView = (FriendTopView) findViewById(R.id.friendTopView);
        cb_banner = (ConvenientBanner) findViewById(R.id.cb_banner);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        UserCache cache = UserCache.getInstance().getCache();
        // Search is offered only when the lists belong to the logged-in user.
        if (!mUserId.equals(cache.userid)) {
            searchLL.setVisibility(View.GONE);
        } else {
            searchLL.setVisibility(View.VISIBLE);
        }
        String title = "";
        if (mIndex == -1) {
            title = getResources().getString(R.string.friend_activity_title);
        } else if (mIndex == 0) {
            title = getResources().getString(R.string.fan_activity_title);
        } else if (mIndex == 1) {
            title = getResources().getString(R.string.fav_activity_title);
        }
        // A nickname from the intent replaces the index-based title. With an index outside -1..1
        // and no nickname, the title from the layout stays.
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
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key runs the search at once without the delay; returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(et_search);
                    showSearchResult();
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so only text left unchanged for a full
                // keysearchDelay is searched. For example, three letters typed 300 ms apart
                // trigger one search, 1000 ms after the last letter.
                mHandler.removeMessages(SEARCH);
                if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
                    // Clearing the box hides the results at once instead of searching for an empty
                    // key.
                    hideSearchResult();
                } else {
                    mHandler.sendEmptyMessageDelayed(SEARCH, keysearchDelay);
                }
            }
        });
        cb_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip on the page the user swiped to.
                friendTopView.selected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(SEARCH);
        super.onDestroy();
    }

    private void queryTopList() {
        if (homeTopListHelper == null) {
            homeTopListHelper = new FriendTopListHelper(getApplication(), this);
        }
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(FriendTopData friendTopData) {
        // Events received while the activity is inactive are ignored.
        if (!isActive) return;
        friendTopView.initData(this, friendTopData.items);
        initHomeBanner(friendTopData.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData itemSelectData) {
        if (!isActive) return;
        // Tab taps arrive here as events and move the banner; onPageSelected then updates the tab
        // strip.
        cb_banner.setCurrentItem(itemSelectData.position);
    }

    private void initHomeBanner(ArrayList<FriendTopItem> list) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }

        // Only items of type "fan" and "fav" get a page, each built for mUserId; other types are
        // skipped, and the order of the list sets the page order.
        for (int i = 0; i < list.size(); i++) {
            FriendTopItem item = list.get(i);
            if ("fan".equals(item.type)) {
                FanListFragment fanListFragment = new FanListFragment(mUserId);
                mFragments.add(fanListFragment);
            } else if ("fav".equals(item.type)) {
                FavListFragment favListFragment = new FavListFragment(mUserId);
                mFragments.add(favListFragment);
            }
        }


        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_banner.setAdapter(mAdapter);
        // An offscreen limit equal to the page count keeps every page alive while swiping.
        cb_banner.getViewPager().setOffscreenPageLimit(mFragments.size());

        if (mIndex == -1) {//如果设置为-1，那么就去第一页
            mIndex = 0;
        }
        // mIndex is used directly as the page position, so a starting index of 1 opens the second
        // page built.
        cb_banner.setCurrentItem(mIndex);
    }

    private void showSearchResult() {
        // The fragment manager and search fragment are created once and reused. Each call sets the
        // key from the current text and shows the fragment in R.id.framelayout.
        if (mFragmentManager == null) {
            mFragmentManager = new FragmentManager(this, R.id.framelayout);
        }
        if (mUserListFragment == null) {
            mUserListFragment = new UserListFragment();
        }
        mUserListFragment.setSearchKey(et_search.getText().toString());
        mFragmentManager.showFragment(mUserListFragment);
    }

    private void hideSearchResult() {
        // There is nothing to hide if no search was ever shown.
        if (mFragmentManager == null || mUserListFragment == null) {
            return;
        }
        mFragmentManager.hideFragment(mUserListFragment);
    }

    /**
     * Delivers delayed messages to the activity through a WeakReference and drops them once the
     * activity is no longer reachable.
     */
    private class MyHandler extends Handler {
        private WeakReference<FriendListActivity> mActivity;

        public MyHandler(FriendListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity == null) {
                return;
            }
            FriendListActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    private void handleMessage(Message msg) {
        // SEARCH is the only message handled; any other code is ignored.
        switch (msg.what) {
            case SEARCH:
                showSearchResult();
                break;
        }
    }

    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, androidx.fragment.app.FragmentManager fm, ArrayList<BaseFragment> list) {
            super(context, fm, list);
        }
    }
}
