/*
 * The settings screen wires each row to a destination and keeps three switches (push, account
 * protection, privacy) in step with the cached user record. Turning a switch on or off hands the
 * request to SwitchStatusHelper. The outcome comes back as an EventBus event on the main thread,
 * which sets the switch without firing its listener and writes the flag into UserCache. Cache
 * sizing and version checks work the same way: a helper starts the work and a subscriber updates
 * the view. Logging out clears local session state and restarts at the login screen, while logging
 * off first asks the server and then clears conversations and logs out on a pool thread.
 */
package com.bratetix.commonapp.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.bratetix.alipush.AliPushHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivitySettingBinding;
import com.bratetix.commonapp.module.login.login.LoginHelper;
import com.bratetix.commonapp.module.main.TeenagerModePasswordActivity;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.personal.SwitchAccountActivity;
import com.bratetix.commonapp.module.setting.cachehelper.AllCacheSizeData;
import com.bratetix.commonapp.module.setting.cachehelper.CacheSizeHelper;
import com.bratetix.commonapp.module.setting.dialog.NotificationCheckTip;
import com.bratetix.commonapp.module.setting.switchhelper.PrivateToggleData;
import com.bratetix.commonapp.module.setting.switchhelper.ProtectToggleData;
import com.bratetix.commonapp.module.setting.switchhelper.PushToggleData;
import com.bratetix.commonapp.module.setting.switchhelper.SwitchStatusHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.module.versioncheck.VerCheckHelper;
import com.bratetix.commonapp.module.versioncheck.VersionCheckStatus;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.WXOAuth;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.dialog.SubmitTipDialog;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.smack.event.SocketDisConnectData;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.concurrent.Executors;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseTitleActivity {
    /**
     * View-binding root; only llDeviceManage is reached through it, every other view is looked up
     * with findViewById.
     */
    private ActivitySettingBinding mBinding;
    private TextView tv_loginout;
    private LinearLayout clearcacheLL;

    /**
     * sb_push, tv_cache, tv_loginout, clearcacheLL and aboutLL are used without null checks, so
     * the layout must contain them; the other rows may be absent.
     */
    private SwitchButton sb_push;
    private TextView tv_cache;
    private LinearLayout helpLL;
    private LinearLayout updateLL;
    private LinearLayout aboutLL;
    private LinearLayout bindLL;
    private LinearLayout setpwdLL;
    private LinearLayout wxLL;
    private TextView tv_mobile;
    private TextView tv_wx;
    private LinearLayout blackLL;
    private LinearLayout accountanquanLL;
    private SwitchButton sb_account_protect;
    private SwitchButton sb_private;
    private LinearLayout switchAccountLL;
    /**
     * Created on the first toggle and then shared by all three switches.
     */
    private SwitchStatusHelper switchStatusHelper;
    /**
     * Created on the first resume and released in onDestroy.
     */
    private CacheSizeHelper cacheSizeHelper;
    /**
     * Built once on first need and reused for later shows.
     */
    private NotificationCheckTip notificationCheckTip;
    private LinearLayout teenagerLL;
    private TextView tv_teenager;
    private View v_line_teenager;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        paddingTop(mBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate makes the subscriber methods active before the base
        // class's onCreate runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Runs once per creation, not on every resume, so the notification tip is not shown again
        // when returning from other screens.
        checkNotifycation();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // Rows missing from the layout come back null here, which is why onSetListener and
        // showInfo check them before use.
        tv_loginout = (TextView) findViewById(R.id.tv_loginout);
        clearcacheLL = (LinearLayout) findViewById(R.id.clearcacheLL);
        bindLL = (LinearLayout) findViewById(R.id.bindLL);
        setpwdLL = (LinearLayout) findViewById(R.id.setpwdLL);
        wxLL = (LinearLayout) findViewById(R.id.wxLL);

        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_wx = (TextView) findViewById(R.id.tv_wx);

        blackLL = (LinearLayout) findViewById(R.id.blackLL);

        accountanquanLL = (LinearLayout) findViewById(R.id.accountanquanLL);


        sb_push = (SwitchButton) findViewById(R.id.sb_push);

        tv_cache = (TextView) findViewById(R.id.tv_cache);

        helpLL = (LinearLayout) findViewById(R.id.helpLL);
        updateLL = (LinearLayout) findViewById(R.id.updateLL);
        aboutLL = (LinearLayout) findViewById(R.id.aboutLL);
        sb_account_protect = (SwitchButton) findViewById(R.id.sb_account_protect);
        sb_private = (SwitchButton) findViewById(R.id.sb_private);
        switchAccountLL = (LinearLayout) findViewById(R.id.switchAccountLL);
        teenagerLL = (LinearLayout) findViewById(R.id.teenagerLL);
        tv_teenager = (TextView) findViewById(R.id.tv_teenager);
        v_line_teenager = findViewById(R.id.v_line_teenager);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Device management is started directly by class rather than through a RouterManager key.
        mBinding.llDeviceManage.setOnClickListener(v -> startActivity(new Intent(this, DeviceManageActivity.class)));

        // These rows share this activity's onClick, which dispatches on the view id.
        tv_loginout.setOnClickListener(this);
        clearcacheLL.setOnClickListener(this);
        if (bindLL != null) {
            bindLL.setOnClickListener(this);
        }
        if (wxLL != null) {
            wxLL.setOnClickListener(this);
        }
        if (setpwdLL != null) {
            setpwdLL.setOnClickListener(this);
        }

        if (helpLL != null) {
            helpLL.setOnClickListener(this);
        }
        if (updateLL != null) {
            updateLL.setOnClickListener(this);
        }
        aboutLL.setOnClickListener(this);
        if (blackLL != null) {
            blackLL.setOnClickListener(this);
        }
        if (accountanquanLL != null) {
            accountanquanLL.setOnClickListener(this);
        }

        // Each switch listener only forwards the new state; the displayed state is settled later
        // by the matching event subscriber.
        sb_push.setOnCheckedChangeListener((compoundButton, b) -> togglePushOn(b));
        if (sb_private != null) {
            sb_private.setOnCheckedChangeListener((compoundButton, b) -> togglePrivateOn(b));
        }
        if (sb_account_protect != null) {
            sb_account_protect.setOnCheckedChangeListener((compoundButton, b) -> toggleProtectOn(b));
        }
        if (switchAccountLL != null) {
            switchAccountLL.setOnClickListener((view) -> startActivity(new Intent(this, SwitchAccountActivity.class)));
        }
        if (teenagerLL != null) {
            teenagerLL.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Most cases route by string key with no extras; ids with no case get only the base class
        // handling.
        switch (view.getId()) {
            case R.id.tv_loginout:
                // UserOutData is notified before loginOut tears down the session and leaves the
                // screen.
                new UserOutData().loginOutSetting();
                loginOut();
                break;
            case R.id.clearcacheLL:
                RouterManager.getActivityRouter("CLEARCACHEACTIVITY").startActivity(this, null);
                break;
            case R.id.helpLL:
                RouterManager.getActivityRouter("HELPACTIVITY").startActivity(this, null);
                break;
            case R.id.aboutLL:
                RouterManager.getActivityRouter("ABOUTACTIVITY").startActivity(this, null);
                break;
            case R.id.updateLL:
                checkVersonUpdate();
                break;
            case R.id.bindLL:
                RouterManager.getActivityRouter("BINDMOBILEACTIVITY").startActivity(this, null);
                break;
            case R.id.setpwdLL:
                RouterManager.getActivityRouter("SETPWDACTIVITY").startActivity(this, null);
                break;
            case R.id.wxLL:
                RouterManager.getActivityRouter("BINDWXACTIVITY").startActivity(this, null);
                break;
            case R.id.blackLL:
                RouterManager.getActivityRouter("BLACKLISTACTIVITY").startActivity(this, null);
                break;
            case R.id.accountanquanLL:
                RouterManager.getActivityRouter("ACCOUNTANQUANACTIVITY").startActivity(this, null);
                break;
            // Asks for confirmation before calling the log-off endpoint.
            case R.id.logoffLL:
                showLogoffDialog(this);
                break;
            case R.id.teenagerLL:
                // Opens the teenager password screen in its setting mode.
                TeenagerModePasswordActivity.startFrom(this, TeenagerModePasswordActivity.MODE_PWD_SETTING);
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Refreshing on every resume picks up changes made on screens opened from here, such as a
        // newly bound mobile or WeChat account or a cleared cache.
        showInfo();
        sizeCache();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events reaching a destroyed activity; the cache helper is
        // released and any log-off dialog cancelled so neither outlives the window.
        EventBus.getDefault().unregister(this);
        if (cacheSizeHelper != null) {
            cacheSizeHelper.release();
        }
        if (logoffTip != null) {
            logoffTip.cancel();
            logoffTip = null;
        }
        super.onDestroy();
    }

    private void showInfo() {
        UserCache cache = UserCache.getInstance().getCache();
        // An empty or null bound mobile shows as blank text.
        String mobile = cache.bindmobile;
        if (tv_mobile != null) {
            if (StringUtil.isEmptyOrNull(mobile)) {
                tv_mobile.setText("");
            } else {
                tv_mobile.setText(mobile);
            }
        }
        WXOAuth wxOAuth = cache.wxOAuth;
        if (wxLL != null) {
            // With no WeChat binding the row stays clickable so one can be bound; when bound it
            // shows the nickname and is clickable only if canChange is true. tv_wx is assumed
            // present whenever wxLL is.
            if (wxOAuth == null) {
                tv_wx.setText("");
                wxLL.setEnabled(true);
            } else {
                tv_wx.setText(wxOAuth.nick);
                wxLL.setEnabled(wxOAuth.canChange);
            }
        }

        // setCheckedNoEvent moves the switch without calling its change listener, so showing
        // cached state never sends a toggle request.
        sb_push.setCheckedNoEvent(cache.ispushon);
        if (sb_account_protect != null) {
            sb_account_protect.setCheckedNoEvent(cache.isprotecton);
        }
        if (sb_private != null) {
            sb_private.setCheckedNoEvent(cache.isprivateon);
        }
    }

    private void togglePushOn(boolean isOn) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        // The result is reported back as a PushToggleData event handled by onPushToggle.
        switchStatusHelper.togglePushOn(this, isOn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushToggle(PushToggleData event) {
        // The event state overrides what the user tapped: if the user turned push on and
        // event.isOn is false, the switch goes back to off and false is saved, so the next
        // showInfo shows the same.
        sb_push.setCheckedNoEvent(event.isOn);
        UserCache cache = UserCache.getInstance().getCache();
        cache.ispushon = event.isOn;
        UserCache.getInstance().saveCache(cache);
    }

    private void checkNotifycation() {
        NotificationManagerCompat from = NotificationManagerCompat.from(this);
        // Checks the app-wide system setting; when it is on, no tip is shown.
        if (!from.areNotificationsEnabled()) {
            showNotificationTip();
        }
    }

    private void showNotificationTip() {
        if (notificationCheckTip == null) {
            notificationCheckTip = new NotificationCheckTip(this);
            // The listener is attached only when the tip is first built, so later shows reuse it.
            notificationCheckTip.setListener(new NotificationCheckTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // Confirming sends the user to the system notification settings for this app.
                    SysUtil.openNotifycationSetting(SettingActivity.this);
                }
            });
        }
        notificationCheckTip.show();
    }

    private void toggleProtectOn(boolean isOn) {
        // Protection needs a bound mobile to turn on: without one a toast is shown and the switch
        // returns to off with no request sent. Turning protection off has no such check.
        if (isOn && StringUtil.isEmptyOrNull(UserCache.getInstance().getCache().bindmobile)) {
            showToastShort(getResources().getString(R.string.setting_protect_nomobile));
            sb_account_protect.setCheckedNoEvent(false);
            return;
        }
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        switchStatusHelper.toggleProtectOn(this, isOn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProtectToggle(ProtectToggleData event) {
        // Keeps the subscriber harmless when the layout has no protection switch.
        if (sb_account_protect == null) {
            return;
        }
        sb_account_protect.setCheckedNoEvent(event.isOn);
        UserCache cache = UserCache.getInstance().getCache();
        cache.isprotecton = event.isOn;
        UserCache.getInstance().saveCache(cache);
    }

    private void togglePrivateOn(boolean isOn) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        switchStatusHelper.togglePrivateOn(this, isOn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateToggle(PrivateToggleData event) {
        // Same handling as onProtectToggle, for the privacy flag.
        if (sb_private == null) {
            return;
        }
        sb_private.setCheckedNoEvent(event.isOn);
        UserCache cache = UserCache.getInstance().getCache();
        cache.isprivateon = event.isOn;
        UserCache.getInstance().saveCache(cache);
    }

    private void sizeCache() {
        // A placeholder is shown while sizing runs; the result arrives as AllCacheSizeData and
        // replaces it.
        tv_cache.setText(getResources().getString(R.string.setting_cache_size_ing));
        if (cacheSizeHelper == null) {
            cacheSizeHelper = new CacheSizeHelper(getApplication());
        }
        cacheSizeHelper.sizeAllCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheSize(AllCacheSizeData event) {
        // The size is shown as delivered by the helper, with no formatting here.
        tv_cache.setText(event.cacheSize);
    }

    private void checkVersonUpdate() {
        // The outcome is reported through a VersionCheckStatus event.
        VerCheckHelper.startCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionUpdateStatus(VersionCheckStatus event) {
        // Status 1 shows a no-update toast, 2 opens the update screen with the event, and 3 or any
        // other value does nothing.
        if (event.status == 1) {
            showToastShort(getResources().getString(R.string.Update_txt_unfind));
        } else if (event.status == 3) {

        } else if (event.status == 2) {
            VerCheckHelper.startUpdateActivity(this, event);
        }
    }

    /**
     * Opens the web screen on a help page under NetConfig.HOST, passing the address and the
     * log-off title as the URL and TITLE extras.
     */
    public void logOff(View v) {
        Intent intent = new Intent();
        intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?type=new&id=53");
        intent.putExtra("TITLE", getResources().getString(R.string.setting_log_off));
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }

    /**
     * Kept so onDestroy can cancel it; set to null on cancel, so the next request builds a new
     * dialog.
     */
    private SubmitTipDialog logoffTip;

    private void showLogoffDialog(Activity activity) {
        if (logoffTip == null) {
            logoffTip = new SubmitTipDialog(activity);
        }
        // Text and listener are set on every show, so a reused dialog always calls back with the
        // current activity.
        logoffTip.setTip(activity.getString(R.string.logoff_txt_1));
        logoffTip.setListener(new SubmitTipDialog.Listener() {
            @Override
            public void onOkClick() {
                super.onOkClick();
                // Confirming sends the log-off request; the dialog field is cleared only on
                // cancel.
                SettingActivity.this.logoff(activity);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                logoffTip = null;
            }
        });
        logoffTip.show();
    }


    public void logoff(Activity activity) {
        HttpUtils.getInstance(App.getApp()).get(NetConfig.HOST + "v5/users/logoff?", null, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // A network failure shows the generic log-off failure text.
                SettingActivity.this.showToastShort(activity.getString(R.string.logoff_txt_2));
            }

            @Override
            public void onHttpSuccess(CallMessage call, String result) {
                try {
                    ResponseResult responseResult = new Gson().fromJson(result, ResponseResult.class);
                    // Only an api_code of "200" counts as success. Clearing conversations and
                    // logging out then run on a pool thread, off the callback thread. A null body
                    // or missing code throws inside the try and is handled by the catch below.
                    if (responseResult.getApi_code().equals("200")) {
                        Executors.newCachedThreadPool().submit(new Runnable() {
                            @Override
                            public void run() {
                                MessageHelper helper = new MessageHelper(App.getApp());
                                helper.clearConversations();
                                new UserOutData().loginOut();
                            }
                        });
                    }
                    // Any server message is shown, whether or not the call succeeded.
                    if (!StringUtil.isEmptyOrNull(responseResult.getApi_msg())) {
                        SettingActivity.this.showToastShort(responseResult.getApi_msg());
                    }
                } catch (Exception e) {
                    // On a parse or handling failure, the raw response is sent to the JSON error
                    // log and the generic failure text is shown.
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, result);
                    SettingActivity.this.showToastShort(activity.getString(R.string.logoff_txt_2));
                }
            }
        });
    }


    private void loginOut() {
        // The login session, push account binding and socket are torn down before the cached user
        // is wiped with null and the app's activities are exited. The login screen is opened last.
        LoginHelper.loginOut(getApplication());
        AliPushHelper.unBindAccount();
        EventBus.getDefault().post(new SocketDisConnectData());

        UserCache.getInstance().saveCache(null);
        App.getApp().exitApplication(true);

        Intent intent = new Intent();
        // CLEAR_TASK with NEW_TASK makes login the only activity in a fresh task, so Back cannot
        // return to settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        RouterManager.getActivityRouter("LOGINACTIVITY").startActivity(this, intent);
    }

    /**
     * When the mode is in use, the row and its divider are shown, with the stored password text or
     * an off label. Otherwise both are hidden.
     */
    private void checkTeenagerMode() {
        if (isUseTeenagerMode()) {
            if (teenagerLL != null) {
                teenagerLL.setVisibility(View.VISIBLE);
            }
            if (tv_teenager != null) {
                UserCache cache = UserCache.getInstance().getCache();
                String young_pwd = cache.young_pwd;
                if (!StringUtil.isEmptyOrNull(young_pwd)) {
                    tv_teenager.setText(young_pwd);
                } else {
                    tv_teenager.setText(getString(R.string.setting_teenager_pwd_off));
                }
            }
            if (v_line_teenager != null) {
                v_line_teenager.setVisibility(View.VISIBLE);
            }
        } else {
            if (teenagerLL != null) {
                teenagerLL.setVisibility(View.GONE);
            }
            if (v_line_teenager != null) {
                v_line_teenager.setVisibility(View.GONE);
            }
        }
    }

    private boolean isUseTeenagerMode() {
        return true;
    }
}
