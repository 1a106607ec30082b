/*
 * Binds the item_multipick_folder layout, a RelativeLayout root holding a status image and a
 * folder label. The inflate overloads create the tree and call bind, which looks up iv_status,
 * then tv_folder, and builds the instance only when both exist.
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

public final class ItemMultipickFolderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvFolder;

    private ItemMultipickFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
            @NonNull TextView tvFolder) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvFolder = tvFolder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultipickFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; the root is returned detached for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultipickFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_multipick_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultipickFolderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // If iv_status is missing, id still holds R.id.iv_status at the break and tv_folder is
        // never searched; if only tv_folder is missing, the message names tv_folder.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_folder;
            TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvFolder == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemMultipickFolderBinding((RelativeLayout) rootView, ivStatus, tvFolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
