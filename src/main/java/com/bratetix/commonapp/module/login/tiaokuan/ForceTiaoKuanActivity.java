/*
 * Shows a terms screen the user must answer. The agreement text carries three recolored, tappable
 * phrases that each open a web page. The buttons either record acceptance or switch to a second
 * panel whose button exits the app. Acceptance is saved to the TiaoKuanCheck cache and sent back
 * as a RESULT_OK result with an "agree" extra before the screen finishes. Back presses do nothing,
 * so the buttons are the only way out.
 */
package com.bratetix.commonapp.module.login.tiaokuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.userlaunch.TiaoKuanCheck;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.activity.web.SimpleWebActivity;
import com.bratetix.commonbase.config.UrlHelper;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

/**
 * 服务条款
 */
public class ForceTiaoKuanActivity extends BaseTransActivity {
    private ConstraintLayout tip1CL;
    private ConstraintLayout tip2CL;
    private TextView tv_cancel;
    private TextView tv_ok;
    private TextView tv_content_replace;//需要替换字符串的文本
    private TextView tv_cancel_ok;
    private TextView tv_cancel_sure;//不同意， 直接退出

    /**
     * Reuses a caller's intent when one is given, so its extras travel along and only its target
     * class is replaced. With null, a plain intent is built.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, ForceTiaoKuanActivity.class);
        } else {
            intent.setClass(context, ForceTiaoKuanActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forcetiaokuan);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tip2CL = (ConstraintLayout) findViewById(R.id.tip2CL);
        tip1CL = (ConstraintLayout) findViewById(R.id.tip1CL);
        tv_content_replace = (TextView) findViewById(R.id.tv_content_replace);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel_ok = (TextView) findViewById(R.id.tv_cancel_ok);
        tv_cancel_sure = (TextView) findViewById(R.id.tv_cancel_sure);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        // All four strings come from resources, so every translation must keep each phrase
        // verbatim inside the content string.
        String content = getResources().getString(R.string.Login_force_tiaokuan_content1);
        String replace_a = getResources().getString(R.string.Login_force_tiaokuan_replace_a);
        String replace_b = getResources().getString(R.string.Login_force_tiaokuan_replace_b);
        String replace_c = getResources().getString(R.string.Login_force_tiaokuan_replace_c);
        // Each phrase must occur in content, since indexOf would return -1 and setSpan would then
        // throw. Only the first occurrence is linked: a phrase of length 4 found at index 10 gets
        // the range 10 to 14.
        int indexA = content.indexOf(replace_a);
        int indexAright = indexA + replace_a.length();
        int indexB = content.indexOf(replace_b);
        int indexBright = indexB + replace_b.length();
        int indexC = content.indexOf(replace_c);
        int indexCright = indexC + replace_c.length();
        ClickableSpan a = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String flav_tiaokuan_1 = getResources().getString(R.string.flav_tiaokuan_1);
                // The URL is built when the phrase is tapped, so it uses whatever NetConfig.HOST
                // holds at that moment.
                String url = UrlHelper.checkHttp(NetConfig.HOST, flav_tiaokuan_1);
                launchWebActivity(getResources().getString(R.string.Login_txt_agree_3), url);
            }

            // Leaving the paint untouched drops the default underline and link color; the color
            // comes from the ForegroundColorSpan set below.
            @Override
            public void updateDrawState(@NonNull TextPaint tp) {

            }
        };
        ClickableSpan b = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String flav_tiaokuan_2 = getResources().getString(R.string.flav_tiaokuan_2);
                String url = UrlHelper.checkHttp(NetConfig.HOST, flav_tiaokuan_2);
                launchWebActivity(getResources().getString(R.string.Login_txt_agree_4), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {

            }
        };
        ClickableSpan c = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String flav_tiaokuan_3 = getResources().getString(R.string.flav_tiaokuan_3);
                String url = UrlHelper.checkHttp(NetConfig.HOST, flav_tiaokuan_3);
                launchWebActivity(getResources().getString(R.string.Login_txt_agree_5), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {

            }
        };
        SpannableString ss = new SpannableString(content);
        ss.setSpan(a, indexA, indexAright, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(b, indexB, indexBright, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(c, indexC, indexCright, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Coloring uses the same ranges as the tap spans, so a phrase is colored exactly where it
        // can be tapped.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_tiaokuan_content_spe)), indexA, indexAright, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_tiaokuan_content_spe)), indexB, indexBright, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_tiaokuan_content_spe)), indexC, indexCright, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content_replace.setText(ss);
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans.
        tv_content_replace.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The page address and its title travel as the "URL" and "TITLE" extras.
     */
    private void launchWebActivity(String title, String url) {
        Intent webIntent = new Intent(ForceTiaoKuanActivity.this, SimpleWebActivity.class);
        webIntent.putExtra("URL", url);
        webIntent.putExtra("TITLE", title);
        startActivity(webIntent);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_ok.setOnClickListener(this);
        tv_cancel_ok.setOnClickListener(this);
        tv_cancel_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_ok:
            // The first panel's agree button and the confirmation panel's button both lead to
            // acceptance.
            case R.id.tv_cancel_ok:
                ok();
                break;
            case R.id.tv_cancel:
                tip2CL.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the first panel's space in the layout.
                tip1CL.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_cancel_sure:
                // Declining on the confirmation panel closes the whole app rather than just this
                // screen.
                App.getApp().exitApplication(false);
                break;
        }
    }

    /**
     * Not calling super leaves the back key without effect.
     */
    @Override
    public void onBackPressed() {

    }

    private void ok() {
        // The cache is read, changed and written back, so any other fields it holds keep their
        // saved values.
        TiaoKuanCheck cache = TiaoKuanCheck.getCache(getApplication());
        cache.checked = true;
        TiaoKuanCheck.saveCache(this.getApplication(), cache);

        // The launching intent is returned with the agree flag added, so the caller gets its own
        // extras back.
        Intent intent = getIntent();
        intent.putExtra("agree", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        getRealHost();
    }

    private void getRealHost() {
        String url = "";
        if (StringUtil.isEmptyOrNull(url)) {
            return;
        }
        HttpUtils http = HttpUtils.getInstance(App.getApp());
        http.get(url, new HttpListener() {
            @Override
            public void onException(CallMessage cm, Throwable e) {
                super.onException(cm, e);
            }

            @Override
            public void onHttpSuccess(CallMessage cm, String r) {
                super.onHttpSuccess(cm, r);
                // The response body becomes the host with a trailing slash, and links built after
                // this use it.
                NetConfig.HOST = r + "/";
            }

        });
    }
}
