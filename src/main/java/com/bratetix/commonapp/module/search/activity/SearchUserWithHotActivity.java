/*
 * Shows a pull-to-refresh list of hot search entries under a user search box, and shows search
 * results in a fragment. Typing restarts a one-second delay through a Handler, so a search runs
 * only once input pauses. The keyboard's search action runs the search at once, and clearing the
 * box hides the result fragment. The hot list is requested through LiveListHelper with a page
 * number, and the reply arrives as a SearchHotListStatus event on the main thread, where
 * LiveListViewHelper merges it into the shared mList. The activity registers with EventBus before
 * super.onCreate, and onDestroy unregisters it and drops any pending delayed search.
 */
package com.bratetix.commonapp.module.search.activity;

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
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.search.fragment.UserListFragment;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonbase.util.FragmentManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserWithHotActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_back;
    private EditText et_search;

    /**
     * What code of the one message kind this screen posts; afterTextChanged removes and reposts
     * it, and handleMessage switches on it.
     */
    private final int SEARCH = 0;
    /**
     * Delay in milliseconds between the last edit and the automatic search; each keystroke
     * restarts it, so typing three letters quickly fires one search one second after the third.
     */
    private long keysearchDelay = 1000;

    private UserListFragment mUserListFragment;

    private FragmentManager mFragmentManager;
    /**
     * Created at field initialisation, so it already exists when the text listener first posts to
     * it.
     */
    private MyHandler mHandler = new MyHandler(this);
    private PullLayout pullView;

    private final int STARTPAGE = 0;
    /**
     * Page size sent with every hot-list request and also passed to operateGetList and
     * getNextPageNo.
     */
    private final int pageNum = 100;
    /**
     * Starts at STARTPAGE and is reset to it by refreshData; loadmoreData moves it forward based
     * on the current list size.
     */
    private int pageNo = STARTPAGE;
    private MyRecyclerView rv_list;
    /**
     * Backing list shared with liveListViewHelper through setList; created once in initList and
     * reused for all pages.
     */
    private ArrayList<LiveItem> mList;
    private LiveListViewHelper liveListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private LiveListHelper listHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_searchuser_withhot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so that onTagLiveResult can receive the reply to the
        // hot-list request made in afterOnCreate.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Result fragments go into the framelayout container; showSearchResult and
        // hideSearchResult depend on this manager.
        mFragmentManager = new FragmentManager(this, R.id.framelayout);
        // The first page of hot entries is requested as soon as the screen is set up.
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache.getCache(this.getApplication());
        pullView.setPullableView(rv_list);
        // Footer pulling is turned off, so further pages normally come from the adapter's
        // load-more listener rather than from onFooting.
        pullView.setCanPullFoot(false);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }

        if (tv_back != null) {
            tv_back.setOnClickListener(this);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false lets the default editor
                // handling continue for every action.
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
                // Any pending search is cancelled first, so only the last edit within the delay
                // window triggers one.
                mHandler.removeMessages(SEARCH);
                // An empty box hides the results instead of scheduling a search.
                if (StringUtil.isEmptyOrNull(et_search.getText().toString())) {
                    hideSearchResult();
                } else {
                    mHandler.sendEmptyMessageDelayed(SEARCH, keysearchDelay);
                }
            }
        });
        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                // Pulling the header restarts from the first page.
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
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
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops a queued delayed search so it cannot run after the activity is destroyed.
        mHandler.removeMessages(SEARCH);
        super.onDestroy();
    }


    private void showSearchResult() {
        // The fragment is made once and reused; each later search only updates its key and shows
        // it again.
        if (mUserListFragment == null) {
            mUserListFragment = new UserListFragment();
        }
        mUserListFragment.setSearchKey(et_search.getText().toString());
        mFragmentManager.showFragment(mUserListFragment);
    }

    private void hideSearchResult() {
        mFragmentManager.hideFragment(mUserListFragment);
    }

    /**
     * Forwards messages to the activity through a weak reference and drops them once that
     * reference has been cleared.
     */
    private class MyHandler extends Handler {
        private WeakReference<SearchUserWithHotActivity> mActivity;

        public MyHandler(SearchUserWithHotActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity != null) {
                SearchUserWithHotActivity ma = mActivity.get();
                if (ma != null) {
                    ma.handleMessage(msg);
                }
            }
        }

    }

    /**
     * Only SEARCH is acted on; other codes are ignored.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case SEARCH:
                showSearchResult();
                break;
        }
    }

    /**
     * <p>
     * 刷新数据
     */
    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();
    }

    private void queryTagList() {
        // Builds the list and adapter on first use, so the reply handler finds liveListViewHelper
        // and mList ready.
        initList();

        if (listHelper == null) {
            listHelper = new LiveListHelper(getApplication());
        }
        // The hot list is not handled here; it is delivered to onTagLiveResult as a
        // SearchHotListStatus event.
        listHelper.querySearchHotList(pageNo, pageNum);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagLiveResult(SearchHotListStatus event) {
        // Passes the current pageNo together with STARTPAGE, the page size, the shared mList and
        // pullView, so the helper can place event.livelist for the page that was requested.
        liveListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.livelist);
    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Adapter setup runs only once; setList and setListView come before initAdapter so the
        // adapter is built with the shared list and its target view.
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(this);
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_LIVE_SEARCH);
            liveListViewHelper.setList(mList);
            liveListViewHelper.setListView(rv_list);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener()); // 监听加载更多
            liveListViewHelper.initAdapter();
        }
    }


    /**
     * 加载下一页
     */
    private void loadmoreData() {
        // listHelper is null only before the first request, so there is no page to continue from
        // yet.
        if (listHelper == null) {
            return;
        }
        // The next page number is worked out from how many items mList already holds and the page
        // size of 100.
        pageNo = LiveListHelper.getNextPageNo(mList, pageNum);
        queryTagList();
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Cached so that repeated calls hand out one listener instance.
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
}
