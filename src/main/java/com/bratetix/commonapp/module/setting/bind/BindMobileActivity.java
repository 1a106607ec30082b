/*
 * Runs the bind-phone screen, where the user enters a phone number, asks for a verification code
 * and submits both to bind the number to the account. Sending the code goes through
 * MobileCodeHelper and submitting goes through MobileBindHelper. Neither returns a result
 * directly: each posts status objects on EventBus, and the two subscriber methods here turn those
 * statuses into toasts, progress dialogs, button text or closing the screen. Leaving the screen
 * depends on ConfigCache.forceMobile: a forced bind logs the user out, while an optional bind
 * reports a cancel and finishes.
 */
package com.bratetix.commonapp.module.setting.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.module.getcode.CodeStatusData;
import com.bratetix.commonapp.module.getcode.MobileCodeHelper;
import com.bratetix.commonapp.module.user.UserOutData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindMobileActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private EditText et_mobile;
    private EditText et_code;
    private TextView tv_sendcode;
    private TextView tv_submit;

    private ConfigCache configCache;

    private MobileCodeHelper mobileCodeHelper;
    /**
     * Created on the first submit and then reused, so repeated taps reach the same helper and its
     * in-flight guard.
     */
    private MobileBindHelper registHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_mobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means this subscriber is already in place before any
        // base-class creation work runs and might post code-status events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mobileCodeHelper == null) {
            mobileCodeHelper = new MobileCodeHelper(getApplication());
        }
        // Runs on every creation, so a code request made earlier can be picked up again by the
        // helper.
        mobileCodeHelper.checkTime();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_sendcode = (TextView) findViewById(R.id.tv_sendcode);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_sendcode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                close();
                break;
            case R.id.tv_sendcode:
                sendCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before releasing the code helper, so late events from the helper are not
        // delivered to a screen that is going away.
        EventBus.getDefault().unregister(this);
        if (mobileCodeHelper != null) {
            mobileCodeHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // The config is loaded lazily, on the first close only.
        if (configCache == null) {
            configCache = ConfigCache.getCache(getApplication());
        }
        // A forced bind never finishes the screen from here; the user is logged out instead.
        if (configCache.forceMobile) { //强制绑定手机号
            UserOutData data = new UserOutData();
            data.loginOut();
        } else { //用户自己取消
            // The flag is set and a sticky EventBindMobile(false) is posted, so a subscriber that
            // registers after this screen has finished still gets the cancel result.
            App.getApp().getFileds().hasTipMobile = true;
            EventBus.getDefault().postSticky(new EventBindMobile(false));
            finish();
        }
    }

    private void sendCode() {
        // The helper is created in afterOnCreate, so this null check only covers a send requested
        // before creation has completed.
        if (mobileCodeHelper == null) {
            return;
        }
        mobileCodeHelper.sendBindMobileCode(et_mobile.getText().toString());
    }

    private void submit() {
        if (registHelper == null) {
            registHelper = new MobileBindHelper(getApplication());
        }
        registHelper.bind(et_mobile.getText().toString(), et_code.getText().toString());
    }

    /******************* Event **************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeStatus(CodeStatusData event) {
        if (event.status == 0) {
            showToastLong(getResources().getString(R.string.Regist_tip_mobile));
        } else if (event.status == 1) {
            showToastLong(getResources().getString(R.string.Regist_tip_codeok));
        } else if (event.status == 2) {
            tv_sendcode.setText(event.time);
        } else if (event.status == 3) {
            tv_sendcode.setText(getResources().getString(R.string.Regist_txt_getcode));
        } else if (event.status == 4) {
            showNetException();
        } else if (event.status == 5) {
            showApiError(event.msg);
        } else if (event.status == 6) {
            showJsonError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistStatus(MobileBindData event) {
        switch (event.status) {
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
                showApiError(event.msg);
                break;
            case 4:
                dismissProgress();
                // The success result is sticky, matching the cancel path in close(), so the screen
                // that opened this one can read it after it resumes.
                EventBus.getDefault().postSticky(new EventBindMobile(true));
                finish();
                break;
            case 5:
                showToastLong(getResources().getString(R.string.Regist_tip_mobile));
                break;
            case 7:
                showToastLong(getResources().getString(R.string.Regist_tip_code));
                break;
        }
    }

}
