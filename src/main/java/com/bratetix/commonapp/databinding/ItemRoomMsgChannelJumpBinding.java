/*
 * Wraps an inflated item_room_msg_channel_jump layout in an object that holds a ConstraintLayout
 * root and typed references to one background image and three text views. Both inflate overloads
 * lead into bind. bind looks up each child by ID and calls the private constructor only once all
 * four are found, so a caller never gets a partly filled instance.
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

import lib.textview.MediumBoldTextView;

public final class ItemRoomMsgChannelJumpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final MediumBoldTextView tvContent1;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final MediumBoldTextView tvTitle;

    private ItemRoomMsgChannelJumpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull MediumBoldTextView tvContent1, @NonNull TextView tvDes,
            @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvContent1 = tvContent1;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMsgChannelJumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgChannelJumpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so the root gets layout parameters that fit that
        // container, and attachment is then done by hand below. If attachToParent is true, parent
        // must be non-null, or addView throws NullPointerException after inflation has already
        // run.
        View root = inflater.inflate(R.layout.item_room_msg_channel_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgChannelJumpBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a lookup returns null and breaks out of the
        // block, id still names that view. For example, if ivBg and tvContent1 are found but tvDes
        // is not, the exception message ends in id/tvDes.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvContent1;
            MediumBoldTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemRoomMsgChannelJumpBinding((ConstraintLayout) rootView, ivBg, tvContent1,
                    tvDes, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
