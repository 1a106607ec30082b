/*
 * Shows the user's live-point balance split into withdrawable and non-withdrawable parts, converts
 * it into a cash amount and an exchange-currency amount, and opens the withdraw, withdraw-record
 * and exchange screens. Rates come from PriceCache at start and from WithDrawInfo2Response events,
 * while balances come from the user cache and NotifyUserData events; each of these events re-runs
 * showPoint, which redraws every figure from the stored fields. A BitmapData background may be
 * passed to the constructor or arrive later on the EventBus, so the fragment registers in onCreate
 * and unregisters in onDestroy.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personalfunc.balance.record.ReceiveListFragment;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.shouyi.WithDrawInfo2Response;
import com.bratetix.commonapp.pojo.shouyi.WithDrawInfoResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.FragmentManager;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePointFragment extends BaseFragment {

    private ImageView iv_bg;


    private LinearLayout parentLL;

    private ImageView iv_pointrecord;

    private TextView tv_point;
    private TextView tv_can_point;
    private TextView tv_cant_point;


    private TextView tv_rmb;
    private TextView tv_lqhb;


    /**
     * Points-to-exchange-currency factor read from PriceCache; showPoint multiplies the point
     * balance by it to fill tv_hb.
     */
    private float JF_XNB;
    /**
     * Per-withdrawal limits from the server, in points: showPoint compares them directly with the
     * point balance and converts them to cash bounds with JF_TIXIAN.
     */
    private float XNB_TI_MAX;
    private float XNB_TI_MIN;


    private TextView tv_tx_tip;

    private LinearLayout dhhbinfLL;

    /**
     * Server strings for the withdrawable and non-withdrawable points; null or empty is displayed
     * as "0".
     */
    private String mPointCan;
    private String mPointCant;


    /**
     * Suggested withdraw amount in cash units, set by showPoint to the balance's cash value
     * clamped by the per-withdrawal limits.
     */
    private long withdraw = 0;

    private ShouYiInfoHelper shouYiInfoHelper;

    /**
     * Points-to-cash rate: above 1 the point amount is divided by it, otherwise it is multiplied;
     * stays 0 until the first WithDrawInfo2Response, so all cash figures show 0 before then.
     */
    private float JF_TIXIAN;
    private String tax_rate;
    /**
     * Total withdrawals allowed, count plus remain; 1 when either value is not an integer.
     */
    private int txMaxCount = 1;

    TextView tv_dhhb;//兑换回币
    View v_dhhb;

    /**
     * Cash bounds derived in showPoint from XNB_TI_MAX and XNB_TI_MIN and handed to the withdraw
     * screen as MAXRMB and MINRMB.
     */
    private long mRMBMax = 0;
    private long mRMBMin = 0;
    private TextView tv_totalpoint;
    private UserCache mUserInfo;

    private FrameLayout fl_record;//提现记录
    private TextView tv_hb;//回币
    private TextView tv_kdhhb;
    private TextView tv_pointname;
    /**
     * Shared background bitmaps; null when built with the no-argument constructor until a
     * BitmapData event arrives.
     */
    private BitmapData mBitmapData;

    public LivePointFragment(BitmapData bitmapData) {
        mBitmapData = bitmapData;
    }

    public LivePointFragment() {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_livepoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before any BitmapData, WithDrawInfo2Response or NotifyUserData event
        // is posted, or that update is missed; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

        // The exchange factor is read once here; the two queries that follow do not return data
        // directly, and the display changes only when their result events reach the subscribers
        // below.
        PriceCache priceCache = PriceCache.getCache(getActivity().getApplication());
        JF_XNB = priceCache.duihuan_bili;
        UserHelper.starQuerySelf();
        refreshInfo();
        // The record container is optional in the layout; when present, the receive list is
        // embedded as a child fragment.
        if (fl_record != null) {
            new FragmentManager(this, R.id.fl_record).showChildFragment(new ReceiveListFragment());
        }
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        parentLL = (LinearLayout) findViewById(R.id.parentLL);


        iv_pointrecord = (ImageView) findViewById(R.id.iv_pointrecord);//提现记录
        tv_point = (TextView) findViewById(R.id.tv_point);//钻石余额

        tv_hb = (TextView) findViewById(R.id.tv_hb);//回币
        tv_rmb = (TextView) findViewById(R.id.tv_rmb);//可提现余额
        tv_kdhhb = (TextView) findViewById(R.id.tv_kdhhb);
        tv_dhhb = (TextView) findViewById(R.id.tv_dhhb);//点击兑换回币
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        tv_lqhb = (TextView) findViewById(R.id.tv_lqhb);//立即提现
        tv_tx_tip = (TextView) findViewById(R.id.tv_tx_tip);
        dhhbinfLL = (LinearLayout) findViewById(R.id.dhhbinfLL);
        v_dhhb = findViewById(R.id.v_dhhb);

        tv_can_point = (TextView) findViewById(R.id.tv_can_point);//可提现
        tv_cant_point = (TextView) findViewById(R.id.tv_cant_point);//不可提现

        fl_record = (FrameLayout) findViewById(R.id.fl_record);//提现记录fragment

        tv_totalpoint = (TextView) findViewById(R.id.tv_totalpoint);//总钻石

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mUserInfo = UserCache.getInstance().getCache();

        if (parentLL != null) {
            // Card height is 90% of the screen minus 45dp, width 0.658 of that height; e.g. 1920px
            // screen at density 3 gives 1920-135=1785, height 1606, width 1056. The background
            // image is sized to match.
            int height = DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dip2px(45, getActivity());
            parentLL.getLayoutParams().height = (int) (height * 0.9f);

            parentLL.getLayoutParams().width = (int) (parentLL.getLayoutParams().height * 0.658f);

            if (iv_bg != null) {
                iv_bg.getLayoutParams().height = parentLL.getLayoutParams().height;
                iv_bg.getLayoutParams().width = parentLL.getLayoutParams().width;

            }
        }

        // The exchange row, its divider and its button are shown or hidden together, based on the
        // cached user's flag.
        if (mUserInfo.showExchangeOption()) {
            if (dhhbinfLL != null) {
                dhhbinfLL.setVisibility(View.VISIBLE);
            }
            if (v_dhhb != null) {
                v_dhhb.setVisibility(View.VISIBLE);
            }
            if (tv_dhhb != null) {
                tv_dhhb.setVisibility(View.VISIBLE);
            }
        } else {
            if (dhhbinfLL != null) {
                dhhbinfLL.setVisibility(View.GONE);
            }
            if (v_dhhb != null) {
                v_dhhb.setVisibility(View.GONE);
            }
            if (tv_dhhb != null) {
                tv_dhhb.setVisibility(View.GONE);
            }
        }

        if (tv_tx_tip != null) {
            tv_tx_tip.setVisibility(View.VISIBLE);
        }
        TxtCache txtCache = TxtCache.getCache(getActivity().getApplication());
        if (tv_dhhb != null) {
            String format = String.format(getResources().getString(R.string.shouyi_duihuan_format), txtCache.balance_name);
            tv_dhhb.setText(format);
        }

        if (tv_kdhhb != null) {
            String kdhhFormat = String.format(getResources().getString(R.string.shouyi_kduihuan_format), txtCache.balance_name);
            tv_kdhhb.setText(kdhhFormat);
        }

        if (tv_pointname != null) {
            String pointFormat = String.format(getResources().getString(R.string.livepoint_litle_format), txtCache.point_name);
            tv_pointname.setText(pointFormat);
        }

        // Applies a bitmap supplied through the constructor; with null nothing happens and the
        // background waits for a bus event.
        onBitmapData(mBitmapData);

    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        if (tv_lqhb != null) {
            tv_lqhb.setOnClickListener(this);
        }

        if (tv_dhhb != null) {
            tv_dhhb.setOnClickListener(this);
        }

        if (iv_pointrecord != null) {
            iv_pointrecord.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_lqhb:
                withdraw();
                break;
            case R.id.iv_pointrecord: {
                Intent intent = new Intent();
                // Index 2 selects which record tab the balance-record screen opens on.
                intent.putExtra("RECORDRECEIVEINDEX", 2);
                RouterManager.getActivityRouter("BALANCERECORDACTIVITY").startActivity(this.getActivity(), intent);
            }
            break;
            case R.id.tv_dhhb: {
                //跳转兑换页面
                RouterManager.getActivityRouter("EXCHANGEACTIVITY").startActivity(this.getActivity(), null);
            }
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
        // A recycled bitmap is skipped because drawing it would fail; the data is still kept so
        // later events can replace it.
        if (bitmapData != null) {
            mBitmapData = bitmapData;
            Bitmap bitmap1 = mBitmapData.bitmap1;
            if (bitmap1 != null && !bitmap1.isRecycled() && iv_bg != null) {
                iv_bg.setImageBitmap(bitmap1);
            }
        }
    }

    private void refreshInfo() {
        // Created once and reused on later refreshes.
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.refreshLivePointInfo2((BaseActivity) getActivity());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidthDrawChanged(WithDrawInfo2Response response) {

        mPointCan = response.can_draw;
        mPointCant = response.can_not_draw;

        JF_TIXIAN = response.JF_TIXIAN;
        tax_rate = response.tax_rate;
        XNB_TI_MAX = response.XNB_TI_MAX;
        XNB_TI_MIN = response.XNB_TI_MIN;
        try {
            // E.g. count "2" and remain "3" give 5; a null or non-numeric value throws and resets
            // to 1.
            txMaxCount = Integer.valueOf(response.count) + Integer.valueOf(response.remain);
        } catch (Exception e) {
            txMaxCount = 1;
        }
        showPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserInfo(NotifyUserData notifyUserData) {
        mUserInfo = notifyUserData.userCache;
        showPoint();

    }

    /**
     * WithDrawInfoResponse events are received and ignored; all withdraw figures come from
     * WithDrawInfo2Response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidthDrawChanged(WithDrawInfoResponse response) {
    }


    private void showPoint() {
        // Any exception, such as a non-numeric point string or a missing user cache, stops the
        // method at that step, so later views and withdraw keep their previous values.
        try {

            if (tv_can_point != null) {
                if (StringUtil.isEmptyOrNull(mPointCan)) {
                    tv_can_point.setText("0");
                } else {
                    tv_can_point.setText(mPointCan);
                }
            }


            if (tv_cant_point != null) {
                if (StringUtil.isEmptyOrNull(mPointCant)) {
                    tv_cant_point.setText("0");
                } else {
                    tv_cant_point.setText(mPointCant);
                }
            }

            // E.g. JF_TIXIAN 10, XNB_TI_MAX 5000, XNB_TI_MIN 105 gives max 500 and min
            // ceil(10.5)=11; with 0.1 both are multiplied instead. Flooring the max and ceiling
            // the min keeps the cash range inside the point limits.
            if (JF_TIXIAN > 1.0f) {
                mRMBMax = (long) Math.floor(XNB_TI_MAX / JF_TIXIAN);
                mRMBMin = (long) Math.ceil(XNB_TI_MIN / JF_TIXIAN);
            } else {
                mRMBMax = (long) Math.floor(XNB_TI_MAX * JF_TIXIAN);
                mRMBMin = (long) Math.ceil(XNB_TI_MIN * JF_TIXIAN);
            }

            String tip = String.format(getResources().getString(R.string.tixian_extra_tip_2_max), String.valueOf(txMaxCount), String.valueOf(mRMBMax));//第一个填可提现次数，第二个填最大单笔提现
            if (tv_tx_tip != null) {
                tv_tx_tip.setText(tip);
            }
            String point = mUserInfo.point;
            // tv_point is not null-checked; a layout without it throws here and the rest is
            // skipped by the catch.
            tv_point.setText(point);

            if (tv_totalpoint != null) {
                String totalPoint = mUserInfo.totalpoint;
                tv_totalpoint.setText(totalPoint);
            }

            // Same rate rule as the bounds: 1234 points at rate 10 gives 123 cash, floored.
            float pointNum = Float.parseFloat(point);//现在有的钻石数量
            long rmb;
            if (JF_TIXIAN > 1.0f) {
                rmb = (long) Math.floor(pointNum / JF_TIXIAN);//向下取整
            } else {
                rmb = (long) Math.floor(pointNum * JF_TIXIAN);
            }


            if (tv_rmb != null) {
                String format = String.valueOf(rmb);
                tv_rmb.setText(format);
            }


            if (tv_hb != null) {

                // Shown rounded to a whole number; e.g. 1234 points at factor 0.5 gives 617.
                float nowXnb = pointNum * JF_XNB;
                String nowXnbFormat = StringUtil.formatDecimal(nowXnb, "0");
                tv_hb.setText(nowXnbFormat);
            }


            // Balances above the maximum are capped at the cash maximum, balances below the
            // minimum give 0, anything in between uses the full cash value.
            if (pointNum > XNB_TI_MAX) {
                withdraw = mRMBMax;

            } else if (pointNum < XNB_TI_MIN) {
                withdraw = 0;
            } else {
                withdraw = rmb;

            }

        } catch (Exception e) {

        }
    }


    /**
     * Passes the rate and cash bounds so the withdraw screen can validate the amount itself.
     */
    private void withdraw() {
        Intent intent = new Intent();
        intent.putExtra("TIXIANRATE", JF_TIXIAN);
        intent.putExtra("MAXRMB", mRMBMax);
        intent.putExtra("MINRMB", mRMBMin);
        RouterManager.getActivityRouter("USERTIXIANACTIVITY").startActivity(this.getActivity(), intent);

    }
}
