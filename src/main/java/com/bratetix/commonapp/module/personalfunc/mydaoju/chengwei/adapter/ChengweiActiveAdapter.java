/*
 * Picks one of two row layouts by position: positions at or past mUsedCount get view type 1 and
 * the it_chengwei_active layout, and earlier positions keep the base type and use
 * ic_chengwei_active2. setUsedCount moves the boundary, which defaults to 3.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.net.ChengweiData;

public class ChengweiActiveAdapter extends BaseRcyAdapter<ChengweiData.ChengweiItem, ChengweiActiveAdapter.ViewHolder> {

    private int mUsedCount = 3;

    public void setUsedCount(int count) {
        mUsedCount = count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with the default of 3: positions 0 to 2 keep the base type, and position 3
        // onward returns 1.
        if(position>=mUsedCount){
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        mDataArr.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 picks it_chengwei_active; every other type falls through to
        // ic_chengwei_active2.
        if(viewType==1){
            return new ViewHolder(layoutToView(parent, R.layout.it_chengwei_active), viewType);
        }
        return new ViewHolder(layoutToView(parent, R.layout.ic_chengwei_active2), viewType);
    }

    public static class ViewHolder extends BaseRcyViewHolder<ChengweiData.ChengweiItem> {

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
        }

        @Override
        public void dataToView(ChengweiData.ChengweiItem itemData) {
        }
    }
}
