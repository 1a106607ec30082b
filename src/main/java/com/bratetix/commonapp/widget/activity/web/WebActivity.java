/*
 * Hosts a single web page in an activity, with a title bar, an optional share button and an
 * optional help button, and bridges calls between the page script and the app. Intent extras set
 * the URL, title, share fields and MODE, and afterOnCreate loads the page through init(). Page
 * messages arrive in onWebCallApp as JSON with an action and a method, which it turns into screen
 * routes, EventBus posts or closing the activity. The share fields, the isToShare and
 * canCallGetLife flags and the webView are shared state between the page callbacks, the EventBus
 * handlers and onResumed.
 */
package com.bratetix.commonapp.widget.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.game.GameUrlCheck;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.message.chat.event.ChangeNickInGroupEvent;
import com.bratetix.commonapp.module.yushang.user.event.AddToCartEvent;
import com.bratetix.commonapp.module.yushang.user.event.H5ProductChooseEvent;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.activity.share.ShareGetGameLife;
import com.bratetix.commonapp.widget.activity.share.TuiGuangInfo;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.smack.event.NewXmppMessageEvent;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;

import java.util.List;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseTitleActivity {

    private WebView webView;
    private JsNativeCallBack jsNativeInterface;
    private ImageView iv_back;
    private ImageView iv_share;
    private TextView tv_title;

    private String mUrl;
    private String mTitle;
    private String mShareTitle;
    private String mShareDes;
    private String mShareUrl;
    private String mSharePic;
    private UrlCheckHeper mUrlCheckHeper;
    /**
     * MODE extra: 0 shows the share button when a share URL is supplied, and 1 replaces the right
     * side of the title bar with a help button.
     */
    private int mMode = 0;
    private RelativeLayout rightRL;
    private View rlTop;
    private View helpLL;
    private boolean isImgUrl;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    /**
     * Reads every extra before the views are touched, because onFindView and onInitViews branch on
     * mMode; missing extras stay null and MODE defaults to 0.
     */
    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mMode = intent.getIntExtra("MODE", 0);
        mUrl = intent.getStringExtra("URL");
        mTitle = intent.getStringExtra("TITLE");
        mShareUrl = intent.getStringExtra("SHAREURL");
        mSharePic = intent.getStringExtra("SHAREPIC");
        mShareTitle = intent.getStringExtra("SHARETITLE");
        mShareDes = intent.getStringExtra("SHAREDES");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Relies on onFindView having already set tv_title; with no URL the activity closes at once
     * and init() never runs, so the web view is never set up.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (StringUtil.isEmptyOrNull(mUrl)) {
            finish();
            return;
        }
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        init();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // In mode 0 the share button appears only if the intent carried a share URL; otherwise it
        // can still appear later once the page reports one.
        if (mMode == 0) {
            if (!StringUtil.isEmptyOrNull(mShareUrl)) {
                iv_share.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rlTop = findViewById(R.id.rlTop);
        rightRL = findViewById(R.id.rightRL);
        webView = findViewById(R.id.webView);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_share = findViewById(R.id.iv_share);
        // Mode 1 clears whatever rightRL holds and inflates the help button into it; helpLL stays
        // null in every other mode, which onSetListener checks.
        if (mMode == 1) {
            if (rightRL != null) {
                rightRL.removeAllViews();
                View helpbtn = LayoutInflater.from(this).inflate(R.layout.layout_price_set_helpbtn, rightRL, false);
                helpLL = helpbtn.findViewById(R.id.helpLL);
                rightRL.addView(helpbtn);
            }
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        if (helpLL != null) {
            helpLL.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back in the title bar goes back in page history before closing; share forwards the
        // current share fields, which onReceiveTitle or the page may have filled in since the
        // intent arrived.
        switch (v.getId()) {
            case R.id.iv_back:
                checkGoBack();
                break;
            case R.id.iv_share:
                Intent intent = new Intent();
                intent.putExtra("SHARETITLE", mShareTitle);
                intent.putExtra("SHAREDES", mShareDes);
                intent.putExtra("SHAREPIC", mSharePic);
                intent.putExtra("SHAREURL", mShareUrl);
                RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);

                break;
            // Help opens another WebActivity on the help path from resources, resolved against
            // NetConfig.HOST by UrlHelper.checkHttp, with no MODE, so it gets the default mode 0.
            case R.id.helpLL:
                Intent h_intent = new Intent();
                String help_url = getResources().getString(R.string.flav_priceset_help);
                help_url = UrlHelper.checkHttp(NetConfig.HOST, help_url);
                h_intent.putExtra("URL", help_url);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, h_intent);
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        if (webView != null) {
            // If the web view reports an H5 payment on return to the screen, the activity closes
            // rather than reloading; otherwise a reload only happens after the first load has
            // finished.
            if(webView.isH5Pay()){
                finish();
            }else if (webView.isLoadDone() && needReload()) {
                webView.reload();
            }
        }
    }

    /**
     * Game URLs reload on every resume except the first one after a share started from the page,
     * whose flag is cleared here so the next resume reloads again. Non-game pages never reload and
     * only get checkTakingFile.
     */
    private boolean needReload() {
        if(isGame()) {
            if (isToShare) {
                isToShare = false;
                return false;
            }
            return true;
        }else{
            webView.checkTakingFile();
            return false;
        }
    }

    private boolean isGame() {
        return GameUrlCheck.isGameUrl(mUrl);
    }

    /**
     * Blanks the page before destroying the view; the unregister matches the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        webView.loadNullData();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Registers the JS bridge under the name liveapp, then attaches the URL checker and listener
     * before loading, so they are in place for the very first request.
     */
    private void init() {
        jsNativeInterface = new JsNativeCallBack(this);
        webView.initSettings(jsNativeInterface, "liveapp");
        webView.setActivity(this);
        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());
        webView.loadUrlWithReferer(mUrl);
    }

    private WebViewListener mWebListener;

    /**
     * Built once and cached in mWebListener, so repeated calls hand back the same listener.
     */
    private WebViewListener newWebListener() {
        if (mWebListener == null) {
            mWebListener = new WebViewListener() {
                @Override
                public void onReceiveTitle(String title) {
                    super.onReceiveTitle(title);
                    // The page title replaces the bar title unless isImgUrl is set, and fills the
                    // share title and description only while those are still empty, so values from
                    // the intent or the page win.
                    if (!isImgUrl) {
                        tv_title.setText(title);
                    }
                    if (StringUtil.isEmptyOrNull(mShareTitle)) {
                        mShareTitle = title;
                    }
                    if (StringUtil.isEmptyOrNull(mShareDes)) {
                        mShareDes = title;
                    }
                }

                @Override
                public void onLoadDone() {
                    super.onLoadDone();
                    // Runs the page function fromAppGetShare() after each finished load.
                    webView.loadJs("fromAppGetShare()");
                }

                @Override
                public String onGenUserAgent() {
                    // The user agent is built on each call from the current UTC time in
                    // milliseconds and WEBVIEW_APK_VERSION.
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }

                @Override
                public void onChatGroupCreate(String url) {
                    super.onChatGroupCreate(url);
                    // Uses the last path segment as the group id and acts only if it is all
                    // digits: a path ending in /group/123 gives 123, which goGroupChat turns into
                    // G123, then this page closes.
                    List<String> paths = Uri.parse(url).getPathSegments();
                    if (!paths.isEmpty()) {
                        String groupid = paths.get(paths.size() - 1);
                        if (groupid.matches("\\d+")) {
                            goGroupChat(groupid,true);
                        }
                    }
                }
            };
        }
        return mWebListener;
    }

    /**
     * Created once and reused; the override only defers to DefaultUrlCheck.
     */
    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(this, this) {
                @Override
                public boolean check(String url) {
                    return super.check(url);
                }
            };
        }
        return mUrlCheckHeper;
    }

    /**
     * Set when the page starts a share, so the resume that follows the share screen skips the game
     * reload in needReload.
     */
    private boolean isToShare;
    /**
     * Set only by a share request with the get-life flag; makes the next ShareGetGameLife event
     * call getLife() once.
     */
    private boolean canCallGetLife;

    @Override
    public void onGetShareUrlFromWeb(String shareUrl) {
        if (!StringUtil.isEmptyOrNull(shareUrl)) {
            mShareUrl = shareUrl;

            // Updates the share URL and shows the share button, with the view change handed to
            // runAbsHandler.
            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    iv_share.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Unlike the one-argument form, this replaces the title and description too, even with empty
     * values, whenever the URL is non-empty.
     */
    @Override
    public void onGetShareUrlFromWeb(String shareUrl, String shareTitle, String shareDes) {
        if (!StringUtil.isEmptyOrNull(shareUrl)) {
            mShareTitle = shareTitle;
            mShareDes = shareDes;
            mShareUrl = shareUrl;

            runAbsHandler(new Runnable() {
                @Override
                public void run() {
                    iv_share.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Handles a page message in two passes: first the action picks a route or event, then the
     * method, if present, may also act, so one message can do both, such as product_choose with
     * method close posting the event and then closing. Any JSONException is logged and the rest of
     * the message is dropped.
     */
    @Override
    public void onWebCallApp(String params) {
        super.onWebCallApp(params);
        LogUtils.d("onWebCallApp " + params);
        if (StringUtil.isEmptyOrNull(params)) {
            return;
        }

        try {
            H5JsonObject h5JsonObject = new H5JsonObject(params);
            String action = h5JsonObject.getAction();
            if ("share".equals(action)) {
                isToShare = true;
                Intent intent = new Intent();
                intent.putExtra("MODE", 3);
                // With the get-life flag, the share screen gets SHARECALLBACK 1 and this activity
                // waits for ShareGetGameLife.
                if (h5JsonObject.isGetLiftCall()) {
                    intent.putExtra("SHARECALLBACK", 1);
                    canCallGetLife = true;
                }
                RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);
            } else if ("share".equals(action) || "invite".equals(action)) {
                isToShare = true;
                Intent intent = new Intent();
                intent.putExtra("MODE", 3);
                intent.putExtra("SHARETITLE", h5JsonObject.getShareTitle());
                intent.putExtra("SHAREURL", h5JsonObject.getShareAddress());
                intent.putExtra("SHAREDES", h5JsonObject.getShareContent());
                RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent);
            } else if ("extension_code".equals(action)) {
                Intent intent = new Intent();
                h5JsonObject = new H5JsonObject(params);
                TuiGuangInfo tuiguangInfo = h5JsonObject.getTuiGuangInfo();
                intent.putExtra("tuiguanginfo", tuiguangInfo);
                RouterManager.getActivityRouter("TUIGUANGSHAREACTIVITY").startActivity(this, intent);
            } else if ("product_choose".equals(action)) {
                // {"action":"product_choose","method":"close",
                //"data":[{"id":"2","price":"0.9","name":"uuuuuuuuu"},{"id":"7","price":"0.9","name":"ddddddd"}]}
                JSONArray array = h5JsonObject.getJSONArray("data");
                // Joins every id with commas and keeps only the first entry's name: the data in
                // the sample above gives ids 2,7 and name uuuuuuuuu; an empty array posts empty
                // strings.
                String ids = "";
                String name = "";
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String id = obj.getString("id");
                    if (i == 0) {
                        name = obj.getString("name");
                    }
                    if (StringUtil.isEmptyOrNull(ids)) {
                        ids = id;
                    } else {
                        ids += "," + id;
                    }
                }
                H5ProductChooseEvent event = new H5ProductChooseEvent();
                event.product_ids = ids;
                event.name = name;
                EventBus.getDefault().post(event);
            } else if ("webview".equals(action)) {
                // {"action": "webview", "method": "close", "url": ...}
                String url = h5JsonObject.optString("url");
                Intent intent = new Intent();
                // The user token is added only when the target host matches the app's own host, so
                // other hosts open without it.
                if (isAppHostUrl(url)) {
                    url = UrlHelper.paramUrlToken(url, UserCache.getInstance().token);
                }
                intent.putExtra("URL", url);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
            }
            String method = h5JsonObject.getMethod();
            if (!StringUtil.isEmptyOrNull(method)) {
                // Each known method name maps to a number from 0 to 6; an unknown name leaves -1,
                // which matches no case below.
                int mode = -1;
                switch (method) {
                    case "goToUserDetail":
                        mode = 0;
                        break;
                    case "close":
                        mode = 1;
                        break;
                    case "goBack":
                        mode = 2;
                        break;
                    case "changeShowMemberNickname":
                        mode = 3;
                        break;
                    case "groupchat":
                        mode = 4;
                        break;
                    case "quitGroup":
                        mode = 5;
                        break;
                    case "changeGroupNickname":
                        mode = 6;
                        break;
                }
                switch (mode) {
                    case 0:
                        JSONObject params_obj = h5JsonObject.getJSONObject("params");
                        goUserInfoPage(params_obj.optString("userid"));
                        break;
                    case 1:
                        finish();
                        break;
                    case 2:
                        checkGoBack();
                        break;
                    case 3:
                        // Reports the group's show-nickname setting to the caller as an activity
                        // result; the page stays open.
                        params_obj = h5JsonObject.getJSONObject("params");
                        String groupid = params_obj.optString("groupid");
                        boolean bool = params_obj.optBoolean("checked");
                        goBackWithNickShow(groupid,bool);
                        break;
                    case 4:
                        params_obj = h5JsonObject.getJSONObject("params");
                        goGroupChat(params_obj.optString("groupId"),false);
                        break;
                    case 5:
                        groupLeave();
                        break;
                    case 6:
                        params_obj = h5JsonObject.getJSONObject("params");
                        String group = params_obj.optString("groupid");
                        String nick = params_obj.optString("nick");
                        onChangeSelfNick(group, nick);
                        break;
                }
            }
        } catch (JSONException e) {
            LogUtils.e("onWebCallApp " + params, e);
        }
    }

    /**
     * Compares hosts case-insensitively; if NetConfig.HOST has no scheme, Uri gives it no host and
     * the raw string is compared instead. Empty URLs and URLs without a host count as foreign.
     */
    private boolean isAppHostUrl(String url) {
        if (StringUtil.isEmptyOrNull(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String appHost = Uri.parse(NetConfig.HOST).getHost();
        if (appHost == null) {
            appHost = NetConfig.HOST;
        }
        return host.equalsIgnoreCase(appHost);
    }

    /**
     * Posts a NewXmppMessageEvent with no message and messageType 2, then closes this page.
     */
    private void groupLeave() {
        NewXmppMessageEvent event=new NewXmppMessageEvent(null);
        event.messageType=2;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Only sets the result; the caller receives it under call_event change_show_nick whenever this
     * activity later finishes, and a later setResult call would replace it.
     */
    private void goBackWithNickShow(String groupid, boolean bool) {
        Intent intent=new Intent();
        intent.putExtra("call_event","change_show_nick");
        intent.putExtra("val_1",groupid);
        intent.putExtra("val_2",bool);
        setResult(RESULT_OK,intent);
    }

    /**
     * Group ids are sent with a leading G, so 15 becomes G15 while G15 is left as it is.
     */
    private void onChangeSelfNick(String group, String nick) {
        if(!group.startsWith("G")){
            group="G"+group;
        }
        EventBus.getDefault().post(new ChangeNickInGroupEvent(group,nick));
    }

    private void goUserInfoPage(String userid) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
    }

    /**
     * A successful add-to-cart closes the page; a failed one leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddToCartEvent(AddToCartEvent event) {
        if (!event.isOk) {
            return;
        }
        finish();
    }

    @Override
    public void onWebCloseClick() {
        super.onWebCloseClick();
        finish();
    }

    /**
     * Only acts after a share that asked for the get-life callback, and clears the flag first so
     * repeated events call getLife() at most once per such share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareGetLife(ShareGetGameLife event) {
        if (canCallGetLife) {
            canCallGetLife = false;
            if (webView != null) {
                webView.loadJs("getLife()");
            }
        }
    }

    /**
     * Only tag 0 is routed, to the user info screen; other tags are ignored.
     */
    @Override
    public void onGoToActivity(int actag, Intent intent) {
        if (actag == 0) {
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
        }
    }

    /**
     * Results are passed on to the web view after the base class sees them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Prefixes G when the id contains none, opens the chat screen as a group chat (CHATGROUPTYPE
     * 1), and closes this page only when asked to, as after a group is created from the page.
     */
    private void goGroupChat(String groupid,boolean needFinish) {
        if (!groupid.contains("G")) {
            groupid = "G" + groupid;
        }
        Intent intent = new Intent();
        intent.putExtra("USERID", groupid);
        intent.putExtra("CHATGROUPTYPE", 1);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
        if(needFinish) {
            finish();
        }
    }

    /**
     * The back key steps back through page history first; on the first page it falls through to
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Used by the title-bar back and the page's goBack method: steps back through page history,
     * and closes the activity on the first page.
     */
    private void checkGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
