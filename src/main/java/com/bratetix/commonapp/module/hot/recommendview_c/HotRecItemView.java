/*
 * Shows one recommended live item, or a waiting placeholder, in a cell of a grid that stays
 * visible without data. init inflates item_hot_rec_content into this layout and wraps it in a
 * HotListHolder. setRecData either hides the holder's sub-views and puts the hot_rec_wait bitmap
 * on the cover, or makes them visible again and fills them from the LiveItem and its anchor User.
 * Because one cell can switch between both states, each branch sets visibility on every sub-view
 * it touches. setActivity must come before a null bind that has a cover and before any click,
 * since both read the stored Activity.
 */
package com.bratetix.commonapp.module.hot.recommendview_c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.hot.adapter.HotListHolder;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;

public class HotRecItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * Inflating with attachToRoot true returns the root, so parentView is this layout, and the
     * holder finds its children from here.
     */
    private RelativeLayout parentView;
    /**
     * Last bound item. When it is null the cell shows the placeholder and clicks do nothing.
     */
    private LiveItem mData;
    private HotListHolder mHolder;
    private Activity mActivity;

    public HotRecItemView(Context context) {
        super(context);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        parentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_hot_rec_content, this, true);
        mHolder = new HotListHolder(parentView);
        // The whole cell receives the click, not only the cover.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Placeholder cells have no item, so clicking them leads nowhere.
        if (mData == null) {
            return;
        }
        LiveListHelper.onLiveItemClick(mActivity, mData);
    }

    private LiveListHelper liveListHelper;

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setRecData(LiveItem data) {
        this.mData = data;
        if (data == null) {
            // The cell stays VISIBLE even without data, so an empty slot still shows a placeholder
            // tile instead of a gap.
            setVisibility(View.VISIBLE);
            if (mHolder.iv_cover != null) {
                ImageUtil.clearTag(mHolder.iv_cover);
                // The placeholder bitmap comes from ResBitmapCache by drawable id and is reached
                // through mActivity.getApplication(), so setActivity must already have been called
                // when iv_cover exists.
                Bitmap bitmap = ResBitmapCache.getInstance(mActivity.getApplication()).get(R.drawable.hot_rec_wait);
                mHolder.iv_cover.setImageBitmap(bitmap);
            }
            if (mHolder.coverIconsView != null) {
                // The remaining sub-views are set INVISIBLE, not GONE, so the placeholder cell
                // keeps the same inner layout as a filled one.
                mHolder.coverIconsView.setVisibility(View.INVISIBLE);
            }

            if (mHolder.statusView != null) {
                mHolder.statusView.setVisibility(View.INVISIBLE);
            }
            if (mHolder.livetitleView != null) {
                mHolder.livetitleView.setVisibility(View.INVISIBLE);
            }
            if (mHolder.biaoqianView != null) {
                mHolder.biaoqianView.setVisibility(View.INVISIBLE);
            }
            if (mHolder.tv_location != null) {
                mHolder.tv_location.setVisibility(View.INVISIBLE);
            }
            if (mHolder.tv_name != null) {
                mHolder.tv_name.setVisibility(View.INVISIBLE);
            }
            if (mHolder.avatarView != null) {
                mHolder.avatarView.setVisibility(View.INVISIBLE);
            }

            if (mHolder.iv_gender != null) {
                mHolder.iv_gender.setVisibility(View.INVISIBLE);
            }
            if (mHolder.levelView != null) {
                mHolder.levelView.setVisibility(View.INVISIBLE);
            }
            if (mHolder.tv_sumary != null) {
                mHolder.tv_sumary.setVisibility(View.INVISIBLE);
            }
            if (mHolder.tv_price != null) {
                mHolder.tv_price.setVisibility(View.INVISIBLE);
            }

            if (mHolder.numLL != null) {
                mHolder.numLL.setVisibility(View.INVISIBLE);
            }
        } else {
            // Each sub-view is made VISIBLE again before it is filled, because an earlier null
            // bind on this cell may have hidden it.
            setVisibility(View.VISIBLE);
            if (mHolder.iv_cover != null) {
                // data.anchor is read here and below without a check, so a non-null item must
                // carry its anchor.
                String content = NetConfig.getImageUrl(data.anchor.live_banner);
                ImageUtil.showUrl(getContext(), mHolder.iv_cover, content);
            }
            if (mHolder.coverIconsView != null) {
                mHolder.coverIconsView.setVisibility(View.VISIBLE);
                // getWidth() returns 0 before the first layout pass, so the width handed to
                // setImages depends on when the bind happens.
                mHolder.coverIconsView.setImages(getWidth(), data.img1, data.img2, data.img3, data.img4);
            }

            if (mHolder.statusView != null) {
                mHolder.statusView.setVisibility(View.VISIBLE);
                mHolder.statusView.setData(data);
            }
            if (mHolder.livetitleView != null) {
                mHolder.livetitleView.setVisibility(View.VISIBLE);
                mHolder.livetitleView.setLiveTitle(data.showtitle);
            }
            if (mHolder.biaoqianView != null) {
                mHolder.biaoqianView.setVisibility(View.VISIBLE);
                mHolder.biaoqianView.setYingXiang(data.yinxiang);
            }
            if (mHolder.tv_location != null) {
                mHolder.tv_location.setVisibility(View.VISIBLE);
                mHolder.tv_location.setLocation(data.location);
            }
            User anchor = data.anchor;
            if (mHolder.tv_name != null) {
                mHolder.tv_name.setVisibility(View.VISIBLE);
                mHolder.tv_name.setText(anchor.nickname);
            }
            if (mHolder.avatarView != null) {
                mHolder.avatarView.setVisibility(View.VISIBLE);
                // The avatar URL is built by NetConfig.getAvatar from the anchor id together with
                // update_avatar_time.
                mHolder.avatarView.setAvatarUrl(NetConfig.getAvatar(anchor.id, anchor.update_avatar_time));
                mHolder.avatarView.setGuiZuLevel(anchor.guizhu);
                mHolder.avatarView.setVip(anchor.vip_util, anchor.viplevel);
            }
            if (mHolder.iv_gender != null) {
                mHolder.iv_gender.setVisibility(View.VISIBLE);
                mHolder.iv_gender.setGender(anchor.gender);
            }
            if (mHolder.levelView != null) {
                mHolder.levelView.setVisibility(View.VISIBLE);
                mHolder.levelView.setLevel(anchor.rank_id);
            }

            if (mHolder.tv_sumary != null) {
                mHolder.tv_sumary.setVisibility(View.VISIBLE);
                mHolder.tv_sumary.setSummary(anchor.summary);
            }
            if (mHolder.tv_price != null) {
                mHolder.tv_price.setVisibility(View.VISIBLE);
                // The price text fills OTO_txt_price_format with the anchor's onetoone_money and
                // the balance_name from TxtCache.
                mHolder.tv_price.setText(String.format(getContext().getResources().getString(R.string.OTO_txt_price_format), anchor.onetoone_money, TxtCache.getCache(App.getApp()).balance_name));
            }

            if (mHolder.numLL != null) {
                // Unlike the other views, numLL's visibility follows isLiving(), so it stays
                // INVISIBLE for items that are not live. tv_num is written unchecked, so it must
                // be present whenever numLL is.
                if (data.isLiving()) {
                    mHolder.numLL.setVisibility(View.VISIBLE);
                    mHolder.tv_num.setText(data.people_num);
                } else {
                    mHolder.numLL.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
