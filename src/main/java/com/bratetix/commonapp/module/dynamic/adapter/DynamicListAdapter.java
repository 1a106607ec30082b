/*
 * Turns a list of DynamicItem entries into feed rows of five layouts: a load-more footer for null
 * entries, an ad banner, a living row, a video row and a picture row. getItemViewType picks the
 * layout from the item's flags, createItemView inflates it, and afterBindViewHolder fills only the
 * views that layout's holder actually has. Each bound row gets a fresh ClickListener for its item,
 * whose onClick dispatches by view id to tip dialogs, UserHelper calls or DynamicListHelper calls.
 * The tip dialogs are built once and share mOpItem, which is set right before a dialog is shown so
 * its confirm callback acts on the last item opened. Hosts should call setActivity, and
 * setDynamicListHelper for most actions, before rows are clicked, since the actions cast mActivity
 * to BaseActivity.
 */
package com.bratetix.commonapp.module.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.shoufei.BuyVideoTip;
import com.bratetix.commonapp.module.dynamic.tip.DeleteDyTip;
import com.bratetix.commonapp.module.dynamic.tip.ReportTip;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.dialog.UserMoreDialog;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class DynamicListAdapter extends BaseAdapter<DynamicListHolder, DynamicItem> {

    private static final long CLICKTIME = 1 * 1000;
    private long itemClickTime;
    /**
     * View type codes returned by getItemViewType and matched in createItemView; 0 marks the
     * footer row shown for a null entry.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL_LIVING = 1;
    private static final int LAYOUT_TYPE_NORMAL_PIC = 2;
    private static final int LAYOUT_TYPE_NORMAL_VIDEO = 3;
    private static final int LAYOUT_TYPE_NORMAL_ADV = 4;
    private Activity mActivity;
    private int nowModule = AdapterConstant.MODULE_DYNAMIC;
    private DynamicListHelper dynamicListHelper;
    private DeleteDyTip deleteDyTip;
    private ReportTip reportDyTip;
    private BuyVideoTip buyVideoTip;
    /**
     * Target item shared by the more, delete, report and buy dialogs; each opener assigns it
     * before showing, and the confirm callbacks read it when they fire.
     */
    private DynamicItem mOpItem;
    /**
     * Guard so the footer fires onLoadMore only once; it stays true until the host calls
     * setIsLoadMore(false), so repeated footer binds before then do nothing.
     */
    private boolean isLoadMore = false;
    private ListLoadMoreListener listLoadMoreListener;
    private boolean isInUserInfo = false;
    private View mainView;
    /**
     * Row width measured on the first bind of a non-footer row; 0 means not yet measured. With a
     * 1080 px wide mainView, an ad banner gets height 1026 and mPicSize becomes 360.
     */
    private int mItemWidth;
    private int mPicSize;
    private HotBannerView mHoldAdvBanner;

    public DynamicListAdapter(Context context, ArrayList<DynamicItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean flag) {
        this.isLoadMore = flag;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    /**
     * Checks run in a fixed order, so an item flagged both as ad and living is shown as an ad, and
     * a living video is shown as living; anything with none of these flags is a picture row.
     */
    @Override
    public int getItemViewType(int position) {
        DynamicItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        if (item.isAdv()) {
            return LAYOUT_TYPE_NORMAL_ADV;
        }
        if (item.isLiving()) {
            return LAYOUT_TYPE_NORMAL_LIVING;
        } else if (item.isVideo()) {
            return LAYOUT_TYPE_NORMAL_VIDEO;
        }
        return LAYOUT_TYPE_NORMAL_PIC;
    }


    /**
     * Any type code outside the five known ones falls back to the picture layout.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_PIC) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_listpic, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_VIDEO) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_listvideo, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_LIVING) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_living, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL_ADV) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_advbanner, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_listpic, parent, false);
        }
        return view;
    }

    /**
     * One holder class serves every layout; views a layout lacks are expected to be null in the
     * holder, which is why binding checks each one before use.
     */
    @Override
    protected DynamicListHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new DynamicListHolder(view);
    }

    public void setInUserInfo(boolean inUserInfo) {
        this.isInUserInfo = inUserInfo;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(DynamicListHolder holder, int position) {
        final DynamicItem item = getItem(position);
        if (item == null) {
            // The footer is stretched to the full width of mainView, or to the screen width when
            // no mainView was set.
            if (this.mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }
            // Requests the next page only on the first footer bind; the listener may be null, in
            // which case the flag is still set.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }

        if (mItemWidth == 0) {//为了正经的广告与照片圧缩大小保持一致
            // If mainView has not been laid out yet its width is 0, so mItemWidth stays 0 and is
            // measured again on the next bind.
            if (this.mainView == null) {
                mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                mItemWidth = mainView.getWidth();
            }
        }
        if (item.isAdv()) {//广告条
            if (holder.advbanner != null) {
                mHoldAdvBanner = holder.advbanner;
                holder.advbanner.setActivity(mActivity);
                // Banner height is 95% of the row width, for example 0.95 × 1080 = 1026 px.
                holder.advbanner.setFixedHeight((int) (mItemWidth * 0.95f));
                holder.advbanner.setAdvHelper(item.advHelper);
                holder.advbanner.setAdv(item.adv);
            }
            // Ad rows skip all the remaining binding, so none of the user, counter or click views
            // are touched for them.
            return;
        }
        //用户信息
        ClickListener listener = new ClickListener(item);
        // Picture cell size is a third of the row width and is fixed once non-zero; if mItemWidth
        // was still 0 here it stays 0 and is computed on a later bind.
        if (mPicSize == 0) {
            mPicSize = mItemWidth / 3;
        }
        // item.user is dereferenced without a null check below, so every non-ad item must carry a
        // user.
        User user = item.user;
        if (holder.iv_cover != null) {
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(user.live_banner));
        }
        if (holder.tv_viewnum != null) {
            holder.tv_viewnum.setText(item.view_num);
        }
        // The comment count is shown through its container when the layout has one, otherwise
        // through the count text itself.
        if (holder.commentLL != null) {
            holder.commentLL.setVisibility(View.VISIBLE);
        } else if (holder.tv_commentnum != null) {
            holder.tv_commentnum.setVisibility(View.VISIBLE);
        }
        if (holder.videoPlayLL != null) {
            holder.videoPlayLL.setVisibility(View.GONE);
        }
        if (holder.tv_video_play != null) {
            holder.tv_video_play.setText(item.video_play);
        }
        if (holder.tv_likenum != null) {
            holder.tv_likenum.setText(item.like_num);
        }
        if (holder.tv_content != null) {
            // A locked item shows a price line built from photo_cost and the balance name in
            // TxtCache instead of its content.
            if (item.needShowLock()) {
                holder.tv_content.setText(String.format(getContext().getResources().getString(R.string.video_shoufei_content), item.photo_cost, TxtCache.getCache(App.getApp()).balance_name));
            } else {
                holder.tv_content.setText(item.content);
            }
        }
        if (holder.avatarView != null) {
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
            holder.avatarView.setGuiZuLevel(user.guizhu);
            holder.avatarView.setVip(user.vip_util, user.viplevel);
            holder.avatarView.setOnClickListener(listener);
        }
        if (holder.ll_avatar_right != null) {
            holder.ll_avatar_right.setOnClickListener(listener);
        }
        // iv_likestatus draws from the shared bitmap cache, while iv_like below uses plain
        // drawable resources; both follow isZan.
        if (holder.iv_likestatus != null) {
            if (item.isZan()) {
                holder.iv_likestatus.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_on));
            } else {
                holder.iv_likestatus.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_no));
            }
        }
        if (holder.tv_time != null) {
            // Creation time in milliseconds, formatted by DateUtil.getFixedTime with the given
            // pattern as its fallback format.
            long big = item.getCreateTimeMS();
            holder.tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), big, "yyyy-MM-dd HH:mm:ss"));
        }
        if (holder.ll_skill_order != null) {
            // The skill row shows only when all four fields are non-empty; for skill_price "20",
            // unit_num "1" and price_unit "h" the price text is "20" + k_balance_name + "/1h".
            if (TextUtils.isEmpty(item.skill_name)
                    || TextUtils.isEmpty(item.skill_price)
                    || TextUtils.isEmpty(item.price_unit)
                    || TextUtils.isEmpty(item.unit_num)) {
                holder.ll_skill_order.setVisibility(View.GONE);
            } else {
                holder.ll_skill_order.setVisibility(View.VISIBLE);
                if (holder.tv_skill != null) {
                    holder.tv_skill.setText(item.skill_name);
                }
                if (holder.tv_price != null) {
                    holder.tv_price.setText(item.skill_price + TxtCache.getCache(App.getApp()).k_balance_name + "/" + item.unit_num + item.price_unit);
                }
            }
        }
        if (holder.levelView != null) {
            holder.levelView.setLevel(user.rank_id);
        }
        if (holder.iv_role != null) {
            holder.iv_role.setRole(user.getUserRole());
        }
        if (holder.levelViewAnchor != null) {
            holder.levelViewAnchor.setLevel(user.anchor_rank_id);
        }
        if (holder.iv_gender != null) {
            holder.iv_gender.setGender(user.gender);
        }
        if (holder.tv_name != null) {
            holder.tv_name.setText(user.nickname);
        }
        if (holder.tv_commentnum != null) {
            holder.tv_commentnum.setText(item.comment_num);
        }
        if (holder.tv_likenum != null) {
            holder.tv_likenum.setOnClickListener(listener);
        }
        // Clicks go to the likeLL container when the layout has it, otherwise to the icon, so only
        // one of them receives the listener.
        if (holder.iv_like != null) {
            if (holder.likeLL != null) {
                holder.likeLL.setOnClickListener(listener);
            } else {
                holder.iv_like.setOnClickListener(listener);
            }
            if (item.isZan()) {
                holder.iv_like.setImageResource(R.drawable.item_like_on);
            } else {
                holder.iv_like.setImageResource(R.drawable.item_like);
            }
        }
        if (holder.iv_collect != null) {
            if (holder.collectLL != null) {
                holder.collectLL.setOnClickListener(listener);
            } else {
                holder.iv_collect.setOnClickListener(listener);
            }
            if (item.isCollected()) {
                holder.iv_collect.setImageResource(R.drawable.dy_collect_on);
                if (holder.tv_collectstatus != null) {
                    holder.tv_collectstatus.setText(getContext().getResources().getString(R.string.dynamic_item_collect_on));
                }
            } else {
                holder.iv_collect.setImageResource(R.drawable.dy_collect_no);
                if (holder.tv_collectstatus != null) {
                    holder.tv_collectstatus.setText(getContext().getResources().getString(R.string.dynamic_item_collect_no));
                }
            }
        }
        // The delete controls show only on the logged-in user's own items; other users' items, and
        // all items when no valid user is cached, show the report controls instead.
        UserCache cache = UserCache.getInstance().getCache();
        if (cache.validUser()) {
            if (user.id.equals(cache.userid)) {
                if (holder.tv_report != null) {
                    holder.tv_report.setVisibility(View.GONE);
                }
                if (holder.iv_report != null) {
                    holder.iv_report.setVisibility(View.GONE);
                }
                if (holder.tv_delete != null) {
                    holder.tv_delete.setVisibility(View.VISIBLE);
                }
                if (holder.iv_delete != null) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.tv_report != null) {
                    holder.tv_report.setVisibility(View.VISIBLE);
                }
                if (holder.tv_delete != null) {
                    holder.tv_delete.setVisibility(View.GONE);
                }
                if (holder.iv_report != null) {
                    holder.iv_report.setVisibility(View.VISIBLE);
                }
                if (holder.iv_delete != null) {
                    holder.iv_delete.setVisibility(View.GONE);
                }
            }
        } else {
            if (holder.tv_report != null) {
                holder.tv_report.setVisibility(View.VISIBLE);
            }
            if (holder.iv_report != null) {
                holder.iv_report.setVisibility(View.VISIBLE);
            }
            if (holder.tv_delete != null) {
                holder.tv_delete.setVisibility(View.GONE);
            }
            if (holder.iv_delete != null) {
                holder.iv_delete.setVisibility(View.GONE);
            }
        }
        // Listeners are attached whether or not the view is visible; a hidden view receives no
        // taps, so visibility alone decides which actions are reachable.
        if (holder.tv_report != null) {
            holder.tv_report.setOnClickListener(listener);
        }
        if (holder.iv_report != null) {
            holder.iv_report.setOnClickListener(listener);
        }
        if (holder.iv_more != null) {
            holder.iv_more.setOnClickListener(listener);
        }
        if (holder.tv_delete != null) {
            holder.tv_delete.setOnClickListener(listener);
        }
        if (holder.iv_delete != null) {
            holder.iv_delete.setOnClickListener(listener);
        }
        // The grid receives mPicSize per cell along with the item whose images it lays out.
        if (holder.ninepicView != null) {
            holder.ninepicView.setActivity(mActivity);
            holder.ninepicView.setImags(mPicSize, item);
        }
        if (holder.livingGifView != null) {
            holder.livingGifView.setIsLiving(item.isLivingStatus());
            holder.livingGifView.setOnClickListener(listener);
        }
        if (holder.tv_check_product != null) {
            // The product link is hidden when product_id is null, empty or "0".
            if (StringUtil.isEmptyOrNull(item.product_id) || item.product_id.equals("0")) {
                holder.tv_check_product.setVisibility(View.GONE);
            } else {
                holder.tv_check_product.setVisibility(View.VISIBLE);
                holder.tv_check_product.setOnClickListener(listener);
            }
        }
        // Set when the unlock control is visible, either locked or already bought, and used below
        // to hide the follow button.
        boolean hasBuy = false;
        if (holder.tv_unlock != null) {
            if (item.needShowLock()) {
                holder.tv_unlock.setVisibility(View.VISIBLE);
                holder.tv_unlock.setText(App.getApp().getResources().getString(R.string.user_dynamic_unlock_on));
                holder.tv_unlock.setEnabled(true);
                hasBuy = true;
            } else {
                // An item with is_buy "1" that is no longer locked shows a disabled bought label
                // instead of the unlock action.
                if ("1".equals(item.is_buy)) {
                    hasBuy = true;
                    holder.tv_unlock.setVisibility(View.VISIBLE);
                    holder.tv_unlock.setText(App.getApp().getResources().getString(R.string.user_dynamic_unlock_no));
                    holder.tv_unlock.setEnabled(false);
                } else {
                    holder.tv_unlock.setVisibility(View.GONE);
                }
            }
            // The listener is attached even when the control is disabled or hidden; onClick checks
            // needShowLock again, so only locked items open the buy dialog.
            holder.tv_unlock.setOnClickListener(listener);
        }
        // The follow button is hidden on the user's own items and whenever the unlock control is
        // shown; its followed state is set in every case.
        if (holder.iv_status != null) {
            if (cache.getCache().getCache().userid.equals(user.getUserId())) {
                holder.iv_status.setVisibility(View.GONE);
            } else {
                //解锁按钮显示时不显示关注按钮

                if (hasBuy) {
                    holder.iv_status.setVisibility(View.GONE);
                } else {
                    holder.iv_status.setVisibility(View.VISIBLE);
                }
            }
            holder.iv_status.setData(user.isFollow());
            holder.iv_status.setOnClickListener(listener);
        }

        if (holder.mRcyLikeAvatar != null) {
            // The count text is written only when there are liker avatars; the avatar adapter is
            // given the list even when it is null or empty.
            if (item.userAvatar != null && !item.userAvatar.isEmpty()) {
                holder.mTvLikeCount.setText(String.format("等%s人赞过", item.like_num));
            }
            holder.adapter.setDataArr(item.userAvatar);
        }
        // Taps on any part of the row without its own id case land in the default branch of
        // onClick.
        holder.itemView.setOnClickListener(listener);
    }


    /**
     * Created lazily on first use; userHelper is shared by the more dialog and the follow button.
     */
    private UserMoreDialog mMoreDialog;
    private UserHelper userHelper;

    /**
     * The dialog listener is registered once and reads mOpItem when a callback fires, so mOpItem
     * must be set before show. Report from this dialog goes through doReport, which opens the
     * report dialog for a second confirmation.
     */
    private void showMoreDialog(DynamicItem dynamicItem) {
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if (mMoreDialog == null) {
            mMoreDialog = new UserMoreDialog(mActivity);
            mMoreDialog.setListener(new UserMoreDialog.Listener() {
                @Override
                public void onReport() {
                    doReport(mOpItem);
                }

                @Override
                public void onBlack() {
                    userHelper.laHeiPerson((BaseActivity) mActivity, mOpItem.getUser_id());
                }
            });
        }
        mOpItem = dynamicItem;
        mMoreDialog.show();
    }

    public void setDynamicListHelper(DynamicListHelper dynamicListHelper) {
        this.dynamicListHelper = dynamicListHelper;
    }

    /**
     * Does nothing without a helper or an activity; otherwise shows the confirm dialog, built
     * once, and on confirm deletes mOpItem by id.
     */
    private void doDelete(DynamicItem item) {
        if (dynamicListHelper != null) {

            if (mActivity == null) {
                return;
            }
            if (deleteDyTip == null) {
                deleteDyTip = new DeleteDyTip(mActivity);
                deleteDyTip.setListener(new DeleteDyTip.Listener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        if (mOpItem != null) {
                            dynamicListHelper.deleteDynamic((BaseActivity) mActivity, mOpItem.id);
                        }
                    }
                });
            }
            mOpItem = item;
            deleteDyTip.show();

        }
    }

    /**
     * Toggles the like state: a liked item is unliked, any other is liked, both by item id.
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

    /**
     * Same pattern as doDelete: requires a helper and an activity, reuses one dialog, and reports
     * mOpItem by id on confirm.
     */
    private void doReport(DynamicItem item) {

        if (dynamicListHelper != null) {

            if (mActivity == null) {
                return;
            }
            if (reportDyTip == null) {
                reportDyTip = new ReportTip(mActivity);
                reportDyTip.setListener(new ReportTip.Listener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        if (mOpItem != null) {
                            dynamicListHelper.reportDynamic((BaseActivity) mActivity, mOpItem.id);
                        }
                    }
                });
            }
            mOpItem = item;
            reportDyTip.show();
        }
    }

    /**
     * is_follow is the user's current follow flag; "1" unfollows, and any other value, null
     * included, follows.
     */
    private void onFollowClick(String is_follow, String user_id) {
        if (userHelper == null) {
            userHelper = new UserHelper(mActivity.getApplication());
        }
        if ("1".equals(is_follow)) {//关注就取消
            userHelper.unfollowUser((BaseActivity) mActivity, user_id);
        } else {
            userHelper.followUser((BaseActivity) mActivity, user_id);
        }
    }

    /**
     * Toggles collection by item id based on the item's current isCollected state.
     */
    private void doCollect(DynamicItem item) {
        if (dynamicListHelper != null) {
            if (item.isCollected()) {
                dynamicListHelper.unCollectDynamic((BaseActivity) mActivity, item.id);
            } else {
                dynamicListHelper.collectDynamic((BaseActivity) mActivity, item.id);
            }
        }
    }

    /**
     * Passes the item id and photo_cost to the helper; skipped when no helper is set.
     */
    private void doUnLock(DynamicItem item) {
        if (dynamicListHelper != null) {
            dynamicListHelper.unlockDynamic((BaseActivity) mActivity, item.id, item.photo_cost);
        }
    }

    /**
     * Content type 0 is sent for video items and 1 for all others, along with the price;
     * confirming unlocks whichever item mOpItem holds at that time.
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
        // Reads mOpItem rather than item, so it must come after the assignment at the top of this
        // method.
        buyVideoTip.setContentType(mOpItem.isVideo() ? 0 : 1);
        buyVideoTip.setPrice(item.photo_cost);
        buyVideoTip.show();
    }

    /**
     * Built anew on every bind and holding that bind's item, so a recycled row always acts on the
     * item it currently shows.
     */
    private class ClickListener implements View.OnClickListener {
        private DynamicItem mItem;

        public ClickListener(DynamicItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Icon and container ids share cases, so either tap runs the same action.
            switch (v.getId()) {
                case R.id.iv_more:
                    showMoreDialog(mItem);
                    break;
                case R.id.iv_status:
                    onFollowClick(mItem.user.is_follow, mItem.user.id);
                    break;
                case R.id.ll_avatar_right:
                case R.id.avatarView:
                    LiveListHelper.onUserItemClick(mActivity, mItem.user);
                    break;
                case R.id.livingGifView:
                    // Opens the live room by passing the user's haoma and the item's viewer_source
                    // as extras.
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mItem.user.haoma);
                    intent.putExtra("VIEWERSOURCE", mItem.viewer_source);
                    WatchLiveActivity.startFrom(mActivity, intent);
                    break;
                case R.id.iv_collect:
                case R.id.collectLL:
                    doCollect(mItem);
                    break;
                case R.id.tv_likenum:
                case R.id.iv_like:
                case R.id.likeLL:
                    doLike(mItem);
                    break;
                case R.id.tv_report:
                case R.id.iv_report:
                    doReport(mItem);
                    break;
                case R.id.tv_delete:
                case R.id.iv_delete:
                    doDelete(mItem);
                    break;
                case R.id.tv_check_product:
                    // Builds the product page URL from product_id and the cached user token and
                    // opens it in YXTH5Activity.
                    intent = new Intent();
                    UserCache userCache = UserCache.getInstance().getCache();
                    intent.putExtra("URL", YuShangHelper.getProductDetailUrl(mItem.product_id, userCache.token));
                    YXTH5Activity.startFrom(mActivity, intent);
                    break;
                // Only a locked item opens the buy dialog; taps on the disabled bought label fall
                // through with no action.
                case R.id.tv_unlock:
                    if (mItem.needShowLock()) {
                        showBuyVideoTip(mItem);
                    }
                    break;
                // Covers the whole row and any other view; locked items ignore the tap, and all
                // others open the item through DynamicListHelper.onDynamicItemClick.
                default:
                    if (mItem.needShowLock()) {
                        //锁定的动态点击不做处理
                    } else {
                        if (mItem.isLiving()) {
                            DynamicListHelper.onDynamicItemClick(mActivity, mItem);
                        } else {
                            DynamicListHelper.onDynamicItemClick(mActivity, mItem);
                        }
                    }
                    break;
            }
        }
    }
}
