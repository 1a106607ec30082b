package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;
import com.bratetix.commonapp.module.main.MainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the live-room tests share: signing in to the home screen, and running started services. */
final class RoomDriver {
    private RoomDriver() {
    }

    /**
     * Starts the app from LauncherActivity (terms agreed), logs in on the login screen and opens
     * the main and home screens the app starts.
     */
    static Activity loginToHome(String account, String password) throws Exception {
        AppDriver.startServer();
        // the user has let the app locate them (the home screen asks)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = AppDriver.waitForStarted(10000);
        if (ForceTiaoKuanActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity termsScreen = AppDriver.open(next);
            AppDriver.click(termsScreen, R.id.tv_ok);
            shadowOf(launcher).receiveResult(next, Activity.RESULT_OK, shadowOf(termsScreen).getResultIntent());
            next = AppDriver.waitForStarted(10000);
        }
        if (next != null && WelcomImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            AppDriver.open(next);
            next = AppDriver.waitForStarted(10000);
        }
        runStartedServices(); // the app's AppService, which keeps the gift list
        if (next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            // an earlier test in this JVM already started the app (its config is loaded once) or
            // signed in: sign in as the account asked for
            next = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        }
        Activity login = AppDriver.open(next);
        Intent main = AppDriver.login(login, account, password);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppDriver.open(main);
        Intent home = AppDriver.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return AppDriver.open(home);
    }

    /**
     * From the home screen, taps the live room that shows the anchor's name and opens the screens
     * the app starts (WatchLiveActivity, then the room screen with its RoomService); the room screen.
     */
    static Activity enterRoom(Activity home, String anchorName) throws Exception {
        clickText(home, anchorName);
        Intent watch = AppDriver.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        AppDriver.open(watch);
        Intent room = AppDriver.waitForStarted(5000);
        Activity roomScreen = AppDriver.open(room);
        runStartedServices();
        return roomScreen;
    }

    /**
     * Signs in and starts a voice show with a title from the home screen's voice button, as
     * AudioRoomTest walks it; the host's AudioPushActivity once the show has started.
     */
    static Activity startVoiceShow(String account, String password, String title) throws Exception {
        return startVoiceShow(account, password, title, false);
    }

    /** As above, with the start screen's room-password switch turned on when withPassword. */
    static Activity startVoiceShow(String account, String password, String title, boolean withPassword) throws Exception {
        Activity home = loginToHome(account, password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        AppDriver.startVoiceFromHome(home);
        AppDriver.open(AppDriver.nextStarted()); // PlusFunctionActivity, voice mode
        Activity startScreen = AppDriver.open(AppDriver.nextStarted()); // StartVoiceShowActivity
        AppDriver.type(startScreen, R.id.et_title, title);
        if (withPassword) {
            AppDriver.click(startScreen, R.id.tv_pwd);
        }
        AppDriver.click(startScreen, R.id.tv_startshow);
        AppDriver.open(AppDriver.nextStarted()); // PlayLiveActivity
        Activity host = AppDriver.open(AppDriver.waitForStarted(5000));
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the show starts a second after entering
        AppDriver.settle();
        return host;
    }

    /** Runs the services the app asked to start, as the system would. */
    static void runStartedServices() throws Exception {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
            Robolectric.buildService(cls, i).create().startCommand(0, 1);
        }
        AppDriver.settle();
    }

    /** Waits up to 5 s (the room socket answers on other threads) for a text on the screen that holds text. */
    static boolean shows(Activity activity, String text) {
        for (int i = 0; i < 40; i++) {
            for (String t : AppDriver.texts(activity)) {
                if (plain(t).contains(plain(text))) {
                    return true;
                }
            }
            AppDriver.settle();
            showLast(activity.getWindow().getDecorView());
        }
        System.out.println("SCREEN " + AppDriver.texts(activity));
        return false;
    }

    /** Without spaces of any kind (the room lines pad names with wide or fixed spaces). */
    static String plain(String s) {
        return s.replaceAll("[\\s\\u00a0\\u2000-\\u200f\\u3000]", "");
    }

    /** Scrolls each list to its newest row, as a list that follows new messages does. */
    private static void showLast(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showLast(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Clicks the clickable view that holds the text, as a user taps a list item. */
    static void clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        AppDriver.tap(v);
    }

    /** The shown text view that holds the text (hidden views are skipped, as a user can't tap them). */
    /** The first view of that type, from a view down. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T f = first(((ViewGroup) view).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Waits up to 5 s for the view to show the text (it comes from the server or a socket); its view. */
    static View findSoon(View view, String text) {
        for (int i = 0; i < 40 && find(view, text) == null; i++) {
            AppDriver.settle();
        }
        return find(view, text);
    }

    /** Signs in to the stand-in server over HTTP and returns the reply (token, user). */
    static JsonObject signIn(String account, String password) throws Exception {
        return get("users/login?username=" + account + "&password=" + password);
    }

    static JsonObject get(String path) throws Exception {
        String host = new String(Files.readAllBytes(Paths.get("src/main/assets/jusi_qudao.txt")), "UTF-8")
                .replaceAll("(?s).*\"HOST\":\"([^\"]*)\".*", "$1");
        try (InputStream in = new URL(host + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Another user's client in a room: it joins over the room socket and keeps what it receives. */
    static final class OtherClient extends WebSocketClient {
        final List<JsonObject> got = new CopyOnWriteArrayList<>();
        private final String token, room;

        OtherClient(String account, String password, String room) throws Exception {
            super(new URI(get("config").getAsJsonObject("config").get("chat_address").getAsString()));
            this.token = signIn(account, password).get("token").getAsString();
            this.room = room;
            connectBlocking(5, TimeUnit.SECONDS);
        }

        @Override
        public void onOpen(ServerHandshake h) {
            JsonObject into = new JsonObject();
            into.addProperty("action2", "into");
            into.addProperty("token", token);
            into.addProperty("roomnumber", room);
            send(into.toString());
        }

        void say(String action2, String... kv) {
            JsonObject m = new JsonObject();
            m.addProperty("action2", action2);
            for (int i = 0; i + 1 < kv.length; i += 2) {
                m.addProperty(kv[i], kv[i + 1]);
            }
            send(m.toString());
        }

        /** Waits up to 5 s for a message with that action2. */
        JsonObject await(String action2) throws InterruptedException {
            for (int i = 0; i < 100; i++) {
                for (JsonObject m : got) {
                    if (action2.equals(m.has("action2") ? m.get("action2").getAsString() : "")) {
                        return m;
                    }
                }
                Thread.sleep(50);
            }
            return null;
        }

        @Override
        public void onMessage(String text) {
            got.add(JsonParser.parseString(text).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
