/*
 * Edit screen that prefills a field from the cached user profile and returns the entered text
 * under the "TIZHONG" extra with RESULT_OK. The prefill uses getNoUnitTiZhong() when tizhong is
 * set, and clears the field otherwise. Submitting only checks for empty input. The text is not
 * parsed, so any non-empty value is returned exactly as typed.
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

import lib.util.StringUtil;

public class EditTiZhongActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_what;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edittizhong);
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
        UserCache uc = UserCache.getInstance().getCache();
        // When tizhong is empty or null, the field is cleared explicitly. Otherwise it shows the
        // value from getNoUnitTiZhong() rather than the raw tizhong string.
        if (StringUtil.isEmptyOrNull(uc.tizhong)) {
            if (et_what != null) {
                et_what.setText("");
            }
        } else {
            if (et_what != null) {
                String tizhong = uc.getNoUnitTiZhong();
                et_what.setText(tizhong);
            }
        }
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
        String tizhongStr = et_what.getText().toString();
        // Empty input shows a tip and keeps the screen open. No number or range check follows, so
        // text such as "abc" would be returned.
        if (TextUtils.isEmpty(tizhongStr)) {
            showToastShort(getResources().getString(R.string.edit_no_tizhong_tip));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("TIZHONG", tizhongStr);
        // Only this path sets a result. Leaving through iv_back finishes with no TIZHONG extra for
        // the caller.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }
}
