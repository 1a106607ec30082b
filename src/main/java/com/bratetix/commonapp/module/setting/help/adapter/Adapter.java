/*
 * Shows help questions as a grouped list. Group headers use item_help_head and question rows use
 * item_help_item, and getHeaderString reports each item's typeid as its header string. Tapping a
 * row opens the router's WEBACTIVITY with the item's url and title. setActivity must be called
 * first; until then, taps do nothing.
 */
package com.bratetix.commonapp.module.setting.help.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.setting.help.QuestionItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

public class Adapter extends BaseGroupAdapter<GroupHolder, ViewHolder, QuestionItem> {
    /**
     * Stays null until setActivity is called, and every click listener checks it before starting
     * anything.
     */
    private Activity mActivity;

    public Adapter(Context context, ArrayList<QuestionItem> datas) {
        super(context, datas);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_help_item, viewGroup, false);
        return view;
    }

    @Override
    public View createGroupItemView(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_help_head, viewGroup, false);
        return view;
    }

    @Override
    protected GroupHolder createGroupHolder(ViewGroup viewGroup, View view, int viewType) {
        return new GroupHolder(view);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void afterBindViewHolder(ViewHolder viewHolder, int i) {
        final QuestionItem item = getItem(i);
        viewHolder.tv_item.setText(item.title);
        // Each bind makes a new listener that holds the item for this position, so a click sends
        // the data that was bound to this row.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(item));
    }

    @Override
    public String getHeaderString(int i) {
        return getItem(i).typeid;
    }

    @Override
    public void onBindHeaderViewHolder(GroupHolder holder, int i) {
        // TextUtils.isEmpty treats null the same as "", so a group with no typename has no visible
        // header text.
        if (TextUtils.isEmpty(getItem(i).typename)) {
            holder.tv_head.setVisibility(View.GONE);
        } else {
            holder.tv_head.setVisibility(View.VISIBLE);
            holder.tv_head.setText(getItem(i).typename);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private QuestionItem mItem;

        public ItemClickListener(QuestionItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Without an activity there is nothing to start from, so the click is dropped without
            // any message.
            if (mActivity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("URL", mItem.url);
            intent.putExtra("TITLE", mItem.title);
            // The question's url and title go in the extras under the keys URL and TITLE.
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
        }
    }
}
