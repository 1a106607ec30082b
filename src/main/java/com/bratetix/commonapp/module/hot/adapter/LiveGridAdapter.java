/*
 * Binds LiveItem records to grid cells for many list screens, and nowModule chooses each cell's
 * layout, spacing and click route. getItemViewType turns a null item into a loading footer and
 * game-show items into head or grid cells. In the near-stagger module it also gives video items
 * their own cell, and createItemView inflates the matching layout. afterBindViewHolder sends each
 * item to the live or video binder. Both binders share pixel sizes (mItemWidth, mCoverWidth,
 * itemSpace, itemSpaceExtra) that are worked out once from the screen or mainView width and
 * spanSize. Binding the footer requests the next page once, until setIsLoadMore(false) rearms it,
 * and the module, span, activity and category setters need to run before items bind or are
 * clicked.
 */
package com.bratetix.commonapp.module.hot.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * 直播间的全部以Grid方式布局
 */
public class LiveGridAdapter extends BaseAdapter<HotListHolder, LiveItem> {


    /**
     * Created on the first like or unlike tap in doLike and reused after that.
     */
    private DynamicListHelper dynamicListHelper;
    /**
     * View types returned by getItemViewType and read back in createItemView; 0 is the footer used
     * for a null item.
     */
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;
    private static final int LAYOUT_TYPE_NORMAL_GAMESHOW_HEAD = 2;
    private static final int LAYOUT_TYPE_NORMAL_GAMESHOW_ITEM = 3;
    private static final int LAYOUT_TYPE_NORMAL_VIDEO = 4;
    /**
     * Selects the layout, the spacing dimensions, the viewer_source label and the click route;
     * defaults to the hot module.
     */
    private int nowModule = AdapterConstant.MODULE_HOT;
    /**
     * Guard so the footer triggers onLoadMore only once; it stays true until setIsLoadMore(false)
     * rearms it.
     */
    private boolean isLoadMore = false;
    /**
     * Together with mHotTags, decides whether a matching category tag image replaces the fourth
     * cover icon and shows in ivTag.
     */
    private boolean showTagImg = false;
    private ArrayList<TagItem> mHotTags;
    private Activity mActivity;
    /**
     * mItemWidth through mCoverWidth are pixel sizes cached on first bind; zero means not yet
     * computed, which is how resetSpanSize forces a recount.
     */
    private int mItemWidth;
    /**
     * Number of grid columns, used as a divisor and as the modulus for column position, so it must
     * be set to a positive value before any item binds.
     */
    private int spanSize;
    private int itemSpace;
    private int itemSpaceExtra;
    private int mCoverWidth;
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * When set, its width replaces the screen width for item and footer sizing; it is read at bind
     * time and is zero if the view has not been laid out yet.
     */
    private View mainView;
    /**
     * When true, the room title replaces the nickname, the status icon is hidden, and the flag is
     * passed on to LiveListHelper on click.
     */
    private boolean isAgentCate;

