/*
 * Hosts a WebView in an overlay layout that starts invisible, loads a page for a given pk id when
 * showZhuanPan is called, and hides itself on a tap only after the page has reported a result.
 * showZhuanPan must come first: it stores the activity that hide needs, builds the WebView once
 * with its JS bridge, URL check and listener, and resets hasResult. The page talks back through
 * the JsActImp callbacks, and of these only onWebGameShowResult acts: it forwards the JSON to the
 * Listener, marks the result and hides. release tears the WebView down, so the next show builds a
 * fresh one.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import lib.util.DateUtil;

public class PKZhuanPanWebRL extends RelativeLayout implements View.OnClickListener, JsActImp {
    private WebView webView;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private JsNativeCallBack jsNativeInterface;
    private BaseActivity mActivity;
    private Listener listener;

    /**
     * Reset to false on every show and set true only in onWebGameShowResult; while it is false, a
     * tap on the layout leaves the overlay up.
     */
    private boolean hasResult = false;///拿到结果，才会主动去通知消失

    public PKZhuanPanWebRL(Context context) {
        super(context);
        init();
    }

    public PKZhuanPanWebRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PKZhuanPanWebRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PKZhuanPanWebRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is its own click target, so clicks that reach it go to hide.
        setOnClickListener(this);
        setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        hide();
    }


    /**
     * Does nothing until showZhuanPan has stored an activity; the work is posted with
     * runOnUiThread, so callers on any thread can use it.
     */
    private void hide() {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no WebView (never shown, or released) the layout hides at once; with one,
                // it stays visible until hasResult is true, and then the page is cleared before
                // hiding.
                if (webView == null) {
                    setVisibility(INVISIBLE);
                } else {
                    if (hasResult) {
                        webView.loadNullData();
                        setVisibility(INVISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Clears, destroys and detaches the WebView, then nulls the field so a later showZhuanPan
     * creates and wires a new one; the cached listener and URL check are kept and reused, and a
     * second call does nothing.
     */
    public void release() {
        if (webView != null) {
            webView.loadNullData();
            webView.destroy();
            removeView(webView);
            webView = null;
        }

    }

    /**
     * 展示转盘webview
     *
     * @param activity
     * @param pkid
     */
    public void showZhuanPan(BaseActivity activity, String pkid) {
        hasResult = false;
        mActivity = activity;
        // Setup runs only on the first show or after release, so setActivity and the cached URL
        // check keep the activity from that call even if a later show passes another.
        if (webView == null) {
            webView = new WebView(getContext());
            addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            jsNativeInterface = new JsNativeCallBack(this);
            webView.initSettings(jsNativeInterface, "liveapp");
            webView.setActivity(mActivity);
            webView.setUrlCheckHeper(newUrlCheckHeper());
            webView.setListener(newWebListener());
        }

        setVisibility(VISIBLE);
        // For pkid "123" this gives NetConfig.HOST +
        // "iumobile/h5/zhuanpan.php?from=android&team_pk_id=123"; pkid is appended as is, and a
        // null pkid becomes the text "null".
        String url = NetConfig.HOST + "iumobile/h5/zhuanpan.php?from=android&team_pk_id=" + pkid;
        webView.loadUrlWithReferer(url);///记载url
    }

    /**
     * Created once and cached; the title and load-done callbacks only pass to the base behaviour,
     * and each user agent request is built from the current UTC milliseconds and
     * HttpUtils.WEBVIEW_APK_VERSION.
     */
    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {

                @Override
                public void onReceiveTitle(String title) {
                    super.onReceiveTitle(title);
                }


                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                }


                @Override
                public String onGenUserAgent() {
                    return HttpUtils.genUserAgent(DateUtil.getCurrentUtcMS() + "", HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }

    /**
     * Cached like the listener; the check defers wholly to DefaultUrlCheck, which gets the
     * activity held at the first call and this view as its JsActImp.
     */
    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(mActivity, this) {
                @Override
                public boolean check(String url) {
                    return super.check(url);
                }
            };
        }
        return mUrlCheckHeper;
    }


    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url, String thumb, String descrip) {

    }

    @Override
    public void onGoToActivity(int actag, Intent intent) {

    }

    @Override
    public void onWebCallApp(String json) {

    }

    @Override
    public void onWebGameCallShowGift(String url1, String url2) {

    }

    @Override
    public void onWebGameLoadComplete() {

    }

    @Override
    public void onWebCloseClick() {

    }


    @Override
    public void onWebGameCallSendGift(String giftid) {

    }

    @Override
    public void onWebGameRefreshBalance(String json) {

    }


    /**
     * The listener is told first; hasResult is then set so that the hide that follows actually
     * clears the page and hides.
     */
    @Override
    public void onWebGameShowResult(String json) {
        if (listener != null) {
            listener.onShowResult(json);
        }
        hasResult = true;
        hide();
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A plain class with an empty onShowResult that callers subclass; with no listener set,
     * results are dropped.
     */
    public static class Listener {
        public void onShowResult(String json) {
        }
    }

}
