/*
 * Extends the platform WebView with shared settings setup, navigation that sends a Referer header,
 * an inline progress bar and photo or file upload through a camera and gallery chooser. Call
 * initSettings first: it sets the user agent and cache mode, registers the JavaScript interface,
 * and installs one cached WebViewClient and one cached WebChromeClient. The WebViewClient sends
 * every link it does not claim itself back through loadUrlWithReferer, so each navigation carries
 * the previous address as Referer plus any extra headers. When a page asks for a file, the chrome
 * client stores the pending callback and calls requestPermission, then takeFile. The host activity
 * must be set with setActivity and must pass results to onActivityResult or onFileChoose so the
 * callback gets its answer.
 */
package com.bratetix.tbs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.config.RequestCode;
import com.bratetix.tbs.js.JsNativeInterface;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.util.StringUtil;

public class WebView extends android.webkit.WebView {

    /**
     * Created on the first showProgress call and stays null until then.
     */
    private ProgressBar progressBar;
    /**
     * Single-Uri callback from the openFileChooser variants; set to null once it has been
     * answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser; the result handlers answer this one before
     * mUploadMessage when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Output file for the camera intent, returned as the result when the chooser comes back
     * without data; onFileChoose also overwrites it.
     */
    private Uri imageUri;
    private Snackbar snackbar;
    private AppCompatActivity mActivity;
    private UrlCheckHeper mUrlCheckHeper;
    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;
    private WebViewListener mListener;
    /**
     * Base page address, set only when it is empty or a load asks for no history; when this page
     * finishes loading, its history is cleared.
     */
    private String url;
    /**
     * Address of the previous loadUrlWithReferer call, sent as the Referer of the next one.
     */
    private String lastUrl;
    private final int PROGRESS_MAX = 100;
    /**
     * One map reused for every load, so entries added from otherHeaders stay in it for later
     * loads.
     */
    private Map<String, String> extraHeaders;
    private HashMap<String, String> otherHeaders;

