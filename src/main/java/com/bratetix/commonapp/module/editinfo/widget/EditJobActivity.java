/*
 * Free-text edit screen that prefills from the cached user's job and returns the field's text
 * under the "JOB" extra with RESULT_OK. Unlike the height and nickname screens, submit does no
 * validation, so an empty field is returned as an empty string.
 */
package com.bratetix.commonapp.module.editinfo.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;

public class EditJobActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_what;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editjob);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Runs in afterOnCreate and needs et_what already assigned by onFindView. The cached job
        // is written only when it is non-empty; otherwise the field keeps whatever the layout
        // defines.
        UserCache uc = UserCache.getInstance().getCache();
        if (!TextUtils.isEmpty(uc.job)) {
            et_what.setText(uc.job);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_what = (EditText) findViewById(R.id.et_what);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        hideSoftInput(et_what);
        String sign = et_what.getText().toString();

        // RESULT_OK is set even when the text is empty, so the caller receives "" when the user
        // cleared the field. iv_back finishes without any result.
        Intent intent = new Intent();
        intent.putExtra("JOB", sign);
        setResult(RESULT_OK, intent);
        finish();
    }


}
