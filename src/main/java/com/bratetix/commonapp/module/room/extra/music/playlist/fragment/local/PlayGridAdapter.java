/*
 * Binds MusicPlayItem entries into playlist rows for a RecyclerView, and treats a null entry as a
 * loading footer that asks for the next page. Each bind decides whether the row shows the animated
 * playing indicator. One AnimationDrawable is shared by all rows, and fields keep the holder and
 * position last shown as playing. A row click moves the isplaying flag from the remembered
 * position to the clicked item and asks for both rows to be rebound, which then starts or stops
 * the animation.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class PlayGridAdapter extends BaseAdapter<PlayListHolder, MusicPlayItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_MUSIC_PLAYLIST;
    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;
    private boolean isLoadMore = false;
    private int spanSize;
    private Activity mActivity;
    private AnimationDrawable animationDrawable;
    private PlayListHolder animationHolder;
    /**
     * Position of the last row bound as playing, or -1 until one is; the click handler reads it to
     * clear the previous item.
     */
    private int playingPosition = -1;

    public PlayGridAdapter(Context context, ArrayList<MusicPlayItem> lists) {
        super(context, lists);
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

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        MusicPlayItem item = getItem(position);

        // A null item marks the load-more footer, so the list can end with a null entry while more
        // pages are expected.
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_music_playlist, parent, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_music_playlist, parent, false);
        }
    }

    @Override
    protected PlayListHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new PlayListHolder(itemView);
    }

    public void setMainView(View layoutView) {
        this.mainView = layoutView;
    }

    @Override
    protected void afterBindViewHolder(PlayListHolder holder, int position) {
        MusicPlayItem item = getItem(position);
        if (item != null) {
            holder.tv_music.setText(item.musicname);
            holder.tv_singer.setText(item.singer);
            if (item.isplaying) {
                playAnim(position, holder);
            } else {
                stopAnim(position, holder);
            }
            ClickListener listener = new ClickListener(holder, item, position);
            holder.itemView.setOnClickListener(listener);
        } else {
            // The footer is stretched to the main view's width, or to the screen width when no
            // main view was set, so it spans the whole row.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // isLoadMore stops repeated requests while the footer is rebound; the owner calls
            // setIsLoadMore(false) after a page arrives to allow the next request.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private void stopAnim(int position, PlayListHolder holder) {
        // The shared drawable is stopped only when this recycled holder is the one that last
        // showed it; any other holder just has its image cleared and hidden.
        if (holder == animationHolder) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        holder.iv_status.setImageDrawable(null);
        holder.iv_status.setVisibility(View.INVISIBLE);
    }

    private void playAnim(int position, PlayListHolder holder) {
        playingPosition = position;
        // Each playing bind replaces the shared drawable with a fresh one, so only one row
        // animates. The row that had it before keeps a stopped frame until it is rebound.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) getContext().getDrawable(R.drawable.al_music_status);
        }
        holder.iv_status.setVisibility(View.VISIBLE);
        holder.iv_status.setImageDrawable(animationDrawable);
        animationDrawable.start();
        animationHolder = holder;
    }


    private class ClickListener implements View.OnClickListener {
        private PlayListHolder mHolder;
        private MusicPlayItem mItem;
        private int index;

        public ClickListener(PlayListHolder holder, MusicPlayItem item, int index) {
            this.mHolder = holder;
            this.mItem = item;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // A click on the row that is already playing does nothing.
            if (mItem.isplaying) {
                return;
            }

            // Example: with row 2 playing, a click on row 5 clears row 2's flag, sets row 5's, and
            // rebinding both rows moves the animation.
            if (playingPosition >= 0) {
                getItem(playingPosition).isplaying = false;
                notifyItemChanged(playingPosition);
            }

            mItem.isplaying = true;
            notifyItemChanged(index);
        }
    }

}
