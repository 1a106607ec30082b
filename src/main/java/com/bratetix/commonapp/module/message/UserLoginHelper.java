/*
 * Completes a login or an account switch. It registers the user for push, hands chat connection
 * details to the socket layer, opens the next screen and reports the push alias through
 * UserHelper. Both entry points read only the given UserCache and share the private helpers.
 */
package com.bratetix.commonapp.module.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bratetix.alipush.AliPushHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.home.HomeTeenagerActivity;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.firbase.FireBaseHelper;
import com.bratetix.smack.event.SocketConnectData;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class UserLoginHelper {
    /**
     * Same as the three-argument form, with no intent forwarded to the next screen.
     */
    public static void toMainActivity(Activity act, UserCache info) {
        toMainActivity(act, info, null);
    }

    public static void toMainActivity(Activity act, UserCache info, Intent intent) {
        // When the flavour flag is on and the user has no gender, all login setup is skipped and
        // the login screen is reopened with the same intent.
        boolean flav_check_gender = act.getResources().getBoolean(R.bool.flav_login_check_gender);
        if (flav_check_gender && !info.hasGender()) {
            RouterManager.getActivityRouter("LOGINACTIVITY").startActivity(act, intent);
            return;
        }
        FireBaseHelper.getInstanceId();//提前生成FirebaseId
        // The alias returned for this user id is kept and passed to bindPushToken at the end.
        String alias = AliPushHelper.bindAccount(info.userid);
        loginXmpp(info);
        // An empty or null young_pwd leads to the main screen with the forwarded intent. Otherwise
        // the teenager home opens, and the intent is not passed on.
        if (StringUtil.isEmptyOrNull(info.young_pwd)) {
            RouterManager.getActivityRouter("MAINACTIVITY").startActivity(act, intent);
        } else {
            Intent youngIntent = new Intent(act, HomeTeenagerActivity.class);
            act.startActivity(youngIntent);
        }
        bindPushToken(act.getApplication(), alias);
    }

    /**
     * Unlike toMainActivity, this has no gender check or teenager branch, and the push alias is
     * reported before the chat login.
     */
    public static void switchAccountToHome(Activity act, UserCache info) {
        FireBaseHelper.getInstanceId();//提前生成FirebaseId
        String alias = AliPushHelper.bindAccount(info.userid);
        bindPushToken(act.getApplication(), alias);
        loginXmpp(info);
        RouterManager.getActivityRouter("MAINAACTIVITY").startActivity(act, null);
    }

    private static void bindPushToken(Application app, String alias) {
        new UserHelper(app).updateAliPushDevice(alias);
    }

    /**
     * Builds connection data from the user and the configured chat server, posts it on EventBus
     * for whichever subscriber connects, and also stores it through SaveCache.
     */
    private static void loginXmpp(UserCache info) {
        SocketConnectData data = new SocketConnectData();
        data.isPushOn = info.ispushon;
        data.userid = info.userid;
        data.token = info.token;
        data.nickname = info.nickname;
        data.chat_host = NetConfig.CHAT_SERVER;
        data.port = 5222;
        data.smallicon = R.mipmap.ic_launcher;
        data.largeicon = R.mipmap.ic_launcher;
        EventBus.getDefault().post(data);
        SaveCache.saveSocketConnectData(data);
    }
}
