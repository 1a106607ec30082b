/*
 * Shows one user's dynamic posts as a paged list on a tab of the user page, scrolled through a
 * PullLayout that the host supplies. Queries go out through DynamicListHelper, and results return
 * as UserDyanmicListStatus events on EventBus. Only events with content_mode 0 are taken here and
 * merged into mList through DynamicListViewHelper. Delete and notify events change mList in place
 * and refresh the adapter. Scroll states go to mUserInfoActivityCallBack, and list sizes are
 * published under the tag "normal".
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
import com.bratetix.commonapp.module.dynamic.UserDyanmicListStatus;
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

public class UserDynamicFragment extends UserBottomFragment {

    private MyRecyclerView rv_list;
    private PullLayout pullView;
    private View topView;
    private DynamicListViewHelper dynamicListViewHelper;
    /**
     * One list instance, created once and handed to dynamicListViewHelper; results, deletes and
     * notifies all change this same object.
     */
    private ArrayList<DynamicItem> mList;
    private DynamicListHelper dynamicListHelper;
    /**
     * Read only when a query is built, where it is passed inverted, so a change takes effect on
     * the next query.
     */
    private boolean needShowItem = true;
    private String mUserId;
    private ListLoadMoreListener listLoadMoreListener;
    private final int STARTPAGE = 0;
    /**
     * Page size sent with every query; pages count from STARTPAGE, so a refresh asks for page 0
     * with 100 items.
     */
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_userdynamic);
    }


    @Override
    public void setUserId(String userid) {
        super.setUserId(userid);
        this.mUserId = userid;
    }

    @Override
    public void setPullView(PullLayout pullView) {
        super.setPullView(pullView);
        this.pullView = pullView;
    }

    @Override
    public void setNeedShowItem(boolean needShowItem) {
        // Unlike the other setters, this one does not forward to the base class; it only stores
        // the flag for the next queryDynamic.
        this.needShowItem = needShowItem;
    }

    @Override
    public void setListTopView(View view) {
        super.setListTopView(view);
        topView = view;
    }

    @Override
    public void setSelected() {
        super.setSelected();
        // The host's PullLayout is bound to the selected tab's list; if setPullView or the view
        // lookup has not happened yet, nothing is bound.
        if (pullView != null && rv_list != null) {
            pullView.setPullableView(rv_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Subscribing before the base onCreate runs means a query result posted during creation
        // already has a receiver.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Querying first creates mList and the view helper before setSelected binds rv_list to the
        // pull layout.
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
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (mUserInfoActivityCallBack != null) {
                        // Only idle and dragging are forwarded; the settling state after a fling
                        // is ignored, so onListStop fires once the list is at rest.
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
     * Runs on every query but sets up the view helper only once; dynamicListHelper must already
     * exist because it is handed over here, which queryDynamic ensures by creating it first.
     */
    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new DynamicListViewHelper(getActivity());
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_DYNAMIC);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.setTopView(topView);
            dynamicListViewHelper.setInUserInfo(true);//在用户中心内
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
        pageNo = STARTPAGE;
        queryDynamic();
    }

    private void queryDynamic() {
        if (dynamicListHelper == null) {
            // Needs getActivity() to be non-null, so this path requires an attached fragment; the
            // helper is built from the Application.
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        initDynamicList();
        dynamicListHelper.queryUserDynamic(pageNo, pageNum, mUserId, !needShowItem);
    }

    private void loadmoreData() {
        if (dynamicListHelper == null) {
            return;
        }
        // The next page is derived from how many items mList already holds, with the page size of
        // 100.
        pageNo = DynamicListHelper.getNextPageNo(mList, pageNum);
        queryDynamic();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserDyanmicListStatus event) {
        // EventBus calls every registered subscriber of this type on the main thread; content_mode
        // 0 marks results meant for this list.
        if (event.content_mode != 0) {
            return;
        }
        if (!isActive) {
            //视图no attach状态下不要执行
            return;
        }
        // Gets the same mList the view helper was set up with, plus the requested page and size,
        // so pageNo must still match the query behind this result.
        dynamicListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, event.list);
        // Reports the size of the accumulated mList, as the delete handler does; both use the
        // "normal" tag.
        UserBottomListSizeEvent.setListSizeEvent(mList.size(), "normal");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteDynamic(DeleteDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            boolean hasDeleted = false;
            for (DynamicItem dynamicItem : mList) {
                try {
                    if (dynamicItem.id.equals(event.id)) {
                        mList.remove(dynamicItem);
                        hasDeleted = true;
                        dynamicListViewHelper.notifyAdapter();
                        // Leaving the loop right after remove is required, since advancing a
                        // for-each over an ArrayList after a structural change throws
                        // ConcurrentModificationException; only the first matching id is removed.
                        break;
                    }
                } catch (Exception e) {
                }
            }
            if (hasDeleted) {
                UserBottomListSizeEvent.setListSizeEvent(mList.size(), "normal");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotify(NotifyDynamicData event) {
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (DynamicItem dynamicItem : mList) {
                try {
                    // Counts are strings adjusted by the event's deltas, e.g. like_num "12" with
                    // event.like_num 1 becomes "13"; a count that is not a plain integer, or a
                    // null id, throws, the empty catch skips that item and the loop goes on.
                    if (dynamicItem.id.equals(event.dynamicId)) {
                        int oldzan = Integer.valueOf(dynamicItem.like_num);
                        int oldcomment = Integer.valueOf(dynamicItem.comment_num);
                        dynamicItem.like_num = String.valueOf(oldzan + event.like_num);
                        dynamicItem.comment_num = String.valueOf(oldcomment + event.comment_num);
                        // Empty or null flags leave the item's current state unchanged, so a
                        // notify can carry counts only.
                        if (!StringUtil.isEmptyOrNull(event.islike)) {
                            dynamicItem.iszan = event.islike;
                        }
                        if (!StringUtil.isEmptyOrNull(event.iscollect)) {
                            dynamicItem.is_collect = event.iscollect;
                        }
                        if (!StringUtil.isEmptyOrNull(event.isbuy)) {
                            dynamicItem.is_buy = event.isbuy;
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
