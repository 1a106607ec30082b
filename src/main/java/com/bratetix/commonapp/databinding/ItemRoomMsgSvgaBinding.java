/*
 * Binds item_room_msg_svga, a LinearLayout root that is also exposed as bgitemView and holds six
 * required descendants of mixed types, among them an AvatarView, a RecyclerView and an
 * SVGAImageView. inflate creates the tree from the layout resource. bind checks the six children
 * by ID in a set order before the private constructor stores them. Any absent child stops binding
 * with a NullPointerException that names it, so holders of an instance can use every field without
 * null checks.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.textview.MediumBoldTextView;

public final class ItemRoomMsgSvgaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * This is not a child view: bind assigns the root itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout bgitemView;

    @NonNull
    public final RecyclerView rcyMsgTitle;

    @NonNull
    public final ImageView svgapng;

    @NonNull
    public final SVGAImageView svgaview;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final MediumBoldTextView tvContent1;

    @NonNull
    public final ConstraintLayout vBottom;

    /**
     * The nine references arrive in the order bind passes them. Adding a view to this binding
     * means extending this signature, the field list and the bind chain together.
     */
    private ItemRoomMsgSvgaBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
            @NonNull LinearLayout bgitemView, @NonNull RecyclerView rcyMsgTitle,
            @NonNull ImageView svgapng, @NonNull SVGAImageView svgaview,
            @NonNull TextView tvContent, @NonNull MediumBoldTextView tvContent1,
            @NonNull ConstraintLayout vBottom) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bgitemView = bgitemView;
        this.rcyMsgTitle = rcyMsgTitle;
        this.svgapng = svgapng;
        this.svgaview = svgaview;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomMsgSvgaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMsgSvgaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters for
        // that parent, and the addView below then attaches the view with them.
        View root = inflater.inflate(R.layout.item_room_msg_svga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMsgSvgaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // avatar_view is checked before the root cast, so a missing avatar is reported even if
            // the root type is also wrong.
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // This cast sits between lookups. If avatar_view exists but the root is not a
            // LinearLayout, it throws ClassCastException before the remaining IDs are checked.
            LinearLayout bgitemView = (LinearLayout) rootView;

            id = R.id.rcy_msg_title;
            RecyclerView rcyMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcyMsgTitle == null) {
                break missingId;
            }

            // With avatar_view and rcy_msg_title present but svgapng absent, the block breaks with
            // id still equal to R.id.svgapng, and the message ends in id/svgapng.
            id = R.id.svgapng;
            ImageView svgapng = ViewBindings.findChildViewById(rootView, id);
            if (svgapng == null) {
                break missingId;
            }

            id = R.id.svgaview;
            SVGAImageView svgaview = ViewBindings.findChildViewById(rootView, id);
            if (svgaview == null) {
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

            id = R.id.vBottom;
            ConstraintLayout vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            // This is reached only when all six lookups returned non-null. The root is cast again
            // here, giving the same object already held in bgitemView.
            return new ItemRoomMsgSvgaBinding((LinearLayout) rootView, avatarView, bgitemView,
                    rcyMsgTitle, svgapng, svgaview, tvContent, tvContent1, vBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
