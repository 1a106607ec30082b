/*
 * Shows which of two account bindings are set, a mobile number and a WXOAuth record, both read
 * from UserCache, and rates the account high or low from that count. showInfo redraws the screen
 * and runs on every resume and on every NotifyUserData event on the main thread, so coming back
 * from the bind screens or a user update refreshes it. The two bind rows open the
 * BINDMOBILEACTIVITY and BINDWXACTIVITY routes.
 */
package com.bratetix.commonapp.module.setting.anquan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.user.WXOAuth;
import com.bratetix.commonapp.router.manager.RouterManager;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountAnQuanActivity extends BaseTitleActivity {

    private ImageView iv_back;

    private LinearLayout bindLL;
    private LinearLayout wxLL;
    private TextView tv_mobile;
    private TextView tv_wx;
    private TextView tv_mobile_un;
    private TextView tv_wx_un;
    private ImageView iv_level;
    private TextView tv_levle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_anquan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy. onUserInfoChange is the subscriber
        // method that EventBus finds.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty because showInfo runs from onResumed, which also covers the first display.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);

        bindLL = (LinearLayout) findViewById(R.id.bindLL);
        wxLL = (LinearLayout) findViewById(R.id.wxLL);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_mobile_un = (TextView) findViewById(R.id.tv_mobile_un);
        tv_wx_un = (TextView) findViewById(R.id.tv_wx_un);
        iv_level = (ImageView) findViewById(R.id.iv_level);
        tv_levle = (TextView) findViewById(R.id.tv_levle);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);

        // These rows may be absent from the layout, so the listeners are set only when the views
        // exist.
        if (bindLL != null) {
            bindLL.setOnClickListener(this);
        }
        if (wxLL != null) {
            wxLL.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bindLL:
                RouterManager.getActivityRouter("BINDMOBILEACTIVITY").startActivity(this, null);
                break;
            case R.id.wxLL:
                RouterManager.getActivityRouter("BINDWXACTIVITY").startActivity(this, null);

                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        showInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(NotifyUserData data) {
        showInfo();
    }

    private void showInfo() {

        // Counts the bindings that are set, from 0 to 2, and decides the level shown at the end.
        int setCout = 0;

        UserCache userCache = UserCache.getInstance().getCache();
        String bindmobile = userCache.bindmobile;

        // When tv_mobile is absent the mobile binding is not counted even if a number is set, and
        // the same holds for WXOAuth when wxLL is absent.
        if (tv_mobile != null) {
            // A null or empty number counts as unbound. The text is then cleared and tv_mobile_un
            // is shown.
            if (!StringUtil.isEmptyOrNull(bindmobile)) {
                setCout++;

                tv_mobile.setText(bindmobile);
                tv_mobile_un.setVisibility(View.GONE);
            } else {
                tv_mobile.setText("");
                tv_mobile_un.setVisibility(View.VISIBLE);

            }
        }

        WXOAuth wxOAuth = userCache.wxOAuth;

        if (wxLL != null) {
            // With no WXOAuth the row stays enabled so it can be tapped to bind. With one, the
            // nick is shown and the row is enabled only when canChange is true.
            if (wxOAuth == null) {
                tv_wx.setText("");
                wxLL.setEnabled(true);
                tv_wx_un.setVisibility(View.VISIBLE);
            } else {
                setCout++;
                tv_wx.setText(wxOAuth.nick);
                wxLL.setEnabled(wxOAuth.canChange);
                tv_wx_un.setVisibility(View.GONE);
            }
        }

        // High needs both bindings. A mobile number with no WXOAuth gives a count of 1 and shows
        // low, while both give 2 and show high.
        if (setCout > 1) {//高级
            iv_level.setImageResource(R.drawable.account_anquan_high);
            tv_levle.setText(getResources().getString(R.string.setting_account_anquan_levle_high));
            tv_levle.setTextColor(getResources().getColor(R.color.color_account_level_high));
        } else {
            iv_level.setImageResource(R.drawable.account_anquan_low);
            tv_levle.setText(getResources().getString(R.string.setting_account_anquan_levle_low));
            tv_levle.setTextColor(getResources().getColor(R.color.color_account_level_low));
        }

    }
}
