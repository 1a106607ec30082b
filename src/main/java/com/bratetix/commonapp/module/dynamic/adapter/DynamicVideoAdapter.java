/*
 * Binds a grid of posts into cells of three kinds: a full-width loading footer for null entries, a
 * live-stream cell and a video cell. On each bind, afterBindViewHolder sizes the cell from the
 * grid width and span count, pads it by column so the covers line up, fills in cover, counts,
 * author and lock state, and attaches a ClickListener for that item. Clicks go to the author's
 * profile, to doLike, to a purchase dialog for locked items, or to the post or its pictures.
 * setSpanSize must get a positive value before the first bind, and setIsLoadMore(false) re-arms
 * the footer after each page loads.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.shoufei.BuyVideoTip;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class DynamicVideoAdapter extends BaseAdapter<DynamicListHolder, DynamicItem> {

    /**
     * Only compared against MODULE_USER_VIDEO when sizing the cover.
     */
    private int nowModule = AdapterConstant.MODULE_VIDEO;
    private Activity mActivity;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL_LIVING = 1;
    private static final int LAYOUT_TYPE_NORMAL_VIDEO = 2;
    /**
     * Width of one grid column in pixels, computed on the first bind that yields a nonzero value
     * and then reused for every cell.
     */
    private int mItemWidth;
    private int mCoverWidth;//计算出来的itemview的宽度
    /**
     * Guards the footer so onLoadMore fires once per page; it stays true until the caller resets
     * it through setIsLoadMore(false).
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;

    public DynamicVideoAdapter(Context context, ArrayList<DynamicItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Number of columns. It divides widths and picks each cell's column, so it must be set to a
     * positive value before the first bind.
     */
    private int spanSize;

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setIsLoadMore(boolean loadmore) {
        this.isLoadMore = loadmore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    private boolean isInUserInfo = false;

    public void setInUserInfo(boolean inUser) {
        this.isInUserInfo = inUser;
    }

    /**
     * A null entry marks the load-more footer; otherwise a live item gets the living layout and
     * any other item gets the video layout.
     */
    @Override
    public int getItemViewType(int position) {
        DynamicItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            if (item.isLiving()) {
                return LAYOUT_TYPE_NORMAL_LIVING;
            }
            return LAYOUT_TYPE_NORMAL_VIDEO;
        }
    }

    /**
     * Maps each type from getItemViewType to its layout; an unknown type falls back to the video
     * layout.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_VIDEO) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_gridvideo, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_LIVING) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_living_grid, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_gridvideo, parent, false);
    }

    @Override
    protected DynamicListHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new DynamicListHolder(convertView);
    }

    /**
     * When set, its width replaces the screen width as the grid width for sizing columns and the
     * footer.
     */
    private View mainView;

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }


    /**
     * Pixel sizes read from resources on the first bind and then reused. itemSpace pads every
     * cell, and itemSpaceExtra adds to the outer edge of the first and last columns.
     */
    private int itemSpace;
    private int itemSpaceExtra;

    @Override
    protected void afterBindViewHolder(DynamicListHolder viewHolder, int position) {
        DynamicItem item = getItem(position);
        if (item != null) {
            // Marks the item as VIP-locked exactly when the inflated layout carries the VIP lock
            // icon; showBuyVideoTip and doUnLock later branch on this flag.
            item.lockVip = viewHolder.iv_vip_lock != null;
            ClickListener clickListener = new ClickListener(item);
            // Column width falls back to the screen width when no main view is set. If the main
            // view is not laid out yet, its width is 0, so mItemWidth stays 0 and the next bind
            // tries again.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }
            }
            if (itemSpace == 0) {
                itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dynamic_gridvideo_space);
                itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dynamic_gridvideo_space_extra);
            }

            // Cover width is what remains of the full row after two outer extras and two inner
            // spaces per column, split evenly. For example, a 1080 px row with 2 columns,
            // itemSpace 4 and itemSpaceExtra 8 gives mItemWidth 540 and mCoverWidth (1080 - 16 -
            // 16) / 2 = 524.
            if (mCoverWidth == 0 && mItemWidth > 0) {
                mCoverWidth = (mItemWidth * spanSize - itemSpaceExtra * 2 - spanSize * 2 * itemSpace) / spanSize;
            }

            // Padding depends on the column so that every cover keeps the same width. With the
            // numbers above, column 0 gets left 12 and right 540 - 524 - 4 - 8 = 4, the last
            // column gets the mirror image, and a middle column gets (540 - 524) / 2 = 8 on each
            // side.
            int column = position % spanSize;
            if (column == 0) {
                viewHolder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace);
            } else if (column == spanSize - 1) {
                viewHolder.itemView.setPadding(mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace, itemSpace + itemSpaceExtra, itemSpace);
            } else {
                viewHolder.itemView.setPadding((mItemWidth - mCoverWidth) / 2, itemSpace, (mItemWidth - mCoverWidth) / 2, itemSpace);
            }
            // Cover height is 1.553 times the column width, so a 540 px column gives 838 px after
            // truncation.
            if (nowModule == AdapterConstant.MODULE_USER_VIDEO) {
                viewHolder.coverRL.getLayoutParams().height = (int) (mItemWidth * 1.553f);
            } else {
                viewHolder.coverRL.getLayoutParams().height = (int) (mItemWidth * 1.553f);
            }


            User user = item.user;

            //封面
            if (viewHolder.iv_cover != null) {
                // Locked items show a blurred cover and set is_last_blur on the item. When that
                // flag is set, the next plain load first calls ImageUtil.clearTag on the image
                // view.
                if (item.needShowLock()) {
                    ImageUtil.showBlurUrl(getContext(), viewHolder.iv_cover, NetConfig.getImageUrl(item.getVideoCover()));
                    item.is_last_blur = true;
                } else {
                    if (item.is_last_blur) {
                        ImageUtil.clearTag(viewHolder.iv_cover);
                    }
                    item.is_last_blur = false;
                    ImageUtil.showUrl(getContext(), viewHolder.iv_cover, NetConfig.getImageUrl(item.getVideoCover()));
                }
            }

            if (viewHolder.iv_vip_lock != null) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout for free items.
                if (item.isFree()) {
                    viewHolder.iv_vip_lock.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.iv_vip_lock.setVisibility(View.VISIBLE);
                }
            }

            if (viewHolder.tv_viewnum != null) {
                viewHolder.tv_viewnum.setText(item.view_num);
            }

            if (viewHolder.auditView != null) {
                if (item.isInAudit()) {
                    viewHolder.auditView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.auditView.setVisibility(View.INVISIBLE);
                }
            }

            if (viewHolder.tv_likenum != null) {
                viewHolder.tv_likenum.setText(item.like_num);
            }
            if (viewHolder.tv_content != null) {
                viewHolder.tv_content.setText(item.content);
            }

            if (viewHolder.tv_name != null) {
                // Each non-null item is expected to carry a non-null user here and in the avatar
                // block below.
                viewHolder.tv_name.setText(user.nickname);
            }

            if (viewHolder.avatarView != null) {
                // The avatar URL is built from the user id plus the last avatar update time.
                viewHolder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                viewHolder.avatarView.setGuiZuLevel(user.guizhu);
                viewHolder.avatarView.setVip(user.vip_util, user.viplevel);
                viewHolder.avatarView.setOnClickListener(clickListener);
            }

            // The heart icon reflects isZan, and tapping it calls doLike, which picks like or
            // unlike from the same flag.
            if (viewHolder.iv_likestatus != null) {
                if (item.isZan()) {
                    viewHolder.iv_likestatus.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_on));
                } else {
                    viewHolder.iv_likestatus.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_no));
                }
                viewHolder.iv_likestatus.setOnClickListener(clickListener);
            }

            if (viewHolder.iv_lock != null) {
                if (item.needShowLock()) {
                    viewHolder.iv_lock.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_lock.setVisibility(View.INVISIBLE);
                }
            }

            // The whole cell shares this listener, so taps outside the avatar and the like icon
            // fall through to the open-or-unlock branch.
            viewHolder.itemView.setOnClickListener(clickListener);
        } else {
            // Footer branch: the footer spans the full grid width and requests onLoadMore at most
            // once until isLoadMore is reset.
            if (mainView == null) {
                viewHolder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                viewHolder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private DynamicListHelper dynamicListHelper;

    public void setDynamicListHelper(DynamicListHelper dynamicListHelper) {
        this.dynamicListHelper = dynamicListHelper;
    }

    /**
     * A new listener is created on each bind and holds that bind's item; onClick dispatches on the
     * id of the tapped view.
     */
    private class ClickListener implements View.OnClickListener {
        private DynamicItem mItem;

        public ClickListener(DynamicItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.avatarView) {
                // Opening the profile is suppressed for visitors, in teenager mode, and when the
                // grid already sits inside a user's info page.
                if (isVisitor() || isTeenagerMode() || isInUserInfo) {
                    return;
                }
                LiveListHelper.onUserItemClick(mActivity, mItem.user);
            } else if (id == R.id.iv_likestatus) {
                doLike(mItem);
            } else {
                // Locked items open the purchase dialog instead of the content.
                if (mItem.needShowLock()) {
                    showBuyVideoTip(mItem);
                } else {
                    // Picture posts open the large-picture viewer at index 0 with one PicItem per
                    // image, pairing imgs[i] with getImgs_thumb()[i]. The thumbnail list must
                    // therefore be at least as long as imgs, and a null or empty imgs list does
                    // nothing.
                    if (mItem.isPic()) {
                        ArrayList<PicItem> list = new ArrayList<>();
                        ArrayList<String> imgs = mItem.imgs;
                        if (imgs != null && imgs.size() != 0) {
                            for (int i = 0; i < imgs.size(); i++) {
                                String url = imgs.get(i);
                                PicItem picItem = new PicItem();
                                picItem.large = url;
                                picItem.thum = mItem.getImgs_thumb().get(i);
                                list.add(picItem);
                            }

                            Intent intent = new Intent();
                            intent.putExtra("POSITION", 0);
                            intent.putExtra("LIST", list);
                            RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(mActivity, intent);
                        }
                    } else {
                        DynamicListHelper.onDynamicItemClick(mActivity, mItem);
                    }
                }
            }
        }
    }

    /**
     * Does nothing until setDynamicListHelper is called, and mActivity must be a BaseActivity for
     * the cast.
     */
    private void doLike(DynamicItem item) {
        if (dynamicListHelper != null) {
            if (item.isZan()) {
                dynamicListHelper.unLikeDynamic((BaseActivity) mActivity, item.id);
            } else {
                dynamicListHelper.likeDynamic((BaseActivity) mActivity, item.id);
            }
        }
    }

    private BuyVideoTip buyVideoTip;

    /**
     * VIP-locked items send the user to the balance screen with BALANCE_DEFAULT_INDEX 4; other
     * items are unlocked through the helper at photo_cost.
     */
    private void doUnLock(DynamicItem item) {
        if (item.lockVip) {
            Intent vipIntent = new Intent();
            vipIntent.putExtra("BALANCE_DEFAULT_INDEX", 4);
            RouterManager.getActivityRouter("BALANCEACTIVITY").startActivity(mActivity, vipIntent);
        } else {
            if (dynamicListHelper != null) {
                dynamicListHelper.unlockDynamic((BaseActivity) mActivity, item.id, item.photo_cost);
            }
        }
    }

    /**
     * Holds the item most recently passed to showBuyVideoTip. The shared dialog's confirm listener
     * reads this field, so confirming unlocks the item that was shown last.
     */
    private DynamicItem mOpItem;

    /**
     * The dialog is built once and reused. Its content type is 3 for VIP-locked pictures, 1 for
     * other pictures, 2 for VIP-locked videos and 0 for other videos, and its price is photo_cost.
     */
    private void showBuyVideoTip(DynamicItem item) {
        mOpItem = item;
        if (buyVideoTip == null) {
            buyVideoTip = new BuyVideoTip(mActivity);
            buyVideoTip.setListener(new BuyVideoTip.Listener() {
                @Override
                public void onConfirm() {
                    doUnLock(mOpItem);
                }
            });
        }
        if (item.isPic()) {
            if (item.lockVip) {
                buyVideoTip.setContentType(3);
            } else {
                buyVideoTip.setContentType(1);
            }
        } else {
            if (item.lockVip) {
                buyVideoTip.setContentType(2);
            } else {
                buyVideoTip.setContentType(0);
            }
        }
        buyVideoTip.setPrice(item.photo_cost);
        buyVideoTip.show();
    }

    /**
     * A visitor is anyone whose cached user is not valid.
     */
    private boolean isVisitor() {
        return !UserCache.getInstance().getCache().validUser();
    }

    /**
     * Teenager mode is on whenever the cached user has a non-empty young_pwd.
     */
    private boolean isTeenagerMode() {
        return !StringUtil.isEmptyOrNull(UserCache.getInstance().getCache().young_pwd);
    }
}
