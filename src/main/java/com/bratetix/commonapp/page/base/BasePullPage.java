/*
 * A base activity for a paged list inside a pull-to-refresh layout. Subclasses hand over their
 * layout, recycler view and adapter through bindPullView, implement loadData to fetch one page,
 * and report each result through onLoadBack. The first create and a header pull call refresh for
 * page 0, and a footer pull calls loadMore, which works out the next page from how many items are
 * already held. onLoadBack replaces or extends mDataList, pushes it to the adapter and allows a
 * footer pull only after a full page. bindPullView or bindAdapter must have run before onLoadBack
 * or dismissProgress, since both use the stored pullView.
 */
package com.bratetix.commonapp.page.base;

import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.pulllayout.PullLayout;
import lib.recyclerview.LinearLayoutManager;

public abstract class BasePullPage<T> extends BaseRouterActivity {

    protected int numPerPage = 50;
    public List<T> mDataList = new ArrayList<T>();
    private View mEmptyView;
    private PullLayout pullView;
    private MyRecyclerView recyclerView;
    private BaseRcyAdapter<T, ? extends BaseRcyViewHolder<T>> mAdapter;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refresh();
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    protected abstract void loadData(int pageno, int numperpage);

    protected void loadMore() {
        // The next page number is derived from the items held, by integer division. With
        // numPerPage 50, 100 items request page 2 and 73 items request page 1.
        loadData(mDataList == null ? 0 : mDataList.size() / numPerPage, numPerPage);
    }

    protected void refresh() {
        loadData(0, numPerPage);
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    protected void onLoadBack(List<T> dataList, int pageno) {

        // Page 0 is a refresh, so its rows replace the list. Any other page is appended.
        if (pageno == 0) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        mAdapter.setDataArr(mDataList);
        // Only a full page suggests more data. A reply of 30 rows with numPerPage 50 turns the
        // footer pull off.
        pullView.setCanPullFoot(dataList.size() >= numPerPage);
        if (mEmptyView != null) {
            mEmptyView.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindAdapter(PullLayout pullView, MyRecyclerView recyclerView, BaseRcyAdapter<T, ? extends BaseRcyViewHolder<T>> adapter) {
        this.pullView = pullView;
        this.recyclerView = recyclerView;
        this.mAdapter = adapter;

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    protected void bindPullView(PullLayout pullView, MyRecyclerView recyclerView, BaseRcyAdapter<T, ? extends BaseRcyViewHolder<T>> adapter) {
        // The footer pull stays off until onLoadBack sees a full page.
        pullView.setCanPullFoot(false);

        bindAdapter(pullView, recyclerView, adapter);

        pullView.setPullableView(recyclerView);
        pullView.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                super.onFooting(pullToRefreshLayout);
                loadMore();
            }

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                super.onHeading(pullToRefreshLayout);
                refresh();
            }

        });
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
        // Both animations are ended, because the progress is dismissed the same way whichever pull
        // started the load.
        pullView.footFinish();
        pullView.headFinish();
    }

}
