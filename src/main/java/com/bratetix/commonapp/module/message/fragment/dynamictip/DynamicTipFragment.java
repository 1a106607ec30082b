/*
 * Shows a paged list of notices of the post kind. refreshData resets to the first page,
 * queryTagList sets up the list and asks MessageHelper for a page, and onDynamicTipListResult
 * passes the returned items to NoticeListViewHelper for that page. Further pages are requested
 * through the adapter's load-more listener; the footer pull is switched off. FollowTipFragment
 * subscribes to the same DynamicTipListData event, so each fragment accepts only its own listMode.
 */
package com.bratetix.commonapp.module.message.fragment.dynamictip;

import android.os.Bundle;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.pojo.message.NoticeItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.pulllayout.PullLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicTipFragment extends BaseFragment {

    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private ArrayList<NoticeItem> mList;
    /**
     * STARTPAGE is the index of the first page, and pageNum is the page size of 100 items.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    /**
     * Page requested most recently. The result handler reads it, so a refresh and a load-more
     * share this one value.
     */
    private int pageNo = 0;
    private MessageHelper listHelper;
    private NoticeListViewHelper noticeListViewHelper;
    private ListLoadMoreListener listLoadMoreListener;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_dynamictiplist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers for DynamicTipListData events until onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // First load runs once the fragment is created.
        refreshData();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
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
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        // Footer pulls are disabled, so loading more depends on the adapter's load-more listener.
        pullView.setCanPullFoot(false);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshData() {
        pageNo = STARTPAGE;
        queryTagList();
    }

    private void queryTagList() {
        // Makes sure the list and view helper exist before any request, because the result handler
        // uses both.
        initList();
        if (listHelper == null) {
            listHelper = new MessageHelper(getActivity().getApplication());
        }
        listHelper.queryNoticeListPost(pageNo, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicTipListResult(DynamicTipListData data) {
        // Only mode 2 results belong to this list; mode 1 results are for FollowTipFragment.
        if (data.listMode == 2) {
            // Passes the shared list, the current page, the page size and STARTPAGE together with
            // the returned items.
            noticeListViewHelper.operateGetList(pullView, mList, pageNo, pageNum, STARTPAGE, data.list);
        }

    }

    private void initList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (noticeListViewHelper == null) {
            noticeListViewHelper = new NoticeListViewHelper(getActivity());
            // Selects the post-notice module for the adapter.
            noticeListViewHelper.setNowModule(AdapterConstant.MODULE_NOTICE_POST);
            noticeListViewHelper.setList(mList);
            noticeListViewHelper.setListView(rv_list);
            // Reuses the single cached listener instance.
            noticeListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            noticeListViewHelper.initAdapter();
        }
    }

    private void loadmoreData() {
        // A null helper means no page has been requested yet, so there is nothing to page from.
        if (listHelper == null) {
            return;
        }
        // The helper works out the next page number from the current list and the page size.
        pageNo = listHelper.getNextPageNoNotice(mList, pageNum);
        queryTagList();
    }

    private ListLoadMoreListener newLoadMoreListener() {
        // Created once and cached, so initList always attaches the same listener.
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
