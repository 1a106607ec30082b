/*
 * Static-only manager of a single overlay window that shows an AudioRoomFloatLayout.
 * createFloatWindow builds the window params at a position restored from the "float_window_xy"
 * preferences and adds the view, and saveWindowXY writes the params' current x and y back. hide
 * and show remove and re-add that same view with the same params, and mHasShown keeps track of
 * whether it is currently added. The WindowManager is fetched once and cached, so show, hide and
 * removal depend on createFloatWindow having run first.
 */
package com.bratetix.commonapp.module.room.viewer.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

public class FloatWindowManager {

    private static AudioRoomFloatLayout mFloatLayout;
    private static WindowManager.LayoutParams wmParams;//悬浮窗Layout参数
    private static WindowManager mWindowManager;//获取WindowManager对象
    /**
     * True while mFloatLayout is added to the window manager; checked so the view is not added or
     * removed twice.
     */
    private static boolean mHasShown = false;

    /**
     * Builds a new layout and params on every call and adds them. Any earlier window is
     * removed first.
     */
    public static void createFloatWindow(Context context) {
        removeFloatWindowManager();
        //设置布局参数
        wmParams = new WindowManager.LayoutParams();
        WindowManager windowManager = getWindowManager(context);
        mFloatLayout = new AudioRoomFloatLayout(context);//悬浮窗布局

        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.format = PixelFormat.RGBA_8888;//设置图像格式
        // Without focus, key events such as back go to the app window underneath instead of the
        // floating view.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//悬浮窗不获取焦点
        //这里gravity设置左上角
        wmParams.gravity = Gravity.START | Gravity.TOP;
        //读取上次保存的悬浮窗位置
        SharedPreferences preferences = context.getSharedPreferences("float_window_xy", Context.MODE_PRIVATE);
        // With START | TOP gravity these are offsets from the top-left corner; with nothing saved
        // yet the window starts at 0, 0.
        int xx = preferences.getInt("float_window_x", 0);
        int yy = preferences.getInt("float_window_y", 0);
        wmParams.x = xx;
        wmParams.y = yy;
        //窗口的宽和高,单位是px.
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // This same wmParams instance is what saveWindowXY reads and what show re-adds the view
        // with.
        mFloatLayout.setParams(wmParams);//设置参数
        windowManager.addView(mFloatLayout, wmParams);//将悬浮窗控件添加到WindowManager窗口中
        mHasShown = true;
    }


    /**
     * Does nothing if no window was ever created; commit writes synchronously, so the position is
     * stored before this returns.
     */
    public static void saveWindowXY(Context context) {
        if (wmParams != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("float_window_xy", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("float_window_x", wmParams.x);
            editor.putInt("float_window_y", wmParams.y);
            editor.commit();
        }
    }

    public static void setPicUrl(String picUrl) {
        if (mFloatLayout != null) {
            mFloatLayout.setPicUrl(picUrl);
        }
    }

    public static void setName(String name) {
        if (mFloatLayout != null) {
            mFloatLayout.setTxtName(name);
        }
    }

    /**
     * The view is removed only when it is shown and still attached; if it is not attached,
     * mHasShown keeps its value.
     */
    public static void removeFloatWindowManager() {
        if (mFloatLayout == null) {
            return;
        }
        boolean attachedToWindow = mFloatLayout.isAttachedToWindow();
        if (mHasShown && attachedToWindow) {
            //移除悬浮窗口
            if (mWindowManager != null) {
                mWindowManager.removeView(mFloatLayout);
            }
            mHasShown = false;
        }
    }

    private static WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * Needs createFloatWindow to have set mWindowManager; mHasShown ends false even when nothing
     * was shown.
     */
    public static void hide() {
        if (mHasShown) {
            mWindowManager.removeViewImmediate(mFloatLayout);
        }
        mHasShown = false;
    }

    /**
     * Re-adds the existing layout at its last params and needs createFloatWindow to have run
     * first.
     */
    public static void show() {
        if (!mHasShown) {
            mWindowManager.addView(mFloatLayout, wmParams);
        }
        mHasShown = true;
    }
}
