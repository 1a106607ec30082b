package com.bratetix.commonapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * For the social-and-profile job tests: logs the app in as the stand-in's user 10001 and reaches
 * the home screen; acts as another user straight on the stand-in server (as a second phone would).
 */
public final class SocialDriver {
    public static final String ME = "10001";

    private SocialDriver() {
    }

    /**
     * Starts the app at LauncherActivity, agrees to the terms, logs in through LoginActivity as
     * 10001/123456 and returns the home screen the app opens.
     */
    public static HomeActivity home() {
        AppDriver.startServer();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = AppDriver.nextStarted();
        if (ForceTiaoKuanActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity terms = AppDriver.open(next);
            AppDriver.click(terms, R.id.tv_ok);
            shadowOf(launcher).receiveResult(next, Activity.RESULT_OK, shadowOf(terms).getResultIntent());
            next = AppDriver.waitForStarted(10000);
        }
        if (WelcomImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            AppDriver.open(next);
            next = AppDriver.waitForStarted(10000);
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = AppDriver.open(next);
        Intent main = AppDriver.login(login, ME, "123456");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppDriver.open(main);
        Intent home = AppDriver.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return AppDriver.open(home);
    }

    /** Clicks a view and opens the screen the app starts from it. */
    public static <T extends Activity> T clickOpen(Activity activity, int id) {
        while (AppDriver.nextStarted() != null) {
            // screens started before the click are not what it opens
        }
        AppDriver.click(activity, id);
        Intent next = AppDriver.waitForStarted(3000);
        if (next == null) {
            throw new AssertionError("nothing started from " + activity.getResources().getResourceEntryName(id));
        }
        return AppDriver.open(next);
    }

    /** Another user, registered on the stand-in on first use; returns its token. */
    public static String other(String mobile, String nickname) {
        AppDriver.startServer();
        JsonObject r = get("users/login", "username", mobile, "password", "654321");
        if (!"200".equals(r.get("api_code").getAsString())) {
            get("users/code", "mobile", mobile);
            r = get("users/oauth", "type", "1", "external_uid", mobile, "password", "654321",
                    "token", mobile.substring(mobile.length() - 4), "external_name", nickname);
        }
        return r.get("token").getAsString();
    }

    /** The id of a user the stand-in knows by mobile. */
    public static String idOf(String token) {
        return get("users", "token", token).get("id").getAsString();
    }

    /** A GET on the stand-in server with key/value parameters. */
    public static JsonObject get(String path, String... kv) {
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                q.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8").replace("+", "%20"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(host() + path + q).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String host() throws Exception {
        String setting = new String(Files.readAllBytes(Paths.get("src/main/assets/jusi_qudao.txt")), "UTF-8");
        Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(setting);
        return "http://127.0.0.1:" + (port.find() ? port.group(1) : "18517") + "/";
    }
}
