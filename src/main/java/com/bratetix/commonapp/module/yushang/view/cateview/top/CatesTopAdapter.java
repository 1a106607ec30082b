/*
 * Binds a horizontal strip of category names that allows only one selection. Each YSCateItem's
 * selected flag holds the state, and tv_name shows it through setSelected. A tap on an unselected
 * item clears every flag in the adapter's list, marks the tapped one and redraws. The listener is
 * called on every tap, including taps on the item that is already selected.
 */
package com.bratetix.commonapp.module.yushang.view.cateview.top;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.yushang.view.cateview.CateItemClickListener;
import com.bratetix.commonapp.pojo.yushang.YSCateItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class CatesTopAdapter extends BaseAdapter<CatesTopHolder, YSCateItem> {

    private CateItemClickListener itemClickListener;
    private Activity mActivity;

    public CatesTopAdapter(Context context, ArrayList<YSCateItem> datas) {
        super(context, datas);
    }


    public void setItemClickListener(CateItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_yxt_catestop, parent, false);
    }

    @Override
    protected CatesTopHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new CatesTopHolder(itemView);
    }

    @Override
    protected void afterBindViewHolder(CatesTopHolder holder, int position) {
        YSCateItem item = getItem(position);

        // The selected state lets the name's selector styling show which tab is current.
        holder.tv_name.setSelected(item.selected);

        holder.tv_name.setText(item.catename);

        holder.itemView.setOnClickListener(new ClickListener(item));
    }

    private class ClickListener implements View.OnClickListener {
        private YSCateItem mItem;

        public ClickListener(YSCateItem linkToPageItem) {
            mItem = linkToPageItem;
        }

        @Override
        public void onClick(View v) {
            // Tapping the current tab skips the reset and redraw but still reaches the listener
            // below.
            if (!mItem.selected) {
                for (YSCateItem item : getDatas()) {
                    item.selected = false;
                }
                mItem.selected = true;
                // The old selection's position isn't tracked, so all rows are redrawn.
                notifyDataSetChanged();
            }

            if (itemClickListener != null) {
                itemClickListener.onClickItem(mItem);
            }
        }
    }
}
