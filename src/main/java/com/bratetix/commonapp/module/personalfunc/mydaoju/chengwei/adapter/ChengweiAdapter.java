/*
 * Adapter for a RecyclerView of items that each hold a frame with name, image and buy type. Each
 * row's view type is a bit mask built from the adapter's owner flag and the item's isInTopList and
 * isInUse state. The holder decodes that mask once, in its constructor, to fix visibility and
 * colours. dataToView then fills in the name, image, remaining days and buy type for each bound
 * item.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.net.ChengweiData;
import com.bratetix.commonapp.util.ImageUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Locale;

import lib.util.DateUtil;

public class ChengweiAdapter extends BaseRcyAdapter<ChengweiData.ChengweiItem, ChengweiAdapter.ViewHolder> {
    private boolean hasOwner;

    /**
     * Only redraws every row; getItemViewType then recomputes each mask from the items' current
     * isInTopList and isInUse state, so changed rows get a holder styled for their new state.
     */
    public void setSelectItem() {
        notifyDataSetChanged();
    }

    public ChengweiAdapter(boolean hasOwner) {
        this.hasOwner = hasOwner;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: owner adapter, item in top list, not in use gives 2 | 1 = 3.
        int type = hasOwner ? ViewType.HAS_BUY : 0;
        if (getItem(position).isInTopList) {
            type |= ViewType.SELECTED;
        }
        if (getItem(position).isInUse()) {
            type |= ViewType.ACTIVE;
        }
        return type;
    }

    /**
     * Each flag is a distinct bit, so any combination (0 to 7) is a unique view type.
     */
    interface ViewType {
        int SELECTED = 1;
        int HAS_BUY = 2;
        int ACTIVE = 4;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Styling is fixed in the holder constructor, so a holder is only recycled for rows with
        // the same mask.
        View v = layoutToView(parent, R.layout.it_user_avatar);
        final ViewHolder holder = new ViewHolder(v, viewType);
        // Reads holder.mItemData at click time, so the listener gets whatever item was last bound
        // to this holder.
        holder.itemView.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder.mItemData, view);
            }
        });
        return holder;
    }

    public static class ViewHolder extends BaseRcyViewHolder<ChengweiData.ChengweiItem> {
        private final SVGAImageView mIvAvatar;
        private final TextView mTvName, mTvMethod, mTvValidDate;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mTvValidDate = itemView.findViewById(R.id.tv_valid_time);
            View fmAvatar = itemView.findViewById(R.id.fm_avatar);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvMethod = itemView.findViewById(R.id.tv_method);
            View tvSelected = itemView.findViewById(R.id.tv_selected);
            boolean isSelected = (viewType & ViewType.SELECTED) == ViewType.SELECTED;
            boolean hasBuy = (viewType & ViewType.HAS_BUY) == ViewType.HAS_BUY;
            boolean isActive = (viewType & ViewType.ACTIVE) == ViewType.ACTIVE;
            if (!hasBuy) {
                mTvValidDate.setVisibility(View.GONE);
                mTvName.setTextColor(Color.WHITE);
                mTvMethod.setTextColor(Color.WHITE);
            }
            // Order matters: when not bought but selected or active, the name is first set white
            // above, then overwritten with the highlight colour here.
            if (!isSelected && !isActive) {
                fmAvatar.setBackgroundColor(0xff1a1b35);
                tvSelected.setVisibility(View.GONE);
            } else {
                fmAvatar.setBackgroundResource(R.drawable.bg_user_avatar);
                mTvName.setTextColor(0xffde266b);
            }
        }

        @Override
        public void dataToView(ChengweiData.ChengweiItem item) {
            mTvName.setText(item.frame.name);
            ImageUtil.showUrl(mIvAvatar, NetConfig.getImageUrl(item.frame.images));
            String expiration = item.expiration;
            // An empty expiration leaves expireMs at 0, so the difference is negative and the text
            // shows 0 days.
            long expireMs = 0;
            if (!TextUtils.isEmpty(expiration)) {
                expireMs = DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss");
            }
            long nowMs = DateUtil.getCurrentMS();
            // Integer division truncates, e.g. 36 hours left gives 1 day and 20 hours gives 0.
            long remainingDay = (expireMs - nowMs) / 86400000L;
            mTvValidDate.setText(String.format(Locale.getDefault(), "剩余%d天", Math.max(remainingDay, 0)));
            mTvMethod.setText(item.frame.buy_type);
        }
    }
}
