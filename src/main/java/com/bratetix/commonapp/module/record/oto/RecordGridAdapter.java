/*
 * Grid-mode adapter over the same record list as RecordListAdapter; OtoRecordViewHelper builds it
 * and switches it in. Null entries map to the load-more view type. The view helper supplies the
 * load-more listener and clears the loading flag after each merged page.
 */
package com.bratetix.commonapp.module.record.oto;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.oto.OtoLogListResponse;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class RecordGridAdapter extends BaseAdapter<RecordHolder, OtoLogListResponse.OtoLogItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private boolean isLoadMore = false;

    private ListLoadMoreListener listLoadMoreListener;

    private Activity mActivity;

    public RecordGridAdapter(Context context, ArrayList<OtoLogListResponse.OtoLogItem> itemList) {
        super(context, itemList);
    }


    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        OtoLogListResponse.OtoLogItem item = getItem(position);
        // A null item is the sentinel that OtoRecordViewHelper.notifyData appends when another
        // page may exist.
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecordHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new RecordHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(RecordHolder holder, int position) {
    }
}
