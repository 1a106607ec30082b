/*
 * Shows system notices as a vertically animated card banner that opens the system message list
 * when tapped. setNotice copies the incoming list into mList, hides the view when the list is
 * empty, builds the banner adapter on the first non-empty list and only notifies it on later
 * calls. onResume and onPause start and stop auto-turning, which runs only when there is more than
 * one notice. setActivity must come before setNotice and before any tap, since both the adapter
 * and the click handler use mActivity.
 */
package com.bratetix.commonapp.module.hot.bannerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.sys.SysListSingleActivity;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;
import lib.viewpager.transform.AccordionVerticalTransformer;

/**
 * 卡片样式的滚动广告 通知
 */
public class CardNoticeView extends RelativeLayout implements View.OnClickListener {
    /**
     * Mirrors whether the last setNotice call had items; it gates taps and turning.
     */
    private boolean hasAdv = false;
    private ConvenientBanner cb_banner;
    private AdvBannerAdapter mAdvAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public ArrayList<SysNewItem> mList = new ArrayList<>();
    /**
     * Auto-turn interval in milliseconds, one page every 3 seconds.
     */
    private long ADV_TURNING_DU = 3000;

    private Activity mActivity;
    private RelativeLayout contentRL;

    public CardNoticeView(Context context) {
        super(context);
        init();
    }

    public CardNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CardNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_cardnotice_view, this, true);
        cb_banner = (ConvenientBanner) v.findViewById(R.id.cb_banner);
        contentRL = (RelativeLayout) v.findViewById(R.id.contentRL);
        // Only the content area is clickable, and onClick matches on its id.
        contentRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == contentRL.getId()) {
            if (!hasAdv) {
                return;
            }
            Intent intent = new Intent(mActivity, SysListSingleActivity.class);
            mActivity.startActivity(intent);
        }

    }

    public boolean hasAdv() {
        return hasAdv;
    }

    public void setNotice(ArrayList<SysNewItem> list) {

        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // A null or empty list hides the whole view with GONE.
        if (ListUtil.isEmptyOrNull(list)) {
            hasAdv = false;
            setVisibility(View.GONE);
        } else {
            hasAdv = true;
            setVisibility(View.VISIBLE);
            // Loop and turning settings are chosen from the first non-empty list and kept
            // afterwards; later calls only refresh the data.
            if (mAdvAdapter == null) {
                mAdvAdapter = new AdvBannerAdapter(mActivity, mList);
                cb_banner.setAdapter(mAdvAdapter);
                // Swiping is turned off, so pages change only through auto-turning.
                cb_banner.setCanScroll(false);
                if (mList.size() == 1) {
                    cb_banner.setCanLoop(false);
                } else {
                    cb_banner.setCanLoop(true);
                    cb_banner.startTurning(ADV_TURNING_DU);
                    cb_banner.setPageTransformer(new AccordionVerticalTransformer());
                }
            } else {
                mAdvAdapter.notifyDataSetChanged();
            }

        }
    }

    public void onResume() {
        // Turning is only started and stopped for multi-item lists, matching the setup in
        // setNotice.
        if (hasAdv && !ListUtil.isEmptyOrNull(mList) && mList.size() > 1) {
            cb_banner.startTurning(ADV_TURNING_DU);
        }
    }


    public void onPause() {
        if (hasAdv && !ListUtil.isEmptyOrNull(mList) && mList.size() > 1) {
            cb_banner.stopTurning();
        }
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    private class AdvBannerAdapter extends BaseBannerAdapter<AdvHolder, SysNewItem> {

        public AdvBannerAdapter(Context Context, ArrayList<SysNewItem> datas) {
            super(Context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {

            return LayoutInflater.from(getContext()).inflate(R.layout.item_card_notice, parent, false);
        }

        @Override
        public AdvHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new AdvHolder(v);
        }

        @Override
        public void onBindViewHolder(AdvHolder holder, int position) {
            // Each page shows the notice title and content.
            SysNewItem item = getItem(position);
            holder.tv_title.setText(item.title);
            holder.tv_des.setText(item.content);
        }
    }

    private class AdvHolder extends ViewHolder {
        public TextView tv_title;
        public TextView tv_des;

        public AdvHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
        }
    }
}
