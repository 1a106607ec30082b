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
 * Drives the job: after the terms are accepted the app starts AppService; once logged in, the main screen's
 * requests are answered by the service (gifts, mounts, the props check) and its timers re-read the
 * config and the user's own info and check the version.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppServiceTestBase {
    static final long DAY = 24L * 60 * 60 * 1000;
    ServiceController<AppService> service;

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

    static String expiringIn(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ms));
    }

    /**
     * Launch, accept the terms (which starts AppService: Robolectric records the start, the test
     * runs it), log in as 10001 and open the main screens as the app starts them.
     */
    void loginWithServiceRunning() {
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
    Intent startWithService() {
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
    void runTimers() throws Exception {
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
            for (CountDownLatch l : new CountDownLatch[]{answers.config, answers.self, answers.version}) {
                l.await(60, TimeUnit.SECONDS);
            }
            assertEquals("config, own info, version answered", "0 0 0",
                    answers.config.getCount() + " " + answers.self.getCount() + " " + answers.version.getCount());
        } finally {
            EventBus.getDefault().unregister(answers);
        }
        AppDriver.settle();
    }

    /** Counts down on the config's, the own info's and the version check's outcome. */
    public static class Answers {
        final CountDownLatch config = new CountDownLatch(1);
        final CountDownLatch self = new CountDownLatch(1);
        final CountDownLatch version = new CountDownLatch(1);

        @Subscribe
        public void on(ConfigStatus e) {
            config.countDown();
        }

        @Subscribe
        public void on(NotifyUserData e) {
            self.countDown();
        }

        @Subscribe
        public void on(VersionCheckStatus e) {
            if (e.status == 1 || e.status == 2) {
                version.countDown();
            }
        }
    }

    /** The first activity of that class the app starts within millis, skipping others. */
    static Intent waitFor(Class<? extends Activity> cls, long millis) {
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
