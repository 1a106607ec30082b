/*
 * Hosts one web page, whose address comes from the URL extra, and links it to native screens. The
 * page calls onWebCallApp with a JSON action that starts payment, product editing, chat, image
 * preview, a camera-gated identity check, product selection or a nested page. Results come back
 * through EventBus subscriptions and onActivityResult. Each page load sets the title text and
 * decides which toolbar buttons are visible. onResumed reloads the page on every return unless
 * identityHelper.checkHasDoRPB() or webView.checkTakingFile() reports true, or the isToPay or
 * isToLargePic flag set before leaving is still on; resume and page start both clear those flags.
 */
package com.bratetix.commonapp.module.yushang.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.identy.IdentityHelper;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.user.event.AddToCartEvent;
import com.bratetix.commonapp.module.yushang.user.event.H5ProductChooseEvent;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonapp.widget.activity.web.H5JsonObject;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.event.PayBackStatusData;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashMap;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YXTH5Activity extends BaseTitleActivity {

    private WebView webView;
    private WebViewListener mWebListener;
    private UrlCheckHeper mUrlCheckHeper;
    private JsNativeCallBack jsNativeInterface;

    private String mUrl;//链接
    private String mTitle;//标题

    private ImageView iv_back;
    private TextView tv_yxt_product_fb;
    private ImageView iv_shopcar;
    private TextView tv_title;

    /**
     * Created lazily by startIdentity and kept for the activity's life; while it is null,
     * onResumed treats the page as needing a reload.
     */
    private IdentityHelper identityHelper;
    /**
     * Holds the boater_certi payload across the asynchronous camera permission request, so the
     * grant callback can read it back.
     */
    private H5JsonObject mHoldH5Json;

    /**
     * Set when the pay action opens the payment screen; it gates payDone() in onPayBackResult and
     * suppresses one reload in onResumed, and is cleared on resume or on the next page start.
     */
    private boolean isToPay = false;

    /**
     * Reuses the caller's intent and only retargets its class, so any extras it carries (URL,
     * TITLE) reach onGetIntent; a null intent gives an empty one, which afterOnCreate then
     * finishes because it has no URL.
     */
    public static void startFrom(Context context, Intent intent) {
        Intent intent1 = null;
        if (intent == null) {
            intent1 = new Intent(context, YXTH5Activity.class);
        } else {
            intent1 = intent;
            intent1.setClass(context, YXTH5Activity.class);
        }

        context.startActivity(intent1);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_h5);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Both extras may be absent; a missing URL makes afterOnCreate finish at once, while a
        // missing title keeps the layout's text until the page reports its own.
        mUrl = intent.getStringExtra("URL");
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the two must stay paired, since EventBus
        // keeps a reference to every registered subscriber.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (StringUtil.isEmptyOrNull(mUrl)) {
            finish();
            return;
        }
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        // init runs only after the URL check, so the web view is never configured or loaded for an
        // empty address.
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
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_yxt_product_fb = (TextView) findViewById(R.id.tv_yxt_product_fb);
        iv_shopcar = (ImageView) findViewById(R.id.iv_shopcar);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        // The feedback and cart views are null-checked, since findViewById returns null when a
        // layout lacks them; the back button is assumed present.
        if (tv_yxt_product_fb != null) {
            tv_yxt_product_fb.setOnClickListener(this);
        }
        if (iv_shopcar != null) {
            iv_shopcar.setOnClickListener(this);
        }
    }

    /**
     * Back first walks the web view's history and closes only when no earlier page exists, so the
     * system back key and the toolbar back button both behave like browser back.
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
        }else if (id == R.id.iv_shopcar) {//购物车
            Intent intent=new Intent();
            // Opens a further instance of this activity on the cart page, whose URL is built from
            // the cached login token.
            intent.putExtra("URL", YuShangHelper.getShopCarUrl(UserCache.getInstance().getCache().token));
            YXTH5Activity.startFrom(this,intent);
        } else if (id == R.id.tv_yxt_product_fb) {
            // Started without an intent, so the product screen opens with no PRODUCTID, unlike the
            // product_edit action.
            RouterManager.getActivityRouter("PRODUCTFBACTIVITY").startActivity(this, null);
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Example: returning from payment with no identity helper starts needUpdate as true,
        // checkTakingFile false keeps it true, then isToPay forces it false and clears the flag,
        // so this return keeps the page and the next resume reloads again.
        boolean needUpdate = identityHelper == null || !identityHelper.checkHasDoRPB();
        if (webView != null) {
            if (needUpdate) {
                needUpdate = !webView.checkTakingFile();
            }
            if (isToLargePic) {
                needUpdate = false;
                isToLargePic = false;
            }
            if (isToPay) {
                needUpdate = false;
                isToPay = false;
            }
            if (needUpdate) {
                webView.reload();
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from delivering to a destroyed activity; the web view
        // is then emptied and destroyed before the base teardown.
        EventBus.getDefault().unregister(this);
        webView.loadNullData();
        webView.destroy();
        super.onDestroy();
    }

    private void init() {
        jsNativeInterface = new JsNativeCallBack(this);
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(0, 3);

        // Bridge, activity, URL checker and listener are all installed before the first load, so
        // the initial page already goes through them.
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
                    super.onReceiveTitle(title);
                    // The page's own title replaces any title passed in the TITLE extra.
                    tv_title.setText(title);
                }

                @Override
                public boolean onReceiveTitlePer(String title) {
                    tv_title.setText(title);
                    return true;
                }

                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                    // Each completed load runs fromAppGetShare() inside the page.
                    webView.loadJs("fromAppGetShare()");
                }

                @Override
                public void onPageStart(String url) {
                    super.onPageStart(url);
                    // A new navigation clears both return flags, so a pending preview or payment
                    // no longer blocks the next resume reload.
                    isToLargePic = false;
                    isToPay = false;
                }

                @Override
                public void onPageFinished(String url) {
                    super.onPageFinished(url);
                    if (tv_yxt_product_fb != null) {
                        // The product feedback button shows only on product-manage pages and only
                        // for users whose cached role is 4; every other page hides it.
                        if (YuShangHelper.isProductManage(url) && UserCache.getInstance().getUserRole() == 4) {
                            tv_yxt_product_fb.setVisibility(View.VISIBLE);
                        } else {
                            tv_yxt_product_fb.setVisibility(View.GONE);
                        }
                    }
                    if (iv_shopcar != null) {
                        // The cart icon is visible only on product detail pages.
                        if(YuShangHelper.isProductDetail(url)){
                            iv_shopcar.setVisibility(View.VISIBLE);
                        }else {
                            iv_shopcar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public String onGenUserAgent() {
                    // A fresh user agent, stamped with the current UTC time in milliseconds, is
                    // built each time the web view asks.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }

                @Override
                public boolean onPageBack() {
                    // A back request from the page closes the whole activity rather than stepping
                    // back in history; returning true reports it handled.
                    finish();
                    return true;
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
                        mUrl.equals(url);
                    }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayBackResult(PayBackStatusData event) {
        // payDone() runs only for a successful result that arrives while isToPay is still set,
        // that is, before the next resume or page start clears it.
        if (isToPay) {
            if (event.success) {
                if (webView != null) {
                    webView.loadJs("payDone()");
                }
            }
        }
    }

    @Override
    public void onWebCallApp(String json) {
        super.onWebCallApp(json);
        if (StringUtil.isEmptyOrNull(json)) {
            return;
        }
        try {
            H5JsonObject obj = new H5JsonObject(json);
            String action = obj.getAction();
            // Actions are matched exactly and an unknown or missing action does nothing; only pay
            // sets a return flag.
            if ("pay".equals(action)) {//启动支付
                Intent intent = new Intent();
                intent.putExtra("PAYTYPE", 7);
                intent.putExtra("NORMALPAYINFO", obj.getPayInfo());
                RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
                isToPay = true;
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
            }else if ("boater_certi".equals(action)) {
                //请求报名证书，应先请求相机权限
                mHoldH5Json = obj;
                // Posted with runOnUiThread so the permission request runs on the main thread,
                // whatever thread delivered the web call.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission();
                    }
                });
            }else if ("product_choose".equals(action)) {
                //获取选择的商品
                JSONArray dataarr = obj.getJSONArray("data");
                // Joins the ids with commas; example: data [{"id":"3"},{"id":"7"}] gives "3,7", an
                // empty array posts "", and an entry lacking id throws, so nothing is posted.
                String ids = "";
                for(int i=0;i<dataarr.length();i++){
                    JSONObject tmpobj = dataarr.getJSONObject(i);
                    String id = tmpobj.getString("id");
                    if(StringUtil.isEmptyOrNull(ids)){
                        ids = id;
                    }else {
                        ids += ","+id;
                    }
                }
                // The joined ids are broadcast to any subscriber, and this activity stays open.
                H5ProductChooseEvent event = new H5ProductChooseEvent();
                event.product_ids = ids;
                EventBus.getDefault().post(event);
            }else if ("webview".equals(action)) {
                String openurl = obj.optString("url");
                String appUrl = YuShangHelper.getShopCarUrl(UserCache.getInstance().getCache().token);
                // The login token is added only when the target shares scheme and host with the
                // cart URL; other addresses open in a new instance of this activity unchanged.
                if (isSameHost(openurl, appUrl)) {
                    openurl = UrlHelper.paramUrlToken(openurl, UserCache.getInstance().token);
                }
                Intent intent = new Intent();
                intent.putExtra("URL", openurl);
                YXTH5Activity.startFrom(this, intent);
            }

        } catch (JSONException e) {
        }
    }

    private static boolean isSameHost(String url, String other) {
        if (StringUtil.isEmptyOrNull(url) || StringUtil.isEmptyOrNull(other)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(other);
        String host = target.getHost();
        String scheme = target.getScheme();
        return host != null && scheme != null
                && host.equalsIgnoreCase(base.getHost())
                && scheme.equalsIgnoreCase(base.getScheme());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToCartEvent(AddToCartEvent event) {
        // Closes this screen on a successful add-to-cart; EventBus delivers the event to every
        // registered instance, so each open one finishes.
        if (!event.isOk) {
            return;
        }
        finish();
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

    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    // On denial a toast is shown and all progress indicators are dismissed, and
                    // the held payload is left unused.
                    if (allGranted) {
                        startIdentity(mHoldH5Json);
                    } else {
                        showToastLong(getResources().getString(R.string.Permission_tip_camera_audio_failure));
                        dismissProgressAll();
                    }
                });
    }

    /**
     * Set after the preview screen opens so that the next resume skips one reload; it is cleared
     * there and on page start.
     */
    private boolean isToLargePic = false;

    private void showLargePic(H5JsonObject obj) {
        // optInt gives 0 when activeIndex is absent, so the preview then opens on the first image.
        int activeIndex = obj.optInt("activeIndex");
        ArrayList<PicItem> itemlist = new ArrayList<>();
        JSONArray jArr = obj.optJSONArray("imgs");
        // With no imgs array nothing opens and the flag stays false, so the next resume still
        // reloads.
        if (jArr == null) return;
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

    private void startIdentity(H5JsonObject obj) {
        // Missing fields become empty strings through optString and are passed on as they are.
        String id = obj.optString("id");
        String realname = obj.optString("name");
        String idt = obj.optString("identify");
        if (identityHelper == null) {
            identityHelper = new IdentityHelper(getApplication());
        }
        identityHelper.getRPBTokenMember(this, realname, idt, id);
    }
}
