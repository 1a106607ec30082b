/*
 * Keeps direct references to the fourteen child views of the layout_pk_value_d layout, rooted at a
 * RelativeLayout. inflate inflates the layout and hands the root to bind, which finds every view
 * by id in a fixed order and either returns a new instance or throws a NullPointerException naming
 * the first missing id. Apart from the views it shares with the other bindings here, it holds
 * ivRemoteAvatar, typed as XfermodeImageView from lib.shapeview.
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

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutPkValueDBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * base and mid are plain Views, giving callers only the View API on them.
     */
    @NonNull
    public final View base;

    /**
     * Typed as XfermodeImageView, so methods of that class are reachable without a cast; the
     * lookup in bind fails with ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final XfermodeImageView ivRemoteAvatar;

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
    public final TextView tvTimeName;

    /**
     * Private; bind is the only caller, after all fourteen lookups have succeeded.
     */
    private LayoutPkValueDBinding(@NonNull RelativeLayout rootView, @NonNull View base,
            @NonNull XfermodeImageView ivRemoteAvatar, @NonNull ImageView ivStatus,
            @NonNull View mid, @NonNull View prLeft, @NonNull RelativeLayout prRL,
            @NonNull View prRight, @NonNull LinearLayout timeLL, @NonNull TextView tvFqr,
            @NonNull TextView tvFqrv, @NonNull TextView tvJsr, @NonNull TextView tvJsrv,
            @NonNull TextView tvTime, @NonNull TextView tvTimeName) {
        this.rootView = rootView;
        this.base = base;
        this.ivRemoteAvatar = ivRemoteAvatar;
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
        this.tvTimeName = tvTimeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkValueDBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params; the caller must attach
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkValueDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets LayoutInflater fit the root's layout params
        // to the parent yet return the root, which bind must receive.
        View root = inflater.inflate(R.layout.layout_pk_value_d, parent, false);
        // addView needs a non-null parent whenever attachToParent is true; if bind then throws,
        // root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkValueDBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id records the lookup in progress; a break carries it out of the block to name the
        // missing view, while success returns from inside and skips the throw.
        missingId: {
            id = R.id.base;
            View base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            // Checked second, after base: a layout with neither view reports only base, because
            // the block is left at the first null.
            id = R.id.iv_remote_avatar;
            XfermodeImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteAvatar == null) {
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

            id = R.id.tv_time_name;
            TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // once all lookups have passed.
            return new LayoutPkValueDBinding((RelativeLayout) rootView, base, ivRemoteAvatar,
                    ivStatus, mid, prLeft, prRL, prRight, timeLL, tvFqr, tvFqrv, tvJsr, tvJsrv,
                    tvTime, tvTimeName);
        }
        // The resource name comes from rootView's Resources, giving the full package:type/entry
        // form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so callers that want to catch a mismatched
        // layout must catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
