/*
 * Loads one slot of ads, chosen by a mode read from XML. It shows them in a paging banner and
 * stays hidden while there are none. The host calls regist with its activity, then refreshData,
 * which asks AdvHelper for that mode's ads tagged with this view's hash code. The result arrives
 * on the main thread through EventBus, and only the matching event reaches setAdv. Once ads are
 * shown, refreshData does nothing. onResume and onPause start and stop paging only when there are
 * two or more ads.
 */
package com.bratetix.commonapp.module.hot.bannerview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.HotAdvStatus;
import com.bratetix.commonapp.pojo.adv.AdvItem;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperBannerView extends ConstraintLayout {
    /**
     * These are the values of the superbannerview_mode attribute. Each one selects one AdvHelper
     * query in refreshData, and any other value queries nothing.
     */
    private static final int MODE_HOT = 1;
    private static final int MODE_HOT_EXTRA = 2;
    private static final int MODE_TUIJIAN_1 = 3;
    private static final int MODE_TUIJIAN_2 = 4;
    private static final int MODE_OTO = 5;

    private ConvenientBanner cb_adv;
    private AdvHelper advHelper;
    private int mMode = MODE_HOT;
    private String mRatio;
    private ArrayList<AdvItem> mAdvs;
    private AdvBannerAdapter mAdvAdapter;
    private Activity mActivity;
    /**
     * True only after a non-null response with a non-empty ad list has been applied. It blocks
     * further queries and gates paging in onResume and onPause.
     */
    private boolean hasAdv = false;

    /**
     * The interval passed to startTurning for automatic paging.
     */
    private long ADV_TURNING_DU = 5000;

    /**
     * Built from code there are no attributes, so the mode stays MODE_HOT and no ratio is applied.
     */
    public SuperBannerView(Context context) {
        super(context);
        init();
    }

    public SuperBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init, so init can see mRatio and apply it to the banner.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public SuperBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public SuperBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SuperBannerView, defStyleAttr, defStyleRes);

        // superbannerview_mode: banner mode, superbannerview_ratio: dimension ratio
        this.mMode = a.getInteger(R.styleable.SuperBannerView_superbannerview_mode, MODE_HOT);
        // Null when the attribute is absent, which leaves the banner's inflated layout ratio
        // unchanged.
        this.mRatio = a.getString(R.styleable.SuperBannerView_superbannerview_ratio);
        a.recycle();
    }

    public void regist(Activity activity) {
        this.mActivity = activity;
        try {
            // EventBus throws if this view is already registered. That exception is swallowed, so
            // a second regist only updates the activity.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_super_banner, this, true);
        cb_adv = view.findViewById(R.id.cb_adv);
        if (!StringUtil.isEmptyOrNull(mRatio)) {
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) cb_adv.getLayoutParams();
            // This is a ConstraintLayout dimension ratio string such as "16:9", which sizes the
            // banner from its constrained side.
            layoutParams.dimensionRatio = mRatio;
            cb_adv.setLayoutParams(layoutParams);
        }
        // Stays hidden until setAdv finds at least one ad.
        setVisibility(GONE);
    }

    public void refreshData() {
        if (hasAdv) {
            return;
        }
        if (advHelper == null) {
            advHelper = new AdvHelper(App.getApp());
        }
        // Every subscriber of this event type receives each result. The hash code tags this
        // request so that onAdvResult can drop events carrying another code.
        advHelper.setCallbackHashCode(this.hashCode());
        if (mMode == MODE_HOT) {
            advHelper.queryHotAdv();
        } else if (mMode == MODE_HOT_EXTRA) {
            advHelper.queryHotExtraAdv();
        } else if (mMode == MODE_TUIJIAN_1) {
            advHelper.queryTuiJian1Adv();
        } else if (mMode == MODE_TUIJIAN_2) {
            advHelper.queryTuiJian2Adv();
        } else if (mMode == MODE_OTO) {
            advHelper.queryOtoAdv();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvResult(HotAdvStatus event) {
        if (event.hashCode != hashCode()) {
            return;
        }
        setAdv(event.advResponse);
    }

    private void setAdv(AdvResponse advResponse) {
        // Worked cases: a null response or an empty data list leaves hasAdv false and hides the
        // view. A single ad shows one fixed page with no indicator or looping. Three ads show
        // indicators, loop, and page every ADV_TURNING_DU.
        hasAdv = true;
        if (advResponse == null) {
            hasAdv = false;
        }
        if (hasAdv) {
            mAdvs = advResponse.data;
            if (ListUtil.isEmptyOrNull(mAdvs)) {
                hasAdv = false;
            }
        }
        if (hasAdv) {
            this.setVisibility(VISIBLE);
            // The adapter and the paging setup are done once. When an adapter already exists, a
            // later result only changes visibility.
            if (mAdvAdapter == null) {
                mAdvAdapter = new AdvBannerAdapter(mActivity, mAdvs);
                cb_adv.setAdapter(mAdvAdapter);
                if (mAdvs.size() == 1) {
                    cb_adv.setPageIndicatorVisible(false);
                    cb_adv.setCanLoop(false);
                } else {
                    cb_adv.setPageIndicatorOrientation(ConvenientBanner.PageIndicatorOrientation.HORIZONTAL);
                    cb_adv.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.BOTTOM, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    cb_adv.setPageIndicatorVisible(true);
                    cb_adv.setPageIndicator(new int[]{R.drawable.shape_indicator_no, R.drawable.shape_indicator_on}, mAdvs.size());
                    cb_adv.setCanLoop(true);
                    cb_adv.startTurning(ADV_TURNING_DU);
                }
            }
        } else {
            this.setVisibility(GONE);
        }
    }

    private class AdvBannerAdapter extends BaseBannerAdapter<AdvHolder, AdvItem> {
        public AdvBannerAdapter(Context context, ArrayList<AdvItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_banner_adv, parent, false);
        }

        @Override
        public AdvHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new AdvHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AdvHolder holder, int position) {
            AdvItem item = getItem(position);
            // Each page loads the image at the address NetConfig.getImageUrl builds from the ad's
            // banner field. The click listener is replaced on every bind, so a reused page opens
            // the ad it currently shows.
            ImageUtil.showUrl(getContext(), holder.iv_adv, NetConfig.getImageUrl(item.banner));
            holder.itemView.setOnClickListener(new AdvClick(item));
        }
    }

    private class AdvHolder extends ViewHolder {
        public ImageView iv_adv;

        public AdvHolder(View itemView) {
            super(itemView);
            iv_adv = itemView.findViewById(R.id.iv_adv);
        }
    }

    private class AdvClick implements View.OnClickListener {

        private AdvItem mItem;

        public AdvClick(AdvItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // advHelper is created in refreshData, so a tap before any query does nothing.
            if (advHelper != null) {
                advHelper.onAdvItemClick(mActivity, mItem);
            }
        }
    }


    public void onResume() {
        if (hasAdv) {
            // setAdv only starts turning for banners with more than one ad, so only those are
            // resumed here and paused below.
            if (!ListUtil.isEmptyOrNull(mAdvs) && mAdvs.size() > 1) {
                cb_adv.startTurning(ADV_TURNING_DU);
            }
        }
    }

    public void onPause() {
        if (hasAdv) {
            if (!ListUtil.isEmptyOrNull(mAdvs) && mAdvs.size() > 1) {
                cb_adv.stopTurning();
            }
        }
    }
}
