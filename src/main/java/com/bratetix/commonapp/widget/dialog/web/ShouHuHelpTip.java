/*
 * Shows a dialog anchored with Gravity.BOTTOM whose web view loads a fixed page on NetConfig.HOST
 * each time the dialog appears. BaseDialog's hooks set the layout, find the web view, size the
 * window and register this dialog as its own show listener. afterOnCreate then configures the web
 * view with a "liveapp" script interface, the host activity, a URL checker and a listener. onShow
 * starts the load and onStop calls loadNullData, so each showing loads the page again; any click
 * routed to onClick cancels the dialog.
 */
package com.bratetix.commonapp.widget.dialog.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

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

public class ShouHuHelpTip extends BaseDialog implements JsActImp, DialogInterface.OnShowListener {

    /**
     * Set by onFindView; init uses it directly, so onFindView has to run before afterOnCreate.
     */
    private WebView webView;
    private JsNativeInterface jsNativeInterface;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private String mRoomNumber;

    public ShouHuHelpTip(Context context) {
        super(context);
    }

    public ShouHuHelpTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShouHuHelpTip(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_tip_shouhuhelp);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Passes 1f and 0.75f to the base window setup along with Gravity.BOTTOM for the window's
        // placement.
        initWindow(1f, 0.75f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Registers this dialog as its own show listener, so onShow is what starts the page load.
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
      cancel();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (webView!=null){
            // Loads the same path on every show, appended to NetConfig.HOST.
            webView.loadUrlWithReferer(NetConfig.HOST+"/iumobile/h5/guard.html");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop calls loadNullData, and the next onShow loads the page again.
        webView.loadNullData();
    }

    public void setTip(String roomnumber) {
        this.mRoomNumber = roomnumber;
    }

    private void init() {
        jsNativeInterface = new JsNativeInterface();
        // Registers the JsNativeInterface under the name "liveapp" before the checker and listener
        // are attached.
        webView.initSettings(jsNativeInterface, "liveapp");
        // The cast requires getActivity to return an AppCompatActivity; any other type throws
        // ClassCastException here.
        webView.setActivity((AppCompatActivity) getActivity());
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
    }

    private WebViewListener newWebListener() {
        // Built once and cached, so repeated calls hand the web view the same listener.
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {
                @Override
                public void onReceiveTitle(String title) {
                    super.onReceiveTitle(title);
                }

                @Override
                public String onGenUserAgent() {
                    // Rebuilt on each call with the current UTC time in milliseconds as text, so
                    // the agent string changes from call to call.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }

            };
        }
        return mWebListener;
    }

    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            // Cached like the listener; the override only delegates to DefaultUrlCheck.check, so
            // URL decisions are the default ones.
            mUrlCheckHeper = new DefaultUrlCheck(getActivity(), this) {
                @Override
                public boolean check(String url) {
                    return super.check(url);
                }
            };
        }
        return mUrlCheckHeper;
    }


    /**
     * Left empty, like every JsActImp callback below, so these web requests have no effect in this
     * dialog.
     */
    @Override
    public void onGoToActivity(int actag, Intent intent) {

    }


    @Override
    public void onWebCallApp(String s) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url, String title, String description) {

    }

    @Override
    public void onWebCloseClick() {

    }

    @Override
    public void onWebGameLoadComplete() {

    }

    @Override
    public void onWebGameRefreshBalance(String s) {

    }

    @Override
    public void onWebGameCallSendGift(String s) {

    }

    @Override
    public void onWebGameCallShowGift(String s, String s1) {

    }

    @Override
    public void onWebGameShowResult(String s) {

    }
}
