/*
 * Shows one user's YuChuan items as a paged list inside a profile bottom tab. The host injects the
 * user id, pull layout and top view through the setters before creation. The first query runs in
 * afterOnCreate, and later ones run on refresh or load-more. Each query lazily builds the request
 * helper and the list view helper, which share mList, then requests page pageNo. Results come back
 * as UserYuChuanListData events on the main thread, which must match mUserId and arrive while the
 * fragment is active before they reach the view helper.
 */
package com.bratetix.commonapp.module.yushang.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.user.UserBottomFragment;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.user.event.UserYuChuanListData;
import com.bratetix.commonapp.module.yushang.view.yuchuan.ListViewHelper;
import com.bratetix.commonapp.pojo.yushang.YuChuanItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserYuChuanFragment extends UserBottomFragment {
    private String mUserId;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<YuChuanItem> mList;

    private ListLoadMoreListener listLoadMoreListener;

    private boolean needShowItem = true;
    private View topView;

    private ListViewHelper dynamicListViewHelper;
    private YuShangHelper dynamicListHelper;


    /**
     * STARTPAGE is the first page index; pageNum is the page size sent with every request (100
     * items).
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Current page index: reset to STARTPAGE by refreshData and recomputed from the loaded list by
     * loadmoreData.
     */
    private int pageNo = 0;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userproduct);
    }

    @Override
    public void setUserId(String userid) {
        super.setUserId(userid);
        mUserId = userid;
    }

    @Override
    public void setPullView(PullLayout pullView) {
        super.setPullView(pullView);
        this.pullView = pullView;
    }

    @Override
    public void setListTopView(View view) {
        super.setListTopView(view);
        this.topView = view;
    }

    @Override
    public void setNeedShowItem(boolean needShowItem) {
        this.needShowItem = needShowItem;
    }

    @Override
    public void setSelected() {
        super.setSelected();
        // Either view may still be missing if this runs before onFindView or before the host calls
        // setPullView; in that case the pull layout keeps its previous target.
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribes for the fragment's whole lifetime so list results posted by the helper reach
        // onDynamicListResult; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Issues the first page request as soon as the fragment is created, whether or not it is
        // the selected tab.
        queryDynamic();
        if (isDefaultSelected) {
            setSelected();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (rv_list != null) {
            // Reports idle and dragging states to the host callback; the settling state after a
            // fling is not forwarded.
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mUserInfoActivityCallBack != null) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mUserInfoActivityCallBack.onListStop();
                        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            mUserInfoActivityCallBack.onListScrolling();
                        }
                    }

                }
            });
        }
    }

    /**
     * Builds the list and its view helper only once, so rv_list and topView must already be set on
     * the first call; a top view set later never reaches the helper. The helper holds mList
     * itself, not a copy made here, so loaded items are seen by both.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new ListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_YUCHUAN_LIST);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);

            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.initAdapter();
        }
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Cached so every adapter setup gets the same listener instance.
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {//页面接收到下滑到底部时的回调
                @Override
                public void onLoadMore() {
                    loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Starting again from the first page makes the next result replace the list instead of
        // appending to it.
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new YuShangHelper(getActivity().getApplication());
        }
        initDynamicList();
        dynamicListHelper.queryUserYuChuanList(mUserId, pageNo, pageNum);
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {//理论不会出现
            return;
        }
        // Derives the next page from how many items mList already holds and the page size, then
        // reuses the normal query path.
        pageNo = YuShangHelper.getNextPageNoYuCuan(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserYuChuanListData event) {
        // Results are broadcast to every subscriber, so events for other users' lists are ignored.
        if (!mUserId.equals(event.userid)) {
            return;
        }
        if (!isActive) {
            return;
        }
        // The view helper gets the requested page, STARTPAGE and the page size together with the
        // new items, so it can update the shared mList and the pull layout.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }
}
