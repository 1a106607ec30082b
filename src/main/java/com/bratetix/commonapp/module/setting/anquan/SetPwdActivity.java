/*
 * Sends the text of one field as both password and confirmation to PwdSetHelper, then reacts to
 * the PwdData steps posted on the event bus. It registers before super.onCreate and unregisters
 * before super.onDestroy, so it receives statuses for its whole life. Each status leads to a
 * progress, error or toast reaction, and status 4 closes the screen.
 */
package com.bratetix.commonapp.module.setting.anquan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.login.password.reset.PwdData;
import com.bratetix.commonapp.module.login.password.reset.PwdSetHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sets a new password for the signed-in user through PwdSetHelper. The layout has one password
 * field, so it is also the confirmation.
 */
public class SetPwdActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private EditText et_pwd;
    private TextView tv_submit;

    private PwdSetHelper pwdSetHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setpwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering first means events posted while the base class builds the screen are already
        // received.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the back and submit ids get an action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void submit() {
        // Created on the first submit with the application context, and reused for later submits.
        if (pwdSetHelper == null) {
            pwdSetHelper = new PwdSetHelper(getApplication());
        }
        String pwd = et_pwd.getText().toString();
        // The text goes out as typed, with no trimming or empty check here.
        pwdSetHelper.submit(pwd, pwd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPwdStatus(PwdData data) {
        // Status 0 shows progress. Statuses 1, 2 and 3 hide it and show a network, parse or server
        // error. Status 4 shows the success text and closes the screen. Statuses 6 and 8 show a
        // tip and leave progress as it is. Any other status is ignored.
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
                finish();
                break;
            case 6:
                showToastLong(getResources().getString(R.string.Pwd_tip_pwdconfirm));
                break;
            case 8:
                showToastLong(getResources().getString(R.string.Pwd_tip_pwd));
                break;
        }
    }
}
