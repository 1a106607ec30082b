/*
 * Lists the users the current user follows, with a strip of followed users who are live above the
 * list and a search box whose results appear in a child fragment. refreshData requests both lists
 * through helpers. The results arrive as EventBus main-thread events and are copied into mLives
 * and mUserList, each of which is shared with its adapter or view helper. Typing is debounced
 * through a Handler that holds only a weak reference to the fragment. Pressing the keyboard's
 * search action shows results at once, and clearing the text hides them. Paging resets pageNo to
 * STARTPAGE on refresh and derives the next page from mUserList.
 */
package com.bratetix.commonapp.module.attention.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.attention.fragment.adapter.AttentionUserLiveAdapter;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.module.user.friend.UserListViewHelper;
import com.bratetix.commonapp.module.user.friend.fragment.fav.FavListData;
import com.bratetix.commonapp.module.user.friend.search.UserListFragment;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.FragmentManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionUserFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    private AppBarLayout appbar;
    private EditText et_search;
    private PullLayout pullView;
    private MyRecyclerView rv_live;
    private MyRecyclerView rv_list;
    private LinearLayout liveuserLL;

    private FragmentManager mFragmentManager;
    private UserListFragment mUserListFragment;

    private LiveListHelper liveListHelper;
    /**
     * Owned here and passed to the adapter's constructor. onAttentionUserResult clears and refills
     * this same instance instead of replacing it, so the adapter keeps seeing its contents.
     */
    private ArrayList<LiveItem> mLives;
    private AttentionUserLiveAdapter mLiveAdapter;


    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private UserListHelper listHelper;
    /**
     * Shared with UserListViewHelper through setList and operateGetList, in the same way mList is
     * shared in the post feed.
     */
    private ArrayList<FanFavItem> mUserList;
    private UserListViewHelper userListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;


    // search runs once typing has paused for this long
    private long keysearchDelay = 1 * 1000;
    /**
     * Created with the fragment and cleared of pending messages in onDestroy.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * The message code that afterTextChanged posts with a delay and handleMessage dispatches on.
     */
    private final int SEARCH = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_attention_user);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribed before creation continues, so results of the queries started in afterOnCreate
        // are not missed.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        et_search = (EditText) findViewById(R.id.et_search);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_live = (MyRecyclerView) findViewById(R.id.rv_live);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        liveuserLL = (LinearLayout) findViewById(R.id.liveuserLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache txtCache = TxtCache.getCache(getActivity().getApplication());
        // The cached usernumber_name is inserted into the hint format string, so the resource must
        // take exactly one argument.
        et_search.setHint(String.format(getResources().getString(R.string.SearchUser_search_hint), txtCache.usernumber_name));

        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        pullView.setDelayDist(150);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        appbar.addOnOffsetChangedListener(this);
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreData();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action shows results. Returning false leaves the
                // default handling of every action in place.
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
                // Every edit cancels the pending search and reposts it 1000 ms later. Typing "abc"
                // within a second therefore runs one search, one second after the "c". Emptying
                // the box hides the results at once and leaves no search pending.
                mHandler.removeMessages(SEARCH);
                if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
                    hideSearchResult();
                } else {
                    mHandler.sendEmptyMessageDelayed(SEARCH, keysearchDelay);
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The head pull is allowed only while the app bar is fully expanded, as in the post feed.
        pullView.setCanPullHead(verticalOffset == 0);
    }

    @Override
    public void onDestroyView() {
        // Clearing these lets initLiveList and initList rebuild them against the new views. The
        // result handlers skip work while they are null.
        if (mLiveAdapter != null) {
            mLiveAdapter = null;
        }
        if (userListViewHelper != null) {
            userListViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pending searches are dropped before unsubscribing, so no search fires after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initLiveList() {
        if (mLives == null) {
            mLives = new ArrayList<>();
        }
        if (mLiveAdapter == null) {
            // The adapter and its layout manager are attached only once per view.
            mLiveAdapter = new AttentionUserLiveAdapter(getActivity(), mLives);
            mLiveAdapter.setActivity(getActivity());
            rv_live.setLayoutManager(new AutoMeasureLinearLayoutManager(getContext()));
            rv_live.setAdapter(mLiveAdapter);
        }
    }

    private void queryAttention() {
        initLiveList();
        if (liveListHelper == null) {
            liveListHelper = new LiveListHelper(getActivity().getApplication());
        }
        liveListHelper.queryAttentionLiveList(0, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUserResult(AttentionLiveStatus event) {
        mLives.clear();
        // A null or empty result hides the whole live-user section, leaving mLives empty.
        if (ListUtil.isEmptyOrNull(event.livelist)) {
            liveuserLL.setVisibility(View.GONE);
        } else {
            mLives.addAll(event.livelist);
            liveuserLL.setVisibility(View.VISIBLE);
        }

        // The adapter is null once the view has been destroyed.
        if (mLiveAdapter != null) {
            mLiveAdapter.notifyDataSetChanged();
        }
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryAttention();
        queryUserList();

    }

    private void loadmoreData() {
        if (listHelper == null) {
            return;
        }
        // UserListHelper derives the next page number from the users already in mUserList and the
        // page size.
        pageNo = UserListHelper.getNextPageNo(mUserList, pageNum);
        queryUserList();
    }

    private void queryUserList() {
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getActivity().getApplication());
        }
        // The query is always made for the cached current user's id, with the paging values set
        // just before.
        listHelper.queryFavList(pageNo, pageNum, UserCache.getInstance().getCache().userid, true, true);

    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(getActivity());
            userListViewHelper.setNowModule(AdapterConstant.MODULE_ATTENTIONUSER_REST);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            userListViewHelper.initAdapter();
        }
    }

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
    public void onUserResult(FavListData event) {
        // Only results for the current user's own list are applied, and only while a view helper
        // exists to display them.
        if (event.userid.equals(UserCache.getInstance().getCache().userid) && userListViewHelper != null) {
            userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, event.list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUser(FollowUserData event) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        // The first entry whose user id matches the event gets its follow state updated. An entry
        // whose user is missing throws, is swallowed, and is skipped.
        for (FanFavItem item : mUserList) {
            try {
                User u = item.getUser();
                if (!event.userid.equals(u.id)) {
                    continue;
                } else {
                    u.is_follow = event.isfollow;
                    userListViewHelper.notifyAdapter();

                    return;
                }
            } catch (Exception e) {

            }
        }
    }

    private void showSearchResult() {
        if (mFragmentManager == null) {
            // The manager places child fragments in R.id.framelayout. It and the search fragment
            // are created on first use and then reused, with the search key updated on every call.
            mFragmentManager = new FragmentManager(this, R.id.framelayout);
        }
        if (mUserListFragment == null) {
            mUserListFragment = new UserListFragment();
        }
        mUserListFragment.setSearchKey(et_search.getText().toString());
        mFragmentManager.showChildFragment(mUserListFragment);
    }

    private void hideSearchResult() {
        // nothing to hide if no search has been shown yet
        if (mFragmentManager == null || mUserListFragment == null) {
            return;
        }
        mFragmentManager.hideChildFragment(mUserListFragment);
    }

    /**
     * A static class with a weak reference, so a delayed message does not keep the fragment alive.
     * If the fragment has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<AttentionUserFragment> mActivity;

        public MyHandler(AttentionUserFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity != null) {
                AttentionUserFragment activity = mActivity.get();
                if (activity != null) {
                    activity.handleMessage(msg);
                }
            }
        }
    }

    private void handleMessage(Message msg) {
        // SEARCH is the only message code handled; any other code is ignored.
        switch (msg.what) {
            case SEARCH:
                showSearchResult();
                break;
        }
    }
}