    public LiveGridAdapter(Context context, ArrayList<LiveItem> data) {
        super(context, data);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void isAgentCate(boolean agentCate) {
        isAgentCate = agentCate;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Only stores the value; cached widths already computed keep the old column count, unlike
     * resetSpanSize.
     */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Clears every cached size so the next bind recomputes widths and spacing for the new column
     * count and the current module.
     */
    public void resetSpanSize(int spanSize) {
        this.spanSize = spanSize;
        mCoverWidth = 0;
        mItemWidth = 0;
        itemSpace = 0;
        itemSpaceExtra = 0;
    }

    public void setIsLoadMore(boolean b) {
        isLoadMore = b;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    /**
     * The list is read on every later live-cell bind, so a change only shows on cells bound
     * afterwards.
     */
    public void showTagImg(boolean b, ArrayList<TagItem> items) {
        this.showTagImg = b;
        this.mHotTags = items;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is the placeholder slot at the end of the list and becomes the loading
        // footer.
        LiveItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        // Game-show module: items flagged native_isHead get the section head cell, all others the
        // game-show grid cell.
        if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
            if (item.native_isHead) {
                return LAYOUT_TYPE_NORMAL_GAMESHOW_HEAD;
            } else {
                return LAYOUT_TYPE_NORMAL_GAMESHOW_ITEM;
            }
        } else if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER && item.isVideoItem()) {
            // Only the near-stagger module gives video items their own cell; elsewhere a video
            // item uses the normal cell but is still bound by the video binder.
            return LAYOUT_TYPE_NORMAL_VIDEO;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    /**
     * Inflates the layout for the view type passed as loadmore; for the normal type the module
     * picks one of the per-screen layouts, and attention reuses the new-list layout.
     */
    @Override
    public View createItemView(ViewGroup parent, int loadmore) {
        View view = null;
        if (loadmore == LAYOUT_TYPE_LOADMORE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
            return view;
        } else if (loadmore == LAYOUT_TYPE_NORMAL) {
            if (nowModule == AdapterConstant.MODULE_HOT) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_hot_grid_1, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_OTOHOT) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_oto_hot_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_OTONEW) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_oto_new_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_TAG) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_tag_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_LIVE_SEARCH) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_search_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_CITY) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_city_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_NEW) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_new_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_ATTENTION) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_new_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_CLANLIVELIST) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_clan_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_OTO_LIST) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_oto_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_near_grid, parent, false);
            } else if (nowModule == AdapterConstant.MODULE_MPR) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_mpr_grid, parent, false);
            }
        } else if (loadmore == LAYOUT_TYPE_NORMAL_GAMESHOW_HEAD) {
            if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_gameshow_list_head, parent, false);
            }
        } else if (loadmore == LAYOUT_TYPE_NORMAL_GAMESHOW_ITEM) {
            if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_gameshow_grid, parent, false);
            }
        } else if (loadmore == LAYOUT_TYPE_NORMAL_VIDEO) {
            if (nowModule == AdapterConstant.MODULE_NEAR_STAGGER) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_gridvideo_near, parent, false);
            }
        }
        // Any combination not matched above, such as an unlisted module with the normal type,
        // falls back to the hot grid layout, so a view is always returned.
        if (view != null) {
            return view;
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_hot_grid_1, parent, false);
            return view;
        }

    }

    @Override
    protected HotListHolder createViewHolder(ViewGroup parent, View view, int property) {
        // Every view type shares HotListHolder, which is why the binders test each view field for
        // null before using it.
        return new HotListHolder(view);
    }

    public void setMainView(View view) {
        this.mainView = view;
    }

    /**
     * Runs after the base binding: a real item is routed by isVideoItem to one of the two binders,
     * and a null one binds the footer.
     */
    @Override
    protected void afterBindViewHolder(HotListHolder holder, int position) {
        LiveItem item = getItem(position);
        if (item != null) {
            if (holder.tv_distance != null) {
                // An empty distance shows the placeholder text; this runs for both live and video
                // items.
                if (StringUtil.isEmptyOrNull(item.distance)) {
                    holder.tv_distance.setText("unKnow");
                } else {
                    holder.tv_distance.setText(item.distance);
                }
            }
            if (item.isVideoItem()) {
                afterBindVideoViewHolder(item, holder, position);
            } else {
                afterBindLiveViewHolder(item, holder, position);
            }
        } else {
            // The footer spans the full list width, taken from mainView if set, otherwise from the
            // screen width in pixels.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Binding the footer means the end of the list has come into view, and that is what
            // requests the next page.
            if (!isLoadMore) {
                isLoadMore = true;// 不管是没有更多，还是加载失败，都设置isLoadMore=true,如果要执行加载更多，通过setIsLoadMore(false)重置
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
        }
    }

    private void afterBindLiveViewHolder(LiveItem item, HotListHolder holder, int position) {
        // Cells whose attribute layout reports auto size take their spacing from layout attributes
        // instead of the computed padding below.
        boolean isSingleLayout = false;
        if (holder.attrCL != null) {
            isSingleLayout = holder.attrCL.getAttrs().isAutoSize();
        }

        // Only the hot, new and near modules write viewer_source; other modules leave whatever
        // value the item already carries.
        switch (nowModule) {
            case AdapterConstant.MODULE_HOT:
                item.viewer_source = getContext().getResources().getString(R.string.viewer_source_hot);
                break;
            case AdapterConstant.MODULE_NEW:
                item.viewer_source = getContext().getResources().getString(R.string.viewer_source_new);
                break;
            case AdapterConstant.MODULE_NEAR_STAGGER:
                item.viewer_source = getContext().getResources().getString(R.string.viewer_source_near);
                break;
        }

        // One listener per bind, capturing this item, is shared by the head row, the user area and
        // the whole cell.
        ClickListener listener = new ClickListener(item);

        if (!isSingleLayout) {
            // Item width is the container width split evenly, e.g. 1080 px over 2 columns gives
            // 540; integer division drops any remainder.
            if (mItemWidth == 0) {
                if (mainView == null) {

                    mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
                } else {
                    mItemWidth = mainView.getWidth() / spanSize;
                }
            }


            // Each listed module reads its own pair of dimensions; a module not listed leaves both
            // at zero, so its cover takes the full item width with no padding.
            if (itemSpace == 0) {
                if (nowModule == AdapterConstant.MODULE_HOT) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_OTOHOT) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_OTONEW) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_LIVE_SEARCH) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_TAG) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_tag_grid_item_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_tag_grid_item_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_CITY) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.citylive_grid_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.citylive_grid_space);
                } else if (nowModule == AdapterConstant.MODULE_NEW) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_newlive_grid_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_newlive_grid_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_ATTENTION) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_newlive_grid_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_newlive_grid_space_extra);
                } else if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.gameshowlist_grid_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.gameshowlist_grid_space);
                } else if (nowModule == AdapterConstant.MODULE_OTO_LIST) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.otolist_grid_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.otolist_grid_space);
                } else if (nowModule == AdapterConstant.MODULE_CLANLIVELIST) {
                    itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.clanlivelist_grid_space);
                    itemSpaceExtra = getContext().getResources().getDimensionPixelSize(R.dimen.clanlivelist_grid_space);
                }
            }


            // Cover width is what remains of the row after the outer margins (itemSpaceExtra on
            // each side) and an itemSpace on both sides of every column, shared per column; e.g.
            // 540 px items, 2 columns, space 4 and extra 8 give (1080 - 16 - 16) / 2 = 524.
            if (mCoverWidth == 0) {
                mCoverWidth = (mItemWidth * spanSize - itemSpaceExtra * 2 - spanSize * 2 * itemSpace) / spanSize;
            }
            // Padding fills the rest of each item around its cover: with the numbers above, the
            // first column gets left 4 + 8 = 12 and right 540 - 524 - 4 - 8 = 4, so the outer edge
            // carries the extra margin.
            if (position % spanSize == 0) {
                holder.itemView.setPadding(itemSpace + itemSpaceExtra, itemSpace, mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace);
            } else if (position % spanSize == spanSize - 1) {
                holder.itemView.setPadding(mItemWidth - mCoverWidth - itemSpace - itemSpaceExtra, itemSpace, itemSpace + itemSpaceExtra, itemSpace);
            } else {
                holder.itemView.setPadding((mItemWidth - mCoverWidth) / 2, itemSpace, (mItemWidth - mCoverWidth) / 2, itemSpace);
            }
        } else {
            // -1 stands for no attribute layout, in which case no spacing is applied at all.
            int space = -1;
            int outSpace = -1;
            if (holder.attrCL != null) {
                space = holder.attrCL.getAttrs().getItemSpace();
                outSpace = holder.attrCL.getAttrs().getItemOutSpace();
            }
            if (space >= 0) {
                mesureItemSpace(outSpace, space, holder.v_left_space, holder.v_top_space, holder.v_right_space, holder.v_bottom_space, position, spanSize);
            }
        }


        // Game-show head rows show the category name as title and open that category on tap; the
        // other game-show cells get a square cover.
        if (nowModule == AdapterConstant.MODULE_GAMESHOW) {
            if (item.native_isHead) {
                if (holder.tv_gameshow_title != null) {
                    holder.tv_gameshow_title.setText(item.native_cate.catename_phone);
                }
                if (holder.gameshowHeadLL != null) {
                    holder.gameshowHeadLL.setOnClickListener(listener);
                }
            } else {
                if (!isSingleLayout && holder.coverRL != null) {
                    holder.coverRL.getLayoutParams().height = (int) (mCoverWidth * 1.0f);// 调整封面布局的大小
                }
            }
        } else {
            // Every other module also ends up with a square cover, height equal to mCoverWidth,
            // unless the cell sizes itself; e.g. a 524 px wide cover is 524 px tall.
            if (nowModule == AdapterConstant.MODULE_HOT) {

                if (!isSingleLayout && holder.coverRL != null) {
                    holder.coverRL.getLayoutParams().height = (int) (mCoverWidth * 1.0f);// 调整封面布局的大小
                }
            } else if (nowModule == AdapterConstant.MODULE_LIVE_SEARCH) {
                if (!isSingleLayout && holder.coverRL != null) {
                    holder.coverRL.getLayoutParams().height = (int) (mCoverWidth * 1.0f);// 调整封面布局的大小
                }
            } else {
                if (!isSingleLayout && holder.coverRL != null) {
                    holder.coverRL.getLayoutParams().height = (int) (mCoverWidth * 1.0f);// 调整封面布局的大小
                }
            }
        }


        // The cover image URL is built from the anchor's live_banner through NetConfig.
        if (holder.iv_cover != null) {
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(item.anchor.live_banner));
        }
        if (holder.coverIconsView != null) {
            if (showTagImg && !ListUtil.isEmptyOrNull(mHotTags)) {
                boolean tagMatched = false;
                for (TagItem tagItem : mHotTags) {
                    // There is no break, so if several tags share the item's category id, the last
                    // match decides. If none matches, item.img4 keeps the fourth slot.
                    if (tagItem.id.equals(item.showercateid)) {
                        tagMatched = true;
                        holder.coverIconsView.setImages(mCoverWidth, item.img1, item.img2, item.img3, tagItem.img);
                    }
                }
                // With no matching tag, or with tags off in the branch below, the item's own
                // fourth icon is used.
                if (!tagMatched) {
                    holder.coverIconsView.setImages(mCoverWidth, item.img1, item.img2, item.img3, item.img4);
                }
            } else {
                holder.coverIconsView.setImages(mCoverWidth, item.img1, item.img2, item.img3, item.img4);
            }
        }
        if (holder.ivTag != null) {
            boolean shouldShow = false;
            // Same matching as for the icons: every matching tag loads its image in turn, and the
            // view is set GONE when none matches so a recycled cell does not keep an earlier tag.
            if (showTagImg && !ListUtil.isEmptyOrNull(mHotTags)) {
                for (TagItem tagItem : mHotTags) {
                    if (tagItem.id.equals(item.showercateid)) {
                        shouldShow = true;
                        ImageUtil.showUrl(getContext(), holder.ivTag, tagItem.img);
                    }
                }
            }

            holder.ivTag.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
        if (holder.statusView != null) {
            holder.statusView.setData(item);
        }
        if (holder.mStatusView2 != null) {
            // Agent-category lists hide the status icon entirely.
            if (isAgentCate) {
                holder.mStatusView2.setVisibility(View.GONE);
            } else {
                holder.mStatusView2.setVisibility(View.VISIBLE);
                if (item.getStatus() == LiveItem.Status.LIVING) {
                    Glide.with(holder.mStatusView2.getContext())
                            .load(R.mipmap.ic_home_living)
                            .into(holder.mStatusView2);
                } else {
                    // Clearing the Glide target first cancels a living-icon load still pending
                    // from an earlier bind of this recycled view, which could otherwise replace
                    // the waiting icon set next.
                    Glide.with(holder.mStatusView2.getContext()).clear(holder.mStatusView2);
                    holder.mStatusView2.setImageResource(R.mipmap.ic_item_liveing_wait);
                }
            }
            // The point text is set whenever mStatusView2 exists, even when the icon itself is
            // hidden.
            holder.mTvPoint.setText(item.anchor.point);
        }
        if (holder.biaoqianView != null) {
            holder.biaoqianView.setYingXiang(item.yinxiang);
        }
        User user = item.anchor;
        if (holder.tv_location != null) {
            holder.tv_location.setLocation(user.ip_address);
        }
        if (holder.livetitleView != null) {
            holder.livetitleView.setLiveTitle(item.showtitle, user.nickname);
        }
        if (holder.tv_name != null) {
            // Agent-category cells label the item with its room title instead of the anchor
            // nickname.
            if (isAgentCate) {
                holder.tv_name.setText(item.getRoomTitle());
            } else {
                holder.tv_name.setText(user.nickname);
            }
        }
        if (holder.avatarView != null) {
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
            holder.avatarView.setGuiZuLevel(user.guizhu);
            holder.avatarView.setVip(user.vip_util, user.viplevel);

        }
        if (holder.iv_gender != null) {
            holder.iv_gender.setGender(user.gender);
        }
        if (holder.levelView != null) {
            holder.levelView.setLevel(user.rank_id);
        }
        if (holder.levelViewAnchor != null) {
            holder.levelViewAnchor.setLevel(user.anchor_rank_id);
        }
        if (holder.tv_sumary != null) {
            holder.tv_sumary.setSummary(user.summary);
        }
        if (holder.tv_price != null) {
            // Fills the price format with the anchor's one-to-one price and the balance name from
            // the text cache.
            holder.tv_price.setText(String.format(getContext().getResources().getString(R.string.OTO_txt_price_format), user.onetoone_money, TxtCache.getCache(App.getApp()).balance_name));
        }
        if (holder.genderAgeView != null) {
            holder.genderAgeView.setGender(user.gender);
            holder.genderAgeView.setAge(user.age);
        }
        if (holder.tv_fannum != null) {
            // An empty fan count shows as 0.
            if (StringUtil.isEmptyOrNull(user.fans_num)) {
                holder.tv_fannum.setText("0");
            } else {
                holder.tv_fannum.setText(user.fans_num);
            }
        }
        if (holder.numLL != null) {
            // INVISIBLE rather than GONE, so the count row still takes up its space in the cell.
            holder.numLL.setVisibility(View.INVISIBLE);
        }

        if (holder.voiceTypeView != null) {
            holder.voiceTypeView.setVoiceType(item.voice_type);
            holder.voiceTypeView.setRoomCate(item.showcatename, item.cate_bg_color);
        }
        if (holder.userRL != null) {
            holder.userRL.setOnClickListener(listener);
        }

        if (holder.vBg != null) {
            // Backgrounds cycle through six drawables by position, e.g. position 7 gives 7 % 6 = 1
            // and the second background.
            int index = position % 6;
            switch (index) {
                case 0:
                    holder.vBg.setBackgroundResource(R.drawable.shape_mpr_live_item_bg_1);
                    break;
                case 1:
                    holder.vBg.setBackgroundResource(R.drawable.shape_mpr_live_item_bg_2);
                    break;
                case 2:
                    holder.vBg.setBackgroundResource(R.drawable.shape_mpr_live_item_bg_3);
                    break;
                case 3:
                    holder.vBg.setBackgroundResource(R.drawable.shape_mpr_live_item_bg_4);
                    break;
                case 4:
                    holder.vBg.setBackgroundResource(R.drawable.shape_mpr_live_item_bg_5);

                    break;
                case 5:
                    holder.vBg.setBackgroundResource(R.drawable.shape_mpr_live_item_bg_6);
                    break;
            }
        }

        // The whole cell gets the same listener, so a tap not consumed by a child view with its
        // own listener opens the item.
        holder.itemView.setOnClickListener(listener);
    }

    /**
     * Binds a video post cell with spacing, a fixed aspect height, the poster's banner, counts,
     * text and like state, reading the poster from item.user rather than item.anchor.
     */
    private void afterBindVideoViewHolder(LiveItem item, HotListHolder holder, int position) {
        VideoClickListener clickListener = new VideoClickListener(item);
        // Same item width rule as the live cells.
        if (mItemWidth == 0) {
            if (mainView == null) {
                mItemWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / spanSize;
            } else {
                mItemWidth = mainView.getWidth() / spanSize;

            }
        }

        // The video spacing dimension is read only while itemSpace is still zero; it is the same
        // cached field the live binder uses.
        if (itemSpace == 0) {
            itemSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dynamic_gridvideo_space);
        }

        // Outer columns get double space on their outer edge; e.g. space 4 gives the first column
        // left 8 and right 4.
        int spanIndex = position % spanSize;
        if (spanIndex == 0) {
            holder.itemView.setPadding(itemSpace * 2, itemSpace, itemSpace, itemSpace);
        } else if (spanIndex == spanSize - 1) {
            holder.itemView.setPadding(itemSpace, itemSpace, itemSpace * 2, itemSpace);
        } else {
            holder.itemView.setPadding(itemSpace, itemSpace, itemSpace, itemSpace);
        }
        // Height is a fixed 1.553 times the item width, e.g. 540 px gives (int) 838.62 = 838.
        holder.itemView.getLayoutParams().height = (int) (mItemWidth * 1.553f);

        User user = item.user;
        if (holder.iv_cover != null) {
            ImageUtil.showUrl(getContext(), holder.iv_cover, NetConfig.getImageUrl(user.live_banner));
        }
        if (holder.tv_viewnum != null) {
            holder.tv_viewnum.setText(item.view_num);
        }
        if (holder.tv_likenum != null) {
            holder.tv_likenum.setText(item.like_num);
        }
        if (holder.tv_content != null) {
            holder.tv_content.setText(item.content);
        }
        if (holder.tv_name != null) {
            holder.tv_name.setText(user.nickname);
        }
        if (holder.avatarView != null) {
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
            holder.avatarView.setGuiZuLevel(user.guizhu);
            holder.avatarView.setVip(user.vip_util, user.viplevel);

        }
        if (holder.statusView != null) {
            holder.statusView.setData(item);
        }
        // The like icon reflects isZan using cached bitmaps and gets its own listener, so a tap on
        // it toggles the like instead of opening the post.
        if (holder.iv_likestatus != null) {
            if (item.isZan()) {
                holder.iv_likestatus.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_on));
            } else {
                holder.iv_likestatus.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_no));
            }
            holder.iv_likestatus.setOnClickListener(clickListener);
        }
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Click handler for live cells; it captures the item bound at the time, and each rebind makes
     * a new listener.
     */
    private class ClickListener implements View.OnClickListener {
        private LiveItem mItem;

        public ClickListener(LiveItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // The game-show head opens the tag live screen with a TagItem built from the item's
            // native category id and name.
            if (v.getId() == R.id.gameshowHeadLL) {
                TagItem tagItem = new TagItem();
                tagItem.id = mItem.native_cate.id;
                tagItem.name = mItem.native_cate.catename_phone;
                Intent intent = new Intent();
                intent.putExtra("TAG", tagItem);
                // Every route starts from mActivity, so setActivity must have been called before
                // any click.
                RouterManager.getActivityRouter("TAGLIVEACTIVITY").startActivity(mActivity, intent);
            } else {
                // One-to-one modules open the anchor's user info screen with id and price and skip
                // the live room flow.
                if (nowModule == AdapterConstant.MODULE_OTO_LIST || nowModule == AdapterConstant.MODULE_OTOHOT || nowModule == AdapterConstant.MODULE_OTONEW) {
                    Intent intent = new Intent();
                    intent.putExtra("USERID", mItem.anchor.id);
                    intent.putExtra("PRICE", mItem.anchor.onetoone_money);
                    RouterManager.getActivityRouter("OTOUSERINFOACTIVITY").startActivity(mActivity, intent);
                    return;
                }
                // Marks the item single-live when the adapter's category flag is set, when it has
                // no room number, or when its own category id equals the one setCateId checks;
                // this overwrites any earlier value.
                mItem.isSingleLive = isSingleLive || StringUtil.isEmptyOrNull(mItem.roomnumber) || "1099".equals(mItem.showercateid);
                // Likewise forces the voice room type from the adapter flag or the item's own
                // category id; otherwise room_type stays as received.
                if (isAudioRoom || "2093".equals(mItem.showercateid)) {
                    mItem.room_type = "voice";
                }
                // The MPR module flag and the agent flag are handed to LiveListHelper together
                // with the item.
                LiveListHelper.onLiveItemClick(mActivity, mItem, nowModule == AdapterConstant.MODULE_MPR,isAgentCate);
            }
        }
    }


    /**
     * Toggles the like on a video post, calling unlike when isZan is true and like otherwise;
     * mActivity is cast to BaseActivity, so it must be one.
     */
    private void doLike(LiveItem item) {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(mActivity.getApplication());
        }
        if (item.isZan()) {
            dynamicListHelper.unLikeDynamic((BaseActivity) mActivity, item.id);
        } else {
            dynamicListHelper.likeDynamic((BaseActivity) mActivity, item.id);
        }
    }

    /**
     * Click handler for video cells: the like icon goes to doLike, and any other view opens the
     * post through DynamicListHelper.
     */
    private class VideoClickListener implements View.OnClickListener {
        private LiveItem mItem;

        public VideoClickListener(LiveItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_likestatus) {
                doLike(mItem);
            } else {
                DynamicListHelper.onDynamicItemClick(mActivity, mItem);
            }

        }
    }

    /**
     * Set by setCateId and read on each live-cell click; a category other than the two checked
     * clears both flags.
     */
    private boolean isAudioRoom = false;
    private boolean isSingleLive = false;// 当前分类为单主播直播间

    /**
     * Derives both flags from the current list's category id in one call, so switching category
     * always resets the other flag.
     */
    public void setCateId(String cateid) {
        this.isSingleLive = "1099".equals(cateid);// 单主播分类
        this.isAudioRoom = "2093".equals(cateid);// 语音直播间分类
    }
}
