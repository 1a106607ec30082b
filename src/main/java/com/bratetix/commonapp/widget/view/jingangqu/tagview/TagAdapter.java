/*
 * Binds AdvItem tags to item_jingangqu rows for the strip. Each bind applies the item and icon
 * sizes set by setSize. It then fills the title and loads the banner image through ImageUtil,
 * using a URL built by NetConfig. Each row gets a click listener that forwards its item to the
 * AdvHelper with the stored activity.
 */
package com.bratetix.commonapp.widget.view.jingangqu.tagview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.pojo.adv.AdvItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter<TagHolder, AdvItem> {
    private int itemW;
    private int itemH;
    private int itemIconSize;
    private Activity mActivity;
    private AdvHelper mAdvHelper;

    public TagAdapter(Context c, ArrayList<AdvItem> datas) {
        super(c, datas);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Sizes are stored, not applied; they take effect at the next bind, so the caller must refresh
     * afterwards.
     */
    public void setSize(int w, int h, int iconSize) {
        itemW = w;
        itemH = h;
        itemIconSize = iconSize;
    }

    public void setAdvHelper(AdvHelper advHelper) {
        mAdvHelper = advHelper;
    }

    @Override
    protected TagHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new TagHolder(view);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_jingangqu, parent, false);
    }

    @Override
    protected void afterBindViewHolder(TagHolder holder, int position) {
        // Sizes are set on every bind, so recycled rows pick up the current values.
        holder.itemView.getLayoutParams().width = itemW;
        holder.itemView.getLayoutParams().height = itemH;
        holder.iv_icon.getLayoutParams().width = itemIconSize;
        holder.iv_icon.getLayoutParams().height = itemIconSize;
        AdvItem advItem = getItem(position);
        holder.tv_name.setText(advItem.title);
        // The banner field is turned into a full image URL by NetConfig before loading.
        ImageUtil.showUrl(getContext(), holder.iv_icon, NetConfig.getImageUrl(advItem.banner));
        // A new listener per bind ties the click to this position's item even when the row is
        // recycled.
        holder.itemView.setOnClickListener(new ClickListener(advItem));
    }

    /**
     * Reads mAdvHelper and mActivity at click time, so setters called after binding still apply.
     */
    private class ClickListener implements View.OnClickListener {
        private AdvItem mItem;

        public ClickListener(AdvItem advItem) {
            mItem = advItem;
        }

        @Override
        public void onClick(View view) {
            // With no AdvHelper set, a click does nothing.
            if (mAdvHelper != null) {
                mAdvHelper.onAdvItemClick(mActivity, mItem);
            }
        }
    }

}
