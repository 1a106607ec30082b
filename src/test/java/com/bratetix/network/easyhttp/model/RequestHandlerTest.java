/*
 * Runs the app's EasyHttp requests against the local test server. The first test makes the token
 * stale by signing in again from outside the app. It then sends the favourite check and expects
 * LoginActivity to start with the logged-in-elsewhere toast, as on the HttpUtils path. The second
 * test aims a request at a port where nothing listens. It expects no failure before the retry
 * delay, then an IOException delivered on the main thread. Unreachable supplies both the host and
 * the api path for that request.
 */
package com.bratetix.network.easyhttp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.api.FavExistApi;
import com.bratetix.commonapp.application.SignedInApp;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.listener.HttpCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** The app's EasyHttp requests: a reply of 505 logs out; a server that can't be reached fails the call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestHandlerTest {

    @BeforeClass
    public static void server() {
        // Started once for the class and reached through NetConfig.HOST.
        AppDriver.startServer();
    }

    @Test
    public void loggedInElsewhereLogsOutLikeTheOkHttpStack() throws Exception {
        // The main activity is passed to EasyHttp.get for the request.
        AppCompatActivity main = AppDriver.open(SignedInApp.toMain(SignedInApp.launch()));
        new URL(NetConfig.HOST + "v5/users/login?username=10001&password=123456").openStream().close();

        // As RoomActivity asks whether the room is a favourite.
        EasyHttp.get(main).api(new FavExistApi("10001")).request(new HttpCallback<FavExistApi.Response>(null) {
        });

        Intent login = null;
        // Polls the started intents for up to 5 s, dropping those of other classes.
        for (long end = System.currentTimeMillis() + 5000; login == null && System.currentTimeMillis() < end; ) {
            Intent next = AppDriver.nextStarted();
            if (next != null && next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                login = next;
            }
        }
        assertNotNull(login);
        assertEquals("您的账号已在其他设备登录", login.getStringExtra("toast"));
    }

    /** An api on a host where nothing listens. */
    static class Unreachable implements IRequestApi, IRequestHost {
        final String host;

        Unreachable(int port) {
            host = "http://127.0.0.1:" + port + "/";
        }

        @Override
        public String getHost() {
            return host;
        }

        @Override
        public String getApi() {
            // Any path works, since nothing answers at the host.
            return "v5/config?";
        }
    }

    @Test
    public void unreachableServerFailsAfterOneRetry() throws Exception {
        AppDriver.settle(); // the app's EasyHttp set-up (retry once, 2 s later) is done in App.onCreate
        int port;
        // Port 0 lets the system pick a free port; closing the socket at once leaves nothing
        // listening there.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AtomicReference<Exception> failed = new AtomicReference<>();
        AtomicReference<Thread> on = new AtomicReference<>();
        // Only onFail is overridden; it keeps the exception and the thread it ran on for the
        // checks.
        EasyHttp.get(null).api(new Unreachable(port)).request(new HttpCallback<Object>(null) {
            @Override
            public void onFail(Exception e) {
                failed.set(e);
                on.set(Thread.currentThread());
            }
        });
        // Half a second lets the first attempt fail in the background; settling then runs whatever
        // it posted to the main looper.
        Thread.sleep(500);
        AppDriver.settle();
        assertNull(failed.get()); // the retry is still to come

        // Advances the main looper's clock by 2 s so the delayed retry runs; that attempt fails
        // too and then reports onFail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Thread.sleep(500);
        AppDriver.settle();
        assertTrue(failed.get() instanceof IOException);
        // The failure must be delivered on the main thread.
        assertEquals(Looper.getMainLooper().getThread(), on.get());
    }
}
