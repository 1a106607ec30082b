/*
 * Lets the user edit a personality text and hand it back to the screen that opened this one. The
 * field is prefilled from the cached user profile. Submitting hides the keyboard and checks that
 * the text is not empty. The text is then returned as a RESULT_OK result and the screen closes.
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

public class EditXingGeActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_submit;

    private EditText et_what;//输入的性格标签

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editxingge);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Relies on onFindView having already assigned et_what; a null or empty cached value
        // leaves the field blank rather than showing stale text.
        UserCache userCache = UserCache.getInstance().getCache();
        if (StringUtil.isEmptyOrNull(userCache.character)){
            et_what.setText("");
        }else {
            et_what.setText(userCache.character);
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
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Empty input shows a toast and keeps the screen open; otherwise the raw text is returned
     * under the extra key "XINGGE" for the caller's onActivityResult.
     */
    private void submit() {
        hideSoftInput(et_what);
        String charactor = et_what.getText().toString();

        if (TextUtils.isEmpty(charactor)){//如果性格是空
            showToastShort(getResources().getString(R.string.edit_no_xingge_tip));
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("XINGGE",charactor);
        setResult(RESULT_OK,intent);
        finish();

    }
}
