/*
 * Shows a list of items in a vertical banner, two items per page, and stays hidden until there is
 * data. setAdv groups consecutive items into VBannerItem pages, up to five, and gives them to an
 * AdvBannerAdapter. When there is more than one item, the banner loops, turns pages on its own and
 * uses an accordion vertical transformer. onResume and onPause restart or stop that turning under
 * the same condition. setActivity should be called before setAdv, because the stored Activity is
 * the adapter's context and is also used when the overlay is clicked.
 */
package com.bratetix.commonapp.widget.view.live.vbanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;
import lib.viewpager.transform.AccordionVerticalTransformer;

/**
 * 直播间喇叭
 */
public class HotLaBaView extends LinearLayout {
    /**
     * Set by setActivity; used as the adapter context in setAdv and when the overlay click starts
     * the router, so it must be set before either.
     */
    private Activity mActivity;
    private ArrayList<LaBaItemData> mAdvs;//原始数据
    /**
     * Each entry holds two source items; rebuilt from mAdvs on every setAdv call.
     */
    private ArrayList<VBannerItem> mRealAdvs;//重新组合后的数组

    private FrameLayout cbFL;
    private ConvenientBanner cb_banner;

    private View bannerAbove;

    private AdvBannerAdapter mAdvAdapter;

    /**
     * True only after setAdv got a non-empty list; onResume and onPause check it before touching
     * the turning.
     */
    private boolean hasAdv = false;
    /**
     * Interval handed to startTurning both in setAdv and in onResume.
     */
    private long ADV_TURNING_DU = 3000;

    public HotLaBaView(Context context) {
        super(context);
        init();
    }


    public HotLaBaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotLaBaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotLaBaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private void init() {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_vertical_banner, this, true);
        cb_banner = findViewById(R.id.cb_banner);
        cbFL = findViewById(R.id.cbFL);
        bannerAbove = findViewById(R.id.bannerAbove);
        bannerAbove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(mActivity, null);
            }
        });
        // Hidden until setAdv gets a non-empty list.
        setVisibility(View.GONE);
    }

    public void setAdv(ArrayList<LaBaItemData> advs) {
        hasAdv = true;
        mAdvs = advs;
        if (ListUtil.isEmptyOrNull(advs)) {
            hasAdv = false;
        }
        if (hasAdv) {
            if (mRealAdvs == null) {
                mRealAdvs = new ArrayList<>();
            }
            // Cleared so that a second setAdv call replaces the pages instead of adding to them.
            mRealAdvs.clear();
            // One page per two items, at most five: 7 items give ceil(3.5) = 4 pages, and 11 items
            // give 6 pages, capped to 5, so items from index 10 on are not shown.
            int count = (int) Math.ceil(mAdvs.size() / 2.0f);
            if (count > 5) {
                count = 5;
            }
            for (int i = 0; i < count; i++) {
                // Page i takes items 2i and 2i+1; with an odd count the last page's second slot
                // gets null from getItemFromData and stays empty.
                LaBaItemData data1 = getItemFromData(i * 2);
                LaBaItemData data2 = getItemFromData(i * 2 + 1);
                VBannerItem advItem = new VBannerItem();
                if (data1 != null) {
                    advItem.content1 = data1.content;
                    advItem.user1 = data1.user;
                }
                if (data2 != null) {
                    advItem.content2 = data2.content;
                    advItem.user2 = data2.user;
                }
                mRealAdvs.add(advItem);
            }
            setVisibility(View.VISIBLE);
            // A new adapter is built on every call, with the current Activity as its context.
            mAdvAdapter = new AdvBannerAdapter(mActivity, mRealAdvs);
            cb_banner.setAdapter(mAdvAdapter);
            // This checks the item count, not the page count: two items make one page, but the
            // banner still loops and turns.
            if (mAdvs.size() == 1) {
                cb_banner.setCanLoop(false);
            } else {
                cb_banner.setCanLoop(true);
                cb_banner.startTurning(ADV_TURNING_DU);
                AccordionVerticalTransformer mAccordionTransformer = new AccordionVerticalTransformer();
                cb_banner.setPageTransformer(mAccordionTransformer);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Returns null past the end of the list instead of throwing, which is how the odd last slot is
     * left empty.
     */
    private LaBaItemData getItemFromData(int i) {
        if (i >= mAdvs.size()) {
            return null;
        }
        return mAdvs.get(i);
    }

    public void onResume() {
        // Same condition as the looping branch of setAdv, so turning only restarts when setAdv
        // started it.
        if (hasAdv && !ListUtil.isEmptyOrNull(mAdvs) && mAdvs.size() > 1) {
            cb_banner.startTurning(ADV_TURNING_DU);
        }
    }

    public void onPause() {
        if (hasAdv && !ListUtil.isEmptyOrNull(mAdvs) && mAdvs.size() > 1) {
            cb_banner.stopTurning();
        }
    }

    private class AdvHolder extends ViewHolder {
        public AvatarView avatarView;
        public TextView tv_name1;
        public TextView tv_name2;
        public TextView tv_content1;
        public TextView tv_content2;

        public AdvHolder(View itemView) {
            super(itemView);
            avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
            tv_name1 = (TextView) itemView.findViewById(R.id.tv_name1);
            tv_name2 = (TextView) itemView.findViewById(R.id.tv_name2);
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tv_content2 = (TextView) itemView.findViewById(R.id.tv_content2);
        }
    }

    private class AdvBannerAdapter extends BaseBannerAdapter<AdvHolder, VBannerItem> {

        public AdvBannerAdapter(Context context, ArrayList<VBannerItem> mDatas) {
            super(context, mDatas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_v_banner, parent, false);
        }

        @Override
        public AdvHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new AdvHolder(itemView);
        }

        /**
         * The first half is always filled from user1 and content1, and only it sets the avatar.
         * The second half shows placeholder text when the page has no second user.
         */
        @Override
        public void onBindViewHolder(AdvHolder holder, int position) {
            VBannerItem item = getItem(position);
            User user = item.user1;
            holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
            holder.avatarView.setGuiZuLevel(user.guizhu);
            holder.avatarView.setVip(user.vip_util, user.viplevel);
            holder.tv_name1.setText(user.nickname + ":");
            holder.tv_content1.setText(item.content1);

            user = item.user2;
            if (user != null) {
                holder.tv_name2.setText(user.nickname + ":");
                holder.tv_content2.setText(item.content2);
            } else {
                holder.tv_name2.setText("--:");
                holder.tv_content2.setText("--");
            }
        }
    }

    public boolean hasAdv() {
        return hasAdv;
    }
}
