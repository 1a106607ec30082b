/*
 * Inflates or wraps the v_live_top_view layout and keeps typed references to twenty of its views,
 * one of which (llTopV) is the root itself. Both inflate overloads end in bind. bind resolves
 * nineteen children by ID in field order and builds the holder only if all are found; the first
 * missing ID is reported through an exception. The private constructor sets every final field
 * once, so a holder always refers to the single hierarchy it was bound to.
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

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class VLiveTopViewBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot. llTopV holds the same object, because bind
     * casts the root for it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout anchorRL;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final GuiZuIconView guizuIconView;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final ImageView ivCollectRoom;

    @NonNull
    public final ImageView ivLiveFire;

    @NonNull
    public final ImageView ivLiveWish;

    /**
     * Declared as TextView, so the view under ivMicList must be a TextView or a subclass, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final TextView ivMicList;

    @NonNull
    public final LinearLayout llAvatarInfo;

    @NonNull
    public final LinearLayout llTopV;

    @NonNull
    public final RoomUserListRL roomUserListRL;

    @NonNull
    public final TextView tvAnchorname;

    @NonNull
    public final TextView tvFocus;

    @NonNull
    public final TextView tvMicId;

    @NonNull
    public final TextView tvMicName;

    /**
     * Declared as ShapeTextView, so a plain TextView under tvMicTime would fail the unchecked cast
     * in bind.
     */
    @NonNull
    public final ShapeTextView tvMicTime;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvRoomnumber;

    @NonNull
    public final TextView tvShouhunum;

    @NonNull
    public final TextView tvViewnum;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     */
    private VLiveTopViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout anchorRL,
            @NonNull AvatarView avatarView, @NonNull GuiZuIconView guizuIconView,
            @NonNull ImageView ivClose2, @NonNull ImageView ivCollectRoom,
            @NonNull ImageView ivLiveFire, @NonNull ImageView ivLiveWish,
            @NonNull TextView ivMicList, @NonNull LinearLayout llAvatarInfo,
            @NonNull LinearLayout llTopV, @NonNull RoomUserListRL roomUserListRL,
            @NonNull TextView tvAnchorname, @NonNull TextView tvFocus, @NonNull TextView tvMicId,
            @NonNull TextView tvMicName, @NonNull ShapeTextView tvMicTime,
            @NonNull TextView tvPoint, @NonNull TextView tvRoomnumber,
            @NonNull TextView tvShouhunum, @NonNull TextView tvViewnum) {
        this.rootView = rootView;
        this.anchorRL = anchorRL;
        this.avatarView = avatarView;
        this.guizuIconView = guizuIconView;
        this.ivClose2 = ivClose2;
        this.ivCollectRoom = ivCollectRoom;
        this.ivLiveFire = ivLiveFire;
        this.ivLiveWish = ivLiveWish;
        this.ivMicList = ivMicList;
        this.llAvatarInfo = llAvatarInfo;
        this.llTopV = llTopV;
        this.roomUserListRL = roomUserListRL;
        this.tvAnchorname = tvAnchorname;
        this.tvFocus = tvFocus;
        this.tvMicId = tvMicId;
        this.tvMicName = tvMicName;
        this.tvMicTime = tvMicTime;
        this.tvPoint = tvPoint;
        this.tvRoomnumber = tvRoomnumber;
        this.tvShouhunum = tvShouhunum;
        this.tvViewnum = tvViewnum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout
     * parameters until the caller adds the view somewhere.
     */
    @NonNull
    public static VLiveTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, lets the inflater build the root's layout parameters. attachToParent
     * true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static VLiveTopViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root. With true it would return
        // parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.v_live_top_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VLiveTopViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // id is set just before each lookup and never changed after a failed one, so a break
        // leaves it on the absent view. Lookups follow field order: with avatarView and tv_focus
        // both missing, only avatarView is reported.
        missingId: {
            id = R.id.anchorRL;
            // findChildViewById casts to the declared type without a check. A view of another type
            // under this ID throws ClassCastException at this line rather than returning null.
            LinearLayout anchorRL = ViewBindings.findChildViewById(rootView, id);
            if (anchorRL == null) {
                break missingId;
            }

            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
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

            id = R.id.iv_live_wish;
            ImageView ivLiveWish = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveWish == null) {
                break missingId;
            }

            id = R.id.ivMicList;
            TextView ivMicList = ViewBindings.findChildViewById(rootView, id);
            if (ivMicList == null) {
                break missingId;
            }

            id = R.id.ll_avatar_info;
            LinearLayout llAvatarInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAvatarInfo == null) {
                break missingId;
            }

            // The root is this view, so there is no lookup and id keeps ll_avatar_info's value.
            // The next lookup overwrites it before any break can happen. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llTopV = (LinearLayout) rootView;

            id = R.id.roomUserListRL;
            RoomUserListRL roomUserListRL = ViewBindings.findChildViewById(rootView, id);
            if (roomUserListRL == null) {
                break missingId;
            }

            id = R.id.tv_anchorname;
            TextView tvAnchorname = ViewBindings.findChildViewById(rootView, id);
            if (tvAnchorname == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
            if (tvFocus == null) {
                break missingId;
            }

            id = R.id.tvMicId;
            TextView tvMicId = ViewBindings.findChildViewById(rootView, id);
            if (tvMicId == null) {
                break missingId;
            }

            id = R.id.tvMicName;
            TextView tvMicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMicName == null) {
                break missingId;
            }

            id = R.id.tvMicTime;
            ShapeTextView tvMicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMicTime == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_roomnumber;
            TextView tvRoomnumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomnumber == null) {
                break missingId;
            }

            id = R.id.tv_shouhunum;
            TextView tvShouhunum = ViewBindings.findChildViewById(rootView, id);
            if (tvShouhunum == null) {
                break missingId;
            }

            id = R.id.tv_viewnum;
            TextView tvViewnum = ViewBindings.findChildViewById(rootView, id);
            if (tvViewnum == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the root cast repeats the one made
            // for llTopV.
            return new VLiveTopViewBinding((LinearLayout) rootView, anchorRL, avatarView,
                    guizuIconView, ivClose2, ivCollectRoom, ivLiveFire, ivLiveWish, ivMicList,
                    llAvatarInfo, llTopV, roomUserListRL, tvAnchorname, tvFocus, tvMicId, tvMicName,
                    tvMicTime, tvPoint, tvRoomnumber, tvShouhunum, tvViewnum);
        }
        // getResourceName converts the numeric ID into a package:id/entry name; a missing
        // tv_shouhunum is reported with a name ending in id/tv_shouhunum.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a return value, so callers never receive a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
