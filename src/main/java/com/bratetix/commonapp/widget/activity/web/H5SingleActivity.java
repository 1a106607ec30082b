/*
 * Shows one web page, taken from the intent's URL, in a WebView with a back button and a title
 * that follows the page title. init wires the JS bridge, URL check and listener into the WebView
 * and loads the URL; after each load the listener calls fromAppGetShare() in the page. Requests
 * from the page come back through the callback methods here: closing the screen, opening another
 * screen by tag, and activity results, which are forwarded to the WebView. The page is reloaded on
 * resume, and the WebView is cleared and destroyed in onDestroy.
 */
package com.bratetix.commonapp.widget.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import java.util.HashMap;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class H5SingleActivity extends BaseTitleActivity {
    private JsNativeCallBack jsNativeInterface;

    /**
     * A caller's intent keeps its extras and is only retargeted at this class. A null intent is
     * replaced by a bare one with no URL, so the screen finishes on start.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, H5SingleActivity.class);
        } else {
            intent.setClass(context, H5SingleActivity.class);
        }

        context.startActivity(intent);
    }

    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;

    private String mUrl;
    private String mTitle;
    private WebView webView;
    private ImageView iv_back;
    private TextView tv_title;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_h5);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUrl = intent.getStringExtra("URL");
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Without a URL the screen closes before the WebView is set up. The TITLE extra is
        // optional; when it is absent, the page title fills tv_title once onReceiveTitle fires.
        if (StringUtil.isEmptyOrNull(mUrl)) {
            finish();
        } else {
            if (!StringUtil.isEmptyOrNull(mTitle)) {
                tv_title.setText(mTitle);
            }
            init();
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (webView != null) {
            // Reloads the page on every resume, so it refetches after returning from any screen it
            // opened.
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        webView.loadNullData();
        webView.destroy();
        super.onDestroy();
    }

    private void init() {
        jsNativeInterface = new JsNativeCallBack(this);
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(0, 3);
        webView.initSettings(jsNativeInterface, "liveapp", map);
        webView.setActivity(this);
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
        webView.loadUrlWithReferer(mUrl);
    }

    /**
     * Created once and cached, so repeated calls return the same listener.
     */
    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {

                @Override
                public void onReceiveTitle(String s) {
                    super.onReceiveTitle(s);
                    tv_title.setText(s);
                }

                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                    // After each load completes, the page's fromAppGetShare function is called.
                    webView.loadJs("fromAppGetShare()");
                }

                @Override
                public String onGenUserAgent() {
                    // The user agent embeds the current UTC time in ms, so each call stamps the
                    // moment of that call.
                    long time = DateUtil.getCurrentUtcMS();
                    String showTime = String.valueOf(time);
                    return HttpUtils.genUserAgent(showTime, HttpUtils.WEBVIEW_APK_VERSION);
                }

            };
        }
        return mWebListener;
    }

    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            // The override only delegates, so the behaviour is that of DefaultUrlCheck.
            mUrlCheckHeper = new DefaultUrlCheck(this, this) {
                @Override
                public boolean check(String s) {
                    return super.check(s);
                }
            };
        }
        return mUrlCheckHeper;
    }

    @Override
    public void onWebCallApp(String s) {

    }

    @Override
    public void onWebCloseClick() {
        super.onWebCloseClick();
        finish();
    }

    @Override
    public void onGoToActivity(int actag, Intent intent) {
        // Tag 1 opens WatchLiveActivity and tag 0 goes through the router key USERINFOACTIVITY;
        // any other tag does nothing.
        if (actag == 1) {
            WatchLiveActivity.startFrom(this, intent);
        } else if (actag == 0) {
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(H5SingleActivity.this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the WebView as well as the base class.
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
