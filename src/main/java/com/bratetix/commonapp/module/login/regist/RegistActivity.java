/*
 * Registration screen that collects a mobile number, SMS code and password and hands the work to
 * MobileCodeHelper and RegistHelper. Sending a code or submitting requires the terms checkbox to
 * be selected. Both helpers report back through EventBus events, CodeStatusData and RegistData,
 * whose numeric status picks a toast, the progress dialog, the send-button text or navigation. On
 * success the screen marks the App fields as registered, routes to REGISTEDITACTIVITY and
 * finishes. The clause views and the confirm field may be missing from the layout, so every use of
 * them is null-checked.
 */
package com.bratetix.commonapp.module.login.regist;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.getcode.CodeStatusData;
import com.bratetix.commonapp.module.getcode.MobileCodeHelper;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.config.UrlHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistActivity extends BaseTitleActivity {

    private EditText et_pwd;
    private EditText et_pwd_confirm;
    private EditText et_mobile;
    private EditText et_code;
    private TextView tv_sendcode;
    private TextView tv_submit;

    /**
     * Created on the first submit that passes the clause check, then reused.
     */
    private RegistHelper registHelper;
    private MobileCodeHelper mobileCodeHelper;
    private ImageView iv_back;
    private ImageView iv_clause_status;
    private TextView tv_clause1;
    private TextView tv_clause2;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Created here so checkTime can run on start. Its results come back as CodeStatusData
        // events handled by onCodeStatus.
        if (mobileCodeHelper == null) {
            mobileCodeHelper = new MobileCodeHelper(getApplication());
        }
        mobileCodeHelper.checkTime();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd_confirm = findViewById(R.id.et_pwd_confirm);
        et_mobile = findViewById(R.id.et_mobile);
        et_code = findViewById(R.id.et_code);
        tv_sendcode = findViewById(R.id.tv_sendcode);
        tv_submit = findViewById(R.id.tv_submit);
        iv_clause_status = findViewById(R.id.iv_clause_status);
        tv_clause1 = findViewById(R.id.tv_clause1);
        tv_clause2 = findViewById(R.id.tv_clause2);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_sendcode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // The clause views are optional in the layout. When the checkbox is missing,
        // checkClauseStatus treats the terms as accepted.
        if (iv_clause_status != null) {
            iv_clause_status.setOnClickListener(this);
        }
        if (tv_clause1 != null) {
            tv_clause1.setOnClickListener(this);
        }
        if (tv_clause2 != null) {
            tv_clause2.setOnClickListener(this);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (iv_clause_status != null) {
            // Starts unselected, so the user must tap it before sending a code or submitting.
            iv_clause_status.setSelected(false);
        }
        if (tv_clause1 != null) {
            tv_clause1.getPaint().setFlags(tv_clause1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        }
        if (tv_clause2 != null) {
            tv_clause2.getPaint().setFlags(tv_clause2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendcode:
                // If the terms are not accepted, checkClauseStatus has already shown the agree tip
                // and no code is sent.
                if (!checkClauseStatus()) {
                    break;
                }

                sendCode();
                break;
            case R.id.tv_submit:
                if (!checkClauseStatus()) {
                    break;
                }
                submit();
                break;
            case R.id.iv_clause_status:
                // Toggles the selected state, which checkClauseStatus reads as the accepted flag.
                if (iv_clause_status.isSelected()) {
                    iv_clause_status.setSelected(false);
                } else {
                    iv_clause_status.setSelected(true);
                }
                break;
            case R.id.tv_clause1: {
                Intent intent = new Intent();
                String clauseurl = getResources().getString(R.string.flav_tiaokuan_1);
                // The resource string is passed through UrlHelper.checkHttp with NetConfig.HOST.
                // The web screen then opens the result under the clause title string.
                clauseurl = UrlHelper.checkHttp(NetConfig.HOST, clauseurl);
                intent.putExtra("URL", clauseurl);
                intent.putExtra("TITLE", getResources().getString(R.string.Login_txt_agree_3));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.tv_clause2: {
                Intent intent = new Intent();
                String clauseurl = getResources().getString(R.string.flav_tiaokuan_2);
                clauseurl = UrlHelper.checkHttp(NetConfig.HOST, clauseurl);
                intent.putExtra("URL", clauseurl);
                intent.putExtra("TITLE", getResources().getString(R.string.Login_txt_agree_4));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
            }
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
        // Returns without doing anything if afterOnCreate has not yet created the helper.
        if (mobileCodeHelper == null) {
            return;
        }
        mobileCodeHelper.sendRegCode(et_mobile.getText().toString());
    }

    private void submit() {
        if (registHelper == null) {
            registHelper = new RegistHelper(getApplication());
        }

        String pwd = et_pwd.getText().toString();
        // When the layout has no confirm field, the password text is passed as its own
        // confirmation.
        String pwdconfirm = pwd;
        if (et_pwd_confirm != null) {
            pwdconfirm = et_pwd_confirm.getText().toString();
        }
        // Arguments are passed in the order mobile, code, password, confirmation. The RegistData
        // events that follow are handled in onRegistStatus.
        registHelper.regist(et_mobile.getText().toString(),et_code.getText().toString(), et_pwd.getText().toString(), pwdconfirm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeStatus(CodeStatusData data) {
        // For MobileCodeHelper codes, 0 and 1 show toasts. Code 2 puts data.time on the send
        // button and 3 restores its label. Codes 4 to 6 report network, API and JSON errors. Any
        // other value is ignored.
        if (data.status == 0) {
            showToastLong(getResources().getString(R.string.Regist_tip_mobile));
        } else if (data.status == 1) {
            showToastLong(getResources().getString(R.string.Regist_tip_codeok));
        } else if (data.status == 2) {
            tv_sendcode.setText(data.time);
        } else if (data.status == 3) {
            tv_sendcode.setText(getResources().getString(R.string.Regist_txt_getcode));
        } else if (data.status == 4) {
            showNetException();
        } else if (data.status == 5) {
            showApiError(data.msg);
        } else if (data.status == 6) {
            showJsonError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistStatus(RegistData data) {
        // Codes 0 to 4 follow the request: 0 shows progress, 1 to 3 dismiss it and report network,
        // JSON or API errors, and 4 is success. Codes 5 to 8 only show a validation toast and
        // leave the progress dialog alone. Unlisted codes do nothing.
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
                // Sets isRegist on the App-wide fields object. The screen then routes to
                // REGISTEDITACTIVITY with no intent and finishes itself.
                App app = App.getApp();
                app.getFileds().isRegist=true;
                dismissProgress();
                RouterManager.getActivityRouter("REGISTEDITACTIVITY").startActivity(this, null);
                finish();
                break;
            case 5:
                showToastLong(getResources().getString(R.string.Regist_tip_mobile));
                break;
            case 6:
                showToastLong(getResources().getString(R.string.Regist_tip_pwdconfirm));
                break;
            case 7:
                showToastLong(getResources().getString(R.string.Regist_tip_code));
                break;
            case 8:
                showToastLong(getResources().getString(R.string.Regist_tip_pwd));
                break;
        }
    }

    /**
     * 返回是否已勾选协议
     */
    private boolean checkClauseStatus() {
        // A layout without the checkbox counts as accepted. Otherwise an unselected box shows the
        // agree tip and returns false.
        if (iv_clause_status == null) {
            return true;
        }
        if (iv_clause_status.isSelected()) {
            return true;
        }
        showToastLong(getResources().getString(R.string.Login_txt_agree_tip));
        return false;
    }

}
