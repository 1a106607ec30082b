/*
 * Shows one user's favourite videos as a paged list on the user page. The fragment is registered
 * on EventBus from onCreate to onDestroy. afterOnCreate makes the first query, and each
 * FavVideoListStatus result is handed to DynamicListViewHelper together with mList. Delete and
 * interaction events then change items in mList in place and refresh the adapter, and list-size
 * events report the count under the "fav" key.
 */
package com.bratetix.commonapp.module.dynamic.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.DynamicListViewHelper;
import com.bratetix.commonapp.module.dynamic.FavVideoListStatus;
import com.bratetix.commonapp.module.dynamic.event.DeleteDynamicData;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.user.UserBottomListSizeEvent;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDynamicFavVideoFragment extends UserBottomFragment {
    private ArrayList<DynamicItem> mList;
    /**
     * This shadows the base class field, and setUserId writes both.
     */
    private String mUserId;
    private MyRecyclerView rv_list;
    private DynamicListHelper dynamicListHelper;
    private DynamicListViewHelper dynamicListViewHelper;
    private PullLayout pullView;
    private ListLoadMoreListener listLoadMoreListener;
    private View topView;
    private boolean needShowItem = true;
    private final int STARTPAGE = 0;
    /**
     * Each request asks for 100 items, and the same figure is used to work out the next page.
     */
    private final int pageNum = 100;
    private int pageNo = 0;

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
    public void setNeedShowItem(boolean needshowItem) {
        this.needShowItem = needshowItem;
    }

    @Override
    public void setListTopView(View view) {
        super.setListTopView(view);
        this.topView = view;
    }

    /**
     * Makes this list the view that the shared pull layout drags. This only works once both the
     * pull view and rv_list exist; called any earlier, it does nothing.
     */
    @Override
    public void setSelected() {
        super.setSelected();
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy, so result events are not
        // delivered after destruction.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryDynamic();
        // A tab marked default-selected attaches itself to the pull view right after issuing its
        // first query.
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
            // The scroll states reported are idle and dragging; settling is ignored.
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
     * The view helper is created once and holds mList by reference, so later changes to mList are
     * what it displays. topView is read only here, so setListTopView must be called before the
     * first query to take effect.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(38);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);
            dynamicListViewHelper.setInUserInfo(true);
            // The same load-more listener instance is returned on every call.
            dynamicListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            dynamicListViewHelper.setDynamicListHelper(dynamicListHelper);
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
        // A refresh restarts paging from the first page before querying.
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void queryDynamic() {
        // The data helper is created first because initDynamicList passes it to the view helper.
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        dynamicListHelper.queryFavVideoById(pageNo, pageNum, mUserId);
    }

    private void loadmoreData() {
        // Load-more requests that arrive before any query has run are ignored.
        if (dynamicListHelper == null) {
            return;
        }
        // DynamicListHelper works out the next page number from the current list and the page
        // size.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(FavVideoListStatus event) {
        // Results that arrive while the fragment is inactive are dropped.
        if (!isActive) {
            return;
        }
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        // Reports the size of the accumulated mList, as the delete path does.
        UserBottomListSizeEvent.setListSizeEvent(mList.size(), "fav");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        // Removing during the for-each is followed at once by break, so the iterator never
        // advances past the change and ConcurrentModificationException is avoided. An item with a
        // null id throws inside the try and is skipped.
        if (!ListUtil.isEmptyOrNull(mList)) {
            boolean hasDeleted = false;
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.id)) {
                        mList.remove(item);
                        hasDeleted = true;
                        dynamicListViewHelper.notifyAdapter();
                        break;
                    }
                } catch (Exception e) {
                }
            }
            // The count is only reported when an item was actually removed.
            if (hasDeleted) {//更新数目
                UserBottomListSizeEvent.setListSizeEvent(mList.size(), "fav");
            }
        }
    }

    /**
     * 帖子的互动通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem item : mList) {
                try {
                    if (item.id.equals(event.dynamicId)) {
                        // The counts are stored as strings and the event carries deltas. For
                        // example, like_num "12" with a delta of 1 becomes "13". A non-numeric
                        // count throws before any field is changed, so that item is left as it
                        // was.
                        int oldlike = Integer.valueOf(item.like_num);
                        int oldcomment = Integer.valueOf(item.comment_num);
                        item.like_num = String.valueOf(oldlike + event.like_num);
                        item.comment_num = String.valueOf(oldcomment + event.comment_num);
                        // An empty or null status string leaves the matching flag unchanged.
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
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
