/*
 * Binds the activity_citychoose layout to a holder of final fields for its nine required children,
 * among them an EditText, two MyRecyclerView lists and the QuickSideBarView and
 * QuickSideBarTipsView pair. A tree built by either inflate overload goes to bind, which resolves
 * the ids one at a time in a fixed order. It returns a holder only when all nine are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import lib.recyclerview.quickguide.QuickSideBarTipsView;
import lib.recyclerview.quickguide.QuickSideBarView;

/**
 * Built only through bind via the private constructor, so no public field is null on a live
 * holder.
 */
public final class ActivityCitychooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout leftRL;

    @NonNull
    public final QuickSideBarView qsbSidebar;

    @NonNull
    public final QuickSideBarTipsView qsbTip;

    @NonNull
    public final RelativeLayout rightRL;

    /**
     * rvCitys and rvSearch share the MyRecyclerView type, so only their ids, rv_citys and
     * rv_search, tell them apart.
     */
    @NonNull
    public final MyRecyclerView rvCitys;

    @NonNull
    public final MyRecyclerView rvSearch;

    @NonNull
    public final TextView tvTitle;

    private ActivityCitychooseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
            @NonNull QuickSideBarView qsbSidebar, @NonNull QuickSideBarTipsView qsbTip,
            @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvCitys,
            @NonNull MyRecyclerView rvSearch, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.leftRL = leftRL;
        this.qsbSidebar = qsbSidebar;
        this.qsbTip = qsbTip;
        this.rightRL = rightRL;
        this.rvCitys = rvCitys;
        this.rvSearch = rvSearch;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received as the tree's top view.
        return rootView;
    }

    @NonNull
    public static ActivityCitychooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned tree is detached and its layout parameters are not
        // taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCitychooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: a non-null parent only lends layout parameters, and
        // the explicit addView below attaches the view once. attachToParent true with a null
        // parent fails there with NullPointerException.
        View root = inflater.inflate(R.layout.activity_citychoose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCitychooseBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run in field order and each sets id first, so a break leaves id at the view that
        // was not found.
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

            id = R.id.qsb_sidebar;
            QuickSideBarView qsbSidebar = ViewBindings.findChildViewById(rootView, id);
            if (qsbSidebar == null) {
                break missingId;
            }

            id = R.id.qsb_tip;
            QuickSideBarTipsView qsbTip = ViewBindings.findChildViewById(rootView, id);
            if (qsbTip == null) {
                break missingId;
            }

            id = R.id.rightRL;
            RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
            if (rightRL == null) {
                break missingId;
            }

            id = R.id.rv_citys;
            MyRecyclerView rvCitys = ViewBindings.findChildViewById(rootView, id);
            if (rvCitys == null) {
                break missingId;
            }

            id = R.id.rv_search;
            MyRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityCitychooseBinding((LinearLayout) rootView, etSearch, ivBack, leftRL,
                    qsbSidebar, qsbTip, rightRL, rvCitys, rvSearch, tvTitle);
        }
        // Example: with et_search and iv_back found but leftRL absent, id is R.id.leftRL, so
        // getResourceName gives that id's full resource name for the message. The six later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
