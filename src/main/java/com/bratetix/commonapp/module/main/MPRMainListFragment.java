/*
 * One pager page listing live items for a single tag. refreshData resets to the first page and
 * queries LiveListHelper. The reply arrives as a HotLiveStatus event, which is accepted only when
 * its hashCode matches this fragment's. It is then handed to LiveListViewHelper along with
 * mHotList and the paging values. Scrolling to the end triggers load-more, which derives the next
 * page from the list size, and pull-to-refresh restarts from page 0.
 */
package com.bratetix.commonapp.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseBindingFragment;
import com.bratetix.commonapp.databinding.FragmentMprMainListBinding;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.hot.LiveListViewHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.hot.HotLiveStatus;
import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MPRMainListFragment extends BaseBindingFragment<FragmentMprMainListBinding> {
    /**
     * First page index, passed to the view helper so it can tell a first page from later ones.
     */
    private final int STARTPAGE = 0;
    /**
     * Page size requested per query, 100 items.
     */
    private final int pageNum = 100;

    private int pageNo = STARTPAGE;
    /**
     * Always 0 here; it is passed unchanged to both the next-page calculation and operateGetList.
     */
    private int mFixSize = 0;
    /**
     * Shared data source: the view helper's adapter is given this same list.
     */
    private ArrayList<LiveItem> mHotList;//热门数据源
    private ListLoadMoreListener listLoadMoreListener;
    private LiveListViewHelper liveListViewHelper;
    private LiveListHelper listHelper;
    private int mHashCode;
    private String mTag;

    /**
     * The system re-creates the fragment with this constructor; onGetBundle then restores mTag
     * from the arguments.
     */
    public MPRMainListFragment() {
    }

    /**
     * Tag is written into the arguments under "TAG" so onGetBundle can restore it when the system
     * re-creates the fragment with the no-argument constructor.
     */
    public MPRMainListFragment(String tag) {
        mTag = tag;
        Bundle bundle = new Bundle();
        bundle.putString("TAG", tag);
        setArguments(bundle);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Key must match the one written in the tag constructor.
        mTag = bundle.getString("TAG");
    }

    @Override
    protected FragmentMprMainListBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentMprMainListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Captured before the first query, because queryHotList passes it to the helper when the
        // helper is first created.
        mHashCode = hashCode();
        refreshData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }


    private void refreshData() {
        // A refresh always queries from page 0, however many pages were loaded before.
        pageNo = STARTPAGE;
        queryHotList();
    }


    private void queryHotList() {
        // Ensures the list and view helper exist before any reply arrives, since onHotLiveResult
        // uses liveListViewHelper without a null check.
        initHotList();
        if (listHelper == null) {
            listHelper = new LiveListHelper(App.getApp());
            listHelper.setCallbackHashCode(mHashCode);
        }
        // Queries pageNo with 100 items per page for this fragment's tag.
        listHelper.queryHotLiveList(pageNo, pageNum, mTag, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotLiveResult(HotLiveStatus status) {
        // Replies carrying another fragment's hash code are ignored, so each tag page only sees
        // its own results.
        if (status.hashCode != mHashCode) {
            return;
        }
        // The refresh spinner is stopped for any accepted reply, whether it came from a refresh or
        // a load-more.
        binding.swipeRefreshLayout.setRefreshing(false);
        // Current pageNo and STARTPAGE are passed so the helper can treat page 0 differently from
        // later pages when applying status.livelist to mHotList.
        liveListViewHelper.operateGetList(null, mHotList, pageNo, pageNum, STARTPAGE, status.livelist, mFixSize);
    }

    private void initHotList() {
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (liveListViewHelper == null) {
            liveListViewHelper = new LiveListViewHelper(getActivity());
            liveListViewHelper.setNowModule(AdapterConstant.MODULE_MPR);
            liveListViewHelper.setList(mHotList);
            liveListViewHelper.setListView(binding.rvList);
            liveListViewHelper.setListLoadMoreListener(newLoadMoreListener());
            liveListViewHelper.initAdapter();
        }
    }


    private ListLoadMoreListener newLoadMoreListener() {
        // One listener instance is created and reused.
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

    private void loadmoreData() {
        // Load-more before any query has run does nothing.
        if (listHelper == null) {
            return;
        }
        // Next page comes from the current list size, the page size 100 and mFixSize 0.
        pageNo = LiveListHelper.getNextPageNo(mHotList, pageNum, mFixSize);
        queryHotList();
    }

}
