/*
 * Adds a fixed sequence of overridable creation steps to a platform Dialog, plus helpers that
 * size, place and animate its window. onCreate drives the steps in order: content, ViewBinding,
 * view lookup, view setup, listeners, then the final afterOnCreate hook. Subclasses must implement
 * the content, find-view and final steps, and may override the others. When the context is an
 * Activity it is kept, so the toast helpers can forward to it.
 */
package com.bratetix.commonbase.dialog.abs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.activity.abs.AbsActivity;

import lib.util.DisplayUtil;

/**
 * Subclasses must implement onSetContentView, onFindView and afterOnCreate; every other creation
 * step is an empty default.
 */
public abstract class AbsDialog extends Dialog {
    protected static final String TAG = "AbsDialog";

    /**
     * Stays null when the dialog is built from a non-Activity context, for example an application
     * context.
     */
    private Activity mActivity;

    public AbsDialog(Context context) {
        super(context, R.style.CommonDialog);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    protected AbsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 初始化该对话框
     *
     * @param widthP         宽度比例：0〜1
     * @param heightP        高度比例：0〜1
     * @param gravity        对话框位置
     * @param cancelOutCside 是否响应外部 点击 取消
     */
    public void initWindow(float widthP, float heightP, int gravity, boolean cancelOutCside) {
        // Reading and writing the window's attributes assumes getWindow() returns a window, which
        // a constructed Dialog provides.
        Window window = this.getWindow();
        //布局参数
        WindowManager.LayoutParams params = window.getAttributes();
        //未指定位置时居中
        if (gravity == 0) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(gravity);
        }
        //窗口背景透明化设置透明
        window.setBackgroundDrawableResource(R.drawable.shape_transparent);
        //设置点击对话框外部是否取消对话框
        setCanceledOnTouchOutside(cancelOutCside);
        //设置宽高百分比
        if (widthP > 0 && widthP < 1) {
            DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
            //对应长宽比例
            int width = (int) (widthP * displayMetrics.widthPixels);
            params.width = width;
        } else {
            // A ratio of exactly 1 fills the parent. Any other value, such as 0, a negative number
            // or 1.5, leaves the width the window already had.
            if (widthP == 1) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        if (heightP > 0 && heightP < 1) {
            DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
            //对应长宽比例
            int height = (int) (heightP * displayMetrics.heightPixels);
            params.height = height;
        } else {
            if (heightP == 1) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
        // The edited params only take effect once they are written back to the window.
        window.setAttributes(params);
    }

    /**
     * 初始化该对话框--默认居中
     *
     * @param widthP  宽度比例：0〜1
     * @param heightP 高度比例：0〜1
     */
    public void initWindow(float widthP, float heightP) {
        // Gravity.CENTER is non-zero, so this overload centers the dialog explicitly, and outside
        // taps cancel it.
        initWindow(widthP, heightP, Gravity.CENTER, true);
    }

    /**
     * 初始化该对话框--点击外部取消
     *
     * @param widthP  宽度比例：0〜1
     * @param heightP 高度比例：0〜1
     * @param gravity 对话框位置
     */
    public void initWindow(float widthP, float heightP, int gravity) {
        initWindow(widthP, heightP, gravity, true);
    }

    /**
     * Applies the same rule as initWindow: 0 centers the dialog, and any other value is passed to
     * the window as given.
     */
    public void setGravity(int gravity) {
        Window window = this.getWindow();
        if (gravity == 0) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(gravity);
        }
    }

    /**
     * animateRes is a window animation style resource, which the window applies to its enter and
     * exit transitions.
     */
    public void setAnimate(int animateRes) {
        Window window = this.getWindow();
        window.setWindowAnimations(animateRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the ViewBinding step runs after onSetContentView, so a subclass may
        // set its content either way. Views are looked up only after content exists, listeners are
        // attached after views are initialised, and afterOnCreate runs last.
        super.onCreate(savedInstanceState);
        beforeSetContentView(savedInstanceState);
        onSetContentView(savedInstanceState);
        onViewBindingSetting();//进行ViewBinding相关设置
        afterSetContentView(savedInstanceState);
        beforeFindView(savedInstanceState);
        onFindView(savedInstanceState);
        afterFindView(savedInstanceState);
        beforeInitViews(savedInstanceState);
        onInitViews(savedInstanceState);
        afterInitViews(savedInstanceState);
        beforeSetListener(savedInstanceState);
        onSetListener(savedInstanceState);
        afterSetListener(savedInstanceState);
        afterOnCreate(savedInstanceState);
    }

    /**
     * 对ViewBinding进行设置
     */
    protected void onViewBindingSetting() {
    }

    protected void beforeSetContentView(Bundle savedInstanceState) {

    }

    //进行setContentView的操作
    protected abstract void onSetContentView(Bundle savedInstanceState);

    protected void afterSetContentView(Bundle savedInstanceState) {

    }

    protected void beforeFindView(Bundle savedInstanceState) {

    }

    //进行findview操作
    protected abstract void onFindView(Bundle savedInstanceState);

    protected void afterFindView(Bundle savedInstanceState) {

    }

    protected void beforeInitViews(Bundle savedInstanceState) {

    }

    //初始化视图组件
    protected void onInitViews(Bundle savedInstanceState) {

    }

    protected void afterInitViews(Bundle savedInstanceState) {

    }

    protected void beforeSetListener(Bundle savedInstanceState) {

    }

    //设置监听
    protected void onSetListener(Bundle savedInstanceState) {

    }

    protected void afterSetListener(Bundle savedInstanceState) {

    }


    //创建完成
    protected abstract void afterOnCreate(Bundle savedInstanceState);

    /**
     * If no Activity was captured, or the Activity is not an AbsActivity, the call throws. The
     * exception is caught and logged under TAG, so no toast appears and the caller does not fail.
     */
    public void showToastShort(String msg) {
        try {
            ((AbsActivity) getActivity()).showToastShort(msg);
        } catch (Exception e) {
            Log.e(TAG, "showToastShort: ", e);
        }
    }

    public void showToastLong(String msg) {
        try {
            ((AbsActivity) getActivity()).showToastLong(msg);
        } catch (Exception e) {
            Log.e(TAG, "showToastLong: ", e);
        }
    }

}
