/*
 * Screen where the user types feedback text and sends it to the server. The title can be
 * overridden through the TITLE intent extra, the back icon finishes the screen, and the submit
 * text calls submit. submit checks the text, sends it with an HTTP GET and reacts to the JSON
 * reply. A reply code of "200" shows the server's message and closes the screen. Any other code,
 * or an unparseable reply, keeps the screen open so the text can be sent again.
 */
package com.bratetix.commonapp.module.setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.json.JSONObject;

public class FeedBackActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_what;
    private TextView tv_title;

    private String mTitle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_what = (EditText) findViewById(R.id.et_what);
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Without the extra, the title from the layout stays.
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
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
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        hideSoftInput(et_what);
        String content = et_what.getText().toString();
        // TextUtils.isEmpty only rejects a null or zero-length string, so text made only of spaces
        // is still sent.
        if (TextUtils.isEmpty(content)) {
            showToastShort(getResources().getString(R.string.feedback_et_hint));
            return;
        }
        // The request carries action save, the text under textarea, and returntype json; the
        // handler below parses the reply as a JSON object.
        HttpUtilsImp.RequestParam p = new HttpUtilsImp.RequestParam();
        p.action("save");
        p.add("textarea", content);
        p.add("returntype", "json");
        HttpUtils.getInstance(getApplication()).get(NetConfig.HOST + "ajax/feedback.php?", p, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable t) {
                showNetException();
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optString returns an empty string for a missing key, so a reply without code
                    // falls into the error branch instead of throwing.
                    String code = object.optString("code");
                    String info = object.optString("info");
                    if ("200".equals(code)) {
                        showApiSuccess(info);
                        finish();
                    } else {
                        showApiError(info);
                    }

                } catch (Exception e) {
                    // Malformed JSON is reported to the user, and the call is logged with its raw
                    // result through sendJsonErrorLog.
                    showJsonError();
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, result);
                }
            }
        });
    }
}
