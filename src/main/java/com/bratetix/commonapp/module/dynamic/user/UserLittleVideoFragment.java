/*
 * Shows one user's little-video list inside a user profile page. Each query goes through
 * DynamicListHelper by page. Results come back as EventBus events and go to DynamicListViewHelper,
 * which merges them into mList and drives the pull layout. Delete and count-change events edit
 * mList in place and then refresh the adapter. The first query runs in afterOnCreate with whatever
 * mUserId holds at that moment.
 */
package com.bratetix.commonapp.module.dynamic.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.UserLittleVideoListStatus;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLittleVideoFragment extends UserBottomFragment {
    private MyRecyclerView rv_list;
    private PullLayout pullView;
    private View topView;
    /**
     * The same list reference is handed to the view helper, so in-place edits here are what the
     * adapter shows after notifyAdapter.
     */
    private ArrayList<DynamicItem> mList;
    private DynamicListHelper dynamicListHelper;
    private DynamicListViewHelper dynamicListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;
    private String mUserId;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userdynamic);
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
    public void setSelected() {
        super.setSelected();
        // rv_list exists only after onFindView and pullView only after setPullView, so the pull
        // target is bound only once both are present. afterOnCreate repeats this call for the tab
        // selected by default.
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);//放在事件前注册
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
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
            // The settling state after a fling is ignored, so neither callback fires while the
            // list coasts.
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mUserInfoActivityCallBack == null) {
                        return;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//进入停止状态，包括拖动后的自动滑动的停止
                        mUserInfoActivityCallBack.onListStop();
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mUserInfoActivityCallBack.onListScrolling();
                    }
                }
            });
        }
    }


    /**
     * Builds the view helper only once. It reads dynamicListHelper, which queryDynamic creates
     * just before calling this. topView is captured here, so a later setListTopView does not reach
     * the helper.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_USER_VIDEO);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);
            dynamicListViewHelper.setInUserInfo(true);
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
            dynamicListViewHelper.initAdapter();
        }
    }

    /**
     * The listener is cached, so every call returns the same instance.
     */
    private ListLoadMoreListener newLoadMoreListener() {
        if (listLoadMoreListener == null) {
            listLoadMoreListener = new ListLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    UserLittleVideoFragment.this.loadmoreData();
                }
            };
        }
        return listLoadMoreListener;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Resets to the first page so the result handler, which receives both pageNo and
        // STARTPAGE, sees a fresh load.
        pageNo = STARTPAGE;
        queryDynamic();
    }


    private final int STARTPAGE = 0;
    /**
     * Each request asks for 100 items, and pages are counted from 0.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        dynamicListHelper.queryUserLittleVideo(pageNo, pageNum, mUserId);
    }

    private void loadmoreData() {
        // Load-more is ignored until the first query has created the helper.
        if (dynamicListHelper == null) {
            return;
        }
        // The next page number is derived from how many items mList already holds and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    //------------请求小视频列表结果----------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserLittleVideoListStatus event) {
        // Results are dropped while the fragment is inactive. The event carries no user id, so any
        // such status posted while active is applied to this list.
        if (!isActive) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {//删除对应的动态
            for (DynamicItem item : mList) {
                try {
                    // Only the first item with a matching id is removed. The return right after
                    // remove is needed: continuing the for-each would make the iterator fail on
                    // the modified list, outside the try. A null item id throws inside the try and
                    // that item is skipped.
                    if (item.id.equals(event.id)) {
                        mList.remove(item);
                        dynamicListViewHelper.notifyAdapter();
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {//更新对应动态的点赞、评论等状态
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.dynamicId)) {
                        // Counts are stored as strings and the event values are deltas. For
                        // example, like_num "12" with event.like_num 1 becomes "13". Both strings
                        // are parsed before anything is assigned, so a non-numeric value leaves
                        // the item untouched and the loop moves on.
                        int like_num = Integer.valueOf(item.like_num);
                        int comment_num = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(like_num + event.like_num);
                        item.comment_num = String.valueOf(comment_num + event.comment_num);
                        // Flags are overwritten only when the event carries a non-empty value, so
                        // an event that changes only counts keeps the current like, collect and
                        // buy states.
                        if (!StringUtil.isEmptyOrNull(event.islike)) {
                            item.iszan = event.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(event.iscollect)) {
                            item.is_collect = event.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(event.isbuy)) {
                            item.is_buy = event.isbuy;
                        }
                        dynamicListViewHelper.notifyAdapter();
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
