/*
 * Binds clan items into a grid of square-cover cells, and a null entry in the data list renders as
 * a full-width loading footer. On the first real bind, the cell and cover sizes come from the
 * width of mainView (or the screen) divided by spanSize, and they are cached in fields. Binding
 * the footer calls the ListLoadMoreListener once and sets isLoadMore; the caller must clear it
 * with setIsLoadMore(false) before another page can be requested. Tapping a cell opens the clan
 * detail screen for that item, using the Activity given to setActivity.
 */
package com.bratetix.commonapp.module.clan.list.adapter;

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
import com.bratetix.commonapp.pojo.clan.JiaZuItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class JiaZuGridAdapter extends BaseAdapter<JiaZuListHolder, JiaZuItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_CLANLIST;
    /**
     * Load-more latch, set when the footer binds, so that repeated footer binds while a page loads
     * do not call onLoadMore again.
     */
    private boolean isLoadMore = false;
    private Activity mActivity;
    /**
     * Column count. It must be positive before any real item binds, because it divides both the
     * container width and the position.
     */
    private int spanSize;
    private View mainView;
    /**
     * mItemWidth, itemSpace and mCoverWidth stay 0 until computed, and a 0 value makes
     * afterBindViewHolder try again on the next bind.
     */
    private int mItemWidth;
    private ListLoadMoreListener listLoadMoreListener;
    private int itemSpace;
    private int mCoverWidth;

    public JiaZuGridAdapter(Context context, ArrayList<JiaZuItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the data list marks the loading-footer slot; every non-null item is a
        // normal grid cell.
        JiaZuItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_jiazulist_grid, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_jiazulist_grid, parent, false);
    }

    @Override
    protected JiaZuListHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new JiaZuListHolder(convertView);
    }


    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(JiaZuListHolder holder, int position) {
        JiaZuItem item = getItem(position);
        if (item != null) {
            ClickListener clickListener = new ClickListener(item);
            // Cell width is the container width split evenly over the columns, e.g. 1080 px over
            // spanSize 2 gives 540 px. If mainView has not been laid out, its width is 0, the
            // result stays 0, and the next bind tries again.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }
            }

            if (itemSpace == 0) {
                itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.clan_gridlist_space);
            }
            // Cover width subtracts the outer-column horizontal padding of 2 + 1 spaces, e.g. 540
            // - 3 * 10 = 510 px. It is fixed only once mItemWidth is known.
            if (mCoverWidth == 0 && mItemWidth > 0) {
                mCoverWidth = mItemWidth - itemSpace * 3;
            }

            // Column index is the position modulo spanSize, e.g. with 3 columns, position 7 falls
            // in column 1.
            int offset = position % spanSize;
            // The first column gets a double left space, the last a double right space, and middle
            // columns a single space on each side. With spanSize 1 the first branch wins, giving 2
            // spaces left and 1 right.
            if (offset == 0) {
                holder.itemView.setPadding(itemSpace * 2, itemSpace, itemSpace, itemSpace);
            } else if (offset == spanSize - 1) {
                holder.itemView.setPadding(itemSpace, itemSpace, itemSpace * 2, itemSpace);
            } else {
                holder.itemView.setPadding(itemSpace, itemSpace, itemSpace, itemSpace);
            }

            if (holder.coverRL != null) {
                // Height equals width, so the cover is square.
                holder.coverRL.getLayoutParams().width = mCoverWidth;
                holder.coverRL.getLayoutParams().height = mCoverWidth;
            }

            if (holder.iv_cover != null) {
                ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.img));
            }
            if (holder.tv_type != null) {
                holder.tv_type.setType(item);
            }
            if (holder.tv_name != null) {
                holder.tv_name.setText(item.clanname);
            }
            if (holder.tv_zhuzhang != null) {
                holder.tv_zhuzhang.setText(item.nickname);
            }
            if (holder.tv_zhubonum != null) {
                holder.tv_zhubonum.setText(item.actor_num);
            }
            if (holder.tv_membernum != null) {
                holder.tv_membernum.setText(item.member_num);
            }

            // A fresh listener is attached on each bind, so a recycled view opens the item it
            // currently shows.
            holder.itemView.setOnClickListener(clickListener);
        } else {
            // footer loadmore
            if (mainView == null) {
                // The footer is stretched to the full container width, or to the screen width when
                // no mainView is set.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Only the first footer bind after the latch is cleared requests more data; the
            // listener itself is optional.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private class ClickListener implements View.OnClickListener {
        private JiaZuItem mItem;

        public ClickListener(JiaZuItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // The clan id travels in the CLANID extra of a new Intent, started through the router
            // looked up by the name JIAZUDETAILACTIVITY.
            intent.putExtra("CLANID", mItem.clanid);
            RouterManager.getActivityRouter("JIAZUDETAILACTIVITY").startActivity(mActivity, intent);
        }
    }
}
