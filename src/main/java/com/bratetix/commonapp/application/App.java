/*
 * Application subclass that runs process-wide startup and reacts to the app moving between
 * background and foreground. onCreate first pre-initialises the platform helper and gives WebView
 * a per-process data directory. It then creates the notification channel and starts push at once
 * only if terms consent is already cached. It also queues emoji cache work on a single background
 * thread and sets up HTTP, install tracking and SVGA caching. The remaining SDK setup waits for
 * initSDK, and the isSdkInited flag that initSDK sets also gates checkAppService. getFileds lazily
 * holds one shared AppFileds instance for session flags.
 */
package com.bratetix.commonapp.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebView;

import com.blankj.utilcode.util.ServiceUtils;
import com.fm.openinstall.OpenInstall;
import com.bratetix.alipush.AliPushHelper;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SdkInitHelper;
import com.bratetix.commonapp.base.AppInflateFactory;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.module.message.chat.emoji.PlistQqEmojiInfo;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.application.base.BaseApp;
import com.bratetix.jpush.JPushHelper;
import com.bratetix.lsp.helper.PlatformHelper;
import com.opensource.svgaplayer.SVGAParser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 通过继承BaseApp来实现你的初始化操作
public class App extends BaseApp implements Runnable {

    public static final String TAG = "App";
    /**
     * Public and null by default; nothing in this class reads or writes it.
     */
    public String chatRemoteId = null;

    private boolean isSdkInited = false;
    /**
     * Set in initAppMain when consent was already cached, so initSDK does not start push a second
     * time in the same process.
     */
    private boolean isAliPushInitOk = false;
    private ExecutorService mExecutorService;
    private AppFileds mAppFileds;

    /**
     * Casts the instance stored by the base class; the cast throws ClassCastException if that
     * instance is not an App.
     */
    public static App getApp() {
        return (App) App.getAbsApp();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlatformHelper.preInit(this, "YOUR_APP_KEY", "1");
        // Must run before any WebView is created in this process, since on API 28+ WebView rejects
        // a data directory suffix set after it is first used.
        webviewSetPath();
        initAppMain();
        // Emoji cache work runs on the background thread; onCreate does not wait for it to finish.
        initAppThread();
        EasyHttpHelper.init(App.getApp());

        OpenInstall.preInit(App.this);

        // 初始化 SVGA HTTP 缓存（HttpResponseCache）
        SVGACacheManager.initHttpCache(this);

        // One parser shared through the static field; it stays null until onCreate reaches this
        // line.
        svgaParser=new SVGAParser(this);
    }

    private void initBaiDuOAIDSdk() {
    }

    public static SVGAParser svgaParser;

    /**
     * The inflater's existing Factory2 is read before setFactory2 replaces it, so
     * AppInflateFactory can hand views it does not create back to that factory.
     */
    private void initLayoutInflate() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflater.Factory2 factory2 = inflater.getFactory2();
        AppInflateFactory appInflateFactory = new AppInflateFactory();
        appInflateFactory.setBaseFactory(factory2);
        inflater.setFactory2(appInflateFactory);
    }

    /**
     * 执行同意条款和隐私后需要执行的初始化方法
     */
    public void initSDK() {
        // A second call returns at once, so it is safe to call this from every place that handles
        // consent.
        if (isSdkInited) {
            return;
        }
        initAgreeAfter();
        // Set before checkAppService, because that method returns early while the flag is false.
        isSdkInited = true;
        checkAppService();
        // Push starts here only if initAppMain did not already start it at launch.
        if (!isAliPushInitOk) {
            initAliPush();
        }
    }

    public void webviewSetPath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(TAG, "onTrimMemory: " + level);
        ImageUtil.trimMemory(this, level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageUtil.clearMemoryCache(this);
    }

    public final void checkAppService() {
        if (!isSdkInited) {
            return;
        }

        // Starts AppService only when it is not already running, and only after initSDK has set
        // the flag.
        boolean isRunOk = ServiceUtils.isServiceRunning(AppService.class.getName());
        if (!isRunOk) {
            ServiceUtils.startService(AppService.class);
        }
    }

    private void initAppMain() {
        // The channel is created on every start and before push is started, so it exists ahead of
        // any notification the push helpers may post.
        adapterONotify();
        // Consent cached from an earlier launch lets push start immediately; otherwise push waits
        // for initSDK.
        boolean isOk = SaveCache.getIsTiaoKuanOk(this);
        if (isOk) {
            isAliPushInitOk = true;
            initAliPush();
        }
    }

    public void initAgreeAfter() {
        PlatformHelper.init(this, "YOUR_APP_KEY", "1");
        SdkInitHelper.initAppMain(this);
    }

    private void initAppThread() {
        // The executor is created once; this App itself is submitted as the task, so run()
        // executes once on that thread, and any exception it throws is held in the discarded
        // Future rather than reported.
        if (this.mExecutorService == null) {
            this.mExecutorService = Executors.newSingleThreadExecutor();
        }
        this.mExecutorService.submit(this);
    }

    private void initAliPush() {
        AliPushHelper.init(this);
        JPushHelper.init(this);
    }

    @Override
    public void run() {
        // 保存QQEmoji的cache
        PlistQqEmojiInfo infos = new PlistQqEmojiInfo();
        // Saves the hash of the emoji plist first, then the parsed list, both read through this
        // context.
        infos.saveEmojiHashCache(infos.getEmojiPlistHash(this), this);
        infos.saveEmojiListCache(infos.getEmojiPlist(this), this);
    }


    public long liveStartTime;

    /**
     * 适配Android 8.0及以上的通知渠道
     */
    private void adapterONotify() {
        // Notification channels exist only on API 26+; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //设置通道名称
            String mChannelName = getResources().getString(R.string.app_name);
            //设置通道描述
            String mChannelDescription = getResources().getString(R.string.app_name);

            // Channel id "1" is what notifications must name to use this channel; IMPORTANCE_MIN
            // posts silently with no status bar icon.
            String CHANNEL_ONE_ID = "1";
            String CHANNEL_ONE_NAME = mChannelName;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);

            notificationChannel.setDescription(mChannelDescription);
            // Once a channel exists, later calls cannot change its lights, vibration or
            // importance; only the name and description are updated.
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.RED);

            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Lazily created without synchronization; the same instance is returned for the rest of the
     * process.
     */
    public AppFileds getFileds() {
        if (mAppFileds == null) {
            mAppFileds = new AppFileds();
        }
        return mAppFileds;
    }

    @Override
    public void onAppToBack() {
        // When RoomService is active it owns the room overlay; otherwise the floating controller
        // is used, and either one is hidden only while it holds a room.
        if (RoomService.valied()) {
            if (RoomService.getInstance().isHoldRoom()) {
                RoomService.getInstance().hide();
            }
        } else {
            if (FloatActionController.getInstance().isHoldRoom()) {
                FloatActionController.getInstance().hide();
            }
        }
    }

    @Override
    public void onAppToFore() {
        // Mirrors onAppToBack, showing again whichever overlay holds a room.
        if (RoomService.valied()) {
            if (RoomService.getInstance().isHoldRoom()) {
                RoomService.getInstance().show();
            }
        } else {
            if (FloatActionController.getInstance().isHoldRoom()) {
                FloatActionController.getInstance().show();
            }
        }
    }
}