    /**
     * First non-empty title received; later titles do not replace it.
     */
    private String title;
    private String mCostumUserAgent;
    private boolean isH5Pay = false;
    /**
     * Set to true when shouldOverrideUrlLoading handles an address itself, so that load does not
     * drive the progress bar; reset when progress reaches 100.
     */
    private boolean isOverrideUrl = false;
    /**
     * Set to true at the first full progress and never reset, so onLoadDone fires at most once for
     * each instance.
     */
    private boolean isLoadDone = false;
    /**
     * Set after the chooser is launched and cleared by checkTakingFile.
     */
    private boolean isTakingFile = false;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Inflates the bar once as an invisible child view with a maximum of 100; later calls do
     * nothing.
     */
    private void addProgressBar() {
        if (progressBar == null) {
            progressBar = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.layout_tbs_progress, this, false);
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setMax(PROGRESS_MAX);
            WebView.this.addView(progressBar);
        }
    }

    /**
     * Values from 0 to 99 show the bar at that value, and anything else hides it. For example, 42
     * shows the bar at 42, while 100 or -1 hides it.
     */
    private void showProgress(int progress) {
        addProgressBar();
        if (progressBar == null) {
            return;
        }
        if (progress >= 0 && progress < PROGRESS_MAX) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void initSettings(JsNativeInterface JsNativeInterface, String interfaceName) {
        initSettings(JsNativeInterface, interfaceName, null, null);
    }

    public void initSettings(JsNativeInterface JsNativeInterface, String interfaceName, HashMap<Integer, Integer> map) {
        initSettings(JsNativeInterface, interfaceName, null, map);
    }

    /**
     * Applies all settings before it registers the interface and clients. For the cache mode, a
     * map of {0: 2} gives LOAD_CACHE_ELSE_NETWORK; a null map, a missing key 0 or an unlisted
     * value such as 7 keeps LOAD_DEFAULT.
     */
    public void initSettings(JsNativeInterface JsNativeInterface, String interfaceName, String useragent, HashMap<Integer, Integer> map) {
        mCostumUserAgent = useragent;
        WebSettings mWebSettings = this.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A null or empty custom agent falls back to the default agent constant.
        if (StringUtil.isEmptyOrNull(mCostumUserAgent)) {
            mWebSettings.setUserAgentString(TBSConstant.USERAGENT);
        } else {
            mWebSettings.setUserAgentString(mCostumUserAgent);
        }
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        int cacheMode = WebSettings.LOAD_DEFAULT;
        // key 0 holds the requested cache type
        if (map != null && map.containsKey(0)) {
            int type = map.get(0);
            switch (type) {
                case 0:
                    cacheMode = WebSettings.LOAD_DEFAULT;
                    break;
                case 1:
                    cacheMode = WebSettings.LOAD_NORMAL;
                    break;
                case 2:
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
                    break;
                case 3:
                    cacheMode = WebSettings.LOAD_NO_CACHE;
                    break;
            }
        }
        LogUtils.d("web cache mode:" + cacheMode);
        mWebSettings.setCacheMode(cacheMode);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setTextZoom(100);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        // A zero color makes the view's background fully transparent.
        this.setBackgroundColor(0);
        // Page scripts reach the given object under interfaceName.
        this.addJavascriptInterface(JsNativeInterface, interfaceName);
        // Both client getters return cached instances, so calling initSettings again installs the
        // same clients.
        this.setWebViewClient(newWebViewClient());
        this.setWebChromeClient(newWebChromeClient());
    }

    public void initSettings(JsNativeInterface JsNativeInterface, String interfaceName, String useragent) {
        initSettings(JsNativeInterface, interfaceName, useragent, null);
    }

    /**
     * Uses the same fallback rule as initSettings; any exception is swallowed, which leaves the
     * previous agent in place.
     */
    private void refreshUserAgent(String useragent) {
        mCostumUserAgent = useragent;
        try {
            WebSettings mWebSettings = WebView.this.getSettings();
            if (StringUtil.isEmptyOrNull(mCostumUserAgent)) {
                mWebSettings.setUserAgentString(TBSConstant.USERAGENT);
            } else {
                mWebSettings.setUserAgentString(mCostumUserAgent);
            }
        } catch (Exception e) {
        }

    }

    public void setUrlCheckHeper(UrlCheckHeper mUrlCheckHeper) {
        this.mUrlCheckHeper = mUrlCheckHeper;
    }

    public void setActivity(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    public boolean isH5Pay() {
        return this.isH5Pay;
    }

    public void setListener(WebViewListener listener) {
        this.mListener = listener;
    }

    /**
     * 加载空数据
     **/
    public void loadNullData() {
        loadData("", "text/html", StandardCharsets.UTF_8.name());
    }

    public void loadJs(String jsmethod) {
        // Builds a javascript: address; for example, loadJs("refresh") runs refresh() in the page.
        this.loadUrl("javascript:" + jsmethod + "()");    //调用js方法
    }

    public void loadJs(String jsmethod, String params) {
        // params is inserted as-is between double quotes, so it must not contain a quote or
        // backslash. For example, loadJs("show", "abc") runs show("abc").
        this.loadUrl("javascript:" + jsmethod + "(\"" + params + "\")");   //调用js方法
    }

    public void loadDebug() {
        loadUrl(TBSConstant.TBSDEBUGURL);
    }

    public void loadCheck() {
        loadUrl(TBSConstant.TBSCHECKURL);
    }

    public void loadUrlWithReferer(String url) {
        loadUrlWithReferer(url, false);
    }

    /**
     * Trace: the first call with A sets url=A and lastUrl=A and sends Referer A; a later call with
     * B sends Referer A, then sets lastUrl=B. withoutHistory=true makes the new address the base
     * and clears history.
     */
    public void loadUrlWithReferer(String url, boolean withoutHistory) {
        if (StringUtil.isEmptyOrNull(this.url) || withoutHistory) {
            this.clearHistory();
            this.url = url;
            this.lastUrl = url;
        }
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
        }
        // The Referer is set before otherHeaders is merged, so an entry in otherHeaders with the
        // same key replaces it.
        extraHeaders.put(TBSConstant.REFERER, lastUrl);

        if (otherHeaders != null) {
            extraHeaders.putAll(otherHeaders);
        }
        // Lets the listener supply a fresh user agent before every load.
        if (mListener != null) {
            refreshUserAgent(mListener.onGenUserAgent());
        }
        // Loads the parameter url, which is not always the stored base url.
        this.loadUrl(url, extraHeaders);
        this.lastUrl = url;
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Logs the address, then loads it unchanged.
        Log.d(WebView.class.getName(), "loadUrl: " + url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        Log.d(WebView.class.getName(), "loadUrl: " + url);
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        // Refreshes the user agent from the listener before reloading, as loadUrlWithReferer does.
        if (mListener != null) {
            refreshUserAgent(mListener.onGenUserAgent());
        }
        super.reload();
    }

    /**
     * Keeps the given map and merges it into the headers on each loadUrlWithReferer call.
     */
    public void setExtraHeaders(HashMap<String, String> otherHeaders) {
        this.otherHeaders = otherHeaders;
    }

    /**
     * Built once and cached in mWebViewClient.
     */
    private WebViewClient newWebViewClient() {
        if (mWebViewClient == null) {
            mWebViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                    LogUtils.d("web shouldOverrideUrlLoading: " + url);
                    if (url == null) {
                        isOverrideUrl = true;
                        return true;
                    }
                    if (mUrlCheckHeper != null) {
                        if (mUrlCheckHeper.check(url)) {
                            isOverrideUrl = true;
                            return true; // 当前url已自己处理了
                        }
                    }

                    // This path leaves isOverrideUrl as it was.
                    if (url.contains("chat/group/")) {
                        if (mListener != null) {
                            mListener.onChatGroupCreate(url);
                        }
                        return true;
                    }
                    // Cleared so the progress bar shows for the new load.
                    isOverrideUrl = false;
                    loadUrlWithReferer(url);
                    return true;
                }

                @Override
                public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LogUtils.d("web onPageStarted: " + url);
                    if (mListener != null) {
                        mListener.onPageStart(url);
                    }
                }

                /**
                 * 页面加载完成时触发
                 */
                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {
                    super.onPageFinished(view, url);
                    LogUtils.d("web onPageFinished: " + url);
                    // Once the base page finishes, its history is cleared so back navigation
                    // cannot go before it.
                    if (url.equals(WebView.this.url)) {//主页加载完成
                        clearHistory();
                    }
                    if (mListener != null) {
                        mListener.onPageFinished(url);
                    }
                }
            };
        }
        return mWebViewClient;
    }

    public boolean isLoadDone() {
        return isLoadDone;
    }

    /**
     * Built once and cached in mWebChromeClient.
     */
    private WebChromeClient newWebChromeClient() {
        if (mWebChromeClient == null) {
            mWebChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(android.webkit.WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if ("weixin".equals(title)) {
                        return;//不理会微信的title
                    } else {
                        boolean handle = false;
                        if (mListener != null) {
                            handle = mListener.onReceiveTitlePer(title);
                        }
                        if (StringUtil.isEmptyOrNull(WebView.this.title)) {
                            WebView.this.title = title;
                            if (handle == false && mListener != null) {
                                mListener.onReceiveTitle(WebView.this.title);
                            }
                        }
                    }
                }

                @Override
                public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                    if (newProgress >= PROGRESS_MAX) {
                        if (isOverrideUrl == false) {
                            showProgress(newProgress);//100的时候再撤消进度条
                            if (!isLoadDone) {
                                isLoadDone = true;
                                if (mListener != null) {
                                    mListener.onLoadDone();
                                }
                            }
                        }
                        isOverrideUrl = false;

                    } else {
                        if (!isOverrideUrl) {
                            showProgress(newProgress);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    mUploadCallbackAboveL = filePathCallback;
                    WebView.this.requestPermission();
                    return true;
                }

                // All three variants store the single-Uri callback and start the same permission
                // flow; acceptType and capture are ignored.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    mUploadMessage = uploadMsg;
                    WebView.this.requestPermission();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    mUploadMessage = uploadMsg;
                    WebView.this.requestPermission();
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    mUploadMessage = uploadMsg;
                    WebView.this.requestPermission();
                }
            };
        }
        return mWebChromeClient;
    }

    private void requestPermission() {
        // Without an activity nothing is requested, and the stored callback stays unanswered.
        if (mActivity == null) {
            return;
        }
        // An explanation snackbar stays up while the request is pending and is hidden in the
        // result handler.
        snackbar = PermissionHelper.showSnackTip(mActivity, "存储权限说明", "申请存储权限用于获取本地图片");
        PermissionX.init(mActivity)
                .permissions(PermissionHelper.getReadWritePermission(true))
                .request((allGranted, grantedList, deniedList) -> {
                    PermissionHelper.hideSnackTip(snackbar);
                    if (allGranted) {
                        takeFile();
                    } else {
                        // Denied: the page's file input is answered with no file, so it can ask again.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                    }
                });
    }

    /**
     * Returns true only once after takeFile has launched the chooser, then resets, so a second
     * call returns false.
     */
    public boolean checkTakingFile() {
        if (isTakingFile) {
            isTakingFile = false;
            return true;
        }
        return false;
    }

    /**
     * If the listener's onTakeFile returns true, this method stops and leaves the pending callback
     * for the listener to answer, for example through onFileChoose.
     */
    private void takeFile() {
        if (mListener != null) {
            if (mListener.onTakeFile()) {
                return;
            }
        }
        // Creates the folder under the public Pictures directory if it is missing; the result of
        // mkdirs is not checked.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), TBSConstant.FILEDIR);
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // The name is IMG_ followed by the current time in milliseconds and .jpg, so each call
        // makes a new file name.
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        // The camera app gets the file through the app's FileProvider on Android N and later,
        // where a file uri in an intent is refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", which must match a provider
            // the app declares.
            imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getContext().getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Builds one explicit intent for each camera activity found, each with the output uri and
        // read and write grants so that app can write the file.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntents.add(intent);
        }
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        // The gallery picker is the main choice, and the camera intents are added as extra entries
        // in the same chooser.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        // This request code routes the result back to onActivityResult.
        mActivity.startActivityForResult(chooserIntent, RequestCode.WEB_FILECHOOSER_RESULTCODE);
        isTakingFile = true;
    }

    /**
     * Another result path for the host: a given uri takes precedence over filePath. If both are
     * empty, it returns early and the callback stays pending.
     */
    public void onFileChoose(String filePath, Uri uri) {
        if (uri == null) {
            if (!StringUtil.isEmptyOrNull(filePath)) {
                uri = Uri.fromFile(new File(filePath));
            }
        }
        if (uri == null) {
            return;
        }
        this.imageUri = uri;
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }

    }

    /**
     * Ignores other request codes, and does nothing when no callback is waiting.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCode.WEB_FILECHOOSER_RESULTCODE) {
            if (this.mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // null when there is no data or the result is not RESULT_OK; the single-Uri path then
            // answers with the camera file imageUri.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }

    }

    /**
     * Only RESULT_OK produces results. With no intent it returns the camera file; otherwise each
     * ClipData item is collected, and a data string, if present, replaces that list with one uri.
     * In all other cases null is passed, and the callback is answered once and cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == RequestCode.WEB_FILECHOOSER_RESULTCODE && mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    results = new Uri[]{imageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (results != null) {
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            }
        }

    }
}
