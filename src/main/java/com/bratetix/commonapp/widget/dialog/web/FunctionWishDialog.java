/*
 * Shows a web page in a bottom-anchored dialog and gives the page a native bridge. BaseDialog's
 * hooks find the close button and WebView, size the window and attach listeners. init then wires
 * the WebView to the bridge, the host activity, a URL checker and a listener. The page is loaded
 * on every show, from a URL that carries the cached user's token and the room number set through
 * setTip, and it is replaced with empty content when the dialog stops.
 */
package com.bratetix.commonapp.widget.dialog.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import lib.util.DateUtil;

public class FunctionWishDialog extends BaseDialog implements JsActImp,DialogInterface.OnShowListener{
    /**
     * Bridge handed to the page under the name "liveapp" in init. Its JsActImp callbacks are
     * separate from the dialog's own, and only onWebCallApp does anything: it logs the JSON the
     * page sends.
     */
    private final JsNativeCallBack jsNativeInterface = new JsNativeCallBack(new JsActImp() {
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

        @Override
        public void onWebCallApp(String json) {
            Log.i("AbsDialog", "onWebCallApp: "+json);
        }
    });
    private String mRoomNumber;
    private WebView webView;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private ImageView iv_close;

    public FunctionWishDialog(Context context) {
        super(context);
    }

    public FunctionWishDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FunctionWishDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_function_wish);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
      // Needs webView already assigned by onFindView; if it were still null, initSettings would
      // throw a NullPointerException.
      init();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
        // Every click routed here cancels the dialog after the base class handles it; in this
        // dialog that is only iv_close.
        cancel();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The page reloads on each show, so reopening the same dialog instance fetches it again
        // after onStop cleared it.
        if(webView!=null){
            String html = NetConfig.HOST + "/iumobile/h5/templates/wish_today.html";
            // Adds the cached user's token and mRoomNumber to the page URL. Call setTip before
            // show; otherwise mRoomNumber is still null, or still holds the previous room, when
            // the URL is built.
            html = UrlHelper.paramUrlRoomGame(html, UserCache.getInstance().getCache().token, mRoomNumber);
            webView.loadUrlWithReferer(html);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Replaces the page with empty content once the dialog is hidden; onShow loads it again on
        // the next show.
        webView.loadNullData();
    }

    public void setTip(String roomnumber) {
        mRoomNumber = roomnumber;
    }

    private void init() {
        webView.initSettings(jsNativeInterface,"liveapp");
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        webView.setActivity((AppCompatActivity) getActivity());
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
    }

    /**
     * Creates the listener once and caches it in mWebListener, so repeated init calls attach the
     * same instance.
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
                    // The user agent is rebuilt on each call from the current UTC time in
                    // milliseconds, as a decimal string, and the fixed WEBVIEW_APK_VERSION.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }
    /**
     * Cached like newWebListener. The dialog itself is passed to DefaultUrlCheck as its JsActImp,
     * and check defers entirely to DefaultUrlCheck.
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
