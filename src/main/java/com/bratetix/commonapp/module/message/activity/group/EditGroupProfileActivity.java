/*
 * Shows a group's profile text and lets only the owner change it. The caller passes the text under
 * "PROFILE" and the owner flag under "ISOWNER". For non-owners the field is disabled and the
 * submit view is hidden, so back is the only action left. Submit returns the field's text under
 * "PROFILE" with RESULT_OK. Empty text is accepted here, unlike on the name screen.
 */
package com.bratetix.commonapp.module.message.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;

import lib.util.StringUtil;

public class EditGroupProfileActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private String defaultProfile;
    private EditText et_what;
    /**
     * The initial false is always overwritten in onGetIntent, where a missing extra yields true.
     */
    private boolean isOwner = false;//是否是群主

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editgroupprofile);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        defaultProfile = intent.getStringExtra("PROFILE");
        // With the default of true, a caller that omits "ISOWNER" gets an editable screen.
        isOwner = intent.getBooleanExtra("ISOWNER", true);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_what = (EditText) findViewById(R.id.et_what);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        if (!StringUtil.isEmptyOrNull(defaultProfile)) {
            et_what.setText(defaultProfile);
        }

        // Owner state decides both whether the text can be edited and whether submit is visible.
        // An INVISIBLE view keeps its layout space but cannot be tapped.
        if (isOwner) {
            tv_submit.setVisibility(View.VISIBLE);
            et_what.setEnabled(true);
        } else {
            tv_submit.setVisibility(View.INVISIBLE);
            et_what.setEnabled(false);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * No emptiness check is made, so clearing the field and submitting returns "" to the caller,
     * which then saves it.
     */
    private void submit() {
        hideSoftInput(et_what);
        String nick = et_what.getText().toString();
        Intent intent = new Intent();
        // The key matches the one the caller reads for request code 27.
        intent.putExtra("PROFILE", nick);
        setResult(RESULT_OK, intent);
        finish();
    }
}
