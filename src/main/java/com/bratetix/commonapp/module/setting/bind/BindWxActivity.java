/*
 * Binds a WeChat account to the signed-in user as soon as the screen opens. At creation it starts
 * a WeChat login through SDKLoginHelper. The login outcome arrives as SdkLoginData on EventBus; a
 * completed WeChat login passes openid, name, token and unionid to WxBindHelper. WxBindHelper
 * reports back with WxBindData, and this activity shows progress or errors, or finishes on
 * success. Activity results are forwarded to the SDK helper, which lets it complete the login
 * round trip.
 */
package com.bratetix.commonapp.module.setting.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonbase.event.SdkLoginData;
import com.bratetix.lsp.helper.SDKLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWxActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_tip;

    private SDKLoginHelper sdkLoginHelper;
    /**
     * Created on the first completed login and reused after that.
     */
    private WxBindHelper registHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_wx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The login is launched here, not from a button, so opening the screen starts WeChat
        // authorization at once.
        initSdkLogin();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // Back only finishes the screen; unlike the phone screen, it posts no cancel
                // event.
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The SDK helper is released before unregistering, and both happen before super.onDestroy.
        if (sdkLoginHelper != null) {
            sdkLoginHelper.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    private void initSdkLogin() {
        if (sdkLoginHelper == null) {
            sdkLoginHelper = new SDKLoginHelper(getApplication());
        }
        // setPlatforms is called before loginWX, as the helper's setup step ahead of starting a
        // login.
        sdkLoginHelper.setPlatforms();
        sdkLoginHelper.loginWX(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkLogin(SdkLoginData data) {
        // Status 0 opens progress, and statuses 1 and 3 only close it. Status 2 is a finished
        // login, but a bind is submitted only when sdk_platform is 1, the WeChat case noted
        // inline. A finished login on any other platform just dismisses progress.
        switch (data.sdk_status) {
            case 0:
                showProgress();
                break;
            case 1:
            case 3:
                dismissProgress();
                break;
            case 2:
                dismissProgress();
                if (1 == data.sdk_platform) { //wx
                    submit(data.openid, data.screen_name, data.access_token, data.unionid);
                }
                break;
        }
    }

    private void submit(String openid, String external_name, String token, String unionid) {
        if (registHelper == null) {
            registHelper = new WxBindHelper(getApplication());
        }
        registHelper.bind(openid, external_name, token, unionid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistStatus(WxBindData data) {
        switch (data.status) {
            case 0:
                showProgress();
                break;
            case 1:
                dismissProgress();
                showNetException();
                break;
            case 2:
                dismissProgress();
                showJsonError();
                break;
            case 3:
                dismissProgress();
                showApiError(data.msg);
                break;
            case 4:
                dismissProgress();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper exists once afterOnCreate has run. The null check covers results that arrive
        // before that.
        if (sdkLoginHelper != null) {
            sdkLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
