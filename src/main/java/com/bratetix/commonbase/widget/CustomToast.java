/*
 * Shows centered toasts built from a custom layout with an icon and a message. The last toast is
 * kept in a static field so that each new one first cancels the one before it. The short overloads
 * pick the success icon with a short duration, or the failed or miss icon with a long one, and all
 * of them funnel into the four-argument show. toast instead posts a plain system toast to the main
 * looper, so it can be called from any thread.
 */
package com.bratetix.commonbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratetix.commonbase.R;

public class CustomToast {
    /**
     * The toast shown most recently; show cancels it before building the next, so at most one of
     * these toasts is pending.
     */
    private static Toast mToast;

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int iconId, CharSequence text) {
        show(context, iconId, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        show(context, R.drawable.layout_custom_toast_ic_success, text, duration);
    }

    public static void showFail(Context context, CharSequence text) {
        showFail(context, text, Toast.LENGTH_LONG);
    }

    public static void showFail(Context context, CharSequence text, int duration) {
        show(context, R.drawable.layout_custom_toast_ic_failed, text, duration);
    }

    public static void showMiss(Context context, CharSequence text) {
        showMiss(context, text, Toast.LENGTH_LONG);
    }

    public static void showMiss(Context context, CharSequence text, int duration) {
        show(context, R.drawable.layout_custom_toast_ic_miss, text, duration);
    }

    /**
     * Builds the Toast on the calling thread, which needs a Looper; a plain Toast throws
     * otherwise. For background threads, use toast, which posts to the main looper.
     */
    public static void show(Context context, int iconId, CharSequence text, int duration) {
        if (mToast != null)
            mToast.cancel();
        // 加载layout布局
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        // 设置提示框中的图片
        ImageView imgIcon = view.findViewById(R.id.imgIcon);
        // An iconId of 0 hides the image, so show(context, 0, text) gives a text-only toast.
        if (iconId == 0) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setBackgroundResource(iconId);
        }
        // 提示框中的文本串
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(text);
        // 创建一个自定义Toast
        mToast = new Toast(context);
        // Centered with zero x and y offsets rather than the default position.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration); // 显示时间
        mToast.setView(view); // 设置Toast引用的布局
        mToast.show();
    }

    public static void toast(final Context context, final String msg ){
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public void run() {
                Toast.makeText(context, msg , Toast.LENGTH_SHORT).show();
            }
        });
    }

}
