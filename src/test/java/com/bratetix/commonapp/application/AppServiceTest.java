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

/**
 * J13: after the terms are accepted the app starts AppService; once logged in, the main screen's
 * requests are answered by the service (gifts, mounts, the props check) and its timers re-read the
 * config and the user's own info and check the version.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppServiceTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private ServiceController<AppService> service;

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stopService() {
        BaseRoutes.holdProps(false);
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void mountExpiringSoonIsRemindedAndNewerVersionOffered() throws Exception {
        BaseRoutes.clearMounts("10001");
        BaseRoutes.giveMount("10001", "2", expiringIn(2 * DAY));
        BaseRoutes.setLatestVersion("1.0.0");
        loginWithServiceRunning();

        assertEquals(3, GiftCache.getGiftCache(RuntimeEnvironment.getApplication()).size());
        assertEquals("跑车", ZuoJiaCache.getCache(RuntimeEnvironment.getApplication()).get(0).horses.get(1).name);
        Intent tip = waitFor(DaoJuTipActivity.class, 60000);
        assertNotNull(tip);
        assertEquals(0, tip.getIntExtra("data", -1)); // mode 0: a mount

        // The server now offers 9.9.9 and the user renamed themself elsewhere; the timers fire.
        BaseRoutes.setLatestVersion("9.9.9");
        new URL(NetConfig.HOST + "v5/users/save?token=" + UserCache.getInstance().getCache().token
                + "&nickname=" + URLEncoder.encode("改名小明", "UTF-8")).openStream().close();
        ConfigCache.saveCache(RuntimeEnvironment.getApplication(), new ConfigCache());
        runTimers();

        Intent update = waitFor(VersionUpdateActivity.class, 60000);
        assertNotNull(update);
        Activity updateScreen = AppDriver.open(update);
        assertEquals("新版本 9.9.9", ((TextView) updateScreen.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals("1", ConfigCache.getCache(RuntimeEnvironment.getApplication()).show_info_level);
        assertEquals("改名小明", UserCache.getInstance().getCache().nickname);

        Activity tipScreen = AppDriver.open(tip);
        assertEquals(tipScreen.getString(R.string.daoju_tip_des_zj), ((TextView) tipScreen.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void mountExpiringLaterAndSameVersionOpenNothing() throws Exception {
        BaseRoutes.clearMounts("10001");
        BaseRoutes.giveMount("10001", "1", expiringIn(10 * DAY));
        BaseRoutes.setLatestVersion("1.0.0");
        int answered = BaseRoutes.mountReplies();
        loginWithServiceRunning();
        runTimers();

        for (long end = System.currentTimeMillis() + 30000; BaseRoutes.mountReplies() == answered && System.currentTimeMillis() < end; ) {
            AppDriver.settle();
        }
        assertTrue(BaseRoutes.mountReplies() > answered); // the props check has had its answer
        assertNull(waitFor(DaoJuTipActivity.class, 1000));
        assertNull(waitFor(VersionUpdateActivity.class, 1000));
    }

    @Test
    public void configIsReReadOnEveryTimerTick() throws Exception {
        loginWithServiceRunning();
        runTimers();
        runTimers();
        ConfigCache.saveCache(RuntimeEnvironment.getApplication(), new ConfigCache());
        runTimers();
        assertEquals("1", ConfigCache.getCache(RuntimeEnvironment.getApplication()).show_info_level);
    }

    @Test
    public void goingOnMobileDataShowsTheDataTip() {
        startWithService();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network mobile = ShadowNetwork.newInstance(7);
        shadowOf(cm).addNetwork(mobile, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ShadowToast.reset();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(mobile);
        }
        AppDriver.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Net_tip_4g), ShadowToast.getTextOfLatestToast());
    }

    private static String expiringIn(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ms));
    }

    /**
     * Launch, accept the terms (which starts AppService: Robolectric records the start, the test
     * runs it), log in as 10001 and open the main screens as the app starts them.
     */
    private void loginWithServiceRunning() {
        Intent main = SignedInApp.toMain(startWithService());
        // The props check waits on the server until the main screen has opened the home screen,
        // as a real network's delay lets it do.
        BaseRoutes.holdProps(true);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        AppDriver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        BaseRoutes.holdProps(false);
        AppDriver.settle();
    }

    /** Launches and accepts the terms; runs the AppService the app starts; the next screen. */
    private Intent startWithService() {
        Intent next = SignedInApp.launch();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        assertEquals(AppService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(AppService.class, start).create().startCommand(0, 1);
        return next;
    }

    /**
     * AppService's timer tick after the 10, 20 and 30 minute periods have passed; returns once
     * the config, the user's own info and the version check it asked for have answered.
     */
    private void runTimers() throws Exception {
        for (String last : new String[]{"lastExTime_1", "lastExTime_2", "lastExTime_3"}) {
            Field f = AppService.class.getDeclaredField(last);
            f.setAccessible(true);
            f.setLong(service.get(), 0);
        }
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        try {
            Thread tick = new Thread(service.get());
            tick.start();
            tick.join();
            assertTrue(answers.done.await(60, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(answers);
        }
        AppDriver.settle();
    }

    /** Counts down on the config's, the own info's and the version check's outcome. */
    public static class Answers {
        final CountDownLatch done = new CountDownLatch(3);

        @Subscribe
        public void on(ConfigStatus e) {
            done.countDown();
        }

        @Subscribe
        public void on(NotifyUserData e) {
            done.countDown();
        }

        @Subscribe
        public void on(VersionCheckStatus e) {
            if (e.status == 1 || e.status == 2) {
                done.countDown();
            }
        }
    }

    /** The first activity of that class the app starts within millis, skipping others. */
    private static Intent waitFor(Class<? extends Activity> cls, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Intent next = AppDriver.nextStarted();
            while (next != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
