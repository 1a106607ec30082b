/*
 * An overlay that hosts a WebView for an in-room web game. showGame creates and configures the
 * WebView on its first call and loads a URL built from a page address, the user's token and the
 * room number. The three entry points choose a mode, and the mode picks one of two fixed pages
 * under NetConfig.HOST only when no URL is passed. The page calls back through JsNativeCallBack
 * into this class's JsActImp methods. Only the balance-refresh and close callbacks act here, and
 * the rest are empty. Tapping the overlay or the page's close call hides it and blanks the page,
 * while release() destroys the WebView so the next showGame builds a new one.
 */
package com.bratetix.commonapp.module.room.extra.webgame;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.js.JsActImp;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ChouJiangGameWebRL extends RelativeLayout implements View.OnClickListener, JsActImp {

    private WebView webView;
    private JsNativeCallBack jsNativeInterface;
    private BaseActivity mActivity;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private NotifyUserData notifyUserData;


    /**
     * Modes only matter when urlpara is empty; with MODE_URL and an empty urlpara neither fallback
     * applies and urlback stays as passed.
     */
    private static final int MODE_CHOUJIANG = 0;
    private static final int MODE_ZADAN = 1;
    private static final int MODE_URL = 2;

    public ChouJiangGameWebRL(Context context) {
        super(context);
        init();
    }

    public ChouJiangGameWebRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChouJiangGameWebRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChouJiangGameWebRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOnClickListener(this);
        // INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        hide();
    }

    /**
     * Needs the activity stored by a prior showGame; before that it returns without hiding. The
     * change goes through runOnUiThread, so it can be called from threads other than the UI
     * thread.
     */
    private void hide() {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    setVisibility(View.INVISIBLE);
                } else {
                    // The WebView is kept for reuse; only its content is replaced before hiding.
                    webView.loadNullData();
                    setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Nulls webView after destroying and removing it, so the next showGame makes and sets up a new
     * one; visibility is left unchanged.
     */
    public void release() {
        if (webView != null) {
            webView.loadNullData();
            webView.destroy();
            removeView(webView);
            webView = null;
        }
    }


    public void showUrlGame(BaseActivity mActivity, String roomnumber, String url) {
        showGame(mActivity, roomnumber, MODE_URL, url);
    }

    public void showZaDan(BaseActivity mActivity, String roomnumber) {
        showGame(mActivity, roomnumber, MODE_ZADAN, null);
    }

    public void showGame(BaseActivity mActivity, String roomnumber) {
        showGame(mActivity, roomnumber, MODE_CHOUJIANG, null);
    }

    /**
     * mActivity is replaced on every call, but the URL checker and listener are built once and
     * cached, so a WebView made after release() gets the same objects.
     */
    public void showGame(BaseActivity mActivity, String roomnumber, int mode, String urlpara) {
        this.mActivity = mActivity;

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
        String urlback = urlpara;
        // Falls back to a fixed page by mode only when no URL was passed.
        if (StringUtil.isEmptyOrNull(urlpara)) {
            if (mode == MODE_ZADAN) {
                urlback = NetConfig.HOST + "iumobile/h5/zadan.php?";
            } else if (mode == MODE_CHOUJIANG) {
                urlback = NetConfig.HOST + "iumobile/h5/choujiang.php?";
            }
        }
        // The final URL always carries the current user token and the room number, whichever page
        // was chosen.
        String url = UrlHelper.paramUrlRoomGame(urlback, UserCache.getInstance().getCache().token, roomnumber);
        webView.loadUrlWithReferer(url);
    }


    /**
     * Built once and reused; the title and load-done callbacks only defer to the base class.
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
                    // Builds the user agent from the current UTC time in milliseconds, so each
                    // request gets a fresh timestamp.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };

        }
        return mWebListener;
    }

    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            // The anonymous subclass only delegates to DefaultUrlCheck's check.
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
    public void onWebGameCallShowGift(String giftid, String version) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url) {

    }

    @Override
    public void onGetShareUrlFromWeb(String url, String title, String des) {

    }

    @Override
    public void onGoToActivity(int actag, Intent in) {

    }

    @Override
    public void onWebCallApp(String json) {

    }

    @Override
    public void onWebGameLoadComplete() {

    }

    @Override
    public void onWebGameCallSendGift(String json) {

    }

    /**
     * The page's json string is stored as the cached balance as given; one NotifyUserData instance
     * is reused and posted again on each refresh with the current cache.
     */
    @Override
    public void onWebGameRefreshBalance(String json) {
        UserCache userCache = UserCache.getInstance().getCache();
        userCache.balance = json;

        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = userCache;
        EventBus.getDefault().post(notifyUserData);
    }

    @Override
    public void onWebGameShowResult(String json) {

    }

    /**
     * The page's close request takes the same path as tapping the overlay.
     */
    @Override
    public void onWebCloseClick() {
        hide();
    }
}
