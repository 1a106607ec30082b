/*
 * Lists one user's products as a tab inside a user page, using the pull layout and top view that
 * the host passes in through the setters. The first page is requested when the fragment is
 * created; refreshData and the list's load-more listener request further pages through
 * YuShangHelper. Results arrive as UserProductListData events, are filtered by user id and by
 * isActive, and are handed to ListViewHelper. The host callback also gets each response's item
 * count and the list's scroll states.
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
import com.bratetix.commonapp.module.yushang.user.event.UserProductListData;
import com.bratetix.commonapp.module.yushang.view.product.ListViewHelper;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProductFragment extends UserBottomFragment {


    /**
     * Pages start at 0 with 100 items each; refreshData resets pageNo, and loadmoreData advances
     * it from mList.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private String mUserId;

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<ProductItem> mList;
    private ListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private YuShangHelper dynamicListHelper;
    private View topView;
    private boolean needShowItem = true;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userproduct);
    }

    @Override
    public void setUserId(String userid) {
        super.setUserId(userid);
        this.mUserId = userid;
    }

    @Override
    public void setPullView(PullLayout pullView) {
        // The pull layout belongs to the host and may be shared with other tabs; setSelected
        // points it at this tab's list.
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
        // Both must exist: if setSelected runs before onFindView, rv_list is still null and
        // nothing is attached.
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays subscribed until onDestroy, so results that arrive while the tab is hidden are
        // still received and then filtered.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The first page is requested at creation even for a tab that is not shown; only the tab
        // the host marks as default attaches the pull layout here.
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
        // Idle and dragging states go to the host callback; the settling state is ignored.
        if(rv_list!=null){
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


    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Built once and reused by every later query; topView must be set through setListTopView
        // before the first query, or null is passed on.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new ListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_YUSHANG_PRODUCT_LIST);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.initAdapter();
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

    @Override
    public void refreshData() {
        super.refreshData();
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new YuShangHelper(getActivity().getApplication());
        }
        initDynamicList();
        // The result arrives later as a UserProductListData event, handled by onDynamicListResult.
        dynamicListHelper.queryUserProductList(mUserId, pageNo, pageNum);
    }

    private void loadmoreData() {
        // Load-more before the first query does nothing.
        if (dynamicListHelper == null) {
            return;
        }
        pageNo = YuShangHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserProductListData event) {
        // Results for other users are ignored; mUserId must be set first, because it is
        // dereferenced here.
        if (!mUserId.equals(event.userid)) {
            return;
        }
        // While isActive is false, the result is dropped and both mList and the reported count
        // stay unchanged.
        if (!isActive) {
            return;
        }

        // Reports only this response's size, not a running total: e.g. a full page reports "100",
        // and an empty or null list reports "0".
        if (ListUtil.isEmptyOrNull(event.list)) {
            if (mUserInfoActivityCallBack != null) {
                mUserInfoActivityCallBack.onNotifyProductNum("0");
            }
        } else {
            if (mUserInfoActivityCallBack != null) {
                mUserInfoActivityCallBack.onNotifyProductNum(String.valueOf(event.list.size()));
            }
        }

        // dynamicListViewHelper exists here, because queryDynamic builds it before sending any
        // request.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);

    }

}
