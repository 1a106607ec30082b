/*
 * Binds item_room_msg_msg, whose LinearLayout root holds a RecyclerView and a TextView. The root
 * is exposed twice, through getRoot and the public bgitemView field, and both give the same
 * object. inflate produces the tree, and bind checks that the two children exist before the
 * constructor runs.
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

public final class ItemRoomMsgMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same instance as rootView, because bind fills it by casting the root rather than
     * by an ID lookup.
     */
    @NonNull
    public final LinearLayout bgitemView;

    @NonNull
    public final RecyclerView rcyMsgTitle;

    @NonNull
    public final TextView tvContent;

    private ItemRoomMsgMsgBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bgitemView, @NonNull RecyclerView rcyMsgTitle,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.bgitemView = bgitemView;
        this.rcyMsgTitle = rcyMsgTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMsgMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_msg_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgMsgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before a missing child could be reported.
            LinearLayout bgitemView = (LinearLayout) rootView;

            // Each id assignment comes before its lookup, so the code after the block can name the
            // absent view. For example, it reports tv_content when only rcy_msg_title was found.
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

            return new ItemRoomMsgMsgBinding((LinearLayout) rootView, bgitemView, rcyMsgTitle,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
