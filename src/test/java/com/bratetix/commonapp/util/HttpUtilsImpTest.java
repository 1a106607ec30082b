package com.bratetix.commonapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.application.SignedInApp;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.login.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

/** api_code 505 (the account logged in on another device) logs the app out instead of answering. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HttpUtilsImpTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void loggedInElsewhereLogsOutToLogin() throws Exception {
        AppDriver.open(SignedInApp.toMain(SignedInApp.launch()));
        // The same account logs in on another device: the app's token goes stale.
        new URL(NetConfig.HOST + "v5/users/login?username=10001&password=123456").openStream().close();

        AtomicBoolean answered = new AtomicBoolean();
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).get(NetConfig.HOST + "v5/users?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String msg) {
                answered.set(true);
            }
        });

        Intent login = waitFor(LoginActivity.class.getName(), 5000);
        assertNotNull(login);
        assertEquals("您的账号已在其他设备登录", login.getStringExtra("toast"));
        assertFalse(answered.get());
        assertFalse(UserCache.getInstance().getCache().validUser());
    }

    static Intent waitFor(String cls, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
                if (next.getComponent() != null && cls.equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
