/*
 * Drives AppService through a session for user 10001 and checks what it does with the server's
 * answers. After login the gift and mount caches must be filled, and a mount expiring within three
 * days must open the props tip in mount mode. The server then offers 9.9.9 and the nickname is
 * changed on the server; with the saved config wiped, a forced timer tick must restore the config,
 * pick up the new nickname and start the update screen.
 */
package com.bratetix.commonapp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.gift.GiftCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.zuojia.ZuoJiaCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.main.MainActivity;
import com.bratetix.commonapp.module.personalfunc.mydaoju.DaoJuTipActivity;
import com.bratetix.commonapp.module.versioncheck.activity.VersionUpdateActivity;

import com.bratetix.commonapp.module.launcher.config.ConfigStatus;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.versioncheck.VersionCheckStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.BaseRoutes;


/** AppService fills the gift and mount caches, reminds of a mount expiring within three days, and its timers re-read config and own info and offer a newer version. (each class runs in a JVM of its own: the app's static state stays from one login to the next) */
public class AppServiceTest extends AppServiceTestBase {
    @Test
    public void mountExpiringSoonIsRemindedAndNewerVersionOffered() throws Exception {
        BaseRoutes.clearMounts("10001");
        // Two days lies inside the three-day window, so this mount must be reminded.
        BaseRoutes.giveMount("10001", "2", expiringIn(2 * DAY));
        // Keeps the login from offering an update, so the update screen seen later can only come
        // from the timer tick.
        BaseRoutes.setLatestVersion("1.0.0");
        loginWithServiceRunning();

        assertEquals(4, GiftCache.getGiftCache(RuntimeEnvironment.getApplication()).size()); // three gifts and the red-packet entry
        // The name comes from the server's mount data, showing the mount cache was written from
        // its reply.
        assertEquals("跑车", ZuoJiaCache.getCache(RuntimeEnvironment.getApplication()).get(0).horses.get(1).name);
        // Up to a minute is allowed because the props check is answered asynchronously after the
        // home screen opens.
        Intent tip = waitFor(DaoJuTipActivity.class, 60000);
        assertNotNull(tip);
        assertEquals(0, tip.getIntExtra("data", -1)); // mode 0: a mount

        // The server now offers 9.9.9 and the user renamed themself elsewhere; the timers fire.
        BaseRoutes.setLatestVersion("9.9.9");
        // Renames the user directly on the server with the current token, as another device would,
        // so the new nickname can reach the app only through the timer's own-info refresh.
        new URL(NetConfig.HOST + "v5/users/save?token=" + UserCache.getInstance().getCache().token
                + "&nickname=" + URLEncoder.encode("改名小明", "UTF-8")).openStream().close();
        // An empty config makes a later show_info_level of "1" proof that the tick fetched the
        // config again.
        ConfigCache.saveCache(RuntimeEnvironment.getApplication(), new ConfigCache());
        runTimers();

        Intent update = waitFor(VersionUpdateActivity.class, 60000);
        assertNotNull(update);
        Activity updateScreen = AppDriver.open(update);
        assertEquals("新版本 9.9.9", ((TextView) updateScreen.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals("1", ConfigCache.getCache(RuntimeEnvironment.getApplication()).show_info_level);
        assertEquals("改名小明", UserCache.getInstance().getCache().nickname);

        // The tip intent was kept since login; opening it only now checks that its text is the
        // mount description.
        Activity tipScreen = AppDriver.open(tip);
        assertEquals(tipScreen.getString(R.string.daoju_tip_des_zj), ((TextView) tipScreen.findViewById(R.id.tv_tip)).getText().toString());
    }

}
