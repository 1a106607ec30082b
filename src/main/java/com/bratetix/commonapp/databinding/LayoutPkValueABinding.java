/*
 * Keeps direct references to the sixteen child views of the layout_pk_value_a layout, rooted at a
 * RelativeLayout, so callers reach them without repeated id lookups. Both inflate overloads
 * inflate the layout and pass its root to bind, which can also take a view inflated elsewhere.
 * bind finds each view by id in a fixed order and builds an instance only when all are present;
 * otherwise it throws a NullPointerException naming the first id it could not find. All fields are
 * final, so an instance keeps the views found at bind time.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutPkValueABinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * base and mid are plain Views, so callers get only the View API on them unless they cast.
     */
    @NonNull
    public final View base;

    /**
     * Typed as the svgaplayer library's SVGAImageView, so its playback methods can be called on it
     * directly.
     */
    @NonNull
    public final SVGAImageView doublesvga;

    @NonNull
    public final RelativeLayout doubletimeRL;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final View mid;

    @NonNull
    public final View prLeft;

    @NonNull
    public final RelativeLayout prRL;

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
    public final TextView tvTimeDouble;

    @NonNull
    public final TextView tvTimeName;

    private LayoutPkValueABinding(@NonNull RelativeLayout rootView, @NonNull View base,
            @NonNull SVGAImageView doublesvga, @NonNull RelativeLayout doubletimeRL,
            @NonNull ImageView ivStatus, @NonNull View mid, @NonNull View prLeft,
            @NonNull RelativeLayout prRL, @NonNull View prRight, @NonNull LinearLayout timeLL,
            @NonNull TextView tvFqr, @NonNull TextView tvFqrv, @NonNull TextView tvJsr,
            @NonNull TextView tvJsrv, @NonNull TextView tvTime, @NonNull TextView tvTimeDouble,
            @NonNull TextView tvTimeName) {
        this.rootView = rootView;
        this.base = base;
        this.doublesvga = doublesvga;
        this.doubletimeRL = doubletimeRL;
        this.ivStatus = ivStatus;
        this.mid = mid;
        this.prLeft = prLeft;
        this.prRL = prRL;
        this.prRight = prRight;
        this.timeLL = timeLL;
        this.tvFqr = tvFqr;
        this.tvFqrv = tvFqrv;
        this.tvJsr = tvJsr;
        this.tvJsrv = tvJsrv;
        this.tvTime = tvTime;
        this.tvTimeDouble = tvTimeDouble;
        this.tvTimeName = tvTimeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkValueABinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached; the
        // caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkValueABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // root from the parent's type while still returning the root itself, which bind needs.
        View root = inflater.inflate(R.layout.layout_pk_value_a, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception comes after
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutPkValueABinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id just
        // sought, so the code after the block can name it; a full run returns inside the block and
        // never reaches the throw.
        missingId: {
            // Lookups stop at the first miss: if base is found but doublesvga is not, id holds the
            // doublesvga id at the break and the ids after it are never checked.
            id = R.id.base;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches; the result is cast to the local's type, so a view of another
            // class with this id throws ClassCastException instead.
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.doublesvga;
            SVGAImageView doublesvga = ViewBindings.findChildViewById(rootView, id);
            if (doublesvga == null) {
                break missingId;
            }

            id = R.id.doubletimeRL;
            RelativeLayout doubletimeRL = ViewBindings.findChildViewById(rootView, id);
            if (doubletimeRL == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.mid;
            View mid = ViewBindings.findChildViewById(rootView, id);
            if (mid == null) {
                break missingId;
            }

            id = R.id.pr_left;
            View prLeft = ViewBindings.findChildViewById(rootView, id);
            if (prLeft == null) {
                break missingId;
            }

            id = R.id.pr_RL;
            RelativeLayout prRL = ViewBindings.findChildViewById(rootView, id);
            if (prRL == null) {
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

            id = R.id.tv_time_double;
            TextView tvTimeDouble = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDouble == null) {
                break missingId;
            }

            id = R.id.tv_time_name;
            TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeName == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; any other root class throws ClassCastException
            // here, only after all sixteen lookups have passed.
            return new LayoutPkValueABinding((RelativeLayout) rootView, base, doublesvga,
                    doubletimeRL, ivStatus, mid, prLeft, prRL, prRight, timeLL, tvFqr, tvFqrv, tvJsr,
                    tvJsrv, tvTime, tvTimeDouble, tvTimeName);
        }
        // getResourceName gives the full package:type/entry name of the id that was missing, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException, so a caller that wants to handle a
        // mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
