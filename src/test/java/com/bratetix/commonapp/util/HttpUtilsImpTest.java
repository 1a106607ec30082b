/*
 * Runs the app's HttpUtils against the local test server, which is started once for the class. The
 * first test signs the same account in again from outside the app, which makes the app's token
 * stale. It sends a request and expects the 505 reply to start LoginActivity with a toast extra,
 * never call the success listener, and leave UserCache without a valid user. The second test saves
 * a room entry whose introduce text holds an ampersand, then reads it back from the server to
 * check that the text arrived whole. waitFor scans the started intents until one of a given class
 * appears or the time runs out.
 */
package com.bratetix.commonapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.application.SignedInApp;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.login.login.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

/** api_code 505 (the account logged in on another device) logs the app out instead of answering. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HttpUtilsImpTest {

    @BeforeClass
    public static void server() {
        // Both tests reach this server through NetConfig.HOST.
        AppDriver.startServer();
    }

    @Test
    public void loggedInElsewhereLogsOutToLogin() throws Exception {
        // launch then toMain brings the signed-in app to its main screen before any request is
        // sent.
        AppDriver.open(SignedInApp.toMain(SignedInApp.launch()));
        // The same account logs in on another device: the app's token goes stale.
        new URL(NetConfig.HOST + "v5/users/login?username=10001&password=123456").openStream().close();

        // This is set only if the success callback runs, and it must stay false because the 505 is
        // handled instead of answering.
        AtomicBoolean answered = new AtomicBoolean();
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).get(NetConfig.HOST + "v5/users?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String msg) {
                answered.set(true);
            }
        });

        // waitFor drains the intents started along the way, so anything started before
        // LoginActivity is skipped.
        Intent login = waitFor(LoginActivity.class.getName(), 5000);
        assertNotNull(login);
        assertEquals("您的账号已在其他设备登录", login.getStringExtra("toast"));
        assertFalse(answered.get());
        // The logout also leaves the cached user invalid.
        assertFalse(UserCache.getInstance().getCache().validUser());
    }

    @Test
    public void getSendsTextWithAmpersandWhole() throws Exception {
        AppDriver.open(SignedInApp.toMain(SignedInApp.launch()));
        // An unencoded & inside a value would end that value and begin a new key, so introduce
        // would lose everything after it.
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        params.action("room_wan_edit");
        params.add("title", "K歌");
        params.add("introduce", "唱歌&聊天");
        params.add("money", "10");
        CountDownLatch saved = new CountDownLatch(1);
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).get(NetConfig.HOST + "iumobile/apis/index.php?", params, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String msg) {
                saved.countDown();
            }
        });
        // Fails if no success arrives within 10 s.
        assertTrue(saved.await(10, TimeUnit.SECONDS));

        // Reads the room's entries straight from the server, bypassing the app.
        String wans = new String(new URL(NetConfig.HOST + "iumobile/apis/index.php?action=get_room_wan_room&roomnumber=10001")
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONArray data = new JSONObject(wans).getJSONArray("data");
        // The newest entry is expected last in data; the whole reply is the failure message.
        assertEquals(wans, "唱歌&聊天", data.getJSONObject(data.length() - 1).getString("introduce"));
    }

    /**
     * Returns the first started intent whose component class equals cls, or null once millis have
     * passed; intents of other classes are consumed and lost. It loops without sleeping, and each
     * pass drains every queued intent. With millis 5000 it stops looking about 5 s after the call.
     */
    static Intent waitFor(String cls, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
                // Intents without a component are skipped.
                if (next.getComponent() != null && cls.equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }
}
