/*
 * Drives the app's start screen: it shows a full-screen launch image, makes the user accept the
 * terms, runs a chain of startup steps, then routes to the welcome, login or main screen and
 * finishes. Background work runs on a cached thread pool: image decoding, icon preloading,
 * metadata and host setup, a file copy and a launch pre-op. EventBus subscribers that run on the
 * main thread link the steps: LaunchMainThread starts the version check, a VersionCheckStatus of 1
 * or 3 starts the config query, ConfigStatus starts the welcome-image query, and WelComeStatus
 * leads to doNextActivity. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, where it also stops the pool and recycles the launch bitmap.
 */
package com.bratetix.commonapp.module.launcher.launch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.userlaunch.LaunchCheck;
import com.bratetix.commonapp.cache.userlaunch.TiaoKuanCheck;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.FaceUAuthHelper;
import com.bratetix.commonapp.module.launcher.config.ConfigHelper;
import com.bratetix.commonapp.module.launcher.config.ConfigStatus;
import com.bratetix.commonapp.module.launcher.metadata.MetadataHelper;
import com.bratetix.commonapp.module.launcher.welcome.WelComeStatus;
import com.bratetix.commonapp.module.launcher.welcome.WelcomeHelper;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;
import com.bratetix.commonapp.module.message.UserLoginHelper;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.versioncheck.VerCheckHelper;
import com.bratetix.commonapp.module.versioncheck.VersionCheckStatus;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.huawei.HuaWeiHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.appu.JInstall;
import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.BitmapUtil;
import lib.util.DataTransUtil;
import lib.util.DisplayUtil;
import lib.util.PackageUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LauncherActivity extends BaseRouterActivity {

    private ImageView iv_launcher;
    /**
     * Holds the launch bitmap shared by the loading task, onLoadBitmap and clearBitmap. It is
     * read, created and cleared under this activity's monitor.
     */
    private BitmapData bitmapData;
    /**
     * Created lazily by whichever of loadBitmap or init runs first, then reused by both. onDestroy
     * shuts it down and sets it back to null.
     */
    private ExecutorService mExecutorService;

    /**
     * Set only in init and handed to MetadataHelper before the metadata fetch. Otherwise it stays
     * null.
     */
    private String mUSecret;
    private VerCheckHelper verCheckHelper;
    private RelativeLayout parentRL;
    private ConfigHelper configHelper;
    private WelcomeHelper welcomeHelper;
    private MetadataHelper metadataHelper;

    /**
     * Guards doNextActivity so routing and finish happen at most once, even if several
     * WelComeStatus events arrive.
     */
    private boolean isNext = false;

    /**
     * This is the value checkFirstUse returns on a version upgrade; nothing in this class changes
     * it.
     */
    private boolean isNeedGuide = true;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_launcher);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering ahead of super.onCreate means any event posted while the base creation runs
        // already reaches this activity's subscribers.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        HuaWeiHelper.initAndCheck(this);//启动页添加华为消息推送
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Image loading starts on the pool right away, whether or not the terms have been accepted
        // yet.
        loadBitmap();
        checkTiaoKuan();//检查条款
    }

    /**
     * 检查用户条款
     */
    private void checkTiaoKuan() {
        // Unaccepted terms block startup: the terms screen opens with request code 134, and the
        // chain resumes only from onActivityResult.
        if (!TiaoKuanCheck.getCache(getApplication()).checked) {
            Intent intent = new Intent(this, ForceTiaoKuanActivity.class);
            startActivityForResult(intent, 134);
        } else {
            onPermissionOK();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 134 whose "agree" extra is true saves acceptance and
        // continues. A cancel or a refusal leaves the launcher with no further step.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 134) {
                boolean agreetiaokuan = data.getBooleanExtra("agree", false);
                if (agreetiaokuan) {
                    SaveCache.saveTiaoKuanOk(getApplication(), true);
                    onPermissionOK();
                }
            }
        }
    }


    /**
     * Runs the startup steps one after another on a single pool thread: metadata and host first,
     * then copyData, then checkLaunch. The LaunchMainThread event from getAppMETADATA is delivered
     * on the main thread, so the version check can already run while copyData and checkLaunch are
     * still working.
     */
    private void init() {
        if (!StringUtil.isEmptyOrNull("")) {
            mUSecret = JInstall.getSecret(this);
        }
        if (mExecutorService == null) {
            mExecutorService = Executors
                    .newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                getAppMETADATA();
                copyData();
                checkLaunch();
            }
        });
    }

    /**
     * Runs FaceUAuthHelper.copyAuth, then writes a fixed string into the file at DIR.AGORA_APPID.
     * Write and close failures are swallowed, so startup continues either way.
     */
    private void copyData() {
        FaceUAuthHelper.copyAuth();
        String data = "YOUR_AGORA_APP_ID";
        InputStream in = DataTransUtil.String2Input(data);
        try {
            DataTransUtil.Input2File(in, DIR.AGORA_APPID);
        } catch (IOException e) {
        }
        // The close sits in its own try so it is still attempted after a failed write.
        try {
            in.close();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_launcher = findViewById(R.id.iv_launcher);
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
    }


    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            // shutdown stops new submissions, and shutdownNow then interrupts tasks still running,
            // such as decoding or metadata work.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        // Runs after the pool is stopped and takes the same monitor as the loader, so a task can't
        // read the holder while it is being recycled.
        clearBitmap();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Empty override: nothing is saved for the persistable variant, and the base implementation is
     * not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Runs on the pool thread. Whatever the branch or the HTTP outcome, it calls
     * NetConfig.notifyHost and posts LaunchMainThread, so a failed host lookup still lets startup
     * go on. Only a successful response stores result plus a trailing slash as the new host.
     */
    private void getAppMETADATA() {
        metadataHelper = new MetadataHelper(this);
        metadataHelper.setUSecret(mUSecret);
        metadataHelper.getMetaData();

        String baseUrl = "";
        if (!StringUtil.isEmptyOrNull(baseUrl)) {
            HttpUtils.getInstance(getApplication()).get(baseUrl, new HttpListener() {
                @Override
                public void onException(CallMessage call, Throwable e) {
                    super.onException(call, e);
                    NetConfig.notifyHost();
                    EventBus.getDefault().post(new LaunchMainThread());
                }

                @Override
                public void onHttpSuccess(CallMessage call, String result) {
                    super.onHttpSuccess(call, result);
                    metadataHelper.saveNewHost(result + "/");
                    NetConfig.notifyHost();
                    EventBus.getDefault().post(new LaunchMainThread());

                }
            });
        } else {
            NetConfig.notifyHost();
            EventBus.getDefault().post(new LaunchMainThread());
        }


    }

    private void checkLaunch() {
        LaunchCheck.launchePreOp(getApplication());
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors
                    .newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data;
                Bitmap bitmap;
                // This is the same monitor as the synchronized clearBitmap, so creating or reading
                // the holder can't interleave with clearing it.
                synchronized (LauncherActivity.this) {
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    data = bitmapData;
                    bitmap = data.bitmap;
                }
                // Decodes only when there is no bitmap yet or the last one was recycled; a live
                // bitmap is reused.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.launcher);
                    data.bitmap = bitmap;
                }

                // Delivered to onLoadBitmap on the main thread, where the view is set.
                EventBus.getDefault().post(data);

                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_a_on);//缓存底部图标资源，便于其他界面使用
                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_a_no);//缓存底部图标资源，便于其他界面使用

                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_b_on);
                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_b_no);

                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_c_on);
                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_c_no);

                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_d_on);
                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_d_no);

                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_e_on);
                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_e_no);


                ResBitmapCache.getInstance(getApplication()).get(R.drawable.main_start);// 预加载进入图标
            }
        });
    }

    private synchronized void clearBitmap() {
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapData = null;
        }
    }

    /**
     * Sizes the view so the image covers the whole screen while keeping its aspect ratio. The
     * image fits the screen in one dimension and overflows in the other. A missing or recycled
     * bitmap is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        iv_launcher.setImageBitmap(bitmap);
        if (bitmap != null) {
            float W1 = DisplayUtil.getDisplayMetrics(this).widthPixels;
            float H1 = DisplayUtil.getDisplayMetrics(this).heightPixels;
            float W2 = bitmap.getWidth();
            float H2 = bitmap.getHeight();

            // h is the image height when scaled to screen width. For example, with a 1080x1920
            // screen and a 1080x1600 image, h=1600<1920, so ratio=1920/1600=1.2 and the view
            // becomes 1296x1920. With a 720x1440 image, h=2160, so the view becomes 1080x2160.
            float h = W1 / W2 * H2;
            if (h < H1) {
                h = H1;
                float ratio = h / H2;
                int w = (int) (W2 * ratio);
                iv_launcher.getLayoutParams().width = w;
                iv_launcher.getLayoutParams().height = (int) H1;
            } else {
                iv_launcher.getLayoutParams().width = (int) W1;
                iv_launcher.getLayoutParams().height = (int) h;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(LaunchMainThread event) {
        checkVersionUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionUpdateStatus(VersionCheckStatus event) {
        // Statuses 1 and 3 continue to the config query, 2 opens the update screen and 4 downloads
        // the APK. Any other value stops the chain here.
        if (event.status == 1 || event.status == 3) {
            getConfigs();
        } else if (event.status == 2) {
            VerCheckHelper.startUpdateActivity(this, event);
        } else if (event.status == 4) {
            startDownLoadApk(event);
        }
    }

    private void startDownLoadApk(VersionCheckStatus event) {
        if (verCheckHelper == null) {
            verCheckHelper = new VerCheckHelper(getApplication());
        }
        // The shared helper gets the event before the download, so the download works from that
        // status.
        verCheckHelper.setVersionCheckStatus(event);
        verCheckHelper.downLoadApk();
    }

    private void checkVersionUpdate() {
        if (verCheckHelper == null) {
            verCheckHelper = new VerCheckHelper(getApplication());
        }
        verCheckHelper.checkVersion();

    }

    public void onPermissionOK() {
        init();
    }


    @Override
    public void onBackPressed() {
        // Back exits the whole app through App instead of just finishing this activity.
        onStateNotSaved();
        App.getApp().exitApplication(false);
    }


    /**
     * Shows the message as a long toast, then exits the app 5000 ms later through a Handler on the
     * calling thread's looper.
     */
    private void exitWithTip(String msg) {
        showToastLong(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.getApp().exitApplication(false);
            }
        }, 5000);
    }

    private void getConfigs() {
        // A new ConfigHelper is made on each call; onConfigStatus handles its ConfigStatus result.
        configHelper = new ConfigHelper(getApplication());
        configHelper.queryConfigs(LauncherActivity.this);
    }

    private void queyrWelcomeImg() {
        if (welcomeHelper == null) {
            welcomeHelper = new WelcomeHelper(getApplication());
        }
        welcomeHelper.queryLauncherImg();
    }

    /**
     * Lazily creates the same helper as queyrWelcomeImg, so it works whichever of the two runs
     * first.
     */
    private boolean needShowWelcome() {
        if (welcomeHelper == null) {
            welcomeHelper = new WelcomeHelper(getApplication());
        }
        return welcomeHelper.needShowWelcome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigStatus(ConfigStatus status) {
        queyrWelcomeImg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWelcomeStatus(WelComeStatus status) {
        // The root layout is measured for every status before routing.
        mesureScreenHeight(parentRL);
        // Success and failure both route onward; any other status value only measures.
        if (status.status == WelComeStatus.SUCCESS) {
            doNextActivity();
        } else if (status.status == WelComeStatus.FAILURE) {
            doNextActivity();
        }
    }

    private void doNextActivity() {
        if (isNext) {
            return;
        }
        isNext = true;
        //进入各应用界面，并完成本页面
        Uri uri = getIntent().getData();
        Intent intent = new Intent();
        if (uri != null) {
            intent.setData(uri);
        }
        App.getApp().initSDK();
        // Routes to the welcome screen with SHOWGUIDE false when one is needed. Otherwise it
        // routes to login when the cached user fails the check, or to the main screen with the
        // cached user. finish() then removes the launcher in every branch.
        if (needShowWelcome()) {
            intent.putExtra("SHOWGUIDE", false);
            RouterManager.getActivityRouter("WELCOMEACTIVITY").startActivity(this, intent);
        } else {
            boolean checkResult = UserHelper.checkUserValied(getApplication(), false);
            if (!checkResult) {
                RouterManager.getActivityRouter("LOGINACTIVITY").startActivity(this, null);
            } else {
                UserLoginHelper.toMainActivity(LauncherActivity.this, UserCache.getInstance().getCache(), intent);
            }
        }
        finish();
    }

    /**
     * 是否需要引导页
     */
    private boolean checkFirstUse() {
        // Uses the "VERSION" prefs to decide whether a guide is due. For example, with stored 0
        // and current 6, it writes 6 and returns true. With stored 5 and current 6, it writes 6
        // and returns isNeedGuide. With stored 6 and current 6, it returns false.
        SharedPreferences sp = getSharedPreferences("VERSION", MODE_PRIVATE);
        int lastVersion = sp.getInt("VERSION", 0);
        int currentVersion = PackageUtil.getVersionCode(this);
        if (lastVersion == 0) {//肯定是第一次安装
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("VERSION", currentVersion);
            // commit writes synchronously, so the new version is stored before the result is
            // returned.
            editor.commit();
            return true;
        }
        if (currentVersion > lastVersion) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("VERSION", currentVersion);
            editor.commit();
            return isNeedGuide;
        } else {
            return false;
        }
    }

}
