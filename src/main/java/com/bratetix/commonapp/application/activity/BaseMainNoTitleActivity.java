/*
 * Base for the main screen that handles startup prompts, back-press exit and event-driven tips.
 * After creation it runs, in order, the first-launch checks, the notification permission prompt
 * and the terms check. On each resume it may show a blocking launch tip and route to mobile
 * binding when the config forces it. It also requeries the config until NetConfig.IS_CONFIG_OK is
 * true. It stays registered with EventBus for the activity's lifetime to receive ShowDaoJuTipEvent
 * on the main thread.
 */
package com.bratetix.commonapp.application.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.txt.TipCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.userlaunch.LaunchCheck;
import com.bratetix.commonapp.cache.userlaunch.NotifyCheck;
import com.bratetix.commonapp.cache.userlaunch.TiaoKuanCheck;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.home.leida.LeiDaActivity;
import com.bratetix.commonapp.module.launcher.config.ConfigHelper;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;
import com.bratetix.commonapp.module.personalfunc.mydaoju.ShowDaoJuTipEvent;
import com.bratetix.commonapp.module.setting.dialog.NotificationCheckTip;
import com.bratetix.commonapp.module.versioncheck.VerCheckHelper;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.tip.HomeImgTipActivity;
import com.bratetix.commonapp.widget.activity.tip.TipNoCloseActivity;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.web.HomeWebTipActivity;
import com.bratetix.commonbase.util.SysUtil;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main界面基类
 */
public abstract class BaseMainNoTitleActivity extends BaseTransActivity {
    /**
     * In milliseconds: a second back press within 2000 ms of the first sends the task to the
     * background.
     */
    private static final long exitDuration = 2 * 1000;//双击退出的间隔

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long OnBackPressedms = 0;
    private NotificationCheckTip notificationCheckTip;
    private ConfigCache configCache;
    private CommonTip mHomeTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy; the unregister there stops the default bus from
        // keeping a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        TipCache tipCache = TipCache.getCache(getApplication());
        // Checked on every resume, so the blocking tip reappears each time the screen returns
        // while isNoUse holds.
        if (tipCache.isNoUse()) {
            Intent data = new Intent();
            data.putExtra("TIPTXT", tipCache.app_launch_tip);
            TipNoCloseActivity.startFrom(this, data);
        }
        // The config is read once and kept, so later changes to ConfigCache are not seen by this
        // activity instance.
        if (configCache == null) {
            configCache = ConfigCache.getCache(getApplication());
        }
        // Without forced mobile binding, the pending login flag is only consumed; with it, the
        // bind screen opens on each resume while hasTipMobile is false and no mobile is bound.
        if (!configCache.forceMobile) {
            App.getApp().getFileds().checkIsLogin();
        } else {
            if (!App.getApp().getFileds().hasTipMobile) {
                UserCache userCache = UserCache.getInstance();
                if (StringUtil.isEmptyOrNull(userCache.getCache().bindmobile)) {
                    RouterManager.getActivityRouter(RouterManager.BINDMOBILEACTIVITY).startActivity(this, null);
                }
            }
        }

