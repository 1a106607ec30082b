/*
 * Binds item_room_msg_skk, a LinearLayout root with a RecyclerView and two text views, one of them
 * a MediumBoldTextView. Unlike the msg, pub, svga and welcome items, the root is not exposed
 * through a second field. Instances are built only in bind, which inflate calls after it creates
 * the tree.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class ItemRoomMsgSkkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcyMsgTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final MediumBoldTextView tvContent1;

    /**
     * The constructor is private, so the only way in is bind, which ensures each argument was
     * found.
     */
    private ItemRoomMsgSkkBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcyMsgTitle, @NonNull TextView tvContent,
            @NonNull MediumBoldTextView tvContent1) {
        this.rootView = rootView;
        this.rcyMsgTitle = rcyMsgTitle;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMsgSkkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgSkkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, this reaches addView on null and throws
        // NullPointerException after inflation has already happened.
        View root = inflater.inflate(R.layout.item_room_msg_skk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgSkkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order (rcy_msg_title, tv_content, tvContent1), and the first
            // null ends the block, so only one missing ID is reported even when several are
            // absent.
            id = R.id.rcy_msg_title;
            RecyclerView rcyMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcyMsgTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContent1;
            MediumBoldTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type shows up as ClassCastException only
            // when all three children exist.
            return new ItemRoomMsgSkkBinding((LinearLayout) rootView, rcyMsgTitle, tvContent, tvContent1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
