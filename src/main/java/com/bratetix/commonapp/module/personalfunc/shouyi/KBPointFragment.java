/*
 * Shows a live point balance, its converted value and a withdrawal tip, and works out how much a
 * withdraw tap will request. Two main-thread event inputs feed it: WithDrawInfoResponse supplies
 * the conversion rate, limits and count, and NotifyUserData supplies the current user cache. Both
 * end in showPoint, which recomputes the withdraw field that withdraw later sends through
 * ShouYiInfoHelper. afterOnCreate reads the cached user, starts a self query and asks the helper
 * to refresh live point info, and the card and background sizing match the game point screen.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shouyi.WithDrawInfoResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KBPointFragment extends BaseFragment {

    private BitmapData mBitmapData;
    private ImageView iv_bg;
    private LinearLayout parentLL;
    private ImageView iv_pointrecord;
    private TextView tv_point;
    private TextView tv_rmb;
    private TextView tv_pointname;
    private TextView tv_lqhb;
    private TextView tv_tx_tip;
    private UserCache mUserInfo;
    private ShouYiInfoHelper shouYiInfoHelper;
    /**
     * Amount sent by withdraw, in converted units; stays 0 until showPoint runs, so an early tap
     * sends "0".
     */
    private long withdraw = 0;//提现
    /**
     * Conversion rate: points divided by this give the converted value.
     */
    private float JF_TIXIAN;
    private float XNB_TI_MAX;
    private float XNB_TI_MIN;
    private WithDrawInfoResponse gamePointDetail;
    /**
     * Shown in the tip; count plus remain from the response, or 1 when they cannot be parsed.
     */
    private int txMaxCount = 1;

    public KBPointFragment() {
    }

    public KBPointFragment(BitmapData b) {
        this.mBitmapData = b;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_kbpoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();
        // mUserInfo starts from the cache; a later NotifyUserData event replaces it.
        UserHelper.starQuerySelf();
        refreshInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        parentLL = (LinearLayout) findViewById(R.id.parentLL);
        iv_pointrecord = (ImageView) findViewById(R.id.iv_pointrecord);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_rmb = (TextView) findViewById(R.id.tv_rmb);
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        tv_lqhb = (TextView) findViewById(R.id.tv_lqhb);
        tv_tx_tip = (TextView) findViewById(R.id.tv_tx_tip);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        // The null checks let this fragment run with a layout that lacks the card or background
        // views, since findViewById then returns null.
        if (parentLL != null) {
            parentLL.getLayoutParams().height = (int) ((DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dip2px(45, getActivity())) * 0.9f);
            parentLL.getLayoutParams().width = (int) (parentLL.getLayoutParams().height * 0.658f);

            if (iv_bg != null) {
                iv_bg.getLayoutParams().height = parentLL.getLayoutParams().height;
                iv_bg.getLayoutParams().width = parentLL.getLayoutParams().width;
            }
        }

        // The tip is made visible here; its text stays as laid out until showPoint fills it.
        tv_tx_tip.setVisibility(View.VISIBLE);
        TxtCache cache = TxtCache.getCache(getActivity().getApplication());
        String point = String.format(getResources().getString(R.string.livepoint_litle_format), cache.k_point_name);
        tv_pointname.setText(point);

        onBitmapData(mBitmapData);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_lqhb.setOnClickListener(this);
        if (iv_pointrecord != null) {
            iv_pointrecord.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_lqhb) {
            withdraw();
        } else if (i == R.id.tv_dhhb) {
            RouterManager.getActivityRouter("EXCHANGEACTIVITY").startActivity(getActivity(), null);
        } else if (i == R.id.iv_pointrecord) {
            Intent intent = new Intent();
            intent.putExtra("RECORDRECEIVEINDEX", 2);
            RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(getActivity(), intent);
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
        Bitmap bitmap = data.bitmap1;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (iv_bg != null) {
            iv_bg.setImageBitmap(bitmap);
        }
    }


    private void refreshInfo() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.refreshLivePointInfo((BaseActivity) getActivity());
    }


    /**
     * Copies the rate and limits out of the response before showPoint uses them; for count "2" and
     * remain "3" the tip count becomes 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidthDrawChanged(WithDrawInfoResponse response) {
        this.gamePointDetail = response;
        JF_TIXIAN = gamePointDetail.XNB3_TIXIAN;
        XNB_TI_MAX = gamePointDetail.XNB3_TI_MAX_TEMP;
        XNB_TI_MIN = gamePointDetail.XNB3_TI_MIN_TEMP;
        try {
            txMaxCount = Integer.valueOf(gamePointDetail.count) + Integer.valueOf(gamePointDetail.remain);
        } catch (Exception e) {
            txMaxCount = 1;
        }
        showPoint();
    }

    /**
     * Runs on the main thread. It swaps the reference and, once withdrawal info has arrived,
     * refreshes the display with the new chatpoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserInfo(NotifyUserData event) {
        mUserInfo = event.userCache;
        if (gamePointDetail != null) {
            showPoint();
        }
    }

    /**
     * Worked case with rate 10, min 100 and max 5000: the tip shows 10.0 and 500.0, and chatpoint
     * "2350" passes 235.0 to formatDecimal for the converted label and sets withdraw to 235.
     * Chatpoint "8000" exceeds the max so withdraw is capped at 500; "50" is below the min so
     * withdraw is 0. Limits are compared in points but withdraw is in converted units. If
     * chatpoint does not parse, the tip and balance text are already set while the converted value
     * and withdraw keep their old values.
     */
    private void showPoint() {
        try {
            String tip = String.format(getResources().getString(R.string.tixian_extra_tip), String.valueOf(txMaxCount), String.valueOf(XNB_TI_MIN / JF_TIXIAN), String.valueOf(XNB_TI_MAX / JF_TIXIAN));
            tv_tx_tip.setText(tip);
            String chatpoint = mUserInfo.chatpoint;
            tv_point.setText(chatpoint);
            float livePoint = Float.parseFloat(chatpoint);
            tv_rmb.setText(StringUtil.formatDecimal(livePoint / JF_TIXIAN, "0"));

            if (livePoint > XNB_TI_MAX) {
                withdraw = (long) (XNB_TI_MAX / JF_TIXIAN);
            } else if (livePoint < XNB_TI_MIN) {
                withdraw = 0;
            } else {// 在两者之间时，取全部提现
                withdraw = (long) (livePoint / JF_TIXIAN);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sends the last amount showPoint computed, as a decimal string such as "235".
     */
    private void withdraw() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.withdrawKBPoint((BaseActivity) getActivity(), String.valueOf(withdraw));
    }
}
