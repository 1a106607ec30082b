/*
 * Binds the activity_choose_role layout to a holder with one final field per required child: four
 * images and four texts. Either inflate overload builds the view tree and passes it to bind. Bind
 * looks up each child by id in a fixed order, then returns a filled holder or throws, naming the
 * first id it could not find. A holder only keeps references into the tree it was built from.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * The constructor is private, so holders come only from bind, and every public field is non-null
 * once one exists.
 */
public final class ActivityChooseRoleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg1;

    @NonNull
    public final ImageView ivBg2;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvLb;

    @NonNull
    public final TextView tvLt;

    @NonNull
    public final TextView tvRb;

    @NonNull
    public final TextView tvRt;

    private ActivityChooseRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg1, @NonNull ImageView ivBg2, @NonNull ImageView ivLogo,
            @NonNull TextView tvLb, @NonNull TextView tvLt, @NonNull TextView tvRb, @NonNull TextView tvRt) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivLogo = ivLogo;
        this.tvLb = tvLb;
        this.tvLt = tvLt;
        this.tvRb = tvRb;
        this.tvRt = tvRt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top view given to bind, which bind cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so it stays detached and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching, so a given parent only supplies
        // layout parameters and the view is added once, below. With attachToParent true, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_choose_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseRoleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each step sets id before its lookup and breaks on null, so leaving the block means id
        // names the failed view. A full pass returns inside the block and never reaches the throw.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg_1;
            ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg1 == null) {
                break missingId;
            }

            id = R.id.iv_bg_2;
            ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg2 == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_lb;
            TextView tvLb = ViewBindings.findChildViewById(rootView, id);
            if (tvLb == null) {
                break missingId;
            }

            id = R.id.tv_lt;
            TextView tvLt = ViewBindings.findChildViewById(rootView, id);
            if (tvLt == null) {
                break missingId;
            }

            id = R.id.tv_rb;
            TextView tvRb = ViewBindings.findChildViewById(rootView, id);
            if (tvRb == null) {
                break missingId;
            }

            id = R.id.tv_rt;
            TextView tvRt = ViewBindings.findChildViewById(rootView, id);
            if (tvRt == null) {
                break missingId;
            }

            // The layout's top element must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityChooseRoleBinding((ConstraintLayout) rootView, ivBack, ivBg1, ivBg2,
                    ivLogo, tvLb, tvLt, tvRb, tvRt);
        }
        // Example: if iv_back and iv_bg_1 resolve but iv_bg_2 does not, id still holds
        // R.id.iv_bg_2 and the message names that resource. iv_logo through tv_rt are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
