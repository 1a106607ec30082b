/*
 * Shows an order list web page on a titled screen with two tab headers. Each header rebuilds the
 * page address from the cached user token and reloads the same web view. afterOnCreate styles the
 * first tab and computes its address, then init wires up the web view's JS bridge, URL interceptor
 * and load listener and loads that address. Tab clicks restyle the headers, replace mUrl and
 * reload; each resume reloads the current page; destroy clears and destroys the web view. Links to
 * order detail pages open in a separate web activity instead of here.
 */
package com.bratetix.commonapp.module.room.extra.audio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import java.util.HashMap;

import lib.util.DateUtil;

public class OrderListH5Activity extends BaseTitleActivity {


    /**
     * Page address used by init and by tab clicks. selectXiaDan and selectJieDan rebuild it, so
     * the value read from the "URL" extra lasts only until one of them runs.
     */
    private String mUrl;
    private String mTitle;
    private WebView webView;

    private JsNativeCallBack jsNativeInterface;

    /**
     * When a caller intent is given, it is reused with its extras and only its target class is
     * overwritten; otherwise a bare intent is used.
     */
    public static void startFrom(Context context, Intent goIntent) {
        Intent intent = null;
        if (goIntent == null) {
            intent = new Intent(context, OrderListH5Activity.class);
        } else {
            intent = goIntent;
            intent.setClass(context, OrderListH5Activity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderlist_h5);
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
        // The two pixel sizes must be read before selectXiaDan applies them to the headers, and
        // selectXiaDan must run before init because init loads the mUrl it sets.
        tSizeOn = getResources().getDimensionPixelSize(R.dimen.order_list_title_on);
        tSizeNo = getResources().getDimensionPixelSize(R.dimen.order_list_title_no);
        selectXiaDan();
        init();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    private ImageView iv_back;

    private TextView tv_title_xia;
    private View underline_xia;
    private TextView tv_title_jie;
    private View underline_jie;
    /**
     * Text sizes already in pixels for the selected and unselected tab headers; they are applied
     * with COMPLEX_UNIT_PX so they are not scaled again as sp.
     */
    private int tSizeOn;
    private int tSizeNo;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);


        iv_back = findViewById(R.id.iv_back);


        tv_title_xia = findViewById(R.id.tv_title_xia);
        underline_xia = findViewById(R.id.underline_xia);
        tv_title_jie = findViewById(R.id.tv_title_jie);
        underline_jie = findViewById(R.id.underline_jie);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);

        tv_title_xia.setOnClickListener(this);
        tv_title_jie.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Restyles the headers and rebuilds mUrl first, so the load that follows uses the
            // newly chosen tab's address.
            case R.id.tv_title_xia:
                selectXiaDan();
                webView.loadUrlWithReferer(mUrl);
                break;
            case R.id.tv_title_jie:
                selectJieDan();
                webView.loadUrlWithReferer(mUrl);
                break;
        }

    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onWebCloseClick() {
        super.onWebCloseClick();
        finish();
    }


    @Override
    protected void onResumed() {
        super.onResumed();
        // Reloads whatever page is showing each time the screen resumes; the null check skips this
        // if webView has not been assigned.
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is cleared and destroyed before super.onDestroy; unlike onResumed there is
        // no null check, so webView must have been found by this point.
        webView.loadNullData();
        webView.destroy();
        super.onDestroy();
    }


    /**
     * Enlarges, selects and underlines the first header, dims the second, then points mUrl at the
     * first tab's list, built from the token and a string resource. It only updates state; callers
     * decide when to load.
     */
    private void selectXiaDan() {
        tv_title_xia.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSizeOn);
        tv_title_xia.setSelected(true);
        underline_xia.setVisibility(View.VISIBLE);

        tv_title_jie.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSizeNo);
        tv_title_jie.setSelected(false);
        underline_jie.setVisibility(View.INVISIBLE);

        UserCache uc = UserCache.getInstance().getCache();
        mUrl = NetConfig.HOST + NetConfig.genOrderListUrl_xia(uc.token, getResources().getString(R.string.flav_order_my_xia_type));
    }

    /**
     * Mirror of selectXiaDan for the second tab; this URL builder takes only the token.
     */
    private void selectJieDan() {
        tv_title_xia.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSizeNo);
        tv_title_xia.setSelected(false);
        underline_xia.setVisibility(View.INVISIBLE);

        tv_title_jie.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSizeOn);
        tv_title_jie.setSelected(true);
        underline_jie.setVisibility(View.VISIBLE);

        UserCache uc = UserCache.getInstance().getCache();
        mUrl = NetConfig.HOST + NetConfig.genOrderListUrl_jie(uc.token);
    }


    private void init() {
        // The callback is kept in a field and passed to initSettings together with the name
        // "liveapp" and a one-entry map.
        jsNativeInterface = new JsNativeCallBack(this);
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(0, 3);
        webView.initSettings(jsNativeInterface, "liveapp", map);
        webView.setActivity(this);
        // The URL checker and listener are attached before the first loadUrlWithReferer, so they
        // already apply to the initial page.
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
        webView.loadUrlWithReferer(mUrl);
    }


    private WebViewListener mWebListener;

    /**
     * Created once and cached in mWebListener, so repeated calls return the same listener.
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
                    // Runs whenever a load finishes, including tab switches and resume reloads,
                    // and calls the page's fromAppGetShare function.
                    webView.loadJs("fromAppGetShare()");
                }

                @Override
                public String onGenUserAgent() {
                    // Built from the current UTC time in milliseconds and the web view version
                    // constant, so the string differs on each request.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }

    private UrlCheckHeper mUrlCheckHeper;

    /**
     * Lazily created and cached like the web listener. DefaultUrlCheck gets the first chance, and
     * its true result is returned as is. Otherwise a URL containing "order_detail.html" opens in
     * H5SingleActivity under the "URL" extra and true is returned; any other URL returns false.
     */
    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(this, this) {
                @Override
                public boolean check(String url) {
                    boolean b = super.check(url);
                    if (b) {
                        return b;
                    }
                    if (url.contains("order_detail.html")) {
                        Intent intent = new Intent();
                        intent.putExtra("URL", url);
                        H5SingleActivity.startFrom(OrderListH5Activity.this, intent);
                        return true;
                    }
                    return b;
                }
            };
        }
        return mUrlCheckHeper;
    }

    @Override
    public void onGoToActivity(int actag, Intent intent) {
        // Only tag 0 is acted on: it routes the given intent to the activity registered as
        // "USERINFOACTIVITY". Other tags are ignored.
        if (actag == 0) {
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
        }
    }


    @Override
    public void onWebCallApp(String functionName) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the web view after the base class has handled it.
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
