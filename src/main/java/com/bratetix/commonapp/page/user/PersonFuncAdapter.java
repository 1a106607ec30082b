/*
 * Binds FuncItem entries to it_person_function rows, each with an icon and a name, and reports row
 * taps to the adapter's item click listener.
 */
package com.bratetix.commonapp.page.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.pojo.personalfunction.FuncItem;

public class PersonFuncAdapter extends BaseRcyAdapter<FuncItem, PersonFuncAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per holder and reads mItemData when the tap happens, so a
        // recycled holder reports the item it currently shows. When no listener is set, taps are
        // ignored.
        ViewHolder viewHolder = new ViewHolder(layoutToView(parent, R.layout.it_person_function));
        viewHolder.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(viewHolder.mItemData, v);
            }
        });
        return viewHolder;
    }

    public static class ViewHolder extends BaseRcyViewHolder<FuncItem> {

        private ImageView mIvIcon;
        private TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so dataToView does no lookups on
            // rebinding.
            mIvIcon = (ImageView) findViewById(R.id.iv_func_icon);
            mTvName = (TextView) findViewById(R.id.tv_func_name);
        }

        @Override
        public void dataToView(FuncItem data) {
            // An icon of 0 clears the drawable, so a recycled row shows no earlier item's image.
            if (data.icon != 0) {
                mIvIcon.setImageResource(data.icon);
            } else {
                mIvIcon.setImageDrawable(null);
            }
            mTvName.setText(data.name);
        }
    }
}
