/*
 * Binds the local playlist into a RecyclerView, with a null entry as a loading footer, shows an
 * animated indicator on the playing row, and turns clicks into EventBus messages. A click on the
 * more icon posts a MusicLocalShowMore carrying the item and its position. A click anywhere else
 * on a row makes that item the only one playing, posts a MusicLocalSelectData and saves the whole
 * list through MusicPlayCache. One AnimationDrawable, and the holder that shows it, are shared
 * across binds.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.dialog.MusicLocalShowMore;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class PlayListAdapter extends BaseAdapter<PlayListHolder, MusicPlayItem> {

    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_MUSIC_PLAYLIST;
    private ListLoadMoreListener listLoadMoreListener;
    private View mainView;
    private boolean isLoadMore = false;
    private Activity mActivity;
    private AnimationDrawable animationDrawable;
    private PlayListHolder animationHolder;
    /**
     * Last position bound as playing, or -1 before any; the click handler clears this one first
     * and then scans all items.
     */
    private int playingPosition = -1;
    private int mItemWidth;
    /**
     * One object is reused for every selection event, so each post overwrites the fields of the
     * object sent before.
     */
    private MusicLocalSelectData mSelectData;

    public PlayListAdapter(Context context, ArrayList<MusicPlayItem> lists) {
        super(context, lists);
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

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        MusicPlayItem item = getItem(position);

        // A null item marks the load-more footer.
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
            // The fallback singer name is only displayed. The item keeps its empty singer, so a
            // later cache save does not store the placeholder.
            String singer = item.singer;
            if (StringUtil.isEmptyOrNull(singer)) {
                singer = getContext().getResources().getString(R.string.music_share_singer_unknown);
            }
            holder.tv_singer.setText(singer);
            if (item.isplaying) {
                playAnim(position, holder);
            } else {
                stopAnim(position, holder);
            }
            ClickListener listener = new ClickListener(holder, item, position);
            holder.itemView.setOnClickListener(listener);
            // The row and its more icon share one listener, and onClick tells them apart by view
            // id.
            holder.iv_more.setOnClickListener(listener);
        } else {
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // isLoadMore blocks repeated load requests until the owner resets it with
            // setIsLoadMore(false).
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private void stopAnim(int position, PlayListHolder holder) {
        // Only the holder that last received the shared drawable stops it; other holders are just
        // cleared and hidden.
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
        // A fresh drawable is taken for every playing bind, so only the most recently bound
        // playing row animates.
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

    /**
     * Reused for every more-icon click, like mSelectData.
     */
    private MusicLocalShowMore mShowMore;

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
            if (view.getId() == R.id.iv_more) {
                //点击更多
                if (mShowMore == null) {
                    mShowMore = new MusicLocalShowMore();
                }
                mShowMore.index = index;
                mShowMore.item = mItem;
                EventBus.getDefault().post(mShowMore);
            } else {
                if (mItem.isplaying) {
                    return;
                }

                // playingPosition can be stale when flags were changed outside this adapter, so
                // every item is also scanned and any other isplaying flag is cleared. After this
                // only the clicked item is playing.
                if (playingPosition >= 0) {
                    getItem(playingPosition).isplaying = false;
                    notifyItemChanged(playingPosition);
                }
                for (int i = 0; i < getDatas().size(); i++) {
                    MusicPlayItem other = getItem(i);
                    if (other != null && other.isplaying) {
                        other.isplaying = false;
                        notifyItemChanged(i);
                    }
                }

                mItem.isplaying = true;
                // Starting a track also clears its pause flag, so the row is not left marked as
                // paused.
                mItem.ispause = false;
                notifyItemChanged(index);
                if (mSelectData == null) {
                    mSelectData = new MusicLocalSelectData();
                }

                mSelectData.item = mItem;
                mSelectData.index = index;
                EventBus.getDefault().post(mSelectData);
                //缓存数据
                MusicPlayCache.saveCache(App.getApp(), getDatas());

            }


        }
    }

}
