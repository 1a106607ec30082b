/*
 * Binds item records into a grid of cells, plus a full-width loading footer for each null entry.
 * Column width, cover width and spacing are worked out lazily on the first bound item and cached
 * in fields. Each cell's padding is then picked by column index, so the cover area is mCoverWidth
 * wide while the outer columns get an extra edge gap. Binding a footer calls the load-more
 * listener once until setIsLoadMore(false) clears the flag. Tapping an item opens YXTH5Activity
 * with a detail URL built from the cached user token and the item id.
 */
package com.bratetix.commonapp.module.yushang.view.yuchuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.pojo.yushang.YuChuanItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class GridAdapter extends BaseAdapter<Holder, YuChuanItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;


    private int nowModule = 54;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Set when a footer is bound and cleared only through setIsLoadMore, so onLoadMore is not
     * requested again while a page is loading.
     */
    private boolean isLoadMore = false;


    /**
     * Must be set to a positive value before binding, since it divides the widths and the position
     * when the column index is found.
     */
    private int spanSize;//一行的item个数
    private int mItemWidth;//每个item的宽度
    private int mCoverWidth;//封面的宽度
    private int itemSpace;//每个item的上下左右间隙
    private int itemSpaceExtra;//左右多出来的间隙
    private Activity mActivity;
    private View mainView;

    public GridAdapter(Context context, ArrayList<YuChuanItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener loadMoreListener) {
        this.listLoadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        YuChuanItem mData = getItem(position);
        // Null entries are the loading footer that ListViewHelper appends.
        if (mData == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_chuanbo_list, parent, false);
        } else {
            // Any other view type falls back to the item layout.
            v = LayoutInflater.from(getContext()).inflate(R.layout.item_yushang_chuanbo_list, parent, false);
        }
        return v;
    }

    @Override
    protected Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new Holder(convertView);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(Holder holder, int position) {
        YuChuanItem item = getItem(position);
        if (item != null) {

            // The width is cached once it is nonzero; if mainView has not been laid out yet,
            // getWidth gives 0 and the calculation is retried on the next bind.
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
                // The full row width, minus two edge gaps and two item gaps per column, is split
                // by column count. Example: mItemWidth 540, spanSize 2, itemSpaceExtra 10,
                // itemSpace 8 gives (1080 - 20 - 32) / 2 = 514.
                mCoverWidth = (mItemWidth * spanSize - itemSpaceExtra * 2 - spanSize * 2 * itemSpace) / spanSize;

            }

            // The column index assumes each item takes one span and items fill rows in order.
            int dx = position % spanSize;
            if (dx == 0) {
                // First column: the left padding carries the extra edge gap. With the numbers
                // above, left is 8+10 = 18 and right is 540-514-8-10 = 8, so the 26 px beyond the
                // cover splits 18/8.
                holder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace);
            } else if (dx == spanSize - 1) {
                // The last column mirrors the first, giving 8 on the left and 18 on the right in
                // the same example.
                holder.itemView.setPadding(mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace, itemSpaceExtra + itemSpace, itemSpace);
            } else {
                // Middle columns split the space left beyond the cover evenly between both sides.
                holder.itemView.setPadding((mItemWidth - mCoverWidth) / 2, itemSpace, (mItemWidth - mCoverWidth) / 2, itemSpace);
            }
            // The cover box height is set to the cover width.
            holder.coverRL.getLayoutParams().height = mCoverWidth;
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.image));

            holder.tv_title.setText(item.name);
            holder.tv_number.setText(item.no);
            holder.tv_dun.setText(item.sku);
            holder.itemView.setOnClickListener(new Click(item));


        } else {
            if (mainView == null) {
                // The footer is sized to the list's width, or to the screen width before mainView
                // is set.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            if (!isLoadMore) {
                // The flag is set before the listener runs, so rebinding the footer during the
                // load does not request again.
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    private class Click implements View.OnClickListener {
        public YuChuanItem mItem;

        public Click(YuChuanItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until setActivity has been called.
            if (mItem == null || mActivity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("URL", YuShangHelper.getYuChuanDetail(UserCache.getInstance().getCache().token, mItem.id));
            YXTH5Activity.startFrom(mActivity, intent);
        }
    }

}
