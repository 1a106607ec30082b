/*
 * Checks that AppService re-reads the config on its third timer tick too, not only the first two.
 * The test logs in, runs two ticks, wipes the saved config and runs a third tick. A
 * show_info_level of "1" afterward can only come from a fresh server read during that last tick.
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


/** The config is re-read on every timer tick, not only the first two. (each class runs in a JVM of its own: the app's static state stays from one login to the next) */
public class AppServiceTimerTest extends AppServiceTestBase {
    @Test
    public void configIsReReadOnEveryTimerTick() throws Exception {
        // Logs in with the service running, so the ticks below act for a signed-in user.
        loginWithServiceRunning();
        // Each call zeroes all three last-run times first, so every call is a tick on which all
        // periods have passed, and it returns only after config, own info and version have
        // answered.
        runTimers();
        runTimers();
        // Replaced after the second tick, so any value read afterward was written by the third
        // tick alone.
        ConfigCache.saveCache(RuntimeEnvironment.getApplication(), new ConfigCache());
        runTimers();
        // The value the earlier ticks had restored; reading it again means the third tick fetched
        // and saved the config anew.
        assertEquals("1", ConfigCache.getCache(RuntimeEnvironment.getApplication()).show_info_level);
    }

}
