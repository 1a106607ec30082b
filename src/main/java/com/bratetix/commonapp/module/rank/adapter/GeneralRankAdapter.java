/*
 * Adapts a ranking list whose first entries are drawn outside the RecyclerView: displayTop3 fills
 * three caller-supplied holders with data indices 0, 1 and 2, while the list rows begin at data
 * index startIndex. getItemCount takes the data count, capped by maxCount if set, and subtracts
 * startIndex. onBindViewHolder shifts each position by the same amount. Follow clicks from both
 * the header holders and the list rows reach mItemClickListener with the holder's bound item.
 */
package com.bratetix.commonapp.module.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.net.RankListData;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;

public class GeneralRankAdapter extends BaseRcyAdapter<RankListData, GeneralRankAdapter.ViewHolder> {

    /**
     * Items before this data index are left out of the list rows; with the default 3, these are
     * the items displayTop3 shows.
     */
    public int startIndex = 3;
    private int maxCount = -1;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Fills the three header holders with data indices 0, 1 and 2. A null item leaves that slot as
     * a placeholder (see dataToViewOrPlaceholder).
     */
    public void displayTop3(ViewHolder holder1, ViewHolder holder2, ViewHolder holder3) {
        displayRankItem(holder1, getItem(0));
        displayRankItem(holder2, getItem(1));
        displayRankItem(holder3, getItem(2));
    }

    @Override
    public int getDataCount() {
        return super.getDataCount();
    }

    /**
     * The listener reads mItemData when clicked instead of capturing item, so it follows the
     * latest bind; each call replaces the previous listener on that view.
     */
    private void displayRankItem(ViewHolder holder1, RankListData item) {
        holder1.bindData(item);
        holder1.dataToViewOrPlaceholder(item);

        holder1.mTvFollow.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder1.mItemData, v);
            }
        });
    }

    @Override
    public RankListData getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        // A maxCount of 0 or less means no cap. Example: 10 items, maxCount 8, startIndex 3 gives
        // min(10, 8) = 8, then 8 - 3 = 5 rows; with 2 items, 2 - 3 = -1 is clamped to 0 rows.
        int total = super.getItemCount();
        int user = total;
        if (maxCount > 0) {
            user = Math.min(total, maxCount);
        }
        return Math.max(user - startIndex, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Adapter position 0 binds data index startIndex; the label adds 1 for a one-based rank,
        // so with startIndex 3 the first row reads 4.
        super.onBindViewHolder(holder, position + startIndex);
        holder.mTvRankIndex.setText((position + 1 + startIndex) + "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = layoutToView(parent, R.layout.it_userlist_rank);
        ViewHolder viewHolder = new ViewHolder(rootView);
        // The listener is set once per holder and reads mItemData at click time, so a recycled
        // holder reports the item it currently shows.
        viewHolder.mTvFollow.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(viewHolder.mItemData, v);
            }
        });
        return viewHolder;
    }

    public static class ViewHolder extends BaseRcyViewHolder<RankListData> {
        public TextView mTvRankName;
        public TextView mTvRankDesc;
        public TextView mTvRankIndex;
        public FollowView mTvFollow;
        public AvatarView mAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvRankIndex = itemView.findViewById(R.id.tv_position);
            mAvatar = itemView.findViewById(R.id.avatarView);
            mTvRankName = itemView.findViewById(R.id.tv_name);
            mTvRankDesc = itemView.findViewById(R.id.tv_rankdes);
            mTvFollow = itemView.findViewById(R.id.iv_status);
        }

        /**
         * A top3Index of 1, 2 or 3 re-points name, follow, avatar and description at that header
         * slot's suffixed ids. mTvRankIndex keeps the tv_position lookup, and any other index
         * keeps the unsuffixed ids.
         */
        public ViewHolder(View itemView, int top3Index) {
            this(itemView);
            if (top3Index == 1) {
                mTvRankName = itemView.findViewById(R.id.tv_name1);
                mTvFollow = itemView.findViewById(R.id.iv_status_1);
                mAvatar = itemView.findViewById(R.id.avatarView1);
                mTvRankDesc = itemView.findViewById(R.id.tv_rankdes1);
            } else if (top3Index == 2) {
                mTvRankName = itemView.findViewById(R.id.tv_name2);
                mTvFollow = itemView.findViewById(R.id.iv_status_2);
                mAvatar = itemView.findViewById(R.id.avatarView2);
                mTvRankDesc = itemView.findViewById(R.id.tv_rankdes2);
            } else if (top3Index == 3) {
                mTvRankName = itemView.findViewById(R.id.tv_name3);
                mTvFollow = itemView.findViewById(R.id.iv_status_3);
                mAvatar = itemView.findViewById(R.id.avatarView3);
                mTvRankDesc = itemView.findViewById(R.id.tv_rankdes3);
            }

        }

        @Override
        public void dataToView(RankListData itemData) {
            RankListData.Receiver receiver = itemData.getReceiver();
            mAvatar.setAvatarUrl(receiver.avatar);
            mTvRankName.setText(receiver.nickname);
            mTvRankDesc.setText(itemData.total + "");
            mTvFollow.setData(itemData.isFollow());
        }

        /**
         * A null item shows the empty top-three drawable and hides name, description and follow as
         * INVISIBLE, so they keep their space. A non-null item sets them VISIBLE again, because
         * the same holder may have shown a placeholder before.
         */
        public void dataToViewOrPlaceholder(RankListData itemData) {
            View[] views = new View[3];
            views[0] = mTvRankName;
            views[1] = mTvRankDesc;
            views[2] = mTvFollow;
            if (itemData != null) {
                dataToView(itemData);
                for (int i = 0; i < views.length; i++) {
                    views[i].setVisibility(View.VISIBLE);
                }
            } else {
                mAvatar.setAvatarResId(R.drawable.item_rank_top3_empty);
                for (int i = 0; i < views.length; i++) {
                    views[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
