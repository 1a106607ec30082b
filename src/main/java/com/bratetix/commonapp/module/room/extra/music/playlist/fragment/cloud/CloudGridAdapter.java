/*
 * Binds MusicItem entries into grid cells showing song name and singer, where a null entry in the
 * list stands for a loading footer instead of a song. getItemViewType maps null to the footer
 * type, createItemView inflates the matching layout, and afterBindViewHolder either fills the text
 * fields or widens the footer and asks the load-more listener for another page. The isLoadMore
 * flag is set on the first footer bind and cleared only through setIsLoadMore, so one footer
 * cannot trigger repeated page requests.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class CloudGridAdapter extends BaseAdapter<CloudListHolder, MusicItem> {
    private int nowModule = AdapterConstant.MODULE_MUSIC_CLOUDLIST;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * True while a page request is treated as outstanding; once a footer bind sets it, later
     * footer binds do nothing until the owner calls setIsLoadMore(false).
     */
    private boolean isLoadMore = false;

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private Activity mActivity;
    private int spanSize;

    public CloudGridAdapter(Context context, ArrayList<MusicItem> list) {
        super(context, list);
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
        // A null entry is the footer marker, so the view type follows the item's content rather
        // than its position.
        MusicItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int i) {
        if (i == LAYOUT_TYPE_LOADMORE) {
            View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
            return loadingView;
        }
        if (i == LAYOUT_TYPE_NORMAL) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_music_cloudlist, parent, false);
            return itemView;
        }
        // Any other view type falls back to the song layout, the same as LAYOUT_TYPE_NORMAL.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_music_cloudlist, parent, false);
        return itemView;
    }

    @Override
    protected CloudListHolder createViewHolder(ViewGroup viewGroup, View view, int i) {
        return new CloudListHolder(view);
    }

    /**
     * Used only to size the footer; when it is unset, the footer takes the display width.
     */
    private View mainView;

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(CloudListHolder hodler, final int i) {
        final MusicItem item = getItem(i);
        if (item != null) {
            hodler.tv_music.setText(item.name);
            hodler.tv_singer.setText(item.singer);
            hodler.itemView.setOnClickListener(new ClickListener(hodler, item, i));
        } else {
            // The footer gets the full width of mainView, or of the display when mainView is null.
            if (mainView == null) {
                hodler.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                hodler.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Only the first footer bind after the flag is cleared asks for the next page, and the
            // flag is set even when no listener is registered.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }

    }

    /**
     * Built on each bind, holding the holder, the item and the adapter position from that bind.
     */
    private class ClickListener implements View.OnClickListener {
        private CloudListHolder mHolder;
        private MusicItem mItem;
        private int index;

        public ClickListener(CloudListHolder holder, MusicItem item, int i) {
            mHolder = holder;
            mItem = item;
            this.index = i;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
