/*
 * Binds dialog_jiazu_join_exit and exposes three TextViews, tvNo, tvTip and tvYes, under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds all three
 * children or throws, so a returned binding always holds real views.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class DialogJiazuJoinExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvYes;

    /**
     * Private, reached only from bind after all three lookups succeeded.
     */
    private DialogJiazuJoinExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
                                       @NonNull TextView tvTip, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.tvNo = tvNo;
        this.tvTip = tvTip;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJiazuJoinExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJiazuJoinExitBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned and bound; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_jiazu_join_exit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJiazuJoinExitBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id first, so break reaches the throw with the id that was not found.
        // Example: with tv_tip absent, tv_no succeeds, id becomes R.id.tv_tip, and the message
        // reports tv_tip.
        missingId: {
            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Reached only when all three children exist; the root must be a LinearLayout or the
            // cast throws.
            return new DialogJiazuJoinExitBinding((LinearLayout) rootView, tvNo, tvTip, tvYes);
        }
        // Converts the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
