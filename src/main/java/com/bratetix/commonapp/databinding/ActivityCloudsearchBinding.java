/*
 * Binds the activity_cloudsearch layout to a holder for its eight required children, among them an
 * EditText, a PullLayout, a MyRecyclerView list and the searchLL LinearLayout. Trees from either
 * inflate overload go through bind, which looks up the ids in a fixed order. It returns a holder
 * only if all eight are found; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Because the constructor is private and only bind calls it, a holder never carries a null view
 * field.
 */
public final class ActivityCloudsearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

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
    public final LinearLayout searchLL;

    @NonNull
    public final TextView tvSearch;

    private ActivityCloudsearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
            @NonNull PullLayout pullView, @NonNull RelativeLayout rightRL,
            @NonNull MyRecyclerView rvList, @NonNull LinearLayout searchLL,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.leftRL = leftRL;
        this.pullView = pullView;
        this.rightRL = rightRL;
        this.rvList = rvList;
        this.searchLL = searchLL;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed into bind as the top view.
        return rootView;
    }

    @NonNull
    public static ActivityCloudsearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the caller must place the tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudsearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach: a given parent only lends layout parameters, and
        // addView below attaches the view once. attachToParent true needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_cloudsearch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudsearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each lookup first stores its id and breaks on null, so when control exits the block, id
        // is the view that could not be found.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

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

            id = R.id.searchLL;
            LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
            if (searchLL == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // The top element must be a LinearLayout for this cast; another type throws
            // ClassCastException.
            return new ActivityCloudsearchBinding((LinearLayout) rootView, etSearch, ivBack, leftRL,
                    pullView, rightRL, rvList, searchLL, tvSearch);
        }
        // Example: if et_search, iv_back, leftRL, pullView and rightRL are found but rv_list is
        // not, id is R.id.rv_list and its resource name goes into the message. searchLL and
        // tv_search are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
