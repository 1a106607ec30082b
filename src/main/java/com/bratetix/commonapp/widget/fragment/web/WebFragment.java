/*
 * Hosts a web view that loads the URL passed in the arguments under the key "URL". BaseFragment's
 * hooks read the bundle, find the web view and apply optional top padding. afterOnCreate
 * configures the view and starts the load only when that URL is non-empty. On resume the URL is
 * loaded again if the web view reports isH5Pay, activity results go on to the web view, and
 * onDestroy calls loadNullData and then destroy.
 */
package com.bratetix.commonapp.widget.fragment.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.JsNativeInterface;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import lib.util.DateUtil;
import lib.util.StringUtil;

public class WebFragment extends BaseFragment {

    private String mUrl;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private WebView webView;
    private JsNativeInterface jsNativeInterface;

    private int paddingTop = 0;
    /**
     * True only through the padding constructor; the no-argument constructor leaves the web view's
     * padding as it is.
     */
    private boolean needPading = false;

    public WebFragment() {

    }

    /**
     * Example: new WebFragment(48) sets a 48-pixel top padding in onFindView, because setPadding
     * takes pixels.
     */
    public WebFragment(int paddingTop) {
        needPading = true;
        this.paddingTop = paddingTop;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_webview);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        mUrl = bundle.getString("URL");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With a null or empty URL the web view is neither configured nor given a URL.
        if (StringUtil.isEmptyOrNull(mUrl)) {
            return;
        }
        init();
    }

    @Override
    public void afterOnCreateAndFirstVisible() {
        super.afterOnCreateAndFirstVisible();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        if (needPading) {
            webView.setPadding(0, paddingTop, 0, 0);
        }
    }


    @Override
    public void onResumed() {
        super.onResumed();
        // Reloads the original URL on resume only while the web view reports isH5Pay.
        if (webView != null && webView.isH5Pay()) {
            webView.loadUrlWithReferer(mUrl);
        }
    }

    @Override
    public void onDestroy() {
        // loadNullData runs before destroy, and both run before super.onDestroy.
        webView.loadNullData();
        webView.destroy();
        super.onDestroy();
    }

    private void init() {
        jsNativeInterface = new JsNativeInterface();
        webView.initSettings(jsNativeInterface,"liveapp");
        webView.setActivity((AppCompatActivity) getActivity());
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
        // Loading comes last so the interface, checker and listener are in place for the first
        // request.
        webView.loadUrlWithReferer(mUrl);
    }

    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {
                @Override
                public void onReceiveTitle(String title) {
                    super.onReceiveTitle(title);
                }

                @Override
                public String onGenUserAgent() {
                    // The timestamp is taken per call, so each generated agent string carries the
                    // current UTC milliseconds.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }

            };
        }
        return mWebListener;
    }

    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            // Created once; check only defers to DefaultUrlCheck, which is built with this
            // fragment passed in.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the web view after the base handling.
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
