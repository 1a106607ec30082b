/*
 * Inflates or wraps the v_audio_pull_top layout and keeps typed references to twelve of its views,
 * one of which (llTopV) is the root itself. Both inflate overloads end in bind. bind finds each
 * required child by ID in a fixed order and builds the holder only when all are present. If any is
 * absent, it throws an exception that names the first missing ID. Every reference is final and set
 * once in the private constructor, so a holder always points into the single hierarchy it was
 * bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;

public final class VAudioPullTopBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot. bind casts the same view for llTopV, so
     * the two fields hold one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout anchorRL;

    @NonNull
    public final GuiZuIconView guizuIconView;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final ImageView ivCollectRoom;

    @NonNull
    public final ImageView ivLiveFire;

    @NonNull
    public final LinearLayout llTopV;

    @NonNull
    public final RoomUserListRL roomUserListRL;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final LiveTitleView tvRoomname;

    @NonNull
    public final TextView tvRoomnumber;

    @NonNull
    public final TextView tvViewnum;

    @NonNull
    public final TextView vRoomprofileBase;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private VAudioPullTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout anchorRL,
            @NonNull GuiZuIconView guizuIconView, @NonNull ImageView ivClose2,
            @NonNull ImageView ivCollectRoom, @NonNull ImageView ivLiveFire,
            @NonNull LinearLayout llTopV, @NonNull RoomUserListRL roomUserListRL,
            @NonNull TextView tvPoint, @NonNull LiveTitleView tvRoomname,
            @NonNull TextView tvRoomnumber, @NonNull TextView tvViewnum,
            @NonNull TextView vRoomprofileBase) {
        this.rootView = rootView;
        this.anchorRL = anchorRL;
        this.guizuIconView = guizuIconView;
        this.ivClose2 = ivClose2;
        this.ivCollectRoom = ivCollectRoom;
        this.ivLiveFire = ivLiveFire;
        this.llTopV = llTopV;
        this.roomUserListRL = roomUserListRL;
        this.tvPoint = tvPoint;
        this.tvRoomname = tvRoomname;
        this.tvRoomnumber = tvRoomnumber;
        this.tvViewnum = tvViewnum;
        this.vRoomprofileBase = vRoomprofileBase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container to build the root's layout
     * parameters from. The root's layout_ attributes are ignored until the caller adds it
     * somewhere with its own parameters.
     */
    @NonNull
    public static VAudioPullTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater turn the root's layout_ attributes into matching layout
     * parameters. Attaching is a separate step, and passing attachToParent true requires a
     * non-null parent because addView is called on it directly.
     */
    @NonNull
    public static VAudioPullTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root. With true it would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.v_audio_pull_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VAudioPullTopBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // id always holds the ID of the latest lookup, so a break leaves it naming exactly the
        // absent view. Lookups follow field order: if iv_close2 and tv_point were both missing,
        // only iv_close2 would be reported.
        missingId: {
            id = R.id.anchorRL;
            // findChildViewById casts its result to the declared type without a check. A view of
            // another type under this ID throws ClassCastException at this assignment instead of
            // yielding null.
            LinearLayout anchorRL = ViewBindings.findChildViewById(rootView, id);
            if (anchorRL == null) {
                break missingId;
            }

            id = R.id.guizuIconView;
            GuiZuIconView guizuIconView = ViewBindings.findChildViewById(rootView, id);
            if (guizuIconView == null) {
                break missingId;
            }

            id = R.id.iv_close2;
            ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose2 == null) {
                break missingId;
            }

            id = R.id.ivCollectRoom;
            ImageView ivCollectRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectRoom == null) {
                break missingId;
            }

            id = R.id.iv_live_fire;
            ImageView ivLiveFire = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveFire == null) {
                break missingId;
            }

            // The root is this view, so it needs no lookup and id is not updated. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout llTopV = (LinearLayout) rootView;

            id = R.id.roomUserListRL;
            RoomUserListRL roomUserListRL = ViewBindings.findChildViewById(rootView, id);
            if (roomUserListRL == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_roomname;
            LiveTitleView tvRoomname = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomname == null) {
                break missingId;
            }

            id = R.id.tv_roomnumber;
            TextView tvRoomnumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomnumber == null) {
                break missingId;
            }

            id = R.id.tv_viewnum;
            TextView tvViewnum = ViewBindings.findChildViewById(rootView, id);
            if (tvViewnum == null) {
                break missingId;
            }

            id = R.id.v_roomprofile_base;
            TextView vRoomprofileBase = ViewBindings.findChildViewById(rootView, id);
            if (vRoomprofileBase == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast is the same one already
            // made for llTopV.
            return new VAudioPullTopBinding((LinearLayout) rootView, anchorRL, guizuIconView,
                    ivClose2, ivCollectRoom, ivLiveFire, llTopV, roomUserListRL, tvPoint, tvRoomname,
                    tvRoomnumber, tvViewnum, vRoomprofileBase);
        }
        // getResourceName converts the numeric ID into a readable name of the form
        // package:id/entry, so a missing tv_point is reported with a name ending in id/tv_point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
