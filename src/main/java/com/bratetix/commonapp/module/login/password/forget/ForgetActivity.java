/*
 * Runs the password-reset screen: the user enters a mobile number, requests a verification code
 * through MobileCodeHelper, then submits the code and a new password through PwdFindHelper.
 * Results come back as CodeStatusData and PwdData events, which this activity receives on the main
 * thread. It registers with EventBus before super.onCreate and unregisters in onDestroy, where it
 * also releases the code helper. Code-request events drive a countdown label on the send button.
 * Reset events drive the progress dialog, error displays and validation tips, and on success they
 * close the screen.
 */
package com.bratetix.commonapp.module.login.password.forget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.getcode.CodeStatusData;
import com.bratetix.commonapp.module.getcode.MobileCodeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetActivity extends BaseTitleActivity {
    private TextView tv_sendcode;
    private EditText et_mobile;
    private EditText et_pwd;
    private EditText et_code;
    private EditText et_pwd_confirm;
    private TextView tv_submit;
    private MobileCodeHelper mobileCodeHelper;
    /**
     * Created on the first submit and then kept, so its submitEnable flag can ignore repeat taps
     * while a request is pending.
     */
    private PwdFindHelper registHelper;
    private ImageView iv_back;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mobileCodeHelper == null) {
            // Created here rather than on the first tap so checkTime runs as soon as the screen is
            // set up; onDestroy releases it.
            mobileCodeHelper = new MobileCodeHelper(getApplication());
        }
        mobileCodeHelper.checkTime();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_pwd_confirm = (EditText) findViewById(R.id.et_pwd_confirm);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_sendcode = (TextView) findViewById(R.id.tv_sendcode);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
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
                finish();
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
        EventBus.getDefault().unregister(this);
        if (mobileCodeHelper != null) {
            mobileCodeHelper.release();
        }
        super.onDestroy();
    }

    private void sendCode() {
        // Guards against a click arriving before afterOnCreate has created the helper.
        if (mobileCodeHelper == null) {
            return;
        }
        mobileCodeHelper.sendFindPwdCode(et_mobile.getText().toString());
    }

    private void submit() {
        if (registHelper == null) {
            registHelper = new PwdFindHelper(getApplication());
        }
        String password_confirm;
        String pwd = et_pwd.getText().toString();
        // Without a confirm field the password doubles as its own confirmation, so PwdFindHelper's
        // mismatch check (status 6) cannot fire.
        if (et_pwd_confirm != null) {
            password_confirm = et_pwd_confirm.getText().toString();
        } else {
            password_confirm = pwd;
        }
        // The third argument reads et_pwd again, so it is the same text as pwd.
        registHelper.submit(
                et_mobile.getText().toString(),
                et_code.getText().toString(),
                et_pwd.getText().toString(),
                password_confirm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeStatus(CodeStatusData data) {
        // Status 0 and 1 only show a toast; 4, 5 and 6 route to the shared network, API-message
        // and parse error displays.
        if (data.status == 0) {
            showToastLong(getResources().getString(R.string.Pwd_tip_mobile));
        } else if (data.status == 1) {
            showToastLong(getResources().getString(R.string.Pwd_tip_codeok));
        } else if (data.status == 2) {
            // countdown tick
            tv_sendcode.setText(data.time);
        } else if (data.status == 3) {
            // countdown finished
            tv_sendcode.setText(getResources().getString(R.string.Pwd_txt_getcode));
        } else if (data.status == 4) {
            showNetException();
        } else if (data.status == 5) {
            showApiError(data.msg);
        } else if (data.status == 6) {
            showJsonError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPwdStatus(PwdData data) {
        // Codes match PwdFindHelper: 0 request sent, 1 exception, 2 unparsable reply, 3 API error
        // with msg, 4 api_code "200". Statuses 5 to 8 are validation failures posted before any
        // request: empty mobile, password mismatch, empty code, and empty password or
        // confirmation. Because no request was started, they do not dismiss the progress dialog.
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
                showToastLong(getResources().getString(R.string.Pwd_tip_success));
                // Success closes the screen right after the toast.
                finish();
                break;
            case 5:
                showToastLong(getResources().getString(R.string.Pwd_tip_mobile));
                break;
            case 6:
                showToastLong(getResources().getString(R.string.Pwd_tip_pwdconfirm));
                break;
            case 7:
                showToastLong(getResources().getString(R.string.Pwd_tip_code));
                break;
            case 8:
                showToastLong(getResources().getString(R.string.Pwd_tip_pwd));
                break;
        }
    }
}
