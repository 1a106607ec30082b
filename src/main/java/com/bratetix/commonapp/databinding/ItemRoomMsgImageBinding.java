/*
 * Binds the item_room_msg_image layout, a LinearLayout root that holds an SVGAImageView and a
 * MediumBoldTextView. inflate creates the view tree and hands it to bind, which checks for both
 * children by ID, image first and text second, and only then builds the instance.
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
import com.opensource.svgaplayer.SVGAImageView;

import lib.textview.MediumBoldTextView;

public final class ItemRoomMsgImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SVGAImageView ivImage;

    @NonNull
    public final MediumBoldTextView tvContent1;

    private ItemRoomMsgImageBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView ivImage,
            @NonNull MediumBoldTextView tvContent1) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvContent1 = tvContent1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that
        // container without adding it; addView then runs only when the caller asks for it.
        View root = inflater.inflate(R.layout.item_room_msg_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which ID a failure reports. If both views are absent, the
            // message names iv_image, because the block is left at the first null.
            id = R.id.iv_image;
            SVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvContent1;
            MediumBoldTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after both children were found.
            return new ItemRoomMsgImageBinding((LinearLayout) rootView, ivImage, tvContent1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
