/*
 * Edits the remark name the current user keeps for another user. The field is prefilled from the
 * NAME extra, and the submit button is enabled only while the text is not empty. Submitting posts
 * the new name to the server through ChatSetBakNameApi. On success, the activity returns RESULT_OK
 * with the entered text as NAME and closes, hiding the soft keyboard on the way out.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ChatSetBakNameApi;
import com.bratetix.commonapp.application.activity.BaseBindingActivity;
import com.bratetix.commonapp.databinding.ActivityEditFriendRemarkBinding;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.network.easyhttp.model.HttpData;

import lib.util.StringUtil;

public class EditFriendRemarkActivity extends BaseBindingActivity<ActivityEditFriendRemarkBinding> implements View.OnClickListener, TextWatcher {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_what;
    private ImageView iv_et_clear;

    private String remoteUserName;
    /**
     * Needed only for its user id when submitting. Without a USERINFO extra the activity closes in
     * afterOnCreate.
     */
    private User mRemoteUser;

    @Override
    protected ActivityEditFriendRemarkBinding bindingView() {
        return ActivityEditFriendRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        onFindView();
        onSetListener();
        // The text watcher is added before afterOnCreate sets the prefill text, so a non-empty
        // NAME enables submit right away. With no NAME, the button keeps its layout state until
        // the first edit.
        afterOnCreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mRemoteUser = (User) intent.getSerializableExtra("USERINFO");
        remoteUserName = intent.getStringExtra("NAME");
    }

    protected void afterOnCreate() {
        if (mRemoteUser == null) {
            finish();
            return;
        }
        if (!StringUtil.isEmptyOrNull(remoteUserName)) {
            et_what.setText(remoteUserName);
        }
    }

    protected void onFindView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_what = (EditText) findViewById(R.id.et_what);
        iv_et_clear = (ImageView) findViewById(R.id.iv_et_clear);
    }

    protected void onSetListener() {
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        iv_et_clear.setOnClickListener(this);
        et_what.addTextChangedListener(this);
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
            case R.id.iv_et_clear:
                // Clearing the field triggers afterTextChanged, which disables submit.
                et_what.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void submit() {
        String what = et_what.getText().toString();
        // This check backs up the disabled button in case submit is reached while the field is
        // empty.
        if (StringUtil.isEmptyOrNull(what)) {
            showToastShort(R.string.edit_friend_remark_2);
            return;
        }
        setFriendRemarkName(mRemoteUser.getUserId(), what);
    }

    /**
     * Sends a POST request with the target user id and the new remark. The request is bound to
     * this activity through EasyHttp.post(this).
     */
    public void setFriendRemarkName(String userid, String val) {
        EasyHttp.post(this)
                .api(new ChatSetBakNameApi(userid, val))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData>(new OnHttpListener() {

                    @Override
                    public void onSucceed(Object result) {

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }) {
                    @Override
                    public void onSucceed(HttpData result) {
                        super.onSucceed(result);
                        // A server message is shown only when it is present. The result is set
                        // whether or not there is a message.
                        if (!StringUtil.isEmptyOrNull(result.getApi_msg())) {
                            showToastShort(result.getApi_msg());
                        }

                        Intent intent = new Intent();
                        // The result carries the current field text, which is also the value that
                        // was sent.
                        intent.putExtra("NAME", et_what.getText().toString());
                        setResult(RESULT_OK, intent);

                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Falls back to the exception's toString when it has no message, so the
                        // toast is never blank.
                        showToastShort(StringUtil.isEmptyOrNull(e.getMessage()) ? e.toString() : e.getMessage());
                    }
                });
    }

    /**
     * Returns the same RESULT_OK and NAME result as a successful request, but without making any
     * network call.
     */
    public void onSetFriendRemarkName() {
        Intent intent = new Intent();
        intent.putExtra("NAME", et_what.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkSubmit();
    }

    private void checkSubmit() {
        // The only rule for enabling submit is that the text is not empty or null. Whitespace-only
        // text counts as non-empty here.
        boolean enable = !StringUtil.isEmptyOrNull(et_what.getText().toString());
        tv_submit.setEnabled(enable);
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard on every way out: back, submit success and the missing-user
        // case.
        KeyboardUtils.hideSoftInput(this);
    }
}
