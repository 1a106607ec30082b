/*
 * Shows a points summary panel. On creation it asks ShouYiInfoHelper to refresh the point info.
 * While registered on the default EventBus, it takes each PointDetailResponse as the figures to
 * display and each BitmapData as the source of the panel background. Registration starts in
 * onCreate and ends in onDestroy, so events only reach the fragment between those calls. The
 * record icon opens the record screen through the router, and the two buttons start an exchange or
 * a withdrawal through the same lazily created helper.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.shouyi.PointDetailResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XingTanPointFragment extends BaseFragment {

    private ImageView iv_bg;
    private ImageView iv_pointrecord;
    private LinearLayout parentLL;

    private TextView tv_point;
    private TextView tv_rmb;
    private TextView tv_invitef;
    private TextView tv_chargef;

    private TextView tv_lqhb;
    private TextView tv_dhhb;
    private ShouYiInfoHelper shouYiInfoHelper;
    private PointDetailResponse gamePointDetail;
    /**
     * Background source. The one-argument constructor or any later BitmapData event sets it; it
     * stays null with the no-argument constructor until an event arrives.
     */
    private BitmapData mBitmapData;

    public XingTanPointFragment() {
    }

    public XingTanPointFragment(BitmapData bitmapData) {
        mBitmapData = bitmapData;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_xingtanpoint);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshInfo();
    }

    @Override
    protected void onFindView(@Nullable Bundle savedInstanceState) {
        iv_bg = findViewById(R.id.iv_bg);
        parentLL = findViewById(R.id.parentLL);
        iv_pointrecord = findViewById(R.id.iv_pointrecord);
        tv_point = findViewById(R.id.tv_point);
        tv_invitef = findViewById(R.id.tv_invitef);
        tv_chargef = findViewById(R.id.tv_chargef);
        tv_rmb = findViewById(R.id.tv_rmb);
        tv_dhhb = findViewById(R.id.tv_dhhb);
        tv_lqhb = findViewById(R.id.tv_lqhb);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Usable height is the screen height minus 45dp. The panel takes 90% of it at a 0.658
        // width-to-height ratio. Example: a 2000px screen with 45dp = 135px at density 3 gives sh
        // = 1865, height 1678 and width 1104 after truncation.
        int sh = DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dip2px(45, getActivity());
        parentLL.getLayoutParams().height = (int) (sh * 0.9f);
        parentLL.getLayoutParams().width = (int) (parentLL.getLayoutParams().height * 0.658f);
        // The background image gets the panel's exact size so it covers the whole panel.
        iv_bg.getLayoutParams().height = parentLL.getLayoutParams().height;
        iv_bg.getLayoutParams().width = parentLL.getLayoutParams().width;

        TxtCache cache = TxtCache.getCache(getActivity().getApplication());
        String origin = getResources().getString(R.string.shouyi_duihuan_format);
        // The format string receives the balance name from the text cache as its one argument.
        String dh = String.format(origin, cache.balance_name);
        tv_dhhb.setText(dh);

        // Applies a bitmap passed through the constructor, which needs iv_bg to be found already.
        // A null value is ignored.
        onBitmapData(mBitmapData);
    }

    @Override
    protected void onSetListener(@Nullable Bundle savedInstanceState) {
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
                RouterManager.getActivityRouter("XINGTANRECORDACTIVITY").startActivity(getActivity(), null);
                break;
            case R.id.tv_dhhb:
                exchange();
                break;
            case R.id.tv_lqhb:
                withdraw();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapData(BitmapData data) {
        if (data == null) {
            return;
        }
        mBitmapData = data;
        Bitmap bitmap2 = mBitmapData.bitmap2;
        if (bitmap2 == null) {
            return;
        }
        // A recycled bitmap can no longer be drawn, so it is not handed to the ImageView.
        if (bitmap2.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(bitmap2);
    }

    private void refreshInfo() {
        // The helper is created on first use. The host activity must be a BaseActivity or the cast
        // fails.
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.refreshPointInfo((BaseActivity) getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidthDrawChanged(PointDetailResponse response) {
        gamePointDetail = response;
        showPoint();
    }

    private void showPoint() {
        // Missing or empty values show as "0", and tv_point and tv_rmb both show the withdrawable
        // value. Any exception, such as a null response, is caught and leaves the views unchanged.
        try {
            String xingtan_tixian = gamePointDetail.xingtan_tixian;
            String invite_friends = gamePointDetail.invite_friends;
            String charge_friends = gamePointDetail.charge_friends;
            if (StringUtil.isEmptyOrNull(xingtan_tixian)) {
                xingtan_tixian = "0";
            }
            if (StringUtil.isEmptyOrNull(invite_friends)) {
                invite_friends = "0";
            }
            if (StringUtil.isEmptyOrNull(charge_friends)) {
                charge_friends = "0";
            }

            if (tv_invitef != null) {
                tv_invitef.setText(invite_friends);
            }

            if (tv_chargef != null) {
                tv_chargef.setText(charge_friends);
            }
            tv_point.setText(xingtan_tixian);
            tv_rmb.setText(xingtan_tixian);
        } catch (Exception e) {
        }

    }


    private void exchange() {
        // Shares one helper instance with refreshInfo and withdraw, whichever of them runs first
        // creates it.
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.exchangeXingTan((BaseActivity) getActivity());
    }

    private void withdraw() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.withdrawXingTan((BaseActivity) getActivity());
    }
}
