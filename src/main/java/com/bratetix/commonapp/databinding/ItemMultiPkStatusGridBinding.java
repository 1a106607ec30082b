/*
 * Holds direct references to the seven views of the item_multi_pk_status_grid layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child id in a fixed order and only then calls the private constructor, so an
 * instance exists only when every view was found.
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

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemMultiPkStatusGridBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final XfermodeImageView ivAvatar;

    @NonNull
    public final ImageView ivInvite;

    @NonNull
    public final ImageView ivOriginator;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vCover;

    private ItemMultiPkStatusGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
            @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivInvite,
            @NonNull ImageView ivOriginator, @NonNull ImageView ivStatus, @NonNull TextView tvName,
            @NonNull View vCover) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivAvatar = ivAvatar;
        this.ivInvite = ivInvite;
        this.ivOriginator = ivOriginator;
        this.ivStatus = ivStatus;
        this.tvName = tvName;
        this.vCover = vCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiPkStatusGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to resolve the root's layout_ attributes
        // against, so they are dropped; prefer the three-argument overload when the container is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiPkStatusGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params suited to parent without
        // adding the view. If attachToParent is true, parent must not be null, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.item_multi_pk_status_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiPkStatusGridBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each step sets id before the lookup, so a break leaves id on the first missing view and
        // skips the rest. Example: if ivAvatar is absent, ivAdd is found, id is R.id.ivAvatar at
        // the break, and the exception names ivAvatar.
        missingId: {
            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivInvite;
            ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivInvite == null) {
                break missingId;
            }

            id = R.id.ivOriginator;
            ImageView ivOriginator = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginator == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.vCover;
            View vCover = ViewBindings.findChildViewById(rootView, id);
            if (vCover == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout; any other root fails this cast
            // with a ClassCastException even when every child was found.
            return new ItemMultiPkStatusGridBinding((ConstraintLayout) rootView, ivAdd, ivAvatar,
                    ivInvite, ivOriginator, ivStatus, tvName, vCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
