/*
 * Binds pay items into a list whose entries show a name and act as a single-choice group. A click
 * clears the flag on the previous choice, sets it on the clicked item and rebinds every row.
 * Binding then records the selected item and reports it to the optional ItemClickListener, and
 * getSelected returns the last item recorded.
 */
package com.bratetix.commonapp.widget.activity.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.dynamic.VideoTopPayItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class PayItemAdapter extends BaseAdapter<Holder, VideoTopPayItem> {

    private View mainView;
    private int spanSize;

    public PayItemAdapter(Context context, ArrayList<VideoTopPayItem> datas) {
        super(context, datas);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public View createItemView(ViewGroup parent, int type) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_videotop_pay, parent, false);
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View convertView, int type) {
        return new Holder(convertView);
    }

    /**
     * Computed once, on the first bind, then cached while non-zero. It divides the main view's
     * width by spanSize, or the screen width when no main view is set: a 1080-pixel screen with
     * spanSize 3 gives 1080 / 3 = 360.
     */
    private int mItemWidth;

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        VideoTopPayItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (mItemWidth == 0) {
            if (mainView == null) {
                mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
            } else {
                mItemWidth = mainView.getWidth() / spanSize;
            }
        }

        if (holder.tv_name != null) {
            holder.tv_name.setText(item.giftname);
            holder.tv_name.setSelected(item.isSelected);
            holder.tv_name.setOnClickListener(new ClickListener(item));
        }
        // This runs on every bind of a selected item, so the listener can be told about the same
        // item more than once as rows are rebound.
        if (item.isSelected) {
            lastSelected = item;
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(item);
            }
        }

    }

    /**
     * Null until a bind meets an item whose flag is set; it is updated during binding, not in the
     * click handler.
     */
    private VideoTopPayItem lastSelected;

    private class ClickListener implements View.OnClickListener {
        private VideoTopPayItem mItem;

        public ClickListener(VideoTopPayItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Clears the flag on the item recorded at the last bind before setting the new one;
            // the rebind then records the new choice.
            if (lastSelected != null) {
                lastSelected.isSelected = false;
            }
            mItem.isSelected = true;
            notifyDataSetChanged();
        }
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VideoTopPayItem getSelected() {
        return lastSelected;
    }
}
