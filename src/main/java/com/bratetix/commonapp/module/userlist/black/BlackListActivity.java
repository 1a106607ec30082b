/*
 * Shows a blacklist of users in a pull-to-refresh list, fetched 100 at a time. Queries go through
 * UserListHelper, and its results come back as EventBus events that onUserResult handles on the
 * main thread. onUserResult hands each page to UserListViewHelper, which merges it into the shared
 * mUserList and redraws. A header pull restarts from page 0, while later pages are requested
 * through the load-more listener because footer pulling is switched off. A removal event of type 3
 * deletes the matching user from the shown list.
 */
package com.bratetix.commonapp.module.userlist.black;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.black.BlackUserItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackListActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private PullLayout pullView;
    private MyRecyclerView rv_list;

    /**
     * Page index of the first request; onUserResult passes it on so operateGetList can tell a
     * fresh load, which clears the list, from an appended page.
     */
    private final int STARTPAGE = 0;//最开始为0页
    /**
     * Sent as num on every request and also the divisor used to decide whether another page may
     * exist and which page comes next.
     */
    private final int pageNum = 100;//固定的
    private int pageNo = STARTPAGE;

    /**
     * Created once in initList and shared by reference with UserListViewHelper and its adapters,
     * so rows added or removed here appear after a notify.
     */
    private ArrayList<BlackUserItem> mUserList;

    private UserListHelper listHelper;
    private ListLoadMoreListener listLoadMoreListener;

    private UserListViewHelper userListViewHelper;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blacklist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate so the activity is already subscribed when a
        // later creation step starts the first query.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // More pages are requested by the adapters through the load-more listener; operateGetList
        // turns footer pulling on only when an empty page arrives after a full list.
        pullView.setCanPullFoot(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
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
        if (listHelper != null) {
            listHelper = null;
        }
        if (userListViewHelper != null) {
            userListViewHelper = null;
        }
        // Unregistering here stops results or removals that arrive after destruction from reaching
        // this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryUserList();
    }

    private void loadmoreData() {
        // Nothing can be paged until a first query has created the helper. The next page comes
        // from the current size: 100 rows plus the trailing null marker give 101 / 100 = page 1.
        if (listHelper == null) {
            return;
        }
        int page = UserListHelper.getNextPageNo(mUserList, pageNum);
        pageNo = page;
        queryUserList();
    }

    private void queryUserList() {
        // The view helper must exist before the request goes out, because onUserResult calls it
        // without a null check.
        initList();
        if (listHelper == null) {
            listHelper = new UserListHelper(getApplication());
        }
        listHelper.queryBlackUsers(pageNo, pageNum);
    }

    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new UserListViewHelper(this);
            UserCache cache = UserCache.getInstance().getCache();
            userListViewHelper.setRoomNumber(cache.usernumber);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_BLACKLIST);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            // The list, view, module and listener are all set before initAdapter, which copies
            // them into the adapters it builds.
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
    public void onUserResult(BlackListData data) {
        // isActive comes from the base class; results that arrive while it is false are dropped.
        if (!isActive) {
            return;
        }
        userListViewHelper.operateGetList(pullView, mUserList, pageNo, pageNum, STARTPAGE, data.list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRemove(BlackUserRemoveData data) {
        if (ListUtil.isEmptyOrNull(mUserList)) {
            return;
        }
        // Only blacklist removals (type 3, as posted by removeBlack) change this list; ban and
        // kick removals are ignored. The loop returns right after removing the first match, so
        // iteration never continues over the modified list. Rows whose user or id is missing, such
        // as the null load-more marker, throw inside the try and are skipped.
        if (data.type == 3) {
            for (BlackUserItem item : mUserList) {
                try {
                    if (item.user.id.equals(data.userid)) {
                        mUserList.remove(item);
                        userListViewHelper.notifyAdapter();
                        pullView.setCanPullFoot(false);
                        return;
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
