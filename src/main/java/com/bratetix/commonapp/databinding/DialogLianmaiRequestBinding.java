/*
 * Binds dialog_lianmai_request, exposing two TextViews, tvNo and tvYes, under a LinearLayout root.
 * inflate creates the view tree and hands it to bind. bind resolves both ids or throws, so
 * instances never have a missing field.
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

public final class DialogLianmaiRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvYes;

    /**
     * Private; bind is the sole caller and has already checked both views for null.
     */
    private DialogLianmaiRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
                                        @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLianmaiRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLianmaiRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached because attachToRoot is false. It is added to parent
        // afterwards only on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_lianmai_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLianmaiRequestBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup so the throw names the one that failed. If both views are
        // absent, tv_no is reported because it is checked first.
        missingId: {
            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Runs only when both children were found; the root must be a LinearLayout.
            return new DialogLianmaiRequestBinding((LinearLayout) rootView, tvNo, tvYes);
        }
        // getResourceName gives the failing id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
