/*
 * Binds item_room_msg_welcome, a LinearLayout root (also exposed as bgitemView) with a
 * RecyclerView and two text views. inflate and bind follow the same path as the other message
 * items. bind returns an instance only when all three children are present and otherwise throws
 * with the first missing ID.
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

public final class ItemRoomMsgWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This aliases the root rather than a child view, so properties set through it apply to the
     * same view that getRoot returns.
     */
    @NonNull
    public final LinearLayout bgitemView;

    @NonNull
    public final RecyclerView rcyMsgTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final MediumBoldTextView tvContent1;

    private ItemRoomMsgWelcomeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bgitemView, @NonNull RecyclerView rcyMsgTitle,
            @NonNull TextView tvContent, @NonNull MediumBoldTextView tvContent1) {
        this.rootView = rootView;
        this.bgitemView = bgitemView;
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
    public static ItemRoomMsgWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is fixed to item_room_msg_welcome. Binding any other layout with this class
        // must go through bind, and that layout must supply the same IDs.
        View root = inflater.inflate(R.layout.item_room_msg_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgWelcomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast is done first, so a root that is not a LinearLayout throws
            // ClassCastException before any ID is checked.
            LinearLayout bgitemView = (LinearLayout) rootView;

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

            // If rcy_msg_title and tv_content are found but tvContent1 is absent, id is left at
            // R.id.tvContent1 and the thrown message ends in id/tvContent1.
            id = R.id.tvContent1;
            MediumBoldTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            return new ItemRoomMsgWelcomeBinding((LinearLayout) rootView, bgitemView, rcyMsgTitle,
                    tvContent, tvContent1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
