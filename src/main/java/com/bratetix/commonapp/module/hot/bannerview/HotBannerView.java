/*
 * Shows a looping image banner of adverts inside a frame that stays hidden until a non-empty
 * advert response arrives. setAdv decides visibility and, when autoFixHeight is on, sizes the
 * height from the measured width, retrying until that width is known. It builds a new banner
 * adapter only when the response carries a different list instance. Taps on an advert go to the
 * AdvHelper if one is set, and onResume and onPause start and stop auto-turning for lists with
 * more than one advert. setActivity and autoFixHeight should be called before setAdv.
 */
package com.bratetix.commonapp.module.hot.bannerview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.pojo.adv.AdvItem;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

public class HotBannerView extends FrameLayout {
    /**
     * Compared by reference in setAdv to detect that a new list has arrived.
     */
    private ArrayList<AdvItem> mAdvs;
    private boolean hasAdv = false;
    private ConvenientBanner cb_adv;
    private AdvBannerAdapter mAdvAdapter;
    /**
     * Auto-turn interval in milliseconds, one page every 5 seconds.
     */
    private long ADV_TURNING_DU = 5000;

    private AdvHelper mAdvHelper;

    private Activity mActivity;

    private AdvResponse mAdvResponse;
    private boolean autoFixHeight = false;

    public HotBannerView(Context context) {
        super(context);
        init();
    }

    public HotBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HotBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    private void init() {
        // The guard makes sure the banner is added only once, and the view starts hidden with
        // GONE.
        if (cb_adv == null) {
            cb_adv = new ConvenientBanner(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(cb_adv, lp);
        }
        setVisibility(View.GONE);
    }


    public void setAdv(AdvResponse response) {
        mAdvResponse = response;
        // hasAdv is worked out again on every call: a null response or an empty list clears it.
        hasAdv = true;
        if (response == null) {
            hasAdv = false;
        }
        if (hasAdv) {
            // This is an identity check, so the same list object with changed contents keeps the
            // old adapter and no new adapter is built.
            if (response.data != mAdvs) {
                mAdvAdapter = null;
            }
            mAdvs = response.data;
            if (ListUtil.isEmptyOrNull(mAdvs)) {
                hasAdv = false;
            }
        }
        if (hasAdv) {
            setVisibility(View.VISIBLE);
            int width = getWidth();
            // While the width is still 0, setAdv is called again every 250 ms. It reads
            // mAdvResponse, so a newer response set during the wait is the one applied.
            if (width <= 0&&autoFixHeight) {
                // 宽度未测量出来时稍后重试
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAdv(mAdvResponse);
                    }
                }, 250);
                return;
            }
            if(autoFixHeight){
                // For a 1080 px width, the height becomes 288 px.
                setFixedHeight(width);
            }

            // The adapter, indicator and looping are set on the first call and again whenever
            // a different advert list arrives.
            if (mAdvAdapter == null) {
                mAdvAdapter = new AdvBannerAdapter(mActivity, mAdvs);
                cb_adv.setAdapter(mAdvAdapter);

                // A single advert gets no indicator, no looping and no turning.
                if (mAdvs.size() == 1) {
                    cb_adv.stopTurning();
                    cb_adv.setPageIndicatorVisible(false);
                    cb_adv.setCanLoop(false);
                } else {
                    cb_adv.setPageIndicatorOrientation(ConvenientBanner.PageIndicatorOrientation.HORIZONTAL);
                    cb_adv.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.BOTTOM, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    cb_adv.setPageIndicatorVisible(true);
                    // Takes the unselected and selected indicator drawables, with one indicator
                    // for each advert.
                    cb_adv.setPageIndicator(new int[]{R.drawable.shape_indicator_no, R.drawable.shape_indicator_on}, mAdvs.size());
                    cb_adv.setCanLoop(true);
                    cb_adv.startTurning(ADV_TURNING_DU);
                }
            }


        } else {
            setVisibility(View.GONE);
        }
    }

    public void onResume() {
        // Turning is only started and stopped for multi-item lists, matching the setup in setAdv.
        if (hasAdv && !ListUtil.isEmptyOrNull(mAdvs) && mAdvs.size() > 1) {
            cb_adv.startTurning(ADV_TURNING_DU);
        }
    }


    public void onPause() {
        if (hasAdv && !ListUtil.isEmptyOrNull(mAdvs) && mAdvs.size() > 1) {
            cb_adv.stopTurning();
        }
    }

    public boolean hasAdv() {
        return hasAdv;
    }

    public void setAdvHelper(AdvHelper mAdvHelper) {
        this.mAdvHelper = mAdvHelper;
    }

    public void autoFixHeight() {
        autoFixHeight = true;
    }

    public int setFixedHeight(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs existing layout params, so the view must already have a parent; for example 1080
        // gives 288.
        int height = (int) (width * 0.2666666667f);
        params.height = height;
        setLayoutParams(params);
        return height;
    }

    private class AdvBannerAdapter extends BaseBannerAdapter<AdvHolder, AdvItem> {

        public AdvBannerAdapter(Context Context, ArrayList<AdvItem> datas) {
            super(Context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {

            return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_banner_adv, parent, false);
        }

        @Override
        public AdvHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new AdvHolder(v);
        }

        @Override
        public void onBindViewHolder(AdvHolder holder, int position) {
            AdvItem item = getItem(position);
            ImageUtil.showUrl(getContext(), holder.iv_adv, NetConfig.getImageUrl(item.banner));
            // A new listener is made on every bind so it holds the advert shown on this page.
            holder.itemView.setOnClickListener(new AdvClick(item));
        }
    }

    private class AdvClick implements View.OnClickListener {

        private AdvItem mItem;

        public AdvClick(AdvItem item) {

            mItem = item;
        }

        @Override
        public void onClick(View view) {
            // Without an AdvHelper, taps on adverts are ignored.
            if(mAdvHelper!=null){
                mAdvHelper.onAdvItemClick(mActivity,mItem);
            }
        }
    }

    private class AdvHolder extends ViewHolder {
        public ImageView iv_adv;

        public AdvHolder(View itemView) {
            super(itemView);
            iv_adv = (ImageView) itemView.findViewById(R.id.iv_adv);
        }
    }
}
