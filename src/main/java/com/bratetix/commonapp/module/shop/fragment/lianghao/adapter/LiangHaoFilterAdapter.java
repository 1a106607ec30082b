/*
 * Shows the filter options as a single-choice list whose rows use the selected view state. Binding
 * sets each row's label and selection. A tap marks only that option checked in the shared list,
 * rebinds all rows and then reports the option to the registered listener.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class LiangHaoFilterAdapter extends BaseAdapter<LiangHaoFilterAdapter.FilterHolder, LiangHaoFilterItem> {
    private OnFilterClickListener mOnFilterClickListener;
    /**
     * Own reference to the row list, used for counting and for clearing every row's check on a
     * tap.
     */
    private ArrayList<LiangHaoFilterItem> items;

    public LiangHaoFilterAdapter(Context c, ArrayList<LiangHaoFilterItem> items) {
        super(c, items);
        this.items = items;
    }

    public void setOnItemClickListener(OnFilterClickListener listener) {
        mOnFilterClickListener = listener;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_lianghao_filter, viewGroup, false);
        return itemView;
    }

    @Override
    protected FilterHolder createViewHolder(ViewGroup viewGroup, View itemView, int viewType) {
        return new FilterHolder(itemView);
    }


    public class FilterHolder extends ViewHolder {

        private LinearLayout ll_filter_item;
        public TextView tv_text;

        public FilterHolder(View itemView) {
            super(itemView);
            ll_filter_item = itemView.findViewById(R.id.ll_filter_item);
            tv_text = itemView.findViewById(R.id.tv_text);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    protected void afterBindViewHolder(FilterHolder holder, final int position) {
        final LiangHaoFilterItem item = getItem(position);
        holder.tv_text.setText(item.text);
        // Selection is shown through the view's selected state, taken from isChecked at each bind.
        holder.itemView.setSelected(item.isChecked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every option before checking the tapped one, so at most one stays
                // checked; position is the one captured when this row was bound.
                for (int i = 0; i < getItemCount(); i++) {
                    items.get(i).setChecked(false);
                }
                items.get(position).setChecked(true);
                // A full rebind is needed because the previously checked row, wherever it is, must
                // drop its selected state too.
                notifyDataSetChanged();
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onClick(item);
                }
            }
        });
    }

    public interface OnFilterClickListener
    {
        public void onClick(LiangHaoFilterItem liangHaoFilterItem);
    }
}
