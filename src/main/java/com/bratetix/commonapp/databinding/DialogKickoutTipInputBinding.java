/*
 * Binds dialog_kickout_tip_input: a ShapeEditText, an ImageView and two MediumBoldTextViews inside
 * a ConstraintLayout root. Both inflate overloads end in bind, which locates all four children or
 * throws. Instances can only come from bind, so every field of a returned binding is non-null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class DialogKickoutTipInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ShapeEditText, so the view with id etInput must be of that class for the assignment
     * in bind to succeed.
     */
    @NonNull
    public final ShapeEditText etInput;

    @NonNull
    public final ImageView ivClose;

    /**
     * tvConfirm and tvTitle share the MediumBoldTextView type, so both ids must resolve to views
     * of that class.
     */
    @NonNull
    public final MediumBoldTextView tvConfirm;

    @NonNull
    public final MediumBoldTextView tvTitle;

    private DialogKickoutTipInputBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ShapeEditText etInput, @NonNull ImageView ivClose,
                                         @NonNull MediumBoldTextView tvConfirm,
                                         @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKickoutTipInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKickoutTipInputBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent. If
        // attachToParent is true, the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.dialog_kickout_tip_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKickoutTipInputBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The label gives every failed lookup one exit. For example, if tvConfirm is missing,
        // etInput and ivClose are found, id is R.id.tvConfirm, and break jumps to the throw
        // carrying that id.
        missingId: {
            id = R.id.etInput;
            ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded; the cast fails unless the root is a
            // ConstraintLayout.
            return new DialogKickoutTipInputBinding((ConstraintLayout) rootView, etInput, ivClose,
                    tvConfirm, tvTitle);
        }
        // Converts the failing id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
