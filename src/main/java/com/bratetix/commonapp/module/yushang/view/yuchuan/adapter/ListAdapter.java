/*
 * Binds the same item records one per row in a linear list, with a loading footer for each null
 * entry. Unlike the grid adapter, it does no size or padding maths and only fills in the cover
 * image, name, number and sku text. Binding the footer calls the load-more listener once until
 * setIsLoadMore(false) clears the flag, which ListViewHelper.notifyData does. Tapping an item
 * opens YXTH5Activity with a detail URL built from the cached user token and the item id.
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

public class ListAdapter extends BaseAdapter<Holder, YuChuanItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;


    private int nowModule = 56;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Set when the footer is bound and cleared only through setIsLoadMore, so one footer bind asks
     * for at most one page.
     */
    private boolean isLoadMore = false;

    private Activity mActivity;

    private View mainView;

    public ListAdapter(Context context, ArrayList<YuChuanItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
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
        // Null entries are the loading footer that ListViewHelper appends when more pages may
        // exist.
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
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.image));

            holder.tv_title.setText(item.name);
            holder.tv_number.setText(item.no);
            holder.tv_dun.setText(item.sku);

            holder.itemView.setOnClickListener(new Click(item));
        } else {
            if (mainView == null) {
                // The footer is sized to the list's width, or to the screen width before
                // setMainView has been called.
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            if (!isLoadMore) {
                // The flag is set before the listener runs, so rebinding the footer while a page
                // is loading does not request again.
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
            // The detail URL is built fresh on each tap from the token held in UserCache at that
            // moment.
            intent.putExtra("URL", YuShangHelper.getYuChuanDetail(UserCache.getInstance().getCache().token, mItem.id));
            YXTH5Activity.startFrom(mActivity, intent);
        }
    }
}