        // Requeried on each resume until the flag becomes true.
        if (!NetConfig.IS_CONFIG_OK) {
            ConfigHelper configHelper = new ConfigHelper(App.getApp());
            configHelper.queryConfigs(this);
        }

    }

    @Override
    protected void afterOnCreated(Bundle savedInstanceState) {
        // The three checks run in this order, and each may start another activity or dialog on top
        // of this screen.
        super.afterOnCreated(savedInstanceState);
        checkFirstLaunch();
        checkNotifyPermission();
        checkTiaoKuan();
    }

    private void checkFirstLaunch() {
        // Everything in this block, including the version check, runs only when LaunchCheck
        // reports a first launch.
        boolean isFirstLaunchOfDay = LaunchCheck.isFirstLunch(getApplication());
        if (isFirstLaunchOfDay) {
            TipCache tipCache = TipCache.getCache(getApplication());
            if (tipCache.hasHomeTip()) {
                showHomeTip(tipCache.home_tip);
            }
            UserCache userCache = UserCache.getInstance();
            if (userCache.getCache().shouldShowRecommendPage()) {
                //跳转到编辑推荐选择页
                RouterManager.getActivityRouter(RouterManager.EDITRECOMMENDACTIVITY).startActivity(this, null);
            }

            // checkIsRegist clears the registration flag even when the flavor disables the radar
            // page, so the flag cannot fire on a later launch.
            if (App.getApp().getFileds().checkIsRegist()) {
                if (getResources().getBoolean(R.bool.flav_show_leidauser)) {
                    //跳转到雷达页面
                    LeiDaActivity.startFrom(this, null);
                }
            }

            VerCheckHelper.startCheck();
        }
    }

    private void checkNotifyPermission() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        boolean isEnable = notificationManagerCompat.areNotificationsEnabled();
        // The prompt is shown at most once: the checked flag is saved right after showing it,
        // whatever the user then chooses.
        if (!isEnable) {
            NotifyCheck notifyCheck = NotifyCheck.getCache(getApplication());
            if (!notifyCheck.checked) {
                showNotificationTip();
                notifyCheck.checked = true;
                NotifyCheck.saveCache(getApplication(), notifyCheck);
            }
        }
    }

    private void checkTiaoKuan() {
        TiaoKuanCheck tiaoKuanCheck = TiaoKuanCheck.getCache(getApplication());
        // Opens the forced terms screen on every creation until the saved checked flag is true.
        if (!tiaoKuanCheck.checked) {
            ForceTiaoKuanActivity.startFrom(this, null);
        }
    }

    private void showNotificationTip() {
        // The dialog and its listener are built once and reused; confirming opens the system
        // notification settings.
        if (notificationCheckTip == null) {
            notificationCheckTip = new NotificationCheckTip(this);
            notificationCheckTip.setListener(new NotificationCheckTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    SysUtil.openNotifycationSetting(BaseMainNoTitleActivity.this);
                }
            });
        }
        notificationCheckTip.show();
    }

    private void showHomeTip(String hometip) {
        // A value starting with http is a link. The extension test is a case-insensitive substring
        // match anywhere in the string, so any link containing png or gif opens the image tip, and
        // other links open the web tip. Plain text goes to a reused CommonTip dialog.
        if (hometip.startsWith("http")) {
            if (hometip.toLowerCase().contains("jpg") || hometip.toLowerCase().contains("png") || hometip.toLowerCase().contains("gif") || hometip.toLowerCase().contains("jpeg") || hometip.toLowerCase().contains("jpg")) {
                Intent data = new Intent(BaseMainNoTitleActivity.this, HomeImgTipActivity.class);
                data.putExtra("PICPATH", hometip);
                startActivity(data);
            } else {
                Intent intent = new Intent(BaseMainNoTitleActivity.this, HomeWebTipActivity.class);
                intent.putExtra("URL", hometip);
                startActivity(intent);
            }
        } else {
            if (mHomeTip == null) {
                mHomeTip = new CommonTip(this);
            }
            mHomeTip.setTip(hometip);
            mHomeTip.show();
        }
    }

    private void exitApp() {
        long currentms = DateUtil.getCurrentMS();
        // Example: presses at 10,000 ms and 11,500 ms. The first press shows the toast and stores
        // 10,000. The second comes 1,500 ms later, which is not over 2,000, so the task moves
        // back. A second press at 12,500 ms would show the toast again instead.
        if (currentms - OnBackPressedms > exitDuration) {
            OnBackPressedms = DateUtil.getCurrentMS();
            String tip = getResources().getString(R.string.Main_tip_exit);
            showToastShort(tip);

        } else {
            // Keeps the activity alive in the background instead of finishing it.
            this.moveTaskToBack(true);
        }
    }



    /**
     * Delivered on the main thread; the event's mode is passed under the extra key "data" to the
     * routed tip activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDaoJuTip(ShowDaoJuTipEvent event) {
        Intent data = new Intent();
        data.putExtra("data", event.mode);
        RouterManager.getActivityRouter(RouterManager.DAOJUTIPACTIVITY).startActivity(this, data);
    }
}
