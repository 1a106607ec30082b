/*
 * Binds YXTZhengShuItem entries into equal-width grid cells, plus a full-width footer for a null
 * entry. On the first bind it works out the cell and cover widths from the main view's width, or
 * the screen width when no main view is set, and caches them. It then pads each cell so the covers
 * line up across columns. A tap opens the item's image through the "LARGEPICACTIVITY" router. The
 * footer asks its listener for the next page, at most once until setIsLoadMore(false) is called.
 */
package com.bratetix.commonapp.module.yushang.view.zhengshu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class GridAdapter extends BaseAdapter<Holder, YXTZhengShuItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;// 加载更多
    private static final int LAYOUT_TYPE_NORMAL = 1;// 普通布局

    /**
     * Cached on the first item bind. Both this and mCoverWidth stay 0 until a width is found.
     */
    private int mItemWidth;
    private int mCoverWidth;
    private int spanSize;
    private int itemSpace;
    private int itemSpaceExtra;
    private int nowModule = AdapterConstant.MODULE_YXT_ZHENGSHU_GRID;
    private View mainView;
    private Activity mActivity;

    public GridAdapter(Context context, ArrayList<YXTZhengShuItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Must be set before binding, because the width and column math divide by it.
     */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Becomes true when the footer triggers a load, so rebinding the same footer does not request
     * the page again.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // A null item is the load-more footer that ListViewHelper appends.
        if (obj == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == LAYOUT_TYPE_LOADMORE) {//加载更多
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {//普通布局
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_yxt_zhengshu_grid, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_yxt_zhengshu_grid, parent, false);
        }
        return view;
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new Holder(itemView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(Holder viewHolder, int position) {
        YXTZhengShuItem item = getItem(position);
        if (item != null) {
            // If the main view has no width yet, this stays 0 and is tried again on the next bind.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }
            }
            if (itemSpace == 0) {
                itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space);
                itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra);
            }
            if (mCoverWidth == 0 && mItemWidth > 0) {
                // The cover width is the total width minus the outer margins and the gaps on both
                // sides of each column, divided by the column count. For example, 1080 wide,
                // spanSize 2, itemSpace 10 and itemSpaceExtra 20 gives mItemWidth 540 and
                // mCoverWidth (1080 - 40 - 40) / 2 = 500.
                mCoverWidth = (mItemWidth * spanSize - itemSpaceExtra * 2 - itemSpace * spanSize * 2) / spanSize;
            }

            // The column comes from the position alone, so every item is taken to fill one column.
            // With the numbers above, column 0 gets left 30 and right 10, column 1 gets left 10
            // and right 30, and each leaves 500 for the cover.
            int index = position % spanSize;
            if (index == 0) {
                viewHolder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace);
            } else if (index == spanSize - 1) {
                viewHolder.itemView.setPadding(mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace, itemSpaceExtra + itemSpace, itemSpace);
            } else {
                viewHolder.itemView.setPadding((mItemWidth - mCoverWidth) / 2, itemSpace, (mItemWidth - mCoverWidth) / 2, itemSpace);
            }

            ImageUtil.showUrl(getContext(), viewHolder.iv_cover, NetConfig.getImageUrl(item.image));
            // Checked because the bound layout may not contain this view.
            if (viewHolder.tv_pass_status != null) {
                if (item.isRefused()) {
                    viewHolder.tv_pass_status.setText(getContext().getResources().getString(R.string.yuxutong_my_zhengshu_bohui));
                    viewHolder.tv_pass_status.setVisibility(View.VISIBLE);
                } else if (item.isVerifing()) {
                    viewHolder.tv_pass_status.setText(getContext().getResources().getString(R.string.yuxutong_my_zhengshu_shenghe));
                    viewHolder.tv_pass_status.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space, so cells keep the same size.
                    viewHolder.tv_pass_status.setVisibility(View.INVISIBLE);
                }
            }
            viewHolder.itemView.setOnClickListener(new Click(item));
        } else {
            if (mainView == null) {
                // The footer is widened to the full row, whatever the cell width.
                viewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                viewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // 加载更多
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class Click implements View.OnClickListener {

        public YXTZhengShuItem mItem;

        public Click(YXTZhengShuItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            PicItem picItem = new PicItem();
            // The image URL is passed under "PICPATH" as the large picture. mActivity must be set
            // through setActivity first.
            picItem.large = NetConfig.getImageUrl(mItem.image);
            intent.putExtra("PICPATH", picItem);
            RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(mActivity, intent);

        }
    }
}
