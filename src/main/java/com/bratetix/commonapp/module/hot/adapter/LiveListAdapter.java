/*
 * Binds a list of live-room items to rows, and a null item acts as the load-more footer.
 * getItemViewType chooses the footer, normal, or game-show head or item type. createItemView
 * inflates a layout for each type and module. afterBindViewHolder fills whichever holder views
 * exist, sizes padding and the cover from the row width, and fires the load-more callback when the
 * footer binds. Row width and spacing are worked out once and cached in fields, so setNowModule,
 * setMainView and setActivity should be called before rows bind. Row clicks go to an inner
 * listener that passes the item on to LiveListHelper.
 */
package com.bratetix.commonapp.module.hot.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.guide.GuideCheck;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.livelist.hot.guide.HotFirstShowData;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LiveListAdapter extends BaseAdapter<HotListHolder, LiveItem> {
    /**
     * Makes the footer fire onLoadMore only once; it stays true until a caller passes false to
     * setIsLoadMore.
     */
    private boolean isLoadMore = false;
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_NORMAL_GAMESHOW_HEAD = 2;
    private static final int LAYOUT_TYPE_NORMAL_GAMESHOW_ITEM = 3;
    private Activity mActivity;


    /**
     * itemSpace, mCoverWidth and mItemWidth are cached pixel sizes where zero means not yet
     * computed, so each is recomputed only while it is still zero.
     */
    private int itemSpace;
    private int mCoverWidth;
    private int mItemWidth;
    private int itemSpaceExtra;
    /**
     * When set, its width is used as the row width instead of the screen width.
     */
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;

    private TxtCache mTxtCache;
    /**
     * Chooses layouts, spacing, viewer source and the guide check, and defaults to the hot module.
     */
    private int nowModule = AdapterConstant.MODULE_HOT;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }


    public LiveListAdapter(Context Context, ArrayList<LiveItem> datas) {
        super(Context, datas);
    }


    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    private boolean isSingleLive = false;// 是否为手机直播间（cateId=1099）
    private boolean isAudioRoom = false;

    /**
     * The literal is the receiver of equals, so a null cateId is allowed and clears both flags, as
     * does any other id.
     */
    public void setCateId(String cateId) {
        isSingleLive = "1099".equals(cateId);//是否为手机直播间
        isAudioRoom = "2093".equals(cateId);//是否为电台点播
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the footer placeholder, and the game-show module splits its rows by
        // native_isHead; every other module shares the normal type.
        LiveItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                if (item.native_isHead) {
                    return LAYOUT_TYPE_NORMAL_GAMESHOW_HEAD;
                } else {
                    return LAYOUT_TYPE_NORMAL_GAMESHOW_ITEM;
                }

            }
            return LAYOUT_TYPE_NORMAL;
        }

    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);

        } else if (viewType == LAYOUT_TYPE_NORMAL) {

            if (nowModule == AdapterConstant.MODULE_HOT) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_live_hot_list, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_ATTENTION) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_live_attention_list, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_OTOHOT) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_oto_hot_list, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_NEW) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_live_new_list, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_TAG) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_live_tag_list, parent, false);
            }

        } else if (viewType == LAYOUT_TYPE_NORMAL_GAMESHOW_HEAD) {

            if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_gameshow_list_head, parent, false);
            }

        } else if (viewType == LAYOUT_TYPE_NORMAL_GAMESHOW_ITEM) {

            if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_gameshow_list, parent, false);
            }

        }

        // Reached for the normal type in modules with no branch above, such as the near module,
        // and for game-show types outside the game-show module, which all fall back to the hot row
        // layout.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_live_hot_list, parent, false);
    }

    @Override
    protected HotListHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        // One holder class serves every layout, so views missing from a layout leave null fields,
        // which is why the bind checks each one before use.
        return new HotListHolder(v);
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(HotListHolder holder, int position) {
        LiveItem item = getItem(position);
        if (item != null) {

            // viewer_source is written onto the shared LiveItem itself and only for hot, new and
            // near; in other modules the item keeps whatever value it already had.
            if (nowModule == AdapterConstant.MODULE_HOT) {
                item.viewer_source = getContext().getResources().getString(R.string.viewer_source_hot);
            } else if (nowModule == AdapterConstant.MODULE_NEW) {
                item.viewer_source = getContext().getResources().getString(R.string.viewer_source_new);
            } else if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
                item.viewer_source = getContext().getResources().getString(R.string.viewer_source_near);
            }

            // One listener serves both the avatar area and the whole row; onClick tells them apart
            // by view id.
            ClickListener listener = new ClickListener(item);


            // If mainView has not been laid out, getWidth returns 0, so mItemWidth stays 0 and the
            // width is measured again on the next bind.
            if (mItemWidth == 0) {
                if (mainView == null) {
                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
                } else {
                    mItemWidth = mainView.getWidth();
                }

            }

            // Only the hot, attention and new modules have spacing; other modules keep both values
            // at 0, so they get no padding, a cover as wide as the row, and a repeat of this
            // lookup on every bind.
            if (itemSpace == 0) {
                if (nowModule == AdapterConstant.MODULE_HOT) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_list_item_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_list_item_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_ATTENTION) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.attentionlive_list_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.attentionlive_list_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_NEW) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_newlive_list_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_newlive_list_space_extra);
                }

            }

            // Cover width is the row width minus the padding on both sides. For example 1080 px
            // with space 10 and extra 5 gives 1080 - 10 - 20 = 1050. It is kept after the first
            // bind that has a measured row width.
            if (mCoverWidth == 0 && mItemWidth > 0) {
                mCoverWidth = mItemWidth - itemSpaceExtra * 2 - itemSpace * 2;
            }

            // Side padding adds the extra inset while top and bottom use itemSpace alone; with
            // space 10 and extra 5 that is 15 on the left and right and 10 on the top and bottom.
            holder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, itemSpace + itemSpaceExtra, itemSpace);
            if (holder.coverRL != null && mCoverWidth > 0) {
                ViewGroup.LayoutParams coverLP = holder.coverRL.getLayoutParams();
                // The height equals the cover width, giving a square cover; the existing params
                // object is edited in place.
                coverLP.height = (int) (mCoverWidth/1.0f);
            }

            if (holder.iv_cover != null) {

                // item.anchor must be non-null here and in every use of user below.
                ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.anchor.live_banner));
            }
            if (holder.coverIconsView != null) {

                // The full row width is passed, not the cover width.
                holder.coverIconsView.setImages(mItemWidth, item.img1, item.img2, item.img3, item.img4);
            }

            if (holder.statusView != null) {

                holder.statusView.setData(item);
            }

            if (holder.biaoqianView != null) {

                holder.biaoqianView.setYingXiang(item.yinxiang);
            }

            if (holder.tv_location != null) {

                holder.tv_location.setLocation(item.location);
            }
            if (holder.tv_distance != null) {

                // A null or empty distance shows the placeholder text.
                if (StringUtil.isEmptyOrNull(item.distance)) {
                    holder.tv_distance.setText("unKnow");
                } else {
                    holder.tv_distance.setText(item.distance);
                }
            }
            User user = item.anchor;

            if (holder.livetitleView != null) {
                holder.livetitleView.setLiveTitle(item.showtitle, user.nickname);
            }
            if (holder.tv_name != null) {

                holder.tv_name.setText(user.nickname);
            }
            if (holder.tv_usernumber != null) {

                holder.tv_usernumber.setText(user.haoma);
            }

            if (holder.tv_haomapre != null) {
                // The cache is loaded on the first bind that has this view, and it needs
                // setActivity to have been called because it reads mActivity's application.
                if (mTxtCache == null) {
                    mTxtCache = TxtCache.getCache(mActivity.getApplication());
                }
                holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.userlist_item_number_pre), mTxtCache.usernumber_name));
            }

            if (holder.avatarView != null) {

                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setCoverUrl(NetConfig.getImageUrl(user.live_banner));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);
            }

            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(user.gender);
            }

            if (holder.levelView != null) {
                holder.levelView.setLevel(user.rank_id);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(user.summary);
            }

            if (holder.genderAgeView != null) {
                holder.genderAgeView.setGender(user.gender);
                holder.genderAgeView.setAge(user.age);
            }
            if (holder.tv_fannum != null) {

                // A missing fan count is shown as 0.
                if (StringUtil.isEmptyOrNull(user.fans_num)) {
                    holder.tv_fannum.setText("0");
                } else {
                    holder.tv_fannum.setText(user.fans_num);

                }
            }
            // The count text is set in both branches; only the container's visibility changes, and
            // INVISIBLE keeps its space so rows stay aligned.
            if (item.isLiving()) {
                if (holder.numLL != null) {
                    holder.numLL.setVisibility(View.VISIBLE);
                }
                if (holder.tv_num != null) {
                    holder.tv_num.setText(item.getPeople_num());
                }
            } else {
                if (holder.numLL != null) {
                    holder.numLL.setVisibility(View.INVISIBLE);
                }
                if (holder.tv_num != null) {
                    holder.tv_num.setText(item.getPeople_num());
                }
            }

            if (holder.voiceTypeView != null) {
                holder.voiceTypeView.setVoiceType(item.voice_type);
                holder.voiceTypeView.setRoomCate(item.showcatename, item.cate_bg_color);
            }
            if (holder.userRL != null) {
                holder.userRL.setOnClickListener(listener);
            }
            holder.itemView.setOnClickListener(listener);

            // Runs after the row is bound so the guide gets a fully filled itemView.
            checkFirstItemForGuide(position, holder);
        } else {


            // The footer row is stretched to the same width used for the item rows.
            if (mainView == null) {
                ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
                p.width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
                p.width = mainView.getWidth();
            }

            // Binding the footer is taken as reaching the end. The flag is set before the callback
            // so that rebinding the footer while a page loads does not request another page.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }


        }
    }

    /**
     * Only row 0 in the hot module triggers the guide. The flag is set in memory before the event
     * is posted and then saved, so the event is posted once for as long as the stored flag stays
     * true.
     */
    private void checkFirstItemForGuide(int position, HotListHolder holder) {
        if (position == 0&&nowModule==AdapterConstant.MODULE_HOT) {// 热门页面的第一个
            GuideCheck guideCheck = GuideCheck.getCache(App.getApp());
            if (guideCheck.hotGuided) {
                return;
            }
            guideCheck.hotGuided = true;
            HotFirstShowData data = new HotFirstShowData();
            data.firstItemView = holder.itemView;
            EventBus.getDefault().post(data);
            GuideCheck.saveCache(App.getApp(), guideCheck);
        }
    }

    /**
     * Keeps the item captured at bind time, so a recycled row that is bound again gets a new
     * listener.
     */
    private class ClickListener implements View.OnClickListener {

        private LiveItem mItem;

        public ClickListener(LiveItem mItem) {
            this.mItem = mItem;
        }

        @Override
        public void onClick(View v) {
            // A tap on the avatar area opens the user; any other view opens the live room.
            if (v.getId() == R.id.userRL) {
                LiveListHelper.onUserItemClick(mActivity, mItem.anchor);
                return;
            }
            // Recomputed on every click: the item is marked single-live if the adapter's category
            // matches, if it has no room number, or if its own category id equals the same literal
            // used in setCateId. The item is changed in place before it is handed on.
            mItem.isSingleLive = isSingleLive || StringUtil.isEmptyOrNull(mItem.roomnumber)|| "1099".equals(mItem.showercateid);
            // The audio category forces the voice room type on the item.
            if (isAudioRoom) {
                mItem.room_type="voice";
            }
            LiveListHelper.onLiveItemClick(mActivity, mItem);
        }
    }

}
