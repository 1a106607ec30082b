/*
 * Shows a fixed help page from NetConfig.HOST in a centred dialog whose tv_yes text closes it.
 * BaseDialog's hooks find the views, size the window and attach listeners. init then wires the
 * WebView to a fresh JsNativeInterface, the host activity, a URL checker and a listener. The page
 * loads on each show and is cleared on stop. The JsActImp methods have empty bodies, so page
 * callbacks routed to this dialog have no effect.
 */
package com.bratetix.commonapp.widget.dialog.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.JsNativeInterface;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import lib.util.DateUtil;

public class PkChengFaTip extends BaseDialog implements JsActImp,DialogInterface.OnShowListener{
    private String mRoomNumber;
    private WebView webView;
    private TextView tv_yes;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private JsNativeInterface jsNativeInterface;

    public PkChengFaTip(Context context) {
        super(context);
    }

    public PkChengFaTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PkChengFaTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_tip_chengfa);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
      // Needs webView from onFindView; initSettings would throw a NullPointerException if it were
      // still null.
      init();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0.6f, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_yes.setOnClickListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
        // Any click that reaches here cancels the dialog after the base class handles it; only
        // tv_yes is registered.
        cancel();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The page is fetched on every show, so a reopened dialog reloads what onStop cleared.
        if(webView!=null){
            webView.loadUrlWithReferer(NetConfig.HOST + "/iumobile_beibei/apis/help_page.php?type=new&id=12");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Swaps in empty content once the dialog is hidden.
        webView.loadNullData();
    }

    public void setTip(String roomnumber) {
        mRoomNumber = roomnumber;
    }

    private void init() {
        jsNativeInterface = new JsNativeInterface();
        webView.initSettings(jsNativeInterface,"liveapp");
        // Throws ClassCastException unless the host activity is an AppCompatActivity.
        webView.setActivity((AppCompatActivity) getActivity());
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
    }

    /**
     * Created once and cached in mWebListener. The user agent is computed on each call from the
     * current UTC milliseconds, as a string, and WEBVIEW_APK_VERSION.
     */
    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {
                @Override
                public void onReceiveTitle(String title) {
                    super.onReceiveTitle(title);
                }

                @Override
                public String onGenUserAgent() {
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }

    /**
     * Cached like the listener. The dialog is the JsActImp passed to DefaultUrlCheck, whose check
     * is used unchanged.
     */
    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(getActivity(), this) {
                @Override
                public boolean check(String url) {
                    return super.check(url);
                }
            };
        }
        return mUrlCheckHeper;
    }

    @Override
    public void onWebCallApp(String json) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url, String title, String des) {

    }

    @Override
    public void onWebGameShowResult(String result) {

    }

    @Override
    public void onWebGameCallShowGift(String giftid, String version) {

    }

    @Override
    public void onWebGameCallSendGift(String giftid) {

    }

    @Override
    public void onWebGameRefreshBalance(String balance) {

    }

    @Override
    public void onWebGameLoadComplete() {

    }

    @Override
    public void onWebCloseClick() {

    }

    @Override
    public void onGoToActivity(int actag, Intent intent) {

    }
}
