/*
 * Binds the activity_citylive layout to a holder exposing its seven required children, including a
 * PullLayout, a MyRecyclerView list and two TextViews. Either inflate overload hands its new tree
 * to bind, which checks each id in a fixed order. A full set yields a holder; the first absent id
 * ends the search with a NullPointerException naming it.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

/**
 * Only bind can create an instance, so the seven view fields are never null once constructed.
 */
public final class ActivityCityliveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout leftRL;

    @NonNull
    public final PullLayout pullView;

    @NonNull
    public final RelativeLayout rightRL;

    @NonNull
    public final MyRecyclerView rvList;

    @NonNull
    public final TextView tvChangecity;

    @NonNull
    public final TextView tvTitle;

    private ActivityCityliveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout leftRL, @NonNull PullLayout pullView,
            @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList,
            @NonNull TextView tvChangecity, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.leftRL = leftRL;
        this.pullView = pullView;
        this.rightRL = rightRL;
        this.rvList = rvList;
        this.tvChangecity = tvChangecity;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout top view passed into bind.
        return rootView;
    }

    @NonNull
    public static ActivityCityliveBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, leaving the tree unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityliveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here: a given parent only supplies layout parameters, and
        // addView attaches the view once. With attachToParent true, a null parent causes
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_citylive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityliveBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Leaving this block by break means a lookup failed. id then names that view, because
        // every step assigns id before searching.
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

            id = R.id.pullView;
            PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
            if (pullView == null) {
                break missingId;
            }

            id = R.id.rightRL;
            RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
            if (rightRL == null) {
                break missingId;
            }

            id = R.id.rv_list;
            MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_changecity;
            TextView tvChangecity = ViewBindings.findChildViewById(rootView, id);
            if (tvChangecity == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting requires a LinearLayout root; a different top element throws
            // ClassCastException.
            return new ActivityCityliveBinding((LinearLayout) rootView, ivBack, leftRL, pullView,
                    rightRL, rvList, tvChangecity, tvTitle);
        }
        // Example: if iv_back, leftRL and pullView resolve but rightRL is missing, id equals
        // R.id.rightRL and the message names it. rv_list, tv_changecity and tv_title are not
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
