/*
 * Screen for withdrawing live points. The user types a whole number of points, which is capped at
 * the current balance, and the button label shows its money value using the rate passed as the
 * TIXIANRATE extra. The balance is read from the user cache in notifyMax. It is refreshed whenever
 * a NotifyUserData event arrives while the activity is registered on EventBus. Submitting sends
 * the point count through ShouYiInfoHelper.withdrawLivePoint2, which reports the outcome through
 * this activity.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.NotifyUserData;

import java.math.BigDecimal;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTiXianActivity extends BaseRouterActivity implements TextWatcher {

    private ImageView iv_back;
    private TextView tv_ktx;
    private TextView tv_txt1;
    private TextView tv_txt2;
    private TextView tv_all;
    private TextView tv_submit;
    private EditText et_rmb;
    private long mRMBMax;
    /**
     * Rate that converts points to money, read from the intent; it defaults to 1 when the extra is
     * absent. A value above 1 divides the points, and any other value multiplies them.
     */
    private float JF_TIXIAN;
    /**
     * Latest user snapshot, taken from NotifyUserData events or, if none has arrived, from
     * UserCache.
     */
    private UserCache mUserInfo;
    private ShouYiInfoHelper shouYiInfoHelper;
    /**
     * Current point balance. It is the upper bound for the input field and the value the "all"
     * button fills in.
     */
    private long mMaxPoint;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_tixian_point);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscriber is live for anything the base
        // onCreate sets off. It is unregistered in onDestroy before super.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        notifyMax();
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Read here so the rate is known before any text change computes a label.
        JF_TIXIAN = intent.getFloatExtra("TIXIANRATE", 1.0f);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_ktx = (TextView) findViewById(R.id.tv_ktx);
        tv_txt1 = (TextView) findViewById(R.id.tv_txt1);
        tv_txt2 = (TextView) findViewById(R.id.tv_txt2);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_rmb = (EditText) findViewById(R.id.et_rmb);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        tv_txt2.setText(String.format(getResources().getString(R.string.shouyi_tixian_user_txt2_point),
                TxtCache.getCache(getApplication()).point_name));
        tv_txt1.setText(String.format(getResources().getString(R.string.shouyi_tixian_user_txt1_point),
                TxtCache.getCache(getApplication()).point_name));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_rmb.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // setText fires afterTextChanged, which updates the button label for the full
                // balance.
                et_rmb.setText(String.valueOf(mMaxPoint));
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String point = et_rmb.getText().toString();
        if (!StringUtil.isEmptyOrNull(point)) {
            // Long.valueOf throws if the text is not an integer or is too large for a long.
            long input = Long.valueOf(point);
            // Clamping calls setText, which re-enters this method once. On that pass the value
            // equals mMaxPoint, so it doesn't clamp again. The cursor is then moved to the end of
            // the rewritten text.
            if (input > mMaxPoint) {
                input = mMaxPoint;
                String tmp = String.valueOf(input);
                et_rmb.setText(tmp);
                et_rmb.setSelection(tmp.length());
            }
            // A rate above 1 divides: 250 points at rate 10 give 25.0, shown as "25.00". Any other
            // rate multiplies through BigDecimal: 100 points at rate 0.5 give 50.0, and at the
            // default rate of 1 the money value equals the points.
            float finalPoint = JF_TIXIAN > 1 ? input / JF_TIXIAN : new BigDecimal(input).multiply(new BigDecimal(JF_TIXIAN)).floatValue();
            String rmbtxt = String.format(getResources().getString(R.string.shouyi_tixian_user_txt_btn_format), StringUtil.formatDecimal(finalPoint, "0.00"));
            tv_submit.setText(rmbtxt);
        } else {
            // An empty field restores the plain button label.
            tv_submit.setText(getResources().getString(R.string.shouyi_tixian_user_txt_btn));
        }
    }

    private void submit() {
        String point = et_rmb.getText().toString();
        // Empty or non-positive input sends nothing. The upper bound has already been enforced by
        // afterTextChanged.
        if (StringUtil.isEmptyOrNull(point)) {
            return;
        }
        long input = Long.valueOf(point);
        if (input <= 0) {
            return;
        }
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getApplication());
        }
        // Goes to v5/withdraw2? with the count as drawpoint and moneyfrom=point.
        shouYiInfoHelper.withdrawLivePoint2(this, String.valueOf(input));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserInfo(NotifyUserData notifyUserData) {
        // The event's snapshot replaces the cached one, so the maximum follows the latest balance.
        mUserInfo = notifyUserData.userCache;
        notifyMax();
    }

    private void notifyMax() {
        if (mUserInfo == null) {
            mUserInfo = UserCache.getInstance().getCache();
        }

        // The point field must hold an integer string, or parseLong throws. The label shows this
        // balance next to the configured point name.
        mMaxPoint = Long.parseLong(mUserInfo.point);
        tv_ktx.setText(String.format(getResources().getString(R.string.shouyi_tixian_user_txt1_point_format),
                TxtCache.getCache(getApplication()).point_name,
                String.valueOf(mMaxPoint)));

    }
}
