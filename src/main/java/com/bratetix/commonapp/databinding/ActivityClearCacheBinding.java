/*
 * Binds the activity_clear_cache layout to a holder for its ten required children: three
 * LinearLayouts (luxLL, picLL, tempLL), four TextViews, the back image and two RelativeLayouts.
 * Either inflate overload builds the tree and passes it to bind, which resolves the ids in a fixed
 * order. All ten must exist for a holder to be returned; the first missing one stops the search
 * with a NullPointerException that names it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * With a private constructor, bind is the only way to obtain an instance, which keeps all public
 * fields non-null.
 */
public final class ActivityClearCacheBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout leftRL;

    /**
     * luxLL, picLL and tempLL are all LinearLayouts, so swapping their ids in the layout would
     * still pass the type check and bind each field to the wrong view.
     */
    @NonNull
    public final LinearLayout luxLL;

    @NonNull
    public final LinearLayout picLL;

    @NonNull
    public final RelativeLayout rightRL;

    @NonNull
    public final LinearLayout tempLL;

    @NonNull
    public final TextView tvLux;

    @NonNull
    public final TextView tvPic;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTitle;

    private ActivityClearCacheBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout leftRL, @NonNull LinearLayout luxLL,
            @NonNull LinearLayout picLL, @NonNull RelativeLayout rightRL,
            @NonNull LinearLayout tempLL, @NonNull TextView tvLux, @NonNull TextView tvPic,
            @NonNull TextView tvTemp, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.leftRL = leftRL;
        this.luxLL = luxLL;
        this.picLL = picLL;
        this.rightRL = rightRL;
        this.tempLL = tempLL;
        this.tvLux = tvLux;
        this.tvPic = tvPic;
        this.tvTemp = tvTemp;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind took as the top view.
        return rootView;
    }

    @NonNull
    public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater: a given parent only provides layout parameters,
        // and addView below adds the view once. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClearCacheBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // id is written before each search, so when a null result breaks out, id names the failed
        // view and the code after the block reports it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.leftRL;
            RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
            if (leftRL == null) {
                break missingId;
            }

            id = R.id.luxLL;
            LinearLayout luxLL = ViewBindings.findChildViewById(rootView, id);
            if (luxLL == null) {
                break missingId;
            }

            id = R.id.picLL;
            LinearLayout picLL = ViewBindings.findChildViewById(rootView, id);
            if (picLL == null) {
                break missingId;
            }

            id = R.id.rightRL;
            RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
            if (rightRL == null) {
                break missingId;
            }

            id = R.id.tempLL;
            LinearLayout tempLL = ViewBindings.findChildViewById(rootView, id);
            if (tempLL == null) {
                break missingId;
            }

            id = R.id.tv_lux;
            TextView tvLux = ViewBindings.findChildViewById(rootView, id);
            if (tvLux == null) {
                break missingId;
            }

            id = R.id.tv_pic;
            TextView tvPic = ViewBindings.findChildViewById(rootView, id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other top element throws ClassCastException.
            return new ActivityClearCacheBinding((LinearLayout) rootView, ivBack, leftRL, luxLL,
                    picLL, rightRL, tempLL, tvLux, tvPic, tvTemp, tvTitle);
        }
        // Example: if the first six lookups succeed but tv_lux is absent, id holds R.id.tv_lux and
        // the message names that resource. tv_pic, tv_temp and tv_title are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
