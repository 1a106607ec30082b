/*
 * Fragment that shows the xingtan_chongzhi balance from PointDetailResponse, with buttons to
 * exchange or withdraw it and a link to its record screen. It is registered on EventBus from
 * onCreate to onDestroy. afterOnCreate asks ShouYiInfoHelper to load point info, and the helper's
 * posted PointDetailResponse arrives in onWidthDrawChanged, which fills the two text views.
 * Exchange and withdraw go through the same lazily created helper. On success the helper reloads
 * point info, which refreshes the display through that same event. The background bitmap comes
 * from the constructor and from later BitmapData events.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.shouyi.PointDetailResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuiGuangPointFragment extends BaseFragment {

    private BitmapData mBitmapData;
    private LinearLayout parentLL;
    private ImageView iv_bg;
    private ImageView iv_pointrecord;
    private TextView tv_point;
    private TextView tv_rmb;
    private TextView tv_dhhb;
    private TextView tv_lqhb;
    /**
     * Holds the latest PointDetailResponse received. It is null until the first event, and
     * showPoint's catch absorbs that case.
     */
    private PointDetailResponse gamePointDetail;
    private ShouYiInfoHelper shouYiInfoHelper;

    /**
     * The framework needs this no-argument constructor to recreate the fragment. A fragment built
     * this way has no background bitmap until a BitmapData event arrives.
     */
    public TuiGuangPointFragment() {
    }

    public TuiGuangPointFragment(BitmapData bitmapData) {
        this.mBitmapData = bitmapData;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tuiguangpoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy. Both subscriber methods below depend on this
        // registration to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        parentLL = (LinearLayout) findViewById(R.id.parentLL);
        iv_pointrecord = (ImageView) findViewById(R.id.iv_pointrecord);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_rmb = (TextView) findViewById(R.id.tv_rmb);
        tv_dhhb = (TextView) findViewById(R.id.tv_dhhb);
        tv_lqhb = (TextView) findViewById(R.id.tv_lqhb);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        // Needs onFindView to have bound parentLL and iv_bg first. The card fills 90% of the
        // screen height left after a 45dp bar, and its width is 0.658 of that height. For example,
        // a 1920px screen at 3x density gives (1920 - 135) * 0.9 = 1606 high and 1056 wide.
        int screenHeight = DisplayUtil.getScreenHeight(getActivity());
        int topHeight = DisplayUtil.dip2px(45, getActivity());
        int realHeight = (int) ((screenHeight - topHeight) * 0.9f);
        parentLL.getLayoutParams().height = realHeight;
        parentLL.getLayoutParams().width = (int) ((float) realHeight * 0.658f);

        // Sizes the background image to exactly cover the card.
        iv_bg.getLayoutParams().height = parentLL.getLayoutParams().height;
        iv_bg.getLayoutParams().width = parentLL.getLayoutParams().width;

        TxtCache txtCache = TxtCache.getCache(getActivity().getApplication());
        String dhText = String.format(getResources().getString(R.string.shouyi_duihuan_format), txtCache.balance_name);
        tv_dhhb.setText(dhText);

        // Applies the bitmap supplied to the constructor; a null one is ignored.
        onBitmapData(mBitmapData);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_lqhb.setOnClickListener(this);
        tv_dhhb.setOnClickListener(this);
        iv_pointrecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_pointrecord:
                RouterManager.getActivityRouter("TUIGUANGRECORDACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.tv_lqhb:
                withdraw();
                break;
            case R.id.tv_dhhb:
                exchange();
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapData(BitmapData bitmapData) {
        if (bitmapData != null) {
            mBitmapData = bitmapData;
            // A recycled bitmap can't be drawn, so it is skipped and the previous image is kept.
            if (bitmapData.bitmap2 != null && !bitmapData.bitmap2.isRecycled()) {
                iv_bg.setImageBitmap(bitmapData.bitmap2);
            }
        }
    }

    private void refreshInfo() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        // The cast requires the host activity to be a BaseActivity, because the helper reports its
        // results through it.
        shouYiInfoHelper.refreshPointInfo((BaseActivity) getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidthDrawChanged(PointDetailResponse response) {
        this.gamePointDetail = response;
        showPoint();
    }

    private void showPoint() {
        // Any exception, such as gamePointDetail still being null, is swallowed and leaves the old
        // text in place.
        try {
            String tuiguangPoint = gamePointDetail.xingtan_chongzhi;
            // A null or empty balance is shown as "0".
            if (TextUtils.isEmpty(tuiguangPoint)) {
                tuiguangPoint = "0";
            }
            tv_point.setText(tuiguangPoint);
            // Both views show the same raw string; no conversion rate is applied.
            tv_rmb.setText(tuiguangPoint);
        } catch (Exception e) {
        }
    }

    private void exchange() {
        // The helper is created on first use, here or in refreshInfo or withdraw, whichever runs
        // first.
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.exchangeTuiGuang((BaseActivity) getActivity());
    }

    private void withdraw() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.withdrawTuiGuang((BaseActivity) getActivity());
    }

}
