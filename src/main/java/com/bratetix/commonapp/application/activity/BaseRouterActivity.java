/*
 * A base for app screens built on BaseActivity that adds setup steps around content view creation,
 * a reusable tip dialog, caching of the screen height, navigation by action string and a forced
 * logout driven by EventBus. A logout can arrive as a map event whose "reason" is
 * "login_code_505", which is turned into a UserOutData and handed to its loginOut method, or as a
 * UserOutData event directly. onUserOut then clears the login, push, socket and user cache state
 * before it opens the login screen with the toast text. Screens are full screen unless a subclass
 * overrides isFullScreen.
 */
package com.bratetix.commonapp.application.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.bratetix.alipush.AliPushHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.login.login.LoginHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.router.FlavorRouter;
import com.bratetix.commonapp.router.manager.NewRouterManager;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.CommonTipDialog2;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.smack.event.SocketDisConnectData;

import java.util.Map;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRouterActivity extends BaseActivity {

    private CommonTipDialog2 tipDialog;

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // The app service check runs before the base class sets up the content view.
        App.getApp().checkAppService();
        super.beforeSetContentView(savedInstanceState);
    }

    @Override
    protected void onRunOnCreateThread() {
        super.onRunOnCreateThread();
        FlavorRouter.setActivity();
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        super.afterSetContentView(savedInstanceState);
        // Portrait is requested on every Android release except API 26 (Android 8.0), where the
        // requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The status bar is made transparent only when isFullScreen returns true, which is the
        // default in this class.
        if (isFullScreen()) {
            BarUtils.transparentStatusBar(this);
        }
    }

    protected final void mesureScreenHeight() {
        mesureScreenHeight(null);
    }

    /**
     * With a null view, the height is the bottom edge of the decor view's visible display frame;
     * otherwise it is the view's own height. A height of zero, as with a view not yet laid out,
     * returns early so the cached value is kept. Any exception is swallowed and nothing is saved.
     */
    protected final void mesureScreenHeight(View view) {
        try {
            ScreenCache screenCache = ScreenCache.getCache(getApplication());
            int screenHeight = 0;
            if (view == null) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                screenHeight = rect.bottom;
            } else {
                screenHeight = view.getHeight();
            }

            if (screenHeight == 0) {
                return;
            }
            screenCache.screenHeight = screenHeight;
            ScreenCache.saveCache(getApplication(), screenCache);
        } catch (Exception e) {
            return;
        }
    }

    protected void showTip(String tip) {
        showTip(tip,null);
    }

    /**
     * The dialog is created on the first call and then reused. A null listener leaves the listener
     * from an earlier call in place, so a callback set once keeps firing on later tips.
     */
    protected void showTip(String tip, CommonTipDialog2.Listener listener) {
        if (tipDialog == null) {
            tipDialog = new CommonTipDialog2(this);
        }
        if (listener != null) {
            tipDialog.setListener(listener);
        }
        tipDialog.setTip(tip);
        tipDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(Map<String, String> m) {
        // Only the reason "login_code_505" acts. Its "msg" entry becomes the toast that the login
        // screen receives; any other reason, or an empty one, is ignored.
        String reason = m.get("reason");
        if (StringUtil.isEmptyOrNull(reason)) {
            return;
        }

        switch (reason) {
            case "login_code_505":

                UserOutData userOutData = new UserOutData();
                userOutData.login_toast = m.get("msg");
                userOutData.loginOut();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserOut(UserOutData data) {
        // Status 0 shows the default logout toast and then logs out, status 2 does nothing, and
        // any other status logs out without the default toast.
        if (data.status == 0) {
            showToastLong(getResources().getString(R.string.default_userout_tip));
        } else if (data.status == 2) {
            return;
        }

        loginOut(data.login_toast);

    }

    /**
     * The login, push binding, socket connection and cached user are all cleared, and the app is
     * exited, before the login activity starts.
     */
    private void loginOut(String toast) {
        LoginHelper.loginOut(getApplication());
        AliPushHelper.unBindAccount();
        EventBus.getDefault().post(new SocketDisConnectData());
        UserCache.getInstance().saveCache(null);
        App.getApp().exitApplication(true);

        // The "toast" extra carries the message to the login screen and may be null.
        Intent intent = new Intent();
        intent.putExtra("toast", toast);
        RouterManager.getActivityRouter(RouterManager.LOGINACTIVITY).startActivity(
                this, intent);
    }

    protected void toActivity(String action) {
        toActivity(action, null);
    }

    protected void toActivity(String action, Intent extra) {
        // The extra intent may be null when called through the single-argument overload.
        NewRouterManager.doAction(this, action, extra);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
