/*
 * Binds item_room_onlinelist_empty, a LinearLayout root holding three children typed only as View.
 * bind finds each one by ID in the order v_bottom, v_realbottom, v_top and wraps them only when
 * all three are found. inflate creates the tree first and then calls bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemRoomOnlinelistEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Because it is typed as plain View, only base View operations such as visibility or layout
     * parameters are available without a cast.
     */
    @NonNull
    public final View vBottom;

    @NonNull
    public final View vRealbottom;

    @NonNull
    public final View vTop;

    private ItemRoomOnlinelistEmptyBinding(@NonNull LinearLayout rootView, @NonNull View vBottom,
            @NonNull View vRealbottom, @NonNull View vTop) {
        this.rootView = rootView;
        this.vBottom = vBottom;
        this.vRealbottom = vRealbottom;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomOnlinelistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomOnlinelistEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given and attachToParent is false, the root is sized for that parent
        // but left for the caller to attach.
        View root = inflater.inflate(R.layout.item_room_onlinelist_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomOnlinelistEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search stops at the first null, so a layout missing both v_realbottom and v_top
            // reports only v_realbottom.
            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_realbottom;
            View vRealbottom = ViewBindings.findChildViewById(rootView, id);
            if (vRealbottom == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            return new ItemRoomOnlinelistEmptyBinding((LinearLayout) rootView, vBottom, vRealbottom,
                    vTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
