/*
 * Shows a RecyclerView list of avatar frames and styles each row once, when its holder is created,
 * from a view type made of two bit flags. One flag says whether this adapter shows owned items and
 * the other says whether the row is the selected item. `onCreateViewHolder` decodes the flags into
 * colours and visibility, and `dataToView` fills in the name, image, remaining days and buy type.
 * `setSelectItem` changes which row carries the selected flag and refreshes every row. Row clicks
 * go to the inherited `mItemClickListener` with the item the holder is bound to.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.avatar.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.base.BaseRcyAdapter;
import com.bratetix.commonapp.base.BaseRcyViewHolder;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.shop.avatar.MyAvatarItem;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.Locale;

import lib.util.DateUtil;

public class AvatarAdapter extends BaseRcyAdapter<MyAvatarItem, AvatarAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every position gets the same `HAS_BUY` bit.
     */
    private boolean hasOwner;

    /**
     * Compared by reference in `getItemViewType`, so an equal but distinct instance is not treated
     * as selected.
     */
    private MyAvatarItem mSelectItem;

    /**
     * A full refresh is needed because selection is part of the view type and styling is set only
     * when a holder is created, so rebinding an existing holder would not restyle it.
     */
    public void setSelectItem(MyAvatarItem selectItem) {
        mSelectItem = selectItem;
        notifyDataSetChanged();
    }

    public AvatarAdapter(boolean hasOwner) {
        super();
        this.hasOwner = hasOwner;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an owner adapter with the selected row gives 2 | 1 = 3, and a non-owner
        // adapter with an unselected row gives 0.
        int viewType = 0;
        if (hasOwner) {
            viewType = viewType | ViewType.HAS_BUY;
        }
        MyAvatarItem item = getItem(position);
        if (item == mSelectItem) {
            viewType = viewType | ViewType.SELECTED;
        }
        return viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutToView(parent, R.layout.it_user_avatar);
        ViewHolder holder = new ViewHolder(view, viewType);
        // `holder.mItemData` is read when the click happens, so a recycled holder reports the item
        // it is bound to at that moment.
        view.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder.mItemData, v);
            }
        });
        return holder;
    }

    /**
     * Each flag is its own bit, so the two combine into four view types, 0 to 3.
     */
    interface ViewType {
        int SELECTED = 1;
        int HAS_BUY = 1 << 1;
    }

    public static class ViewHolder extends BaseRcyViewHolder<MyAvatarItem> {

        private final TextView mTvValidDate;
        private final ImageView mIvAvatar;
        private final TextView mTvName;
        private final TextView mTvMethod;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            mTvValidDate = itemView.findViewById(R.id.tv_valid_time);
            View fmAvatar = itemView.findViewById(R.id.fm_avatar);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvMethod = itemView.findViewById(R.id.tv_method);
            View tvSelected = itemView.findViewById(R.id.tv_selected);

            // Decoded once per holder; because RecyclerView reuses a holder only for the same view
            // type, the styling set here stays correct across rebinds.
            boolean selected = (viewType & ViewType.SELECTED) == ViewType.SELECTED;
            boolean hasBuy = (viewType & ViewType.HAS_BUY) == ViewType.HAS_BUY;
            if (!hasBuy) {
                mTvValidDate.setVisibility(View.GONE);
                mTvName.setTextColor(Color.WHITE);
                mTvMethod.setTextColor(Color.WHITE);
            }

            // This runs after the non-owner block, so the selected name colour replaces the white
            // set above.
            if (selected) {
                fmAvatar.setBackgroundResource(R.drawable.bg_user_avatar);
                mTvName.setTextColor(0xFFDE266B);
            } else {
                fmAvatar.setBackgroundColor(0xFF1A1B35);
                // The selected marker stays visible only in holders created for the selected view
                // type.
                tvSelected.setVisibility(View.GONE);
            }
        }

        @Override
        public void dataToView(MyAvatarItem item) {
            mTvName.setText(item.frame.name);
            ImageUtil.showUrl(mIvAvatar, NetConfig.getImageUrl(item.frame.images));

            // An empty expiration leaves `indate` at 0, so the difference below is negative and is
            // shown as 0 days.
            long indate = 0;
            String expiration = item.expiration;
            if (!TextUtils.isEmpty(expiration)) {
                indate = DateUtil.formatDate(expiration, "yyyy-MM-dd HH:mm:ss");
            }

            // The difference is treated as milliseconds and divided by 86,400,000. Long division
            // truncates, so 36 hours gives 1 day and 12 hours gives 0.
            long remainDay = (indate - DateUtil.getCurrentMS()) / (1000 * 60 * 60 * 24);
            mTvValidDate.setText(String.format(Locale.getDefault(), "剩余%d天", Math.max(remainDay, 0)));
            mTvMethod.setText(item.frame.buy_type);
        }
    }
}
