/*
 * Keeps direct references to the seventeen child views of the layout_pk_value_c layout, rooted at
 * a RelativeLayout, so callers reach them without id lookups. inflate inflates the layout and
 * passes its root to bind; bind finds each view by id in a fixed order, returns a new instance
 * when all are present and otherwise throws a NullPointerException naming the first missing id. It
 * differs from the other bindings here by holding two AvatarViews, the LinearLayouts fqrUserLL and
 * jsrUserLL, and separate left and right status images instead of a single ivStatus.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;

/**
 * Implementing ViewBinding lets generic holders store it and reach the root through getRoot
 * without knowing the concrete class.
 */
public final class LayoutPkValueCBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout fqrUserLL;

    /**
     * Two status images replace the single ivStatus of the other layouts, so code written against
     * those bindings must choose left or right here.
     */
    @NonNull
    public final ImageView ivStatusLeft;

    @NonNull
    public final ImageView ivStatusRight;

    @NonNull
    public final LinearLayout jsrUserLL;

    @NonNull
    public final View mid;

    /**
     * Typed as the app's AvatarView, as is pkJsrAvatar, so its own methods can be called without a
     * cast.
     */
    @NonNull
    public final AvatarView pkFqrAvatar;

    @NonNull
    public final AvatarView pkJsrAvatar;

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
     * Private, so an instance exists only after bind has found all seventeen views.
     */
    private LayoutPkValueCBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout fqrUserLL, @NonNull ImageView ivStatusLeft,
            @NonNull ImageView ivStatusRight, @NonNull LinearLayout jsrUserLL, @NonNull View mid,
            @NonNull AvatarView pkFqrAvatar, @NonNull AvatarView pkJsrAvatar,
            @NonNull View prLeft, @NonNull RelativeLayout prRL, @NonNull View prRight,
            @NonNull LinearLayout timeLL, @NonNull TextView tvFqr, @NonNull TextView tvFqrv,
            @NonNull TextView tvJsr, @NonNull TextView tvJsrv, @NonNull TextView tvTime,
            @NonNull TextView tvTimeName) {
        this.rootView = rootView;
        this.fqrUserLL = fqrUserLL;
        this.ivStatusLeft = ivStatusLeft;
        this.ivStatusRight = ivStatusRight;
        this.jsrUserLL = jsrUserLL;
        this.mid = mid;
        this.pkFqrAvatar = pkFqrAvatar;
        this.pkJsrAvatar = pkJsrAvatar;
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
        // The same object given to bind, so edits made through it or through the fields land in
        // one view tree.
        return rootView;
    }

    @NonNull
    public static LayoutPkValueCBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPkValueCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is asked for, so this returns the root itself
        // rather than parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.layout_pk_value_c, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPkValueCBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves this block with id set to the lookup that failed; a full run returns
        // inside the block, so the throw below runs only after a miss.
        missingId: {
            id = R.id.fqr_userLL;
            LinearLayout fqrUserLL = ViewBindings.findChildViewById(rootView, id);
            if (fqrUserLL == null) {
                break missingId;
            }

            id = R.id.iv_status_left;
            ImageView ivStatusLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusLeft == null) {
                break missingId;
            }

            id = R.id.iv_status_right;
            ImageView ivStatusRight = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusRight == null) {
                break missingId;
            }

            id = R.id.jsr_userLL;
            LinearLayout jsrUserLL = ViewBindings.findChildViewById(rootView, id);
            if (jsrUserLL == null) {
                break missingId;
            }

            id = R.id.mid;
            View mid = ViewBindings.findChildViewById(rootView, id);
            if (mid == null) {
                break missingId;
            }

            // Found by id and cast to AvatarView on assignment, so a plain view with this id
            // throws ClassCastException rather than the missing-view exception.
            id = R.id.pk_fqr_avatar;
            AvatarView pkFqrAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pkFqrAvatar == null) {
                break missingId;
            }

            id = R.id.pk_jsr_avatar;
            AvatarView pkJsrAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pkJsrAvatar == null) {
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

            // Needs rootView to be a RelativeLayout; another root class fails with
            // ClassCastException after every lookup has passed.
            return new LayoutPkValueCBinding((RelativeLayout) rootView, fqrUserLL, ivStatusLeft,
                    ivStatusRight, jsrUserLL, mid, pkFqrAvatar, pkJsrAvatar, prLeft, prRL,
                    prRight, timeLL, tvFqr, tvFqrv, tvJsr, tvJsrv, tvTime, tvTimeName);
        }
        // With iv_status_right missing, for example, every lookup before it succeeds, id holds the
        // iv_status_right id, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
