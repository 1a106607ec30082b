/*
 * Shows the first live item of a list as one full-width card outside a RecyclerView, by inflating
 * the hot-list item layout into itself and binding it through a HotListHolder. Callers set the
 * Activity with setActivity, then pass data to setItemData, which hides the view for an empty or
 * null list and otherwise calls showInfo. showInfo sizes a square cover from the screen width and
 * fills each child view the layout provides. It then attaches one ClickListener that opens either
 * the anchor's profile or the live room.
 */
package com.bratetix.commonapp.module.hot;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.hot.adapter.HotListHolder;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class SpecialHotItemView extends LinearLayout {
    private HotListHolder holder;
    /**
     * The width and spacing fields are filled lazily on the first bind and reused on later binds;
     * zero means not yet computed.
     */
    private int mItemWidth;
    private int mCoverWidth;
    private int itemSpace;
    private int itemSpaceExtra;
    private TxtCache mTxtCache;
    private Activity mActivity;

    public SpecialHotItemView(Context context) {
        super(context);
        init();
    }

    public SpecialHotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecialHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpecialHotItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so holder.itemView is this
        // LinearLayout and the padding and click listener set on itemView in showInfo apply to it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_live_hot_list, this, true);
        holder = new HotListHolder(v);

    }

    /**
     * Must be called before setItemData binds a layout that has tv_haomapre, because the text
     * cache is fetched through this Activity's Application. It must also be set before any click,
     * because both click paths pass it to LiveListHelper.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Only the first element is shown; the rest of the list is ignored.
     */
    public void setItemData(ArrayList<LiveItem> data) {
        if (ListUtil.isEmptyOrNull(data)) {
            this.setVisibility(GONE);
        } else {
            showInfo(data.get(0));
            this.setVisibility(VISIBLE);
        }
    }


    /**
     * A null item leaves the views unchanged. The item's anchor is dereferenced without a check,
     * so it must be non-null.
     */
    private void showInfo(LiveItem item) {
        if (item != null) {
            item.viewer_source = getContext().getResources().getString(R.string.viewer_source_hot);

            // One listener instance serves both the user area and the whole card; onClick tells
            // them apart by view id.
            SpecialHotItemView.ClickListener listener = new SpecialHotItemView.ClickListener(item);
            if (mItemWidth == 0) {
                mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            }
            if (itemSpace == 0) {
                itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_list_item_space);
                itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_list_item_space_extra);
            }

            // Example: a screen width of 1080 with itemSpace 12 and itemSpaceExtra 8 gives 1080 -
            // 16 - 24 = 1040, which equals the width left inside the padding set below (20 on each
            // side).
            if (mCoverWidth == 0) {
                mCoverWidth = mItemWidth - itemSpaceExtra * 2 - itemSpace * 2;
            }
            holder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, itemSpace + itemSpaceExtra, itemSpace);
            if (holder.coverRL != null) {
                // The cover area is square: its height is set to the same computed width.
                holder.coverRL.getLayoutParams().width = mCoverWidth;
                holder.coverRL.getLayoutParams().height = mCoverWidth;
            }
            if (holder.iv_cover != null) {
                ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.anchor.live_banner));
            }
            if (holder.coverIconsView != null) {
                // The full screen width, not the cover width, is passed here.
                holder.coverIconsView.setImages(mItemWidth, item.img1, item.img2, item.img3, item.img4);
            }

            if (holder.statusView != null) {
                holder.statusView.setData(item);
            }

            if (holder.livetitleView != null) {
                holder.livetitleView.setLiveTitle(item.showtitle);
            }

            if (holder.biaoqianView != null) {
                holder.biaoqianView.setYingXiang(item.yinxiang);
            }

            if (holder.tv_location != null) {
                holder.tv_location.setLocation(item.location);
            }

            User u = item.anchor;

            if (holder.tv_name != null) {
                holder.tv_name.setText(u.nickname);
            }
            if (holder.tv_usernumber != null) {
                holder.tv_usernumber.setText(u.haoma);
            }
            if (holder.tv_haomapre != null) {
                if (mTxtCache == null) {
                    mTxtCache = TxtCache.getCache(mActivity.getApplication());
                }
                // The localized prefix is a format string filled with the cached number label.
                holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.userlist_item_number_pre), mTxtCache.usernumber_name));
            }


            if (holder.avatarView != null) {
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(u.id, u.update_avatar_time));
                holder.avatarView.setGuiZuLevel(u.guizhu);
                holder.avatarView.setVip(u.vip_util, u.viplevel);
            }

            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(u.gender);
            }

            if (holder.levelView != null) {
                holder.levelView.setLevel(u.rank_id);
            }

            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(u.summary);
            }

            if (holder.genderAgeView != null) {
                holder.genderAgeView.setGender(u.gender);
                holder.genderAgeView.setAge(u.age);
            }
            if (holder.tv_fannum != null) {
                // An empty or null fan count is shown as 0.
                if (StringUtil.isEmptyOrNull(u.fans_num)) {
                    holder.tv_fannum.setText("0");
                } else {
                    holder.tv_fannum.setText(u.fans_num);
                }
            }
            if (holder.numLL != null) {
                // INVISIBLE rather than GONE keeps the count's space, so the rest of the row does
                // not shift. tv_num is assumed present whenever numLL is.
                if (item.isLiving()) {
                    holder.numLL.setVisibility(VISIBLE);
                    holder.tv_num.setText(item.people_num);
                } else {
                    holder.numLL.setVisibility(INVISIBLE);
                }
            }

            if (holder.userRL != null) {
                holder.userRL.setOnClickListener(listener);
            }
            holder.itemView.setOnClickListener(listener);
        }
    }


    /**
     * Keeps the item that was bound when the listener was created, so each bind replaces the
     * listener with one holding the new item.
     */
    private class ClickListener implements OnClickListener {
        private LiveItem mItem;

        public ClickListener(LiveItem liveItem) {
            this.mItem = liveItem;
        }

        @Override
        public void onClick(View v) {
            // The user area opens the anchor's profile; anything else opens the live room
            if (v.getId() == R.id.userRL) {
                LiveListHelper.onUserItemClick(mActivity, mItem.anchor);
            } else {
                LiveListHelper.onLiveItemClick(mActivity, mItem);
            }
        }
    }
}
