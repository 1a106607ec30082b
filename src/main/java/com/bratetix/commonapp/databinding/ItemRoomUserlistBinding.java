/*
 * Binds item_room_userlist, a RelativeLayout root that wraps one AvatarView. inflate builds the
 * view tree, and bind requires the avatar child before constructing the holder.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemRoomUserlistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    private ItemRoomUserlistBinding(@NonNull RelativeLayout rootView,
            @NonNull AvatarView avatarView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    /**
     * The return type is narrowed from ViewBinding's View to RelativeLayout, so callers get the
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomUserlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomUserlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters. When attachToParent is true, the
        // same parent then receives the view through addView and must be non-null.
        View root = inflater.inflate(R.layout.item_room_userlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomUserlistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This lookup uses the ID avatarView, while the svga message item looks up
            // avatar_view, so the two layouts name their avatar views differently.
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after the avatar
            // was found.
            return new ItemRoomUserlistBinding((RelativeLayout) rootView, avatarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
