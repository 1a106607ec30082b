/*
 * Binds the dialog_icon_tip layout: an ImageView, three plain TextViews, one MediumBoldTextView
 * and a plain View, all held under a RelativeLayout root. inflate builds the tree and defers to
 * bind, which finds all six children or throws. Only bind creates instances, so every field of a
 * returned binding is set.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class DialogIconTipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every field here, assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivTipIcon;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvNo;

    /**
     * Typed as MediumBoldTextView, so the view with id tvTip must be that class or a subclass for
     * the assignment in bind to succeed.
     */
    @NonNull
    public final MediumBoldTextView tvTip;

    @NonNull
    public final TextView tvYes;

    /**
     * Held as a plain View, so bind only needs a view with this id to exist, whatever its class.
     */
    @NonNull
    public final View vLineM;

    private DialogIconTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipIcon,
                                 @NonNull TextView tvDes, @NonNull TextView tvNo,
                                 @NonNull MediumBoldTextView tvTip, @NonNull TextView tvYes,
                                 @NonNull View vLineM) {
        this.rootView = rootView;
        this.ivTipIcon = ivTipIcon;
        this.tvDes = tvDes;
        this.tvNo = tvNo;
        this.tvTip = tvTip;
        this.tvYes = tvYes;
        this.vLineM = vLineM;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIconTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView directly.
     */
    @NonNull
    public static DialogIconTipBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which bind searches
        // and casts.
        View root = inflater.inflate(R.layout.dialog_icon_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIconTipBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A null result from any lookup breaks out with id unchanged. For example, if vLineM is
        // missing, the first five lookups succeed, id is R.id.vLineM, and that name appears in the
        // exception.
        missingId: {
            id = R.id.ivTipIcon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvTip;
            MediumBoldTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvYes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            id = R.id.vLineM;
            View vLineM = ViewBindings.findChildViewById(rootView, id);
            if (vLineM == null) {
                break missingId;
            }

            // Executed only once all six children were found; the root must be a RelativeLayout.
            return new DialogIconTipBinding((RelativeLayout) rootView, ivTipIcon, tvDes, tvNo, tvTip,
                    tvYes, vLineM);
        }
        // Converts the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
