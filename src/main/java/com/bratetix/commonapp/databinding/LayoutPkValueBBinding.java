/*
 * Keeps direct references to the twelve child views of the layout_pk_value_b layout, rooted at a
 * RelativeLayout. It follows the same path as the other bindings here: inflate inflates the layout
 * and calls bind, and bind looks up each view by id in order and throws a NullPointerException
 * naming the first id it cannot find. It binds no base, mid or prRL view, and binds the ImageViews
 * ivBg and ivMid, which the other layouts here lack.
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

public final class LayoutPkValueBBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * ivBg and ivMid are ImageViews here, so image setters work on them without a cast.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivMid;

    @NonNull
    public final ImageView ivStatus;

    /**
     * prLeft and prRight are plain Views in every binding in this document, so code that only
     * resizes or hides them can treat all four layouts alike.
     */
    @NonNull
    public final View prLeft;

    @NonNull
    public final View prRight;

    @NonNull
    public final LinearLayout timeLL;

    @NonNull
    public final TextView tvFqr;

    @NonNull
    public final TextView tvFqrv;

    @NonNull
    public final TextView tvJsr;

    @NonNull
    public final TextView tvJsrv;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeName;

    /**
     * Private; bind is the only caller, and it passes only views that were found.
     */
    private LayoutPkValueBBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivMid, @NonNull ImageView ivStatus, @NonNull View prLeft,
            @NonNull View prRight, @NonNull LinearLayout timeLL, @NonNull TextView tvFqr,
            @NonNull TextView tvFqrv, @NonNull TextView tvJsr, @NonNull TextView tvJsrv,
            @NonNull TextView tvTime, @NonNull TextView tvTimeName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivMid = ivMid;
        this.ivStatus = ivStatus;
        this.prLeft = prLeft;
        this.prRight = prRight;
        this.timeLL = timeLL;
        this.tvFqr = tvFqr;
        this.tvFqrv = tvFqrv;
        this.tvJsr = tvJsr;
        this.tvJsrv = tvJsrv;
        this.tvTime = tvTime;
        this.tvTimeName = tvTimeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkValueBBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must add getRoot to a container before it
        // shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkValueBBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so LayoutInflater can build fitting layout params for the root;
        // attaching is done by the addView below, so inflate returns the root that bind expects.
        View root = inflater.inflate(R.layout.layout_pk_value_b, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkValueBBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Checked first, so a layout missing both iv_bg and a later view reports iv_bg; id
            // always holds the id of the failed lookup when the block is left by break.
            id = R.id.iv_bg;
            // Returns null both when no child has this id and when rootView is not a ViewGroup,
            // and either case leads to the same exception.
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_mid;
            ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
            if (ivMid == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.pr_left;
            View prLeft = ViewBindings.findChildViewById(rootView, id);
            if (prLeft == null) {
                break missingId;
            }

            id = R.id.pr_right;
            View prRight = ViewBindings.findChildViewById(rootView, id);
            if (prRight == null) {
                break missingId;
            }

            id = R.id.timeLL;
            LinearLayout timeLL = ViewBindings.findChildViewById(rootView, id);
            if (timeLL == null) {
                break missingId;
            }

            id = R.id.tv_fqr;
            TextView tvFqr = ViewBindings.findChildViewById(rootView, id);
            if (tvFqr == null) {
                break missingId;
            }

            id = R.id.tv_fqrv;
            TextView tvFqrv = ViewBindings.findChildViewById(rootView, id);
            if (tvFqrv == null) {
                break missingId;
            }

            id = R.id.tv_jsr;
            TextView tvJsr = ViewBindings.findChildViewById(rootView, id);
            if (tvJsr == null) {
                break missingId;
            }

            id = R.id.tv_jsrv;
            TextView tvJsrv = ViewBindings.findChildViewById(rootView, id);
            if (tvJsrv == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_name;
            TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeName == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root, so a root of another class fails here with
            // ClassCastException even though all twelve views were found.
            return new LayoutPkValueBBinding((RelativeLayout) rootView, ivBg, ivMid, ivStatus,
                    prLeft, prRight, timeLL, tvFqr, tvFqrv, tvJsr, tvJsrv, tvTime, tvTimeName);
        }
        // Reached only through a break, turning the failing id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
