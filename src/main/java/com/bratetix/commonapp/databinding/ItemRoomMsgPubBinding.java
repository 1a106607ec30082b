/*
 * Binds item_room_msg_pub, a LinearLayout root with one required TextView, and exposes the root
 * both through getRoot and as bgitemView. The inflate overloads build the tree and pass it to
 * bind, which throws if the text view is absent.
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

public final class ItemRoomMsgPubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bgitemView;

    @NonNull
    public final TextView tvContent;

    private ItemRoomMsgPubBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bgitemView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.bgitemView = bgitemView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMsgPubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgPubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_msg_pub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgPubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bgitemView is the root itself, so it needs no lookup and cannot trigger the
            // missing-ID path; only tv_content can.
            LinearLayout bgitemView = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemRoomMsgPubBinding((LinearLayout) rootView, bgitemView, tvContent);
        }
        // getResourceName turns the numeric ID into its package:id/name form for the message, and
        // the failure is thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
