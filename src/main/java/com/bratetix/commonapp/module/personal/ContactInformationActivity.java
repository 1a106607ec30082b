/*
 * Lets the user enter a phone number and an email address and submit them as account data. Each
 * edit re-runs checkSubmit, which marks the submit button selected only when both fields are
 * non-empty and otherwise remembers which hint to show. A click on a selected button runs submit,
 * which checks the email format and sends both values through a lazily created UserHelper tagged
 * with this instance's hash code. The outcome comes back as an EventBus event. Only an event
 * carrying the same hash code locks the form and sets RESULT_OK.
 */
package com.bratetix.commonapp.module.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.identy.merge.auth.SpecialSubmitData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.util.EditInfoUtil;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系信息
 */
public class ContactInformationActivity extends BaseTitleActivity implements TextWatcher {
    private ImageView iv_back;

    private EditText et_phone;
    private EditText et_email;
    private TextView tv_submit;
    /**
     * Hint shown when the button is clicked while not selected; it stays at this default until the
     * first text change runs checkSubmit.
     */
    private int hintStrId = R.string.auth_hint_click_default;
    private UserHelper userHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy so the subscriber never
        // outlives the activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact_information);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_email = (EditText) findViewById(R.id.et_email);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (tv_submit != null) {
            tv_submit.setOnClickListener(this);
        }
        if (et_email != null) {
            et_email.addTextChangedListener(this);
        }
        if (et_phone != null) {
            et_phone.addTextChangedListener(this);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field, so the button state always reflects the current
        // contents of both.
        checkSubmit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The selected state doubles as the enabled flag, so the button stays clickable
                // and an incomplete form yields a hint instead of a silent no-op.
                if (tv_submit.isSelected()) {
                    submit();
                } else {
                    showToastShort(hintStrId);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Checks phone before email and records the first missing field's hint: empty phone gives hint
     * 1 whatever the email holds, while a filled phone with an empty email gives hint 2. When both
     * are filled, hintStrId keeps its last value, but it is not shown because the button is
     * selected.
     */
    private void checkSubmit() {
        boolean isactive = true;
        if (et_phone != null) {
            if (StringUtil.isEmptyOrNull(et_phone.getText().toString())) {
                hintStrId = R.string.auth_hint_click_contact_submit_1;
                isactive = false;
            }
        }
        if (et_email != null) {
            // Skipped once the phone check has failed, so the phone hint is not overwritten by the
            // email hint.
            if (isactive) {
                if (StringUtil.isEmptyOrNull(et_email.getText().toString())) {
                    hintStrId = R.string.auth_hint_click_contact_submit_2;
                    isactive = false;
                }
            }
        }
        if (tv_submit != null) {
            tv_submit.setSelected(isactive);
        }
    }

    private void submit() {
        String email = et_email.getText().toString();
        // A non-empty email can still fail this format check, so the toast here is separate from
        // the empty-field hints.
        boolean isemail = EditInfoUtil.checkEmail(email);
        if (!isemail) {
            showToastShort(R.string.email_format_error_hint);
            return;
        }
        // The helper is created once and reused for later submits; its callback code lets
        // onSubmitResult pick out replies meant for this activity.
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(this.hashCode());
        }
        UserSaveParams params = new UserSaveParams();
        if (et_phone != null) {
            params.mobile = et_phone.getText().toString();
        }
        if (et_email != null) {
            params.email = et_email.getText().toString();
        }
        // The result arrives asynchronously as a SpecialSubmitData event rather than through a
        // return value.
        userHelper.saveAuthData(this, params, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitResult(SpecialSubmitData event) {
        // Other instances may post the same event type, so only events tagged with this activity's
        // hash code are handled.
        if (event.hashCode == this.hashCode()) {
            tv_submit.setVisibility(View.INVISIBLE);
            if (et_phone != null) {
                et_phone.setEnabled(false);
            }
            if (et_email != null) {
                et_email.setEnabled(false);
            }
            // Sets the result without finishing, leaving the locked form visible until the user
            // goes back.
            setResult(RESULT_OK);
        }
    }
}
