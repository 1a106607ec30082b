/*
 * Lets the user edit a group name and hand it back to the caller. The caller passes the current
 * name under "NICKNAME", and it is copied into the text field. Submit returns the typed text under
 * the same key with RESULT_OK, while back closes the screen without a result. onInitViews reads
 * defaultNick, so it relies on onGetIntent having stored it first.
 */
package com.bratetix.commonapp.module.message.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;

import lib.util.StringUtil;

public class EditGroupNickActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    /**
     * Name passed in by the caller. It is null when the extra is absent and is only used to
     * prefill the field.
     */
    private String defaultNick;
    private EditText et_what;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editgroupnick);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // getStringExtra yields null for a missing key, and onInitViews then leaves the field as
        // the layout defines it.
        defaultNick = intent.getStringExtra("NICKNAME");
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

        // Null and empty names are both skipped, so the field is only filled when there is real
        // text to show.
        if (!StringUtil.isEmptyOrNull(defaultNick)) {
            et_what.setText(defaultNick);
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The activity is the click listener for both views, and onClick routes on the view id.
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

    private void submit() {
        // The keyboard is hidden before validation, so it is gone whether the screen closes or a
        // toast is shown.
        hideSoftInput(et_what);
        String nick = et_what.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text. For example, "" shows the toast and
        // keeps the screen open, but "  " is returned as the new name.
        if (TextUtils.isEmpty(nick)) {
            showToastShort(getResources().getString(R.string.edit_group_nick_notip));
            return;
        }
        Intent intent = new Intent();
        // The same "NICKNAME" key is read back by the caller's onActivityResult.
        intent.putExtra("NICKNAME", nick);
        setResult(RESULT_OK, intent);
        finish();
    }
}
