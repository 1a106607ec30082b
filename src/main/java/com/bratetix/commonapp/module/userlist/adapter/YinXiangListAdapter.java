/*
 * Shows a user's impression labels as a list or grid of text items, with each row showing the
 * label's name. nowModule picks the layout. Item count and binding read mList, which is set in the
 * constructor and replaced by setData.
 */
package com.bratetix.commonapp.module.userlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.user.YingXiang;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class YinXiangListAdapter extends BaseAdapter<YinXiangListAdapter.YinXiangHolder, YingXiang> {

    /**
     * Source for both the item count and binding; it must not be null, since getItemCount calls
     * size() on it.
     */
    private ArrayList<YingXiang> mList;
    // 62: list layout, 63: grid layout
    private int nowModule = 62;

    public YinXiangListAdapter(Context context, ArrayList<YingXiang> datas) {
        super(context, datas);
        mList = datas;
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    /**
     * Replaces the list and redraws all rows; the new list must not be null.
     */
    public void setData(ArrayList<YingXiang> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    protected YinXiangHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return new YinXiangHolder(v);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // Only 63 selects the grid layout; every other value, including the default 62, uses the
        // list layout.
        if (nowModule == 63) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_user_yinxiang_grid, parent, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_user_yinxiang_list, parent, false);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    protected void afterBindViewHolder(YinXiangHolder holder, int position) {
        YingXiang data = mList.get(position);
        if (holder.tv_label != null) {
            holder.tv_label.setText(data.name);
        }
    }

    public class YinXiangHolder extends RecyclerView.ViewHolder {

        public TextView tv_label;

        public YinXiangHolder(View itemView) {
            super(itemView);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

}
