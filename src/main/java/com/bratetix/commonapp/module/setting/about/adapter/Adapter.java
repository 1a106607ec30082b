/*
 * Binds AboutItem entries to rows inflated from item_about_list, showing each title and opening
 * its http_address in the WEBACTIVITY route when tapped. It renders the list it was constructed
 * with, so the owner changes that list and then calls notifyDataSetChanged.
 */
package com.bratetix.commonapp.module.setting.about.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.setting.about.AboutItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class Adapter extends BaseAdapter<Holder, AboutItem> {

    /**
     * Stays null until setActivity is called, and while it is null ItemClickListener ignores taps.
     */
    private Activity mActivity;

    public Adapter(Context context, ArrayList<AboutItem> datas) {
        super(context, datas);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_about_list, parent, false);
        return view;
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        Holder viewHolder = new Holder(itemView);
        return viewHolder;
    }

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        AboutItem item = getItem(position);

        holder.tv_name.setText(item.title);
        // A new listener is made on each bind and captures the item at that position, so a
        // recycled row opens its current item rather than an earlier one.
        holder.itemView.setOnClickListener(new ItemClickListener(item));
    }

    private class ItemClickListener implements View.OnClickListener {
        private AboutItem mItem;

        public ItemClickListener(AboutItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (mActivity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("URL", mItem.http_address);
            intent.putExtra("TITLE", mItem.title);
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
        }
    }
}
