/*
 * Application base that keeps a static singleton, a static activity stack and a
 * foreground/background state. onCreate must run first because it sets mApp and creates the stack,
 * which the add, remove and finish methods use without null checks. Activities report themselves
 * through addActivity/removeActivity and onActivityStart/onActivityStop. A start counter combined
 * with isFirstActivity decides when onAppToFore or onAppToBack fires.
 */
package com.bratetix.commonbase.application.abs;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.util.LanguageUtils;

import java.util.Stack;

import lib.util.StringUtil;

public abstract class AbsApp extends Application {
    private static AbsApp mApp;
    private boolean isAppFore = false;
    private int mAcStartCount = 0;
    @Override
    public void onCreate() {
        super.onCreate();
        // A non-empty base_force_language string forces that locale onto the application context
        // at startup.
        String language = getResources().getString(R.string.base_force_language);
        if (!StringUtil.isEmptyOrNull(language)) {
            LanguageUtils.attachBaseContext(this, language);
        }
        mApp = this;
        newActivityStack();
    }


    public static AbsApp getAbsApp() {
        return mApp;
    }

    private static Stack<Activity> mActivitys;

    private void newActivityStack() {
        if (mActivitys == null)
            mActivitys = new Stack<Activity>();
    }

    private void finishAllActivity() {
        while (!mActivitys.isEmpty()) {
            Activity act = mActivitys.pop();
            act.finish();
        }
    }

    // add Activity 添加Activity到栈
    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears at most once in the stack.
        if (!mActivitys.contains(activity))
            mActivitys.add(activity);
    }

    // remove Activity 从栈移除Activity
    public void removeActivity(Activity activity) {
        if (mActivitys.contains(activity))
            mActivitys.remove(activity);

    }

    public String getLastActivitySimpleName() {
        Stack<Activity> stack = mActivitys;
        if (stack != null && (!stack.isEmpty())) {
            return stack.get(stack.size()-1).getClass().getSimpleName();
        }
        return null;
    }

    public Stack<Activity> getActivityStack() {
        return mActivitys;
    }


    public void exitApplication() {
        exitApplication(true);
    }

    /**
     * Finishes every stacked activity; only when restart is false does it also end the process.
     */
    public void exitApplication(boolean restart) {
        finishAllActivity();
        if (!restart) {
            System.exit(0); // 正常退出App
        }

    }

    public void finishTop() {
        if (!mActivitys.isEmpty()) {
            Activity act = mActivitys.pop();
            act.finish();
        }
    }

    /**
     * Tests whether act is the top of the stack. A missing stack, or an empty one (peek throws),
     * counts as true.
     */
    public boolean isFirstActivity(Activity act) {
        if (act == null) {
            return false;
        }
        if (mActivitys == null) {
            return true;
        }
        try {
            Activity activity = mActivitys.peek();
            if (activity == act) {
                return true;
            }
        } catch (Exception e) {
            Log.e("AbsApp", e.toString());
            return true;
        }
        return false;
    }

    /**
     * Example: a single activity A starts, the count goes 0→1, A is on top, so onAppToFore fires
     * once.
     */
    public void onActivityStart(Activity activity) {
        mAcStartCount++;
        if (isFirstActivity(activity) && !isAppFore) {
            isAppFore = true;
            onAppToFore();
        }

    }

    public void onActivityStop(Activity activity) {
        mAcStartCount--;
        // When A stops with the count back at 0 and A still on top, onAppToBack fires. A covered
        // activity stopping while another is on top changes nothing.
        if (isFirstActivity(activity) && isAppFore && mAcStartCount == 0) {
            isAppFore = false;
            onAppToBack();
        }
    }

    protected void onAppToFore() {

    }

    protected void onAppToBack() {

    }
}
