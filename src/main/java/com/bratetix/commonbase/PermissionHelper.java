/*
 * Picks the media permissions to request for the running Android version and shows or hides a tip
 * banner built on a Material Snackbar. The banner never times out, so the Snackbar that
 * showSnackTip returns must be kept and passed to hideSnackTip.
 */
package com.bratetix.commonbase;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import lib.util.DisplayUtil;

public class PermissionHelper {

    /**
     * On Android 13 (TIRAMISU) and later, isImage chooses between the single image or video
     * permission. Older versions always get both external storage read and write.
     */
    public static String[] getReadWritePermission(boolean isImage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isImage) {
                return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            }
            return new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static Snackbar showSnackTip(Activity mActivity, String title, String des) {
        Snackbar snackbar = Snackbar.make(mActivity.findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The inflated layout goes in at index 0, ahead of the snackbar's own views, and the
        // background is then cleared so only this layout shows.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.location_snackbar_layout, null);
        snackbarLayout.addView(v, 0);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        TextView tvDes = v.findViewById(R.id.tvDes);
        tvTitle.setText(title);
        tvDes.setText(des);
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);

        // Moves the banner from the bottom to the top of the content area, 30 dp down. The cast
        // needs the snackbar's parent to give FrameLayout parameters.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = DisplayUtil.dip2px(30.0F, mActivity);
        snackbarLayout.setLayoutParams(layoutParams);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE);
        snackbar.show();
        return snackbar;
    }

    /**
     * A null snackbar is ignored.
     */
    public static void hideSnackTip(Snackbar snackbar) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
