/*
 * Nickname edit screen. The field starts with the cached nickname. Submit returns the text under
 * "NICKNAME" with RESULT_OK only if it is non-empty and passes EditInfoUtil.checkNick. When the
 * check fails, this class shows nothing further and the screen stays open for another try.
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
import com.bratetix.commonapp.util.EditInfoUtil;

public class EditNickActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_what;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editnick);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        UserCache uc = UserCache.getInstance().getCache();
        // The nickname is set without an emptiness check, unlike the job and summary screens.
        // TextView.setText treats null as empty text, so a missing nickname leaves the field
        // blank. This needs et_what already assigned by onFindView.
        et_what.setText(uc.nickname);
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
        String nickname = et_what.getText().toString();
        // The empty case is handled here with its own tip before checkNick is reached.
        if (TextUtils.isEmpty(nickname)) {
            showToastShort(getResources().getString(R.string.edit_no_nick_tip));
            return;
        }
        // checkNick receives this activity as its context. When it returns false, no result is set
        // and the user can keep editing.
        if (EditInfoUtil.checkNick(this, nickname)) {
            Intent intent = new Intent();
            intent.putExtra("NICKNAME", nickname);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


}
