package com.bratetix.commonapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer;

/**
 * Drives the app under Robolectric against the stand-in server: starts the server once for the
 * test JVM, lets the main looper and the app's background requests settle, and opens the screens
 * that the app starts.
 */
public final class AppDriver {
    private static StandInServer server;

    private AppDriver() {
    }

    /** Starts the stand-in server on the port that assets/jusi_qudao.txt names. */
    public static synchronized void startServer() {
        if (server == null) {
            try {
                String setting = new String(Files.readAllBytes(Paths.get("src/main/assets/jusi_qudao.txt")), "UTF-8");
                Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(setting);
                server = StandInServer.start(port.find() ? Integer.parseInt(port.group(1)) : 18517);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until nothing more arrives for a while (requests run on other threads). */
    public static void settle() {
        for (int quiet = 0, i = 0; quiet < 6 && i < 200; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && noCallRunning();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** No call of the app's HTTP clients is on its way (a slower machine answers later than a quiet spell). */
    private static boolean noCallRunning() {
        try {
            java.lang.reflect.Field utils = com.bratetix.commonapp.util.HttpUtilsImp.class.getDeclaredField("mClient");
            utils.setAccessible(true);
            for (Object client : new Object[]{utils.get(null), com.hjq.http.EasyConfig.getInstance().getClient()}) {
                if (client != null && ((okhttp3.OkHttpClient) client).dispatcher().runningCallsCount() > 0) {
                    return false;
                }
            }
        } catch (ReflectiveOperationException | IllegalStateException e) {
            // not set up yet: no call either
        }
        return true;
    }

    /**
     * What home's voice button starts (the publish menu in voice mode): the button shows only on a
     * voice tab, and this flavour's local tab data (HomeTopLocalData) lists none.
     */
    public static void startVoiceFromHome(Activity home) {
        Intent intent = new Intent();
        intent.putExtra("STARTSHOWNOW", true);
        intent.putExtra("MODE", 1);
        com.bratetix.commonapp.router.manager.RouterManager.getActivityRouter("PLUSFUNCTIONACTIVITY").startActivity(home, intent);
        settle();
    }

    /** Lets a panel's slide-in run its course, as it would while the user looks at the screen. */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        settle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits up to millis for the app to start its next activity (timers run on real threads). */
    public static Intent waitForStarted(long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next = nextStarted();
        while (next == null && System.currentTimeMillis() < end) {
            next = nextStarted();
        }
        return next;
    }

    /** Creates, starts and resumes the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            animate();
            checkReachable(activity.getWindow().getDecorView());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        checkReachable(activity.getWindow().getDecorView());
    }

    /** Taps a view as a finger would: it has to be on screen with a size; then checks the dialog the tap shows. */
    public static void tap(View view) {
        layoutNow(view.getRootView());
        checkOnScreen(view);
        view.performClick();
        settle();
        animate();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            checkReachable(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Fails where a shown view that the user can tap (it has a click listener) has no size, or
     * lies outside the window (unless a scrolling parent, a pager or a drawer holds it).
     */
    public static void checkReachable(View root) {
        layoutNow(root);
        walk(root);
    }

    /** Lays out what changed since the last frame, as the next frame would. */
    private static void layoutNow(View root) {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    private static void walk(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if ((Math.abs(view.getTranslationX()) >= view.getWidth() && view.getWidth() > 0
                || Math.abs(view.getTranslationY()) >= view.getHeight() && view.getHeight() > 0)
                && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return; // a panel slid by its whole size out of the window is hidden
        }
        if (view.hasOnClickListeners() && view.getParent() instanceof View) {
            checkOnScreen(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Fails where the view has no size, or no part of it is in the window outside a scrolling parent. */
    public static void checkOnScreen(View view) {
        String name = describe(view);
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        boolean vertical = false;
        boolean horizontal = false;
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof androidx.drawerlayout.widget.DrawerLayout) {
                return;
            }
            if (p instanceof androidx.recyclerview.widget.RecyclerView
                    && ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager() != null) {
                horizontal |= ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager().canScrollHorizontally();
                vertical |= ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager().canScrollVertically();
            }
            horizontal |= p instanceof android.widget.HorizontalScrollView || p instanceof androidx.viewpager.widget.ViewPager;
            vertical |= p instanceof android.widget.ScrollView || p instanceof android.widget.AbsListView
                    || p instanceof androidx.core.widget.NestedScrollView;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // a scrolling parent may hold the view out of the window along its scroll, not across it;
        // the location counts the view's own translation and its parents'
        boolean across = vertical && horizontal
                || vertical && at[0] < root.getWidth() && at[0] + view.getWidth() > 0
                || horizontal && at[1] < root.getHeight() && at[1] + view.getHeight() > 0;
        if (!across && !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError(name + " lies outside the window (at " + at[0] + "," + at[1] + ", "
                    + view.getWidth() + "x" + view.getHeight() + ")");
        }
    }

    private static String describe(View view) {
        String id = "no id";
        try {
            id = view.getId() == View.NO_ID ? id : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // an id made in code
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        StringBuilder under = new StringBuilder();
        for (android.view.ViewParent p = view.getParent(); p instanceof View && under.length() < 80; p = p.getParent()) {
            try {
                under.append(((View) p).getId() == View.NO_ID ? "" : "/" + ((View) p).getResources().getResourceEntryName(((View) p).getId()));
            } catch (RuntimeException e) {
                // an id made in code
            }
        }
        return view.getClass().getSimpleName() + " " + id + text + " (under " + under + ") in " + view.getContext().getClass().getSimpleName();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Logs in on the login screen with an account and password, as a user would (the clause box
     * ticked); the screen the app starts next, or null when it stays on the login screen.
     */
    public static Intent login(Activity loginScreen, String account, String password) {
        type(loginScreen, R.id.et_mobile, account);
        type(loginScreen, R.id.et_pwd, password);
        View clause = loginScreen.findViewById(R.id.iv_clause_status);
        if (clause != null) {
            clause.setSelected(true);
        }
        click(loginScreen, R.id.tv_login);
        return waitForStarted(5000);
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
