/*
 * Holds references to the views of the item_multi_pk_view layout on a ConstraintLayout root,
 * including a TXCloudVideoView and two MediumBoldTextView labels. inflate builds the tree and
 * delegates to bind, which resolves six child ids in order and raises an exception naming the
 * first one missing. The seventh field, parent, is not looked up but is the root itself.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

import lib.textview.MediumBoldTextView;

public final class ItemMultiPkViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivResult;

    /**
     * Same object as rootView: bind assigns it from a cast of the root, so it is a second public
     * handle to the root rather than a child view.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final MediumBoldTextView tvGiftPoint;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final MediumBoldTextView tvNameMute;

    @NonNull
    public final TXCloudVideoView txCloudVideoView;

    private ItemMultiPkViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivResult, @NonNull ConstraintLayout parent,
            @NonNull MediumBoldTextView tvGiftPoint, @NonNull TextView tvInvite,
            @NonNull MediumBoldTextView tvNameMute, @NonNull TXCloudVideoView txCloudVideoView) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivResult = ivResult;
        this.parent = parent;
        this.tvGiftPoint = tvGiftPoint;
        this.tvInvite = tvInvite;
        this.tvNameMute = tvNameMute;
        this.txCloudVideoView = txCloudVideoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiPkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiPkViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so layout params come from parent; parent must
        // be non-null only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_multi_pk_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiPkViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in declaration order and stop at the first null, with id left on that entry
        // for the message at the end of bind.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            // The cast runs after ivAvatar and ivResult are found but before the remaining
            // lookups, so a root that is not a ConstraintLayout fails here with a
            // ClassCastException, not the missing-view exception, even if later children are
            // absent.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.tvGiftPoint;
            MediumBoldTextView tvGiftPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPoint == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tvNameMute;
            MediumBoldTextView tvNameMute = ViewBindings.findChildViewById(rootView, id);
            if (tvNameMute == null) {
                break missingId;
            }

            id = R.id.txCloudVideoView;
            // findChildViewById is generic, so a view with this id that is not a TXCloudVideoView
            // fails this assignment with a ClassCastException.
            TXCloudVideoView txCloudVideoView = ViewBindings.findChildViewById(rootView, id);
            if (txCloudVideoView == null) {
                break missingId;
            }

            return new ItemMultiPkViewBinding((ConstraintLayout) rootView, ivAvatar, ivResult, parent,
                    tvGiftPoint, tvInvite, tvNameMute, txCloudVideoView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
