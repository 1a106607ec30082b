package com.bratetix.commonapp.module.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.robolectric.Robolectric;

/**
 * For the wallet, shop, rank and settings job tests: logs in through the login screen as the
 * stand-in server's user 10001 and opens screens by the router keys the app uses.
 */
public final class SignedIn {
    private SignedIn() {
    }

    /**
     * Starts the program at its launcher (which loads the server's config), agrees to the terms and
     * logs in on the login screen as 10001 / 123456; the login screen, to start other screens from.
     */
    public static Activity login() {
        AppDriver.startServer();
        // The signed-in user and the event bus are statics that outlive a test's application: start afresh.
        com.bratetix.commonapp.module.StartSteps.freshProcess();
        AppDriver.settle();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = AppDriver.waitForStarted(10000);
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
        Activity login = AppDriver.open(next);
        assertTrue(login instanceof LoginActivity);
        assertNotNull("login failed: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppDriver.login(login, "10001", "123456"));
        return login;
    }

    /** Starts the screen the router key names, as the app does, and opens it. */
    public static <T extends Activity> T open(Activity from, String key, Intent extras) {
        RouterManager.getActivityRouter(key).startActivity(from, extras);
        return opened();
    }

    /** Opens the activity the app started last. */
    public static <T extends Activity> T opened() {
        Intent next = AppDriver.nextStarted();
        assertNotNull("no screen started", next);
        T screen = AppDriver.open(next);
        frames();
        return screen;
    }

    /** Lets the main looper's clock run on, so frames draw and lay out what arrived, then settles. */
    public static void frames() {
        for (int i = 0; i < 3; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            AppDriver.settle();
        }
    }

    /** Clicks the item at position of a list (the list laid out first), or its view with that id (0: the item). */
    public static void clickItem(RecyclerView list, int position, int id) {
        AppDriver.tap(id == 0 ? item(list, position) : item(list, position).findViewById(id));
    }

    /**
     * The view of the item at position, the list laid out first: at its own place and size, drawn
     * out along its scroll only (as far as a scroll would bring items), so its rows keep the
     * window's width (a vertical list) or height (a horizontal one).
     */
    public static View item(RecyclerView list, int position) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        int width = list.getWidth() > 0 ? list.getWidth() : list.getRootView().getWidth();
        int height = list.getHeight() > 0 ? list.getHeight() : list.getRootView().getHeight();
        width = manager != null && manager.canScrollHorizontally() || width <= 0 ? Math.max(width, 1080) : width;
        height = manager != null && manager.canScrollVertically() || height <= 0 ? Math.max(height, 1920) : height;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** Texts under a view, in layout order. */
    public static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
