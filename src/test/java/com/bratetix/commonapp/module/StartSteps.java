package com.bratetix.commonapp.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.main.MainActivity;

import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps the start-and-discovery job tests share: the login screen, logging in to home, another
 * device. The tests start the stand-in server in @BeforeClass, as AppStartTest does, so that the
 * one server of the test JVM is started from one copy of AppDriver.
 */
public final class StartSteps {
    private StartSteps() {
    }

    /** The login screen as the app opens it on a new install: launcher, terms agreed, welcome, login. */
    public static LoginActivity loginScreen() {
        freshProcess();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent terms = AppDriver.nextStarted();
        Activity termsScreen = AppDriver.open(terms);
        AppDriver.click(termsScreen, R.id.tv_ok);
        shadowOf(launcher).receiveResult(terms, Activity.RESULT_OK, shadowOf(termsScreen).getResultIntent());
        Intent next = AppDriver.waitForStarted(10000);
        if (WelcomImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            AppDriver.open(next);
            next = AppDriver.waitForStarted(10000);
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.open(next);
    }

    /**
     * What a new process would have: no stored user and an event bus without the screens of
     * earlier tests (statics outlive a test; a main-thread delivery cut off by the looper reset
     * at a test's end would leave the old bus's main poster stuck).
     */
    public static void freshProcess() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        UserCache.getInstance().saveCache(null);
    }

    /** Logs in on the login screen and follows the app through MainActivity to the home screen. */
    public static HomeActivity home(String account, String password) {
        Intent main = AppDriver.login(loginScreen(), account, password);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppDriver.open(main);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Opens the next screen the app started, checking it is the one expected. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent next = AppDriver.waitForStarted(5000);
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return AppDriver.open(next);
    }

    /** The first visible view showing text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding the text, as a finger on it would. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap for " + text + " in " + AppDriver.texts(activity));
        }
        AppDriver.tap(view);
    }

    /**
     * Whether the screen shows the text within millis. A list filled from a request answers on
     * another thread, later than settle() may wait on a busy machine, and its rows appear only
     * when the window is laid out again, as the next frame on a device would.
     */
    public static boolean shows(Activity activity, String text, long millis) {
        return until(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            return AppDriver.texts(activity).contains(text);
        }, millis);
    }

    /** Whether the app reaches the state within millis (a reply from the server, a screen closing). */
    public static boolean until(BooleanSupplier state, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!state.getAsBoolean() && System.currentTimeMillis() < end) {
            AppDriver.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return state.getAsBoolean();
    }

    public static Dialog dialog() {
        AppDriver.settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Another user signs up on their own phone (SMS code: the number's last four digits); their token. */
    public static String signUp(String mobile, String nickname, String password) throws Exception {
        api("v5/users/code?from=reg&mobile=" + mobile);
        String reply = api("v5/users/oauth?type=1&external_uid=" + mobile + "&external_name=" + URLEncoder.encode(nickname, "UTF-8")
                + "&password=" + password + "&token=" + mobile.substring(mobile.length() - 4));
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(reply);
        token.find();
        return token.group(1);
    }

    /** The user number the server gave the account of that mobile number. */
    public static String numberOf(String mobile) throws Exception {
        return JsonParser.parseString(api("v5/users/detail/" + mobile)).getAsJsonObject().get("haoma").getAsString();
    }

    /** A request made to the stand-in server by someone else (another device, another user). */
    public static String api(String pathAndQuery) throws Exception {
        String setting = new String(Files.readAllBytes(Paths.get("src/main/assets/jusi_qudao.txt")), StandardCharsets.UTF_8);
        Matcher host = Pattern.compile("\"HOST\":\"([^\"]+)\"").matcher(setting);
        host.find();
        try (InputStream in = new URL(host.group(1) + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
