/*
 * Shows two swipeable level cards for one user in a non-looping banner: the first for the regular
 * rank and experience, the second for the anchor rank and total points. setLevelInfo builds both
 * entries from a UserCache and installs the adapter and page indicator. The adapter binds each
 * card by position parity, looks up level definitions in LevelCache and fills in the level text,
 * the remaining points and a progress bar. While pages scroll, it sends a pair of complementary
 * alpha values to the optional Listener, so a caller can cross-fade with the swipe.
 */
package com.bratetix.commonapp.widget.view.user.level;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

public class MyLevelView extends ConvenientBanner implements ViewPager.OnPageChangeListener {

    private UserCache mUserInfo;
    private Listener listener;

    public MyLevelView(Context context) {
        super(context);
        init();
    }

    public MyLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnPageChangeListener(this);
    }

    /**
     * Even pages send (1 - offset, offset) and odd pages send the pair swapped. Example: scrolling
     * from page 0 at offset 0.3 sends (0.7, 0.3); from page 1 at 0.3 it sends (0.3, 0.7).
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            if (position % 2 == 0) {
                listener.onPageStatus(1 - positionOffset, positionOffset);
            } else {
                listener.onPageStatus(positionOffset, 1 - positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Data for one card: a rank id plus the points shown against that rank, both kept as strings
     * and parsed only when binding.
     */
    private class LevelInfo implements Serializable {
        public String rank_id;
        public String exp;
    }

    /**
     * Entry order fixes meaning: index 0 holds exp with rank_id and index 1 holds totalpoint with
     * anchor_rank_id, and the adapter reads them by position parity. userinfo must be non-null. An
     * offscreen limit equal to the list size keeps both cards alive, and looping is turned off.
     */
    public void setLevelInfo(UserCache userinfo) {
        mUserInfo = userinfo;
        ArrayList<LevelInfo> levelInfos = new ArrayList<>();
        LevelInfo info = new LevelInfo();
        info.exp = userinfo.exp;
        info.rank_id = userinfo.rank_id;
        levelInfos.add(info);

        info = new LevelInfo();
        info.exp = userinfo.totalpoint;
        info.rank_id = userinfo.anchor_rank_id;
        levelInfos.add(info);

        setAdapter(new Adapter(getContext(), levelInfos));
        getViewPager().setOffscreenPageLimit(levelInfos.size());
        setCanLoop(false);
        setPageIndicatorOrientation(PageIndicatorOrientation.HORIZONTAL);
        setPageIndicatorAlign(PageIndicatorAlign.BOTTOM, PageIndicatorAlign.CENTER_HORIZONTAL);
        setPageIndicatorVisible(true);
        setPageIndicator(new int[]{R.drawable.shape_indicator_no_level
                , R.drawable.shape_indicator_on_level}, levelInfos.size());
    }

    private class Adapter extends BaseBannerAdapter<Holder, LevelInfo> {

        public Adapter(Context context, ArrayList<LevelInfo> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_mylevel_banner, parent, false);
        }

        @Override
        public Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        /**
         * Even positions are regular rank cards and odd positions are anchor cards, matching
         * setLevelInfo's order. The level image is looked up from the current UserCache instance,
         * while the level text and progress come from this card's data and the avatar and nickname
         * from mUserInfo.
         */
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            LevelInfo data = getItem(position);
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
            holder.tv_level.setVisibility(View.INVISIBLE);
            UserCache userCache = UserCache.getInstance().getCache();
            UserLevel userLevel = null;
            String des = "";
            if (position % 2 == 0) {
                des = getContext().getResources().getString(R.string.level_rank_des);
                ImageUtil.showRes(getContext(), holder.iv_bg, R.drawable.level_top_bg);
                userLevel = LevelCache.getInstance().getLevel(userCache.rank_id);
            } else {
                des = getContext().getResources().getString(R.string.level_anchor_des);
                ImageUtil.showRes(getContext(), holder.iv_bg, R.drawable.level_top_bg_anchor);
                // Anchor levels are looked up only when LevelCache reports having any; otherwise
                // no level image is loaded.
                if (LevelCache.getInstance().hasAnchorLevel()) {
                    userLevel = LevelCache.getInstance().getLevelAnchor(userCache.anchor_rank_id);
                }
            }
            if (userLevel != null) {
                ImageUtil.showUrl(getContext(), holder.ivLevelBg, NetConfig.getImageUrl(userLevel.realimg));
            }
            if (holder.tv_nickname != null) {
                holder.tv_nickname.setText(mUserInfo.nickname);
            }
            UserLevel item;
            // With no rank id the card shows level 1 with zero remaining and leaves the progress
            // bar unchanged.
            if (StringUtil.isEmptyOrNull(data.rank_id)) {
                holder.tv_level.setText(des + " LV 1");
                if (holder.tv_levelname != null) {
                    holder.tv_levelname.setText("1级");
                }
                holder.tv_exp_need.setText("0");
            } else {
                long maxExp;
                long exp;
                if (position % 2 == 0) {
                    item = LevelCache.getInstance().getLevel(data.rank_id);
                } else {
                    item = LevelCache.getInstance().hasAnchorLevel()
                            ? LevelCache.getInstance().getLevelAnchor(data.rank_id) : null;
                }
                if (item != null) {
                    holder.tv_level.setText(des + " LV " + item.level);
                    if (holder.tv_levelname != null) {
                        holder.tv_levelname.setText(item.name);
                    }
                    // Remaining points are max minus current, so max 5000 and exp 3200 shows 1800.
                    // A non-numeric exp or max makes parseLong throw NumberFormatException.
                    exp = Long.parseLong(data.exp);
                    maxExp = Long.parseLong(item.max);
                    holder.tv_exp_need.setText(String.valueOf(maxExp - exp));

                    // 缩小到int范围内，ProgressBar只接受int
                    while (maxExp > Integer.MAX_VALUE || exp > Integer.MAX_VALUE) {
                        // Dividing both by 10 together keeps their ratio close: max 30,000,000,000
                        // with exp 12,000,000,000 becomes 3,000,000,000 and 1,200,000,000, then
                        // 300,000,000 and 120,000,000, which fit in an int.
                        maxExp = maxExp / 10;
                        exp = exp / 10;
                    }
                    holder.progress.setMax((int) maxExp);
                    holder.progress.setProgress((int) exp);
                }
            }
        }
    }

    /**
     * Child views of item_mylevel_banner; tv_levelname and tv_nickname are null-checked when
     * binding, and the rest are used directly.
     */
    private class Holder extends ViewHolder {
        public TextView tv_exp_need;
        public ProgressBar progress;
        public ImageView ivLevelBg;
        public TextView tv_level, tv_levelname, tv_nickname;
        public ImageView iv_avatar, iv_bg;

        public Holder(View itemView) {
            super(itemView);
            tv_exp_need = (TextView) itemView.findViewById(R.id.tv_exp_need);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            ivLevelBg = (ImageView) itemView.findViewById(R.id.ivLevelBg);
            tv_level = (TextView) itemView.findViewById(R.id.tv_level);
            tv_levelname = (TextView) itemView.findViewById(R.id.tv_levelname);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
        }


    }

    public void setIndicatorMargin(int pageIndicatorMargin) {
        setPageIndicatorMargin(pageIndicatorMargin);
    }

    /**
     * Optional; with no listener set, the scroll callbacks do nothing.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with an empty default body, so a subclass may override onPageStatus or
     * leave it as is.
     */
    public static class Listener {
        public void onPageStatus(float inAlpha, float outAlpha) {

        }
    }
}
