/*
 * Shows one of two review lists in a web view, switched by two title tabs that each rebuild the
 * page URL from the cached login token. afterOnCreate reads the tab text sizes and selects the
 * boat tab, which sets mUrl, then init configures the web view and loads that URL, so the URL
 * extra is read but replaced before the first load. Page JSON actions open native payment,
 * product, chat and image preview screens. onResumed reloads the page on every return except after
 * an image preview or when checkTakingFile reports true.
 */
package com.bratetix.commonapp.module.yushang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonapp.widget.activity.web.H5JsonObject;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import java.util.ArrayList;
import java.util.HashMap;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class YXTZWSHH5Activity extends BaseTitleActivity {

    private WebView webView;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private JsNativeCallBack jsNativeInterface;

    /**
     * Filled from the URL extra, then overwritten by selectBoat or selectTran, so after
     * afterOnCreate it holds the current tab's URL.
     */
    private String mUrl;//链接
    private String mTitle;//标题

    private ImageView iv_back;
    private TextView tv_title_boat;
    private View underline_boat;
    private TextView tv_title_tran;
    private View underline_tran;

    /**
     * Pixel text sizes for the selected and unselected tab titles; they must be read before any
     * tab is selected.
     */
    private int tSizeOn;
    private int tSizeNo;

    /**
     * Reuses the caller's intent and only retargets its class; a null intent gives an empty one,
     * which still works because the URL comes from the selected tab.
     */
    public static void startFrom(Context context, Intent intent) {
        Intent intent1 = null;
        if (intent == null) {
            intent1 = new Intent(context, YXTZWSHH5Activity.class);
        } else {
            intent1 = intent;
            intent1.setClass(context, YXTZWSHH5Activity.class);
        }
        context.startActivity(intent1);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yxt_zw_shenghe_h5);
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

        // Sizes are read before selectBoat applies them, and selectBoat runs before init because
        // init loads whatever mUrl holds.
        tSizeOn = getResources().getDimensionPixelSize(R.dimen.order_list_title_on);
        tSizeNo = getResources().getDimensionPixelSize(R.dimen.order_list_title_no);

        selectBoat();
        init();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title_boat = (TextView) findViewById(R.id.tv_title_boat);
        underline_boat = findViewById(R.id.underline_boat);
        tv_title_tran = (TextView) findViewById(R.id.tv_title_tran);
        underline_tran = findViewById(R.id.underline_tran);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_title_boat.setOnClickListener(this);
        tv_title_tran.setOnClickListener(this);
    }

    /**
     * Back walks the web view's history first and closes the activity only when no earlier page
     * exists.
     */
    private void checkFinish() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {

            finish();
        }
    }

    @Override
    public void onBackPressed() {

        checkFinish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {//返回
            checkFinish();
        }else if (id==R.id.tv_title_boat){//船只审核
            // Each tab click restyles the titles, rebuilds mUrl and loads it with the extra true
            // flag, even when that tab is already selected.
            selectBoat();
            webView.loadUrlWithReferer(mUrl,true);
        }else if (id==R.id.tv_title_tran){//证书审核
            selectTran();
            webView.loadUrlWithReferer(mUrl,true);
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Starts as true, so a reload happens on every resume unless checkTakingFile reports true
        // or an image preview has just closed, which also clears that flag.
        boolean needUpdate = true;
        if (webView != null) {
            if (needUpdate) {
                needUpdate = !webView.checkTakingFile();
            }
            if (isToLargePic) {
                needUpdate = false;
                isToLargePic = false;
            }
            if (needUpdate) {
                webView.reload();
            }

        }

    }

    @Override
    protected void onDestroy() {
        // No EventBus subscription exists here, so teardown only empties and destroys the web
        // view.
        webView.loadNullData();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Enlarges and underlines the boat title, shrinks and hides the other underline, and points
     * mUrl at the boat list; it does not load the page, leaving that to init or the click handler.
     */
    private void selectBoat() {
        // COMPLEX_UNIT_PX matches the pixel sizes from getDimensionPixelSize.
        tv_title_boat.setTextSize(TypedValue.COMPLEX_UNIT_PX,tSizeOn);
        underline_boat.setVisibility(View.VISIBLE);

        tv_title_tran.setTextSize(TypedValue.COMPLEX_UNIT_PX,tSizeNo);
        underline_tran.setVisibility(View.INVISIBLE);

        mUrl = YuShangHelper.getBoatManage(UserCache.getInstance().getCache().token);
    }

    /**
     * Mirror of selectBoat for the certificate tab, pointing mUrl at the certificate list.
     */
    private void selectTran() {
        tv_title_boat.setTextSize(TypedValue.COMPLEX_UNIT_PX,tSizeNo);
        underline_boat.setVisibility(View.INVISIBLE);

        tv_title_tran.setTextSize(TypedValue.COMPLEX_UNIT_PX,tSizeOn);
        underline_tran.setVisibility(View.VISIBLE);

        mUrl = YuShangHelper.getZhengShuManage(UserCache.getInstance().getCache().token);
    }

    /**
     * Bridge, activity, URL checker and listener are installed before the first load of the boat
     * tab's URL.
     */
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


    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {

                @Override
                public void onReceiveTitle(String title) {
                    // The page title is not displayed; this screen's header is the two tabs.
                    super.onReceiveTitle(title);
                }

                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                    // Each completed load runs fromAppGetShare() inside the page.
                    webView.loadJs("fromAppGetShare()");
                }

                @Override
                public String onGenUserAgent() {
                    // A fresh user agent, stamped with the current UTC time in milliseconds, is
                    // built each time the web view asks.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }

    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(this, this) {
                @Override
                public boolean check(String url) {
                    // A rejected URL is only logged; the parent's verdict is returned unchanged.
                    boolean check = super.check(url);
                    if (!check) {
                        Log.d("checkurl", "check: " + url);
                    }
                    return check;
                }
            };
        }
        return mUrlCheckHeper;
    }

    @Override
    public void onWebCloseClick() {
        super.onWebCloseClick();
        finish();
    }

    @Override
    public void onWebCallApp(String json) {
        super.onWebCallApp(json);
        if (StringUtil.isEmptyOrNull(json)) {
            return;
        }
        // A JSONException abandons the action silently; actions other than the four listed do
        // nothing.
        try {
            H5JsonObject obj = new H5JsonObject(json);
            String action = obj.getAction();
            // No flag is set before payment, so returning from it reloads the page in onResumed.
            if ("pay".equals(action)) {//启动支付
                Intent intent = new Intent();
                intent.putExtra("PAYTYPE", 7);
                intent.putExtra("NORMALPAYINFO", obj.getPayInfo());
                RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
            } else if ("product_edit".equals(action)) {
                Intent intent = new Intent();
                intent.putExtra("PRODUCTID",obj.optString("product_id"));
                RouterManager.getActivityRouter("PRODUCTFBACTIVITY").startActivity(this, intent);
            } else if ("mall_chat".equals(action)) {
                Intent intent = new Intent();
                intent.putExtra("USERID",obj.optString("userid"));
                intent.putExtra("NICKNAME",obj.optString("nickname"));
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
            }else if ("img_preview".equals(action)) {
                showLargePic(obj);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onGoToActivity(int actag, Intent intent) {
        // Tag 1 opens the live room and tag 0 the user info screen; any other tag is ignored.
        if (actag == 1) {
            WatchLiveActivity.startFrom(this, intent);
        } else if (actag == 0) {
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the web view receives results of activities it started.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set after the preview screen opens so that the next resume skips one reload; onResumed
     * clears it.
     */
    private boolean isToLargePic = false;

    private void showLargePic(H5JsonObject obj) {
        // optInt gives 0 when activeIndex is absent; each image string serves as both large and
        // thumbnail source.
        int activeIndex = obj.optInt("activeIndex");
        ArrayList<PicItem> itemlist = new ArrayList<>();
        JSONArray jArr = obj.optJSONArray("imgs");
        if (jArr == null) {
            return;
        }
        int size = jArr.length();
        for (int i = 0; i < size; i++) {
            PicItem item = new PicItem();
            String cImg = jArr.optString(i);
            item.large = cImg;
            item.thum = cImg;
            itemlist.add(item);
        }
        Intent intent = new Intent();
        intent.putExtra("POSITION", activeIndex);
        intent.putExtra("LIST", itemlist);
        RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(this, intent);
        isToLargePic = true;
    }
}
