/*
 * Grid adapter over a list of DynamicItem records, built on BaseAdapter with Holder view holders.
 * Callers configure it through setters for the host activity, module number, grid span size,
 * load-more flag, load-more listener, list helper and main view, and each setter only stores its
 * value in a field.
 */
package com.bratetix.commonapp.module.lequan_adv.videotop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class VideoTopGridAdapter extends BaseAdapter<Holder, DynamicItem> {
    private Activity mActivity;
    /**
     * Starts at 8 and keeps that value until setNowModule is called.
     */
    private int nowModule = 8;
    /**
     * Stays 0 until setSpanSize is called.
     */
    private int spanSize;
    /**
     * Stays false until setIsLoadMore(true) is called.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private DynamicListHelper dynamicListHelper;
    private View mainView;


    public VideoTopGridAdapter(Context context, ArrayList<DynamicItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setDynamicListHelper(DynamicListHelper dynamicListHelper) {
        this.dynamicListHelper = dynamicListHelper;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
        return null;
    }

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {

    }


}
