/*
 * Binds the item_multipick_grid layout: a RelativeLayout root containing a nested RelativeLayout,
 * two images and a plain View. inflate creates the tree and delegates to bind. bind resolves the
 * four child ids in order and passes them, with the cast root, to the private constructor.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemMultipickGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested RelativeLayout found by id, distinct from rootView; bind fails if the view with
     * that id is of another type.
     */
    @NonNull
    public final RelativeLayout checkRL;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final View vTrans;

    private ItemMultipickGridBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout checkRL, @NonNull ImageView ivPhoto, @NonNull ImageView ivSwitch,
            @NonNull View vTrans) {
        this.rootView = rootView;
        this.checkRL = checkRL;
        this.ivPhoto = ivPhoto;
        this.ivSwitch = ivSwitch;
        this.vTrans = vTrans;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultipickGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultipickGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching even when attachToParent is true, so the addView below is the
        // only place the view joins parent; a null parent with true throws there.
        View root = inflater.inflate(R.layout.item_multipick_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultipickGridBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Four lookups run in order and the first null breaks out with id on that view; for
        // example, a missing iv_switch reports iv_switch and v_trans is never searched.
        missingId: {
            id = R.id.checkRL;
            RelativeLayout checkRL = ViewBindings.findChildViewById(rootView, id);
            if (checkRL == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.v_trans;
            // Typed only as View, so any view class carrying the v_trans id satisfies this lookup.
            View vTrans = ViewBindings.findChildViewById(rootView, id);
            if (vTrans == null) {
                break missingId;
            }

            return new ItemMultipickGridBinding((RelativeLayout) rootView, checkRL, ivPhoto, ivSwitch,
                    vTrans);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
