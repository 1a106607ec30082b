/*
 * Grouped list adapter for DynamicItem videos that sorts rows into two kinds by isVideoTopUsing:
 * ITEM_TYPE_USING and ITEM_TYPE_NOUSING. The same flag drives the header type, the row type and
 * the header key, so each header and row inflates the layout of its own kind. Binding fills cover,
 * title and view/like text on whichever of those views the layout has. A per-row ClickListener
 * opens the buy screen from the buy button or, for items in use, the detail screen from the row,
 * both routed by name through RouterManager with the item in a DYNAMIC extra.
 */
package com.bratetix.commonapp.module.lequan_adv.videotop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

public class VideoTopListAdapter extends BaseGroupAdapter<HeadHolder, Holder, DynamicItem> {
    /**
     * Returned by both getGroupItemType and getItemViewType and checked by the two create methods.
     */
    public static final int ITEM_TYPE_USING = 0;
    public static final int ITEM_TYPE_NOUSING = 1;
    /**
     * Context used to start the routed screens; it must be set through setActivity before a row or
     * buy button is tapped.
     */
    private Activity mActivity;
    private int nowModule = 8;
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private DynamicListHelper dynamicListHelper;
    private View mainView;

    public VideoTopListAdapter(Context context, ArrayList<DynamicItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }


    public void setIsLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    public void setDynamicListHelper(DynamicListHelper dynamicListHelper) {
        this.dynamicListHelper = dynamicListHelper;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    public int getGroupItemType(int position) {
        // Uses the same test as getItemViewType, so header and row kinds follow one flag.
        if (getItem(position).isVideoTopUsing()) {
            return ITEM_TYPE_USING;
        } else {
            return ITEM_TYPE_NOUSING;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).isVideoTopUsing()) {
            return ITEM_TYPE_USING;
        } else {
            return ITEM_TYPE_NOUSING;
        }
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int groupType) {
        // Any type other than ITEM_TYPE_NOUSING gets the using layout.
        if (groupType == ITEM_TYPE_NOUSING) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_videotop_head_nousing, parent, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_videotop_head_using, parent, false);
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NOUSING) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_videotop_nousing, parent, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_videotop_using, parent, false);
        }
    }


    @Override
    protected HeadHolder createGroupHolder(ViewGroup parent, View view, int viewType) {
        return new HeadHolder(view);
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        DynamicItem item = getItem(position);
        // A null item gets no data and no click listener.
        if (item == null) {
            return;
        }
        // One listener serves both the buy button and the whole row, and it tells them apart by
        // view id.
        ClickListener listener = new ClickListener(item);
        // Each view is checked for null, so a layout that lacks one of these views still binds the
        // rest.
        if (holder.iv_cover != null) {
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.getVideoCover()));
        }
        if (holder.tv_title != null) {
            holder.tv_title.setText(item.content);
        }
        if (holder.tv_des != null) {
            String format = getContext().getResources().getString(R.string.videotop_item_desformat);
            // Fills the format with view count, a two-space separator and like count; with
            // view_num 120 and like_num 8 the arguments are 120, two spaces, 8.
            String format1 = String.format(format, item.view_num, "  ", item.like_num);
            holder.tv_des.setText(format1);
        }
        if (holder.tv_buy != null) {
            holder.tv_buy.setOnClickListener(listener);
        }
        holder.itemView.setOnClickListener(listener);
    }


    @Override
    public String getHeaderString(int position) {
        // The header key is "true" or "false", so items share a key exactly when their
        // isVideoTopUsing values match.
        return String.valueOf(getItem(position).isVideoTopUsing());
    }

    @Override
    public void onBindHeaderViewHolder(HeadHolder holder, int position) {
    }

    private class ClickListener implements View.OnClickListener {

        private DynamicItem mItem;

        public ClickListener(DynamicItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The buy screen opens for any item, in use or not.
                case R.id.tv_buy:
                    Intent intent = new Intent();
                    intent.putExtra("DYNAMIC", mItem);
                    RouterManager.getActivityRouter("VIDEOTOPBUYACTIVITY").startActivity(mActivity, intent);
                    break;
                default:
                    // A row tap does nothing for items not in use.
                    if (mItem.isVideoTopUsing()) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("DYNAMIC", mItem);
                        RouterManager.getActivityRouter("VIDEOTOPDETAILACTIVITY").startActivity(mActivity, intent2);
                    }
                    break;
            }
        }
    }
}
