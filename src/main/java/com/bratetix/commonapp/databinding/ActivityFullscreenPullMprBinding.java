/*
 * Holds typed references to the views of the activity_fullscreen_pull_mpr layout, so callers reach
 * them without repeated id lookups. Either inflate method builds the view tree and passes it to
 * bind. bind looks up each required descendant by id in a fixed order and then hands all of them
 * to the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a returned binding always has every field set.
 * The root must be a FrameLayout; it is exposed through getRoot and also as the parentFL field.
 * Fields are final and assigned once, so a binding never changes which views it points to.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.MultiPkView;
import com.bratetix.commonapp.module.room.extra.RoomCloseView;
import com.bratetix.commonapp.module.room.extra.VideoCloseView;
import com.bratetix.commonapp.module.room.extra.VideoPauseView;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.room.MprView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgVpView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.ui.widget.video.TCVideoView;

/**
 * Implements ViewBinding, whose getRoot lets generic code reach the top view; each instance
 * belongs to exactly one view hierarchy, the one handed to bind.
 */
public final class ActivityFullscreenPullMprBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy, returned by getRoot; it is the same object as parentFL, because
     * bind passes the one rootView argument for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AdminUserRL adminUserRL;

    @NonNull
    public final RelativeLayout anchorRL;

    /**
     * LinearLayout fields, such as this one, pointLL, renqiLL, roomnumberLL and shouhuLL, are
     * matched by id and cast to LinearLayout, so the layout element must be a LinearLayout or a
     * subclass of it.
     */
    @NonNull
    public final LinearLayout anchornameLL;

    @NonNull
    public final AvatarView avatarAnchor;

    @NonNull
    public final BlackUserRL blackUserRL;

    @NonNull
    public final RoomBottomIconView bottomIconView;

    @NonNull
    public final ChouJiangGameWebRL choujiangView;

    @NonNull
    public final EditParentView editParentView;

    @NonNull
    public final FaHongBaoRL faHongBaoRL;

    @NonNull
    public final FloatAdvFL floatAdvFL;

    @NonNull
    public final GuiZuIconView guizuIconView;

    @NonNull
    public final PeriscopeLayout heartPL;

    /**
     * The ImageView fields from here to ivScreenbg all share one type; only their ids tell them
     * apart, so a swap in the layout or in the constructor call compiles without complaint and
     * binds the wrong view.
     */
    @NonNull
    public final ImageView ivAnchorFollowStatus;

    @NonNull
    public final ImageView ivAnchorShouhu;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPrivateClose;

    @NonNull
    public final ImageView ivPrivateMute;

    @NonNull
    public final ImageView ivPrivateSwitch;

    @NonNull
    public final ImageView ivPushAboveBottom;

    @NonNull
    public final ImageView ivPushAboveTop;

    @NonNull
    public final ImageView ivScreenbg;

    /**
     * The field type fixes the expected class: if the layout element with this id becomes some
     * other class, bind fails with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ConstraintLayout layoutGiftPlus;

    @NonNull
    public final LuxGiftView luxGiftView;

    @NonNull
    public final ConstraintLayout mPKContainer;

    /**
     * One of three fields of the same video view class, with videoView and vvPrivateMic; each has
     * its own id, and the type alone would match any of them.
     */
    @NonNull
    public final TXCloudVideoView mPKRight;

    /**
     * Not the binding root: this is a ConstraintLayout found by id below the FrameLayout that
     * getRoot returns, so code that needs the top view must use getRoot instead.
     */
    @NonNull
    public final ConstraintLayout mRootView;

    @NonNull
    public final MixUserListView mixuserListView;

    @NonNull
    public final MprView mprView;

    @NonNull
    public final MultiPkView multiPkView;

    /**
     * Never looked up by id; bind assigns the root itself here, so parentFL and getRoot() are the
     * same object for every instance.
     */
    @NonNull
    public final FrameLayout parentFL;

    @NonNull
    public final RelativeLayout parentRL;

    @NonNull
    public final PathImageTouchView pathImageTouchView;

    /**
     * pkMuteView and pkMuteView2 share one class but have separate ids; bind checks each on its
     * own, so the layout must contain both.
     */
    @NonNull
    public final PkMuteView pkMuteView;

    @NonNull
    public final PkMuteView pkMuteView2;

    @NonNull
    public final LinearLayout pointLL;

    @NonNull
    public final RedPackFramLayout redpackFL;

    @NonNull
    public final LinearLayout renqiLL;

    @NonNull
    public final RoomCloseView roomCloseView;

    @NonNull
    public final RoomEditView roomEditView;

    @NonNull
    public final NormalFlyMsgView roomFlyMsgFL;

    @NonNull
    public final RoomMsgVpView roomMsgVpView;

    @NonNull
    public final RoomUserListRL roomUserListRL;

    @NonNull
    public final RoomWebRL roomWebRL;

    @NonNull
    public final RoomGiftRL roomgiftRL;

    @NonNull
    public final LinearLayout roomnumberLL;

    @NonNull
    public final RelativeLayout roomviewRL;

    @NonNull
    public final ServiceRedPackFramLayout serviceredpackFL;

    @NonNull
    public final ShouHuIconView shouhuIconView;

    @NonNull
    public final LinearLayout shouhuLL;

    @NonNull
    public final ShowingGiftRL showingGiftRL;

    /**
     * Declared as plain View, so a view of any class with this id satisfies the lookup; the same
     * holds for vPkvTopy and vTopBg.
     */
    @NonNull
    public final View touchView;

    /**
     * TextView fields through tvViewnum likewise depend only on their ids; bind sets no text, so
     * each starts with whatever the layout defines.
     */
    @NonNull
    public final TextView tvAnchorname;

    @NonNull
    public final TextView tvBalanceValue;

    @NonNull
    public final TextView tvGiftPlus;

    @NonNull
    public final TextView tvHaomapre;

    @NonNull
    public final TextView tvLianSong;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPointname;

    @NonNull
    public final TextView tvPrivateName;

    @NonNull
    public final TextView tvRoomnumber;

    @NonNull
    public final TextView tvShouhunum;

    @NonNull
    public final TextView tvViewnum;

    @NonNull
    public final UserCardRL userCardRL;

    @NonNull
    public final View vPkvTopy;

    @NonNull
    public final View vTopBg;

    @NonNull
    public final VideoCloseView videoCloseView;

    @NonNull
    public final VideoPauseView videoPauseView;

    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * Uses a different video view class from videoView and mPKRight; the field type must match the
     * layout element's class, or bind fails with a ClassCastException.
     */
    @NonNull
    public final TCVideoView videoViewLinkMic1;

    @NonNull
    public final TXCloudVideoView vvPrivateMic;

    /**
     * Last field and last lookup; because checks stop at the first failure, a layout that lacks
     * several views reports the earliest one in bind's order, not this one.
     */
    @NonNull
    public final WanListView wanListView;

    /**
     * Private, so bind is the only way to create an instance; it only stores its arguments and
     * does no checks of its own, relying on bind to pass non-null views.
     */
    private ActivityFullscreenPullMprBinding(@NonNull FrameLayout rootView,
            @NonNull AdminUserRL adminUserRL, @NonNull RelativeLayout anchorRL,
            @NonNull LinearLayout anchornameLL, @NonNull AvatarView avatarAnchor,
            @NonNull BlackUserRL blackUserRL, @NonNull RoomBottomIconView bottomIconView,
            @NonNull ChouJiangGameWebRL choujiangView, @NonNull EditParentView editParentView,
            @NonNull FaHongBaoRL faHongBaoRL, @NonNull FloatAdvFL floatAdvFL,
            @NonNull GuiZuIconView guizuIconView, @NonNull PeriscopeLayout heartPL,
            @NonNull ImageView ivAnchorFollowStatus, @NonNull ImageView ivAnchorShouhu,
            @NonNull ImageView ivClose, @NonNull ImageView ivCover,
            @NonNull ImageView ivPrivateClose, @NonNull ImageView ivPrivateMute,
            @NonNull ImageView ivPrivateSwitch, @NonNull ImageView ivPushAboveBottom,
            @NonNull ImageView ivPushAboveTop, @NonNull ImageView ivScreenbg,
            @NonNull ConstraintLayout layoutGiftPlus, @NonNull LuxGiftView luxGiftView,
            @NonNull ConstraintLayout mPKContainer, @NonNull TXCloudVideoView mPKRight,
            @NonNull ConstraintLayout mRootView, @NonNull MixUserListView mixuserListView,
            @NonNull MprView mprView, @NonNull MultiPkView multiPkView,
            @NonNull FrameLayout parentFL, @NonNull RelativeLayout parentRL,
            @NonNull PathImageTouchView pathImageTouchView, @NonNull PkMuteView pkMuteView,
            @NonNull PkMuteView pkMuteView2, @NonNull LinearLayout pointLL,
            @NonNull RedPackFramLayout redpackFL, @NonNull LinearLayout renqiLL,
            @NonNull RoomCloseView roomCloseView, @NonNull RoomEditView roomEditView,
            @NonNull NormalFlyMsgView roomFlyMsgFL, @NonNull RoomMsgVpView roomMsgVpView,
            @NonNull RoomUserListRL roomUserListRL, @NonNull RoomWebRL roomWebRL,
            @NonNull RoomGiftRL roomgiftRL, @NonNull LinearLayout roomnumberLL,
            @NonNull RelativeLayout roomviewRL, @NonNull ServiceRedPackFramLayout serviceredpackFL,
            @NonNull ShouHuIconView shouhuIconView, @NonNull LinearLayout shouhuLL,
            @NonNull ShowingGiftRL showingGiftRL, @NonNull View touchView,
            @NonNull TextView tvAnchorname, @NonNull TextView tvBalanceValue,
            @NonNull TextView tvGiftPlus, @NonNull TextView tvHaomapre, @NonNull TextView tvLianSong,
            @NonNull TextView tvPoint, @NonNull TextView tvPointname,
            @NonNull TextView tvPrivateName, @NonNull TextView tvRoomnumber,
            @NonNull TextView tvShouhunum, @NonNull TextView tvViewnum,
            @NonNull UserCardRL userCardRL, @NonNull View vPkvTopy, @NonNull View vTopBg,
            @NonNull VideoCloseView videoCloseView, @NonNull VideoPauseView videoPauseView,
            @NonNull TXCloudVideoView videoView, @NonNull TCVideoView videoViewLinkMic1,
            @NonNull TXCloudVideoView vvPrivateMic, @NonNull WanListView wanListView) {
        // Argument order must match the parameter list exactly; many parameters share a type
        // (ImageView, TextView, LinearLayout), so a misplaced argument would compile and quietly
        // bind the wrong view.
        this.rootView = rootView;
        this.adminUserRL = adminUserRL;
        this.anchorRL = anchorRL;
        this.anchornameLL = anchornameLL;
        this.avatarAnchor = avatarAnchor;
        this.blackUserRL = blackUserRL;
        this.bottomIconView = bottomIconView;
        this.choujiangView = choujiangView;
        this.editParentView = editParentView;
        this.faHongBaoRL = faHongBaoRL;
        this.floatAdvFL = floatAdvFL;
        this.guizuIconView = guizuIconView;
        this.heartPL = heartPL;
        this.ivAnchorFollowStatus = ivAnchorFollowStatus;
        this.ivAnchorShouhu = ivAnchorShouhu;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivPrivateClose = ivPrivateClose;
        this.ivPrivateMute = ivPrivateMute;
        this.ivPrivateSwitch = ivPrivateSwitch;
        this.ivPushAboveBottom = ivPushAboveBottom;
        this.ivPushAboveTop = ivPushAboveTop;
        this.ivScreenbg = ivScreenbg;
        this.layoutGiftPlus = layoutGiftPlus;
        this.luxGiftView = luxGiftView;
        this.mPKContainer = mPKContainer;
        this.mPKRight = mPKRight;
        this.mRootView = mRootView;
        this.mixuserListView = mixuserListView;
        this.mprView = mprView;
        this.multiPkView = multiPkView;
        this.parentFL = parentFL;
        this.parentRL = parentRL;
        this.pathImageTouchView = pathImageTouchView;
        this.pkMuteView = pkMuteView;
        this.pkMuteView2 = pkMuteView2;
        this.pointLL = pointLL;
        this.redpackFL = redpackFL;
        this.renqiLL = renqiLL;
        this.roomCloseView = roomCloseView;
        this.roomEditView = roomEditView;
        this.roomFlyMsgFL = roomFlyMsgFL;
        this.roomMsgVpView = roomMsgVpView;
        this.roomUserListRL = roomUserListRL;
        this.roomWebRL = roomWebRL;
        this.roomgiftRL = roomgiftRL;
        this.roomnumberLL = roomnumberLL;
        this.roomviewRL = roomviewRL;
        this.serviceredpackFL = serviceredpackFL;
        this.shouhuIconView = shouhuIconView;
        this.shouhuLL = shouhuLL;
        this.showingGiftRL = showingGiftRL;
        this.touchView = touchView;
        this.tvAnchorname = tvAnchorname;
        this.tvBalanceValue = tvBalanceValue;
        this.tvGiftPlus = tvGiftPlus;
        this.tvHaomapre = tvHaomapre;
        this.tvLianSong = tvLianSong;
        this.tvPoint = tvPoint;
        this.tvPointname = tvPointname;
        this.tvPrivateName = tvPrivateName;
        this.tvRoomnumber = tvRoomnumber;
        this.tvShouhunum = tvShouhunum;
        this.tvViewnum = tvViewnum;
        this.userCardRL = userCardRL;
        this.vPkvTopy = vPkvTopy;
        this.vTopBg = vTopBg;
        this.videoCloseView = videoCloseView;
        this.videoPauseView = videoPauseView;
        this.videoView = videoView;
        this.videoViewLinkMic1 = videoViewLinkMic1;
        this.vvPrivateMic = vvPrivateMic;
        this.wanListView = wanListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received; this, not mRootView, is the view to attach
        // or display.
        return rootView;
    }

    @NonNull
    public static ActivityFullscreenPullMprBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout parameters
        // from a parent and is returned detached; the caller must place it in a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullscreenPullMprBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, because with true LayoutInflater
        // returns the parent instead of the inflated view, and bind would then search under the
        // wrong root. A non-null parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_fullscreen_pull_mpr, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and it needs a non-null parent; the root is
            // added as the parent's last child.
            parent.addView(root);
        }
        // bind may still throw if the layout lacks a required id; when attachToParent was true,
        // the root has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy fits this layout, not only one built by inflate; it neither
     * inflates nor attaches anything, it only finds views and checks they are present.
     */
    @NonNull
    public static ActivityFullscreenPullMprBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each lookup stores its id in id before searching, and the first null result leaves the
        // block, so id always names the earliest missing view; for example, if only tv_point and
        // wanListView are absent, the error names tv_point.
        missingId: {
            // findChildViewById searches the root's descendants and infers its return type from
            // the local variable, so a view found with the wrong class throws ClassCastException
            // here. If rootView is not a ViewGroup at all, the search returns null and adminUserRL
            // is reported missing.
            id = R.id.adminUserRL;
            AdminUserRL adminUserRL = ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant carries this id; the break skips every remaining lookup and
            // the constructor call.
            if (adminUserRL == null) {
                break missingId;
            }

            id = R.id.anchorRL;
            RelativeLayout anchorRL = ViewBindings.findChildViewById(rootView, id);
            if (anchorRL == null) {
                break missingId;
            }

            id = R.id.anchornameLL;
            LinearLayout anchornameLL = ViewBindings.findChildViewById(rootView, id);
            if (anchornameLL == null) {
                break missingId;
            }

            id = R.id.avatarAnchor;
            AvatarView avatarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (avatarAnchor == null) {
                break missingId;
            }

            id = R.id.blackUserRL;
            BlackUserRL blackUserRL = ViewBindings.findChildViewById(rootView, id);
            if (blackUserRL == null) {
                break missingId;
            }

            id = R.id.bottomIconView;
            RoomBottomIconView bottomIconView = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconView == null) {
                break missingId;
            }

            id = R.id.choujiangView;
            ChouJiangGameWebRL choujiangView = ViewBindings.findChildViewById(rootView, id);
            if (choujiangView == null) {
                break missingId;
            }

            id = R.id.editParentView;
            EditParentView editParentView = ViewBindings.findChildViewById(rootView, id);
            if (editParentView == null) {
                break missingId;
            }

            id = R.id.faHongBaoRL;
            FaHongBaoRL faHongBaoRL = ViewBindings.findChildViewById(rootView, id);
            if (faHongBaoRL == null) {
                break missingId;
            }

            id = R.id.floatAdvFL;
            FloatAdvFL floatAdvFL = ViewBindings.findChildViewById(rootView, id);
            if (floatAdvFL == null) {
                break missingId;
            }

            id = R.id.guizuIconView;
            GuiZuIconView guizuIconView = ViewBindings.findChildViewById(rootView, id);
            if (guizuIconView == null) {
                break missingId;
            }

            id = R.id.heartPL;
            PeriscopeLayout heartPL = ViewBindings.findChildViewById(rootView, id);
            if (heartPL == null) {
                break missingId;
            }

            // Resource ids use underscore names such as iv_anchor_follow_status while the fields
            // are camelCase; what must exist in the layout is the id, not the field name.
            id = R.id.iv_anchor_follow_status;
            ImageView ivAnchorFollowStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorFollowStatus == null) {
                break missingId;
            }

            id = R.id.iv_anchor_shouhu;
            ImageView ivAnchorShouhu = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorShouhu == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPrivateClose;
            ImageView ivPrivateClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateClose == null) {
                break missingId;
            }

            id = R.id.ivPrivateMute;
            ImageView ivPrivateMute = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateMute == null) {
                break missingId;
            }

            id = R.id.ivPrivateSwitch;
            ImageView ivPrivateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateSwitch == null) {
                break missingId;
            }

            id = R.id.iv_push_above_bottom;
            ImageView ivPushAboveBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivPushAboveBottom == null) {
                break missingId;
            }

            id = R.id.iv_push_above_top;
            ImageView ivPushAboveTop = ViewBindings.findChildViewById(rootView, id);
            if (ivPushAboveTop == null) {
                break missingId;
            }

            id = R.id.iv_screenbg;
            ImageView ivScreenbg = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenbg == null) {
                break missingId;
            }

            id = R.id.layoutGiftPlus;
            ConstraintLayout layoutGiftPlus = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftPlus == null) {
                break missingId;
            }

            id = R.id.luxGiftView;
            LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
            if (luxGiftView == null) {
                break missingId;
            }

            id = R.id.mPKContainer;
            ConstraintLayout mPKContainer = ViewBindings.findChildViewById(rootView, id);
            if (mPKContainer == null) {
                break missingId;
            }

            id = R.id.mPKRight;
            TXCloudVideoView mPKRight = ViewBindings.findChildViewById(rootView, id);
            if (mPKRight == null) {
                break missingId;
            }

            id = R.id.mRootView;
            ConstraintLayout mRootView = ViewBindings.findChildViewById(rootView, id);
            if (mRootView == null) {
                break missingId;
            }

            id = R.id.mixuserListView;
            MixUserListView mixuserListView = ViewBindings.findChildViewById(rootView, id);
            if (mixuserListView == null) {
                break missingId;
            }

            // Each lookup repeats three steps: record the id, search, break on null. Adding a view
            // means adding a field, a constructor parameter and its assignment, a block here and
            // an argument in the constructor call, all in matching positions.
            id = R.id.mprView;
            MprView mprView = ViewBindings.findChildViewById(rootView, id);
            if (mprView == null) {
                break missingId;
            }

            id = R.id.multiPkView;
            MultiPkView multiPkView = ViewBindings.findChildViewById(rootView, id);
            if (multiPkView == null) {
                break missingId;
            }

            // Cast without a lookup, because the child search never matches the root itself. If
            // rootView is not a FrameLayout, this throws ClassCastException once the lookups above
            // have succeeded, instead of the missing-view error.
            FrameLayout parentFL = (FrameLayout) rootView;

            // A normal descendant lookup; unlike parentFL, this view must sit below the root.
            id = R.id.parentRL;
            RelativeLayout parentRL = ViewBindings.findChildViewById(rootView, id);
            if (parentRL == null) {
                break missingId;
            }

            id = R.id.pathImageTouchView;
            PathImageTouchView pathImageTouchView = ViewBindings.findChildViewById(rootView, id);
            if (pathImageTouchView == null) {
                break missingId;
            }

            id = R.id.pkMuteView;
            PkMuteView pkMuteView = ViewBindings.findChildViewById(rootView, id);
            if (pkMuteView == null) {
                break missingId;
            }

            id = R.id.pkMuteView2;
            PkMuteView pkMuteView2 = ViewBindings.findChildViewById(rootView, id);
            if (pkMuteView2 == null) {
                break missingId;
            }

            id = R.id.pointLL;
            LinearLayout pointLL = ViewBindings.findChildViewById(rootView, id);
            if (pointLL == null) {
                break missingId;
            }

            id = R.id.redpackFL;
            RedPackFramLayout redpackFL = ViewBindings.findChildViewById(rootView, id);
            if (redpackFL == null) {
                break missingId;
            }

            id = R.id.renqiLL;
            LinearLayout renqiLL = ViewBindings.findChildViewById(rootView, id);
            if (renqiLL == null) {
                break missingId;
            }

            id = R.id.roomCloseView;
            RoomCloseView roomCloseView = ViewBindings.findChildViewById(rootView, id);
            if (roomCloseView == null) {
                break missingId;
            }

            id = R.id.roomEditView;
            RoomEditView roomEditView = ViewBindings.findChildViewById(rootView, id);
            if (roomEditView == null) {
                break missingId;
            }

            id = R.id.roomFlyMsgFL;
            NormalFlyMsgView roomFlyMsgFL = ViewBindings.findChildViewById(rootView, id);
            if (roomFlyMsgFL == null) {
                break missingId;
            }

            id = R.id.roomMsgVpView;
            RoomMsgVpView roomMsgVpView = ViewBindings.findChildViewById(rootView, id);
            if (roomMsgVpView == null) {
                break missingId;
            }

            id = R.id.roomUserListRL;
            RoomUserListRL roomUserListRL = ViewBindings.findChildViewById(rootView, id);
            if (roomUserListRL == null) {
                break missingId;
            }

            id = R.id.roomWebRL;
            RoomWebRL roomWebRL = ViewBindings.findChildViewById(rootView, id);
            if (roomWebRL == null) {
                break missingId;
            }

            id = R.id.roomgiftRL;
            RoomGiftRL roomgiftRL = ViewBindings.findChildViewById(rootView, id);
            if (roomgiftRL == null) {
                break missingId;
            }

            id = R.id.roomnumberLL;
            LinearLayout roomnumberLL = ViewBindings.findChildViewById(rootView, id);
            if (roomnumberLL == null) {
                break missingId;
            }

            id = R.id.roomviewRL;
            RelativeLayout roomviewRL = ViewBindings.findChildViewById(rootView, id);
            if (roomviewRL == null) {
                break missingId;
            }

            id = R.id.serviceredpackFL;
            ServiceRedPackFramLayout serviceredpackFL = ViewBindings.findChildViewById(rootView, id);
            if (serviceredpackFL == null) {
                break missingId;
            }

            id = R.id.shouhuIconView;
            ShouHuIconView shouhuIconView = ViewBindings.findChildViewById(rootView, id);
            if (shouhuIconView == null) {
                break missingId;
            }

            id = R.id.shouhuLL;
            LinearLayout shouhuLL = ViewBindings.findChildViewById(rootView, id);
            if (shouhuLL == null) {
                break missingId;
            }

            id = R.id.showingGiftRL;
            ShowingGiftRL showingGiftRL = ViewBindings.findChildViewById(rootView, id);
            if (showingGiftRL == null) {
                break missingId;
            }

            // Typed as View, so this check only tests that the id is present; a view of any class
            // passes.
            id = R.id.touchView;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }

            id = R.id.tv_anchorname;
            TextView tvAnchorname = ViewBindings.findChildViewById(rootView, id);
            if (tvAnchorname == null) {
                break missingId;
            }

            id = R.id.tvBalanceValue;
            TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceValue == null) {
                break missingId;
            }

            id = R.id.tvGiftPlus;
            TextView tvGiftPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPlus == null) {
                break missingId;
            }

            id = R.id.tv_haomapre;
            TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
            if (tvHaomapre == null) {
                break missingId;
            }

            id = R.id.tvLianSong;
            TextView tvLianSong = ViewBindings.findChildViewById(rootView, id);
            if (tvLianSong == null) {
                break missingId;
            }

            // In the example where tv_point and wanListView are both absent, the block exits here
            // and none of the later checks run.
            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_pointname;
            TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
            if (tvPointname == null) {
                break missingId;
            }

            id = R.id.tvPrivateName;
            TextView tvPrivateName = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateName == null) {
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

            id = R.id.userCardRL;
            UserCardRL userCardRL = ViewBindings.findChildViewById(rootView, id);
            if (userCardRL == null) {
                break missingId;
            }

            id = R.id.v_pkv_topy;
            View vPkvTopy = ViewBindings.findChildViewById(rootView, id);
            if (vPkvTopy == null) {
                break missingId;
            }

            id = R.id.vTopBg;
            View vTopBg = ViewBindings.findChildViewById(rootView, id);
            if (vTopBg == null) {
                break missingId;
            }

            id = R.id.videoCloseView;
            VideoCloseView videoCloseView = ViewBindings.findChildViewById(rootView, id);
            if (videoCloseView == null) {
                break missingId;
            }

            id = R.id.videoPauseView;
            VideoPauseView videoPauseView = ViewBindings.findChildViewById(rootView, id);
            if (videoPauseView == null) {
                break missingId;
            }

            // video_view, vvPrivateMic and mPKRight share one class; only their distinct ids keep
            // them apart, since the null check says nothing about which view was found.
            id = R.id.video_view;
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.video_view_link_mic_1;
            TCVideoView videoViewLinkMic1 = ViewBindings.findChildViewById(rootView, id);
            if (videoViewLinkMic1 == null) {
                break missingId;
            }

            id = R.id.vvPrivateMic;
            TXCloudVideoView vvPrivateMic = ViewBindings.findChildViewById(rootView, id);
            if (vvPrivateMic == null) {
                break missingId;
            }

            id = R.id.wanListView;
            WanListView wanListView = ViewBindings.findChildViewById(rootView, id);
            if (wanListView == null) {
                break missingId;
            }

            // Every local is non-null at this point, so the constructor gets a complete set;
            // rootView is cast again here and parentFL is passed as well, so two parameters
            // receive the same object.
            return new ActivityFullscreenPullMprBinding((FrameLayout) rootView, adminUserRL, anchorRL,
                    anchornameLL, avatarAnchor, blackUserRL, bottomIconView, choujiangView,
                    editParentView, faHongBaoRL, floatAdvFL, guizuIconView, heartPL,
                    ivAnchorFollowStatus, ivAnchorShouhu, ivClose, ivCover, ivPrivateClose,
                    ivPrivateMute, ivPrivateSwitch, ivPushAboveBottom, ivPushAboveTop, ivScreenbg,
                    layoutGiftPlus, luxGiftView, mPKContainer, mPKRight, mRootView, mixuserListView,
                    mprView, multiPkView, parentFL, parentRL, pathImageTouchView, pkMuteView,
                    pkMuteView2, pointLL, redpackFL, renqiLL, roomCloseView, roomEditView,
                    roomFlyMsgFL, roomMsgVpView, roomUserListRL, roomWebRL, roomgiftRL,
                    roomnumberLL, roomviewRL, serviceredpackFL, shouhuIconView, shouhuLL,
                    showingGiftRL, touchView, tvAnchorname, tvBalanceValue, tvGiftPlus, tvHaomapre,
                    tvLianSong, tvPoint, tvPointname, tvPrivateName, tvRoomnumber, tvShouhunum,
                    tvViewnum, userCardRL, vPkvTopy, vTopBg, videoCloseView, videoPauseView, videoView,
                    videoViewLinkMic1, vvPrivateMic, wanListView);
        }
        // Reached only through a break; getResourceName turns the integer id into its full
        // resource name, giving a readable message instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, in keeping with the @NonNull return; a caller that may
        // bind an incomplete layout must catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
