/*
 * Prepares a streamer's room before going live. The screen gathers a title, tag, game, password,
 * paid mode and location, then starts PlayLiveActivity with all of them as Intent extras and
 * closes itself. Choices come from clicks, from two picker dialogs, and from marker URLs raised
 * inside an embedded WebView page, which can create the room directly. EventBus brings three
 * results back to the main thread: the backdrop bitmap decoded on a worker, location fixes and
 * share status, and each updates fields that startShow reads later. Cover photos go through camera
 * or gallery, then crop, then upload, linked by request codes 3, 2 and 9 in onActivityResult.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.js.DefaultUrlCheck;
import com.bratetix.commonapp.module.js.JsNativeCallBack;
import com.bratetix.commonapp.module.room.PlayLiveActivity;
import com.bratetix.commonapp.module.room.anchor.start.share.KaiBoShareView;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.dialog.tag.TagListDialog;
import com.bratetix.commonapp.module.room.dialog.tag.TagListListener;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.event.ShareStatusData;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.tbs.WebView;
import com.bratetix.tbs.js.UrlCheckHeper;
import com.bratetix.tbs.listener.WebViewListener;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartShowActivity extends BaseStartShowActivity {

    /**
     * Title sent on start. onInitViews fills it from the cached title, else the text cache, else a
     * string resource; tapping start overwrites it from the edit text.
     */
    private String mTitle;
    private EditText et_title;
    private TextView tv_startshow;
    /**
     * Flipped by the paid-mode button and sent as ISPAYMODE.
     */
    private boolean mIsPayMode = false;
    /**
     * Sent as ROOMPWD. togglePwd keeps it at "0" or "1", but the WebView markers can set it to any
     * text after the marker, including "".
     */
    private String mPwd = "0";
    private TextView tv_pwd;
    private TextView tv_paymode;
    private ImageView iv_disablelocation;
    private KaiBoShareView kaiboShareView;

    private TextView tv_addgame;
    private ImageView iv_disablegame;
    private TextView tv_addtag;
    private ImageView iv_disabletag;
    private ImageView iv_bg;
    private ImageView iv_close;
    private TextView tv_location;
    /**
     * Id of the chosen tag; null when no tag is chosen, and sent as TAGID.
     */
    private String mTag;
    /**
     * Set only by a successful LocationResult, together with lng; both stay null until one arrives
     * and are sent as they are.
     */
    private String lat;
    private String lng;
    /**
     * Created lazily by loadBitmap and shut down in onDestroy. loadBitmap's worker checks its
     * shutdown state to decide whether to keep a decoded bitmap.
     */
    private ExecutorService mExecutorService;

    /**
     * Shared by the decode worker and the main thread. onDestroy and the worker's store step both
     * lock on the activity, so a bitmap is either stored and then recycled by onDestroy, or
     * recycled by the worker itself.
     */
    private BitmapData bitmapData;
    /**
     * City from the last successful location fix. enableLocation, startShow and loadStartUrl each
     * substitute the default location name when it is empty.
     */
    private String mCity;
    /**
     * Whether location is sent with the room. The enable and disable methods copy it into
     * mUserInfo.isLocationOn, and the createRoom marker can also change it.
     */
    private boolean mEnableLocation = true;
    /**
     * null after disableGame, "" after a live-room marker, otherwise a game id from the picker or
     * a game-room marker.
     */
    private String mGameId;
    private TagListDialog mTagDialog;

    private GameListDialog mGameDialog;
    private ImageView iv_pwd_icon;
    private UserCache mUserInfo;
    private String startUrl;
    /**
     * gamePath, gameVersion and addLocation are joined in loadStartUrl, with the city appended
     * last, to form the page address.
     */
    private String gamePath = NetConfig.HOST + "game/";//游戏url头部
    private String gameVersion = "select_game0915/";//游戏版本url
    private String addLocation = "?locationName=";
    private WebView webView;
    private UrlCheckHeper mUrlCheckHeper;
    private JsNativeCallBack jsNativeInterface;
    private WebViewListener mWebListener;


    /**
     * File the camera app writes to. It is kept in the saved instance state so the path is still
     * known if the activity is recreated before the camera result arrives.
     */
    private String mTakePhoto;
    private PhotoTypeDialog mPhotoTypeDialog;
    /**
     * Path of the last cropped cover; saveCover uploads it.
     */
    private String changedPath;
    private FileUpLoadHelper fileUpLoadHelper;
    private ImageView iv_cover;
    private View v_skip_now;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_startshow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means events posted while the base class sets up are
        // already delivered here; onDestroy has the matching unregister.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Restored before super.onCreate so the camera path is in place before any of the base
            // class's setup runs.
            mTakePhoto = savedInstanceState.getString("mTakePhoto");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTakePhoto", mTakePhoto);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // v_skip_now is non-null only when onFindView found that view in the layout. In that case
        // no backdrop, page or location is set up, and startShow opens the live screen right away
        // with default fields.
        if (v_skip_now != null) {
            startShow();
            return;
        }

        if (mUserInfo == null) {
            mUserInfo = UserCache.getInstance().getCache();
        }
        loadBitmap();
        initStartWeb();
        startLocation();
        checkVerify(true);

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_startshow = (TextView) findViewById(R.id.tv_startshow);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_disablelocation = (ImageView) findViewById(R.id.iv_disablelocation);
        iv_disabletag = (ImageView) findViewById(R.id.iv_disabletag);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_addtag = (TextView) findViewById(R.id.tv_addtag);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_pwd = (TextView) findViewById(R.id.tv_pwd);
        iv_disablegame = (ImageView) findViewById(R.id.iv_disablegame);
        tv_addgame = (TextView) findViewById(R.id.tv_addgame);
        tv_paymode = (TextView) findViewById(R.id.tv_paymode);
        iv_pwd_icon = (ImageView) findViewById(R.id.iv_pwd_icon);
        kaiboShareView = (KaiBoShareView) findViewById(R.id.kaiboShareView);
        webView = (WebView) findViewById(R.id.webView);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        v_skip_now = findViewById(R.id.v_skip_now);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

        if (mUserInfo == null) {
            mUserInfo = UserCache.getInstance().getCache();
        }

        // Fallback chain: an empty cached title falls to the text cache's default, and if that is
        // empty too, to the string resource.
        mTitle = mUserInfo.cacheKaiboTitle;
        if (StringUtil.isEmptyOrNull(mTitle)) {
            mTitle = TxtCache.getCache(getApplication()).default_kaibo_title;
        }
        if (StringUtil.isEmptyOrNull(mTitle)) {
            mTitle = getResources().getString(R.string.default_kaibo_title);
        }

        if (et_title != null) {
            et_title.setText(mTitle);
        }
        // Restores the last location choice. Both branches write the same flag back into mUserInfo
        // and set the label.
        if (mUserInfo.isLocationOn) {
            enableLocation();
        } else {
            disableLocation();
        }

        if (iv_cover != null) {
            ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mUserInfo.live_banner));
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_startshow != null) {
            tv_startshow.setOnClickListener(this);
        }
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        if (tv_addtag != null) {
            tv_addtag.setOnClickListener(this);
        }
        if (tv_location != null) {
            tv_location.setOnClickListener(this);
        }
        if (iv_disabletag != null) {
            iv_disabletag.setOnClickListener(this);
        }

        if (iv_disablelocation != null) {
            iv_disablelocation.setOnClickListener(this);
        }

        if (tv_pwd != null) {
            tv_pwd.setOnClickListener(this);
        }

        if (iv_disablegame != null) {
            iv_disablegame.setOnClickListener(this);
        }

        if (tv_addgame != null) {
            tv_addgame.setOnClickListener(this);
        }

        if (tv_paymode != null) {
            tv_paymode.setOnClickListener(this);
        }

        if (iv_cover != null) {
            iv_cover.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_startshow:
                // A non-empty title is stored in the user cache and saved. That save also persists
                // the isLocationOn flag, which the location buttons only change in memory. An
                // empty title shows a toast and aborts; without et_title, the title from
                // onInitViews is used.
                if (et_title != null) {
                    mTitle = et_title.getText().toString();
                    if (StringUtil.isEmptyOrNull(mTitle)) {
                        showToastLong(getResources().getString(R.string.startshow_tip_no_title));
                        return;
                    } else {
                        mUserInfo.cacheKaiboTitle = mTitle;
                        UserCache.getInstance().saveCache(mUserInfo);
                    }
                }
                if (kaiboShareView == null) {
                    startShow();
                } else {
                    // the selected share item index maps to a different share type
                    if (kaiboShareView.getSelected() == -1) {
                        // Selection -1 skips sharing and opens the live screen directly. Indexes 0
                        // to 4 send share types 0, 2, 3, 1 and 4, so index 1 sends type 2; any
                        // other index does nothing.
                        startShow();
                    } else if (kaiboShareView.getSelected() == 0) {
                        share(0);
                    } else if (kaiboShareView.getSelected() == 1) {
                        share(2);
                    } else if (kaiboShareView.getSelected() == 2) {
                        share(3);
                    } else if (kaiboShareView.getSelected() == 3) {
                        share(1);
                    } else if (kaiboShareView.getSelected() == 4) {
                        share(4);
                    }
                }

                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_addtag:
                chooseTag();
                break;
            case R.id.iv_disabletag:
                disableTag();
                break;
            case R.id.tv_location:
                enableLocation();
                break;
            case R.id.iv_disablelocation:
                disableLocation();
                break;
            case R.id.tv_addgame:
                chooseGame();
                break;
            case R.id.iv_disablegame:
                disableGame();
                break;
            case R.id.tv_pwd:
                togglePwd();
                break;
            case R.id.tv_paymode:
                payModeSelected();
                break;
            case R.id.iv_cover:
                chooseCoverPhotoType();
                break;

        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Shutting down before taking the lock below lets a worker that is still decoding see
        // isShutdown and drop its bitmap; shutdownNow also interrupts it.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Uses the same lock as the worker's store step, so the bitmap cannot be stored after this
        // block has cleared bitmapData.
        synchronized (this) {
            if (bitmapData != null) {
                if (bitmapData.bitmap != null && !bitmapData.bitmap.isRecycled()) {
                    bitmapData.bitmap.recycle();
                }
                bitmapData = null;
            }
        }
        if (webView != null) {
            // The WebView is emptied first and then destroyed.
            webView.loadNullData();
            webView.destroy();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Decodes the backdrop resource on a pool thread and reuses the cached bitmap while it is not
     * recycled. It then posts the BitmapData so onLoadBitmap can set it on the main thread. It
     * does nothing when the layout has no iv_bg.
     */
    private void loadBitmap() {
        if (iv_bg == null) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    bitmapData = data;
                }
                Bitmap bitmap = data.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.startshow_bg);
                    synchronized (StartShowActivity.this) {
                        // If onDestroy has already run, it will never recycle this fresh bitmap.
                        // The worker therefore recycles it and posts nothing.
                        if (mExecutorService.isShutdown()) {
                            bitmap.recycle();
                            return;
                        }
                        data.bitmap = bitmap;
                    }
                }
                // Also posted when an existing bitmap is reused, so the image view is set in both
                // cases.
                EventBus.getDefault().post(data);
            }
        });
    }

    /**
     * Runs on the main thread. The isRecycled check covers a bitmap that onDestroy recycled before
     * this event arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        if (iv_bg == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }
    }

    /**
     * The dialog is built once and reused. A selection shows the tag name, reveals the clear
     * button and stores the tag id for startShow.
     */
    private void chooseTag() {
        if (mTagDialog == null) {
            mTagDialog = new TagListDialog(this);
            mTagDialog.setListener(new TagListListener() {
                @Override
                public void onSelected(String name, String id) {
                    if (iv_disabletag != null) {
                        iv_disabletag.setVisibility(View.VISIBLE);
                        tv_addtag.setText(name);
                    }
                    mTag = id;
                }
            });
        }

        mTagDialog.show();
    }

    /**
     * Hides the clear button, restores the prompt text and clears the id, so TAGID is sent as
     * null.
     */
    private void disableTag() {
        if (iv_disabletag != null) {
            iv_disabletag.setVisibility(View.INVISIBLE);
            tv_addtag.setText(getResources().getString(R.string.StartShow_txt_3));
        }
        mTag = null;
    }

    /**
     * Shows the fetched city, or the default name when no fix has arrived yet. The cache flag
     * changes only in memory until a later saveCache.
     */
    private void enableLocation() {
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }
        if (iv_disablelocation != null) {
            iv_disablelocation.setVisibility(View.VISIBLE);
            tv_location.setText(mCity);
        }
        mEnableLocation = true;
        mUserInfo.isLocationOn = true;
    }


    /**
     * Shows the "no location" text and turns the flag off. Fetched coordinates are kept, but
     * ENABLELOCATION tells the live screen not to use them.
     */
    private void disableLocation() {
        if (iv_disablelocation != null) {
            iv_disablelocation.setVisibility(View.INVISIBLE);
            tv_location.setText(getResources().getString(R.string.StartShow_txt_4));
        }
        mEnableLocation = false;
        mUserInfo.isLocationOn = false;

    }


    /**
     * The dialog is created once, but it is given the current room number on every open.
     */
    private void chooseGame() {
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem game) {
                    if (iv_disablegame != null) {
                        iv_disablegame.setVisibility(View.VISIBLE);
                        tv_addgame.setText(game.name);
                    }
                    // The picked game's id is sent as GAMEID unless it is cleared or replaced
                    // later.
                    mGameId = game.gameid;
                }
            });
        }
        mGameDialog.setRoomNumber(mUserInfo.usernumber);
        mGameDialog.show();
    }

    /**
     * Restores the prompt text and sets the game id to null.
     */
    private void disableGame() {
        if (iv_disablegame != null) {
            iv_disablegame.setVisibility(View.INVISIBLE);
            tv_addgame.setText(getResources().getString(R.string.StartShow_txt_5));
        }
        mGameId = null;
    }

    /**
     * "1" means a password is needed. Starting from "0", a tap sets "1", marks tv_pwd selected and
     * shows the "on" icon and text; the next tap reverses all three.
     */
    private void togglePwd() {
        if ("1".equals(mPwd)) {//现在需要密码
            mPwd = "0";
            if (tv_pwd != null) {
                tv_pwd.setSelected(false);
            }

            if (iv_pwd_icon != null) {
                iv_pwd_icon.setImageResource(R.drawable.startshow_pwd_no);
                tv_pwd.setText(getResources().getString(R.string.StartShow_txt_6));
            }
        } else {
            mPwd = "1";
            if (tv_pwd != null) {
                tv_pwd.setSelected(true);
            }
            if (iv_pwd_icon != null) {
                iv_pwd_icon.setImageResource(R.drawable.startshow_pwd_on);
                tv_pwd.setText(getResources().getString(R.string.StartShow_txt_6_on));
            }
        }
    }

    /**
     * Each tap inverts the flag and mirrors it in the button's selected state.
     */
    private void payModeSelected() {
        mIsPayMode = !mIsPayMode;
        if (tv_paymode != null) {
            tv_paymode.setSelected(mIsPayMode);
        }
    }


    /**
     * Opens the share chooser through the router, using room number and nickname from a fresh
     * cache read and MODE 0. The live screen starts later, when onShareStatus receives status 1, 2
     * or 3.
     */
    private void share(int sharetype) {
        Intent intent = new Intent();
        UserCache userCache = UserCache.getInstance().getCache();
        intent.putExtra("ROOMNUMBER", userCache.usernumber);
        intent.putExtra("SHOWTITLE", mTitle);
        intent.putExtra("NICKNAME", userCache.nickname);
        intent.putExtra("SHARETYPE", sharetype);
        intent.putExtra("MODE", 0);
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(StartShowActivity.this, intent);
    }


    /**
     * Packs every choice made on this screen into the Intent. mCity is defaulted here, so CITYNAME
     * is never empty, while GAMEID, TAGID, LOCATION_LAT and LOCATION_LNG can be null.
     */
    private void startShow() {
        Intent intent = new Intent();
        intent.putExtra("MODE2", PlayLiveActivity.MODE2_NORMAL);
        intent.putExtra("GAMEID", mGameId);
        intent.putExtra("TITLE", mTitle);
        intent.putExtra("ISPAYMODE", mIsPayMode);
        intent.putExtra("TAGID", mTag);
        intent.putExtra("ROOMPWD", mPwd);
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }
        intent.putExtra("CITYNAME", mCity);
        intent.putExtra("LOCATION_LAT", lat);
        intent.putExtra("LOCATION_LNG", lng);
        intent.putExtra("ENABLELOCATION", mEnableLocation);
        intent.putExtra("NEED_STARTSHOW_VIEW", v_skip_now != null);
        // Disabling the button stops a second tap from launching the live screen twice before
        // finish takes effect.
        if (tv_startshow != null) {
            tv_startshow.setEnabled(false);
        }
        PlayLiveActivity.startFrom(StartShowActivity.this, intent);

        finish();
    }

    /**
     * Runs only when the flavour's needlocation flag is true. With every permission granted, the
     * fix arrives later as a LocationResult event; a denial shows the default name and a toast.
     */
    private void startLocation() {
        if (!getResources().getBoolean(R.bool.flav_config_home_needlocation)) {
            return;
        }
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    } else {
                        setCityFailure();
                        showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }

    /**
     * City and coordinates are stored on every success, even while location is off, so enabling it
     * later shows the fetched city. The label update and page reload happen only while location is
     * on; for example, a fix for city X sets the label to X and reloads the page with
     * locationName=X.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult result) {
        if (result.isSuccess) {
            mCity = result.cityName;
            lat = result.lat;
            lng = result.lng;
        }

        if (mEnableLocation) {
            if (result.isSuccess) {
                if (tv_location != null) {
                    tv_location.setText(result.cityName);
                }
                if (webView != null) {
                    loadStartUrl();
                }
            } else {
                setCityFailure();
            }
        }
    }

    /**
     * Only the label changes; mCity keeps whatever it held before.
     */
    private void setCityFailure() {
        if (tv_location != null) {
            tv_location.setText(getResources().getString(R.string.default_location_name));
        }
    }

    /**
     * Statuses 1, 2 and 3 all start the live screen, while 0 and any other value are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStatus(ShareStatusData data) {
        if (data.status != 0) {
            if (data.status == 3) {
                startShow();
            } else if (data.status == 1) {
                startShow();
            } else if (data.status == 2) {
                startShow();
            }
        }
    }


    /**
     * The page is configured before it loads: the JS bridge is exposed under the name "liveapp",
     * and the URL checker and user-agent listener are attached. Without webView, nothing is set
     * up.
     */
    private void initStartWeb() {
        if (webView == null) {
            return;
        }
        jsNativeInterface = new JsNativeCallBack(this);
        webView.initSettings(jsNativeInterface, "liveapp");
        webView.setActivity(this);

        webView.setUrlCheckHeper(newUrlCheckHeper());
        webView.setListener(newWebListener());

        loadStartUrl();
    }

    /**
     * Created once and reused. Each call builds a fresh user agent from the current UTC time in
     * milliseconds.
     */
    private WebViewListener newWebListener() {
        if (this.mWebListener == null) {
            this.mWebListener = new WebViewListener() {
                @Override
                public String onGenUserAgent() {
                    return HttpUtils.genUserAgent(String.valueOf(DateUtil.getCurrentUtcMS()), HttpUtils.WEBVIEW_APK_VERSION);
                }
            };
        }
        return mWebListener;
    }

    /**
     * Built once. check returns true for the markers it handles, each of which either starts the
     * room or closes the screen; every other URL gets false.
     */
    private UrlCheckHeper newUrlCheckHeper() {
        if (mUrlCheckHeper == null) {
            mUrlCheckHeper = new DefaultUrlCheck(this, this) {
                @Override
                public boolean check(String url) {
                    // Example: "...jscall_createGameRoom_12_1" splits to "12_1", giving game "12"
                    // and password "1". With only "_12", strings[1] throws, and the catch leaves
                    // the password as "".
                    if (url.contains("jscall_createGameRoom_")) {//创建游戏房间
                        String jsToJava = url.split("jscall_createGameRoom_")[1];
                        String[] strings = jsToJava.split("_");
                        String gameid = strings[0];
                        String pwd = "";
                        try {
                            pwd = strings[1];
                        } catch (Exception e) {

                        }

                        mGameId = gameid;
                        mPwd = pwd;
                        startShow();
                        return true;
                    } else if (url.contains("jscall_createLiveRoom_")) {//创建直播房间
                        String room_pwd = "";
                        try {
                            room_pwd = url.split("jscall_createLiveRoom_")[1];
                        } catch (Exception e) {

                        }

                        mGameId = "";
                        mPwd = room_pwd;
                        startShow();
                        return true;
                    } else if (url.contains("jscall_createLiveRoom")) {//创建直播房间
                        // Bare marker: the room has no game and an empty password.
                        mGameId = "";
                        mPwd = "";
                        startShow();
                        return true;

                    } else if (url.contains("jscall_createRoom_")) {//创建房间 jscall_createRoom_+游戏id+_+房间密码+_+是否开启定位
                        // Example: "jscall_createRoom_7_1_0" gives game "7", password "1" and
                        // location off. "jscall_createRoom_7" gives password "" and leaves
                        // location as it was, because the length checks supply the defaults.
                        String jsToJava = url.split("jscall_createRoom_")[1];
                        String[] strings = jsToJava.split("_");
                        String gameid = strings[0];
                        String pwd = strings.length > 1 ? strings[1] : "";
                        String needlocation = strings.length > 2 ? strings[2] : (mEnableLocation ? "1" : "0");

                        mGameId = gameid;
                        mPwd = pwd;
                        mEnableLocation = "1".equals(needlocation);
                        startShow();
                        return true;

                    } else if (url.contains("jscall_close")) {
                        // Closes the screen without starting a room.
                        finish();
                        return true;
                    }
                    return false;
                }
            };
        }
        return mUrlCheckHeper;
    }

    /**
     * Called from initStartWeb and after each successful fix while location is on, so the page
     * always carries the latest city.
     */
    private void loadStartUrl() {
        // Result is NetConfig.HOST + "game/select_game0915/?locationName=" + mCity, or the
        // placeholder when mCity is empty. The city is appended as is, without encoding.
        startUrl = gamePath + gameVersion + addLocation
                + (StringUtil.isEmptyOrNull(mCity) ? getResources().getString(R.string.default_location_name) : mCity);
        if (webView != null) {
            webView.loadUrl(startUrl);
        }
    }

    /**
     * Camera asks for permission first, while the gallery opens directly. The dialog is created
     * once and reused.
     */
    private void chooseCoverPhotoType() {
        if (mPhotoTypeDialog == null) {
            mPhotoTypeDialog = new PhotoTypeDialog(this);
            mPhotoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    requestCoverPermission();
                }

                @Override
                public void onSelectDCIM() {
                    choosePic();
                }
            });
        }


        mPhotoTypeDialog.show();
    }

    /**
     * If the camera permission is refused, nothing happens and no message is shown.
     */
    private void requestCoverPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        takeCamera();
                    }
                });
    }


    /**
     * Request code 3 matches the camera branch in onActivityResult. The current time in
     * milliseconds gives each capture its own file name under DIR.TEMP.
     */
    private void takeCamera() {
        int code = 3;
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), code);
    }

    /**
     * Request code 2 matches the gallery branch in onActivityResult.
     */
    private void choosePic() {
        int code = 2;
        SysUtil.choosePhoto(this, code);
    }

    private void saveCover() {
        // Nothing is uploaded until a crop has produced a path.
        if (!StringUtil.isEmptyOrNull(changedPath)) {
            upLoadCover(changedPath);
        }
    }

    /**
     * The upload helper is created on first use and kept for later covers.
     */
    private void upLoadCover(String path) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        fileUpLoadHelper.upLoadCover(this, path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chain: code 3 or 2 leads to cropImage, whose code 9 result shows the cropped file on the
        // cover and uploads it. Any result other than RESULT_OK, such as a cancel, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {//拍照
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {//相册
                // The gallery returns a Uri, which is turned into a file path before cropping.
                Uri uri = data.getData();
                String path = SysUtil.getRealpathFromUri(this, uri);
                cropImage(path);
            } else if (requestCode == 9) {//裁剪完毕
                String path = data.getStringExtra("PICPATH");
                changedPath = path;
                ImageUtil.showFile(this, iv_cover, path);
                saveCover();
            }
        }
    }

    private void cropImage(String path) {//裁剪
        // Starts the crop screen with request code 9. The cropped path comes back in the same
        // PICPATH extra.
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 9);
    }


}
