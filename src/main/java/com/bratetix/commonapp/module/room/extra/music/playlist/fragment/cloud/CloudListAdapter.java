/*
 * Binds MusicItem entries into a song list where each row has a status icon, and null entries
 * become a loading footer that asks for the next page. afterBindViewHolder picks the icon from
 * isExist and isLoading: hidden, animated, or a static icon. Each row's ClickListener either posts
 * an existing item on EventBus with a toast, or marks the item loading and rebinds that row so the
 * animation appears. The isLoadMore flag, set on the first footer bind and cleared through
 * setIsLoadMore, limits each footer to one page request.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class CloudListAdapter extends BaseAdapter<CloudListHolder, MusicItem> {
    private int nowModule = AdapterConstant.MODULE_MUSIC_CLOUDLIST;
    private ListLoadMoreListener listLoadMoreListener;
    private boolean isLoadMore = false;

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private BaseActivity mActivity;

    public CloudListAdapter(Context context, ArrayList<MusicItem> list) {
        super(context, list);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        // The cast requires a BaseActivity; any other Activity throws ClassCastException here.
        mActivity = (BaseActivity) activity;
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

    private View mainView;
    private int mItemWidth;

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(CloudListHolder hodler, final int i) {
        MusicItem item = getItem(i);
        if (item != null) {
            hodler.tv_music.setText(item.name);
            hodler.tv_singer.setText(item.singer);
            // INVISIBLE rather than GONE, so the row keeps the icon's space and the text does not
            // shift between states.
            if (item.isExist()) {
                hodler.iv_status.setVisibility(View.INVISIBLE);
            } else {
                hodler.iv_status.setVisibility(View.VISIBLE);
                // The current drawable is read first because a recycled holder may still carry an
                // animation from an earlier bind.
                Drawable oldDrawable = hodler.iv_status.getDrawable();
                if (item.isLoading()) {
                    boolean needSetNewDrawable = true;
                    // An AnimationDrawable already on the view is kept, so rebinding a loading row
                    // reuses it instead of loading a fresh copy.
                    if (oldDrawable != null && oldDrawable instanceof AnimationDrawable) {
                        needSetNewDrawable = false;
                    }

                    if (needSetNewDrawable) {
                        // The cast below requires this resource to load as an AnimationDrawable.
                        Drawable drawable = getContext().getResources().getDrawable(R.drawable.al_music_loading);
                        hodler.iv_status.setImageDrawable(drawable);
                        ((AnimationDrawable) drawable).start();
                    } else {// 保持当前的就好
                        Drawable drawable = oldDrawable;
                        hodler.iv_status.setImageDrawable(drawable);
                        ((AnimationDrawable) drawable).start();
                    }

                } else {
                    // A leftover animation is stopped before the static icon replaces it.
                    if (oldDrawable != null && oldDrawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) oldDrawable).stop();
                    }
                    hodler.iv_status.setImageResource(R.drawable.music_cloud_load);
                }
            }
            // A new listener on each bind captures this row's position, which the click later
            // passes to notifyItemChanged.
            ClickListener listener = new ClickListener(hodler, item, i);
            hodler.itemView.setOnClickListener(listener);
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
     * One event object is reused for every add; each click overwrites its item before posting, so
     * a subscriber sees the item from the latest click.
     */
    private MusicCloudResult addItemData;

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
            if (mItem != null) {
                // Existing items are posted on EventBus, and a toast is shown only when an
                // activity has been set.
                if (mItem.isExist()) {
                    if (addItemData == null) {
                        addItemData = new MusicCloudResult();

                    }
                    addItemData.item = mItem;
                    EventBus.getDefault().post(addItemData);
                    if (mActivity != null) {
                        mActivity.showToastShort(getContext().getResources().getString(R.string.music_cloud_addstatus));
                    }
                } else {
                    // A click on an item that is already loading does nothing; otherwise the item
                    // is marked loading and the row is rebound, which switches its icon to the
                    // animation.
                    if (!mItem.isLoading()) {
                        mItem.setLoading();
                        notifyItemChanged(index);
                    }
                }
            }
        }
    }

}
