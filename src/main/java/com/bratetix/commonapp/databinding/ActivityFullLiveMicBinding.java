/*
 * Binds the views of the activity_full_live_mic layout to typed final fields, so callers can reach
 * them without their own findViewById calls. The static inflate methods build the view tree from
 * that layout and hand its root to bind. bind looks up each required child by id and fails fast
 * with the missing id's resource name if any is absent. Only after every lookup succeeds does it
 * call the private constructor, so every instance holds a full set of non-null references into one
 * view tree. The root must be a FrameLayout and is exposed both through getRoot and as parentFL.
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

import com.faceunity.nama.ui.FaceUnityView;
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
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgVpView;
import com.bratetix.commonapp.widget.view.roomuser.AgentChannelView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.ui.widget.video.TCVideoView;

/**
 * Instances are fixed once built: all fields are final and assigned only in the constructor, and
 * the only way to get one is through bind or the inflate methods that call it. Holding a binding
 * keeps every bound view reachable, because each field points into the same tree.
 */
public final class ActivityFullLiveMicBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and read through getRoot. bind casts it to FrameLayout,
     * so a tree whose root is another type fails with ClassCastException rather than with the
     * missing-id error.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and set once, so callers can change the views' state but cannot
     * point a field at a different view.
     */
    @NonNull
    public final AdminUserRL adminUserRL;

    @NonNull
    public final AgentChannelView agentChannelView;

    @NonNull
    public final BlackUserRL blackUserRL;

    @NonNull
    public final RoomBottomIconView bottomIconView;

    @NonNull
    public final ChouJiangGameWebRL choujiangView;

    @NonNull
    public final ConstraintLayout clAdminMic;

    @NonNull
    public final ConstraintLayout clStartPush;

    @NonNull
    public final EditParentView editParentView;

    @NonNull
    public final FaHongBaoRL faHongBaoRL;

    @NonNull
    public final FaceUnityView faceUnityView;

    @NonNull
    public final FloatAdvFL floatAdvFL;

    @NonNull
    public final GiftDisplayContainer giftContainer;

    @NonNull
    public final PeriscopeLayout heartPL;

    @NonNull
    public final ImageView ivAdminMic;

    /**
     * Bound from the id iv_close, not from an id spelled like the field, so searching the layout
     * for the field name finds nothing.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * This field and the three after it map ids written with underscores: iv_cover,
     * iv_push_above_bottom, iv_push_above_top and iv_screenbg.
     */
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPushAboveBottom;

    @NonNull
    public final ImageView ivPushAboveTop;

    @NonNull
    public final ImageView ivScreenbg;

    @NonNull
    public final ImageView ivStartPush;

    @NonNull
    public final ImageView ivVoiceView;

    @NonNull
    public final ConstraintLayout layoutGiftPlus;

    @NonNull
    public final LuxGiftView luxGiftView;

    @NonNull
    public final ConstraintLayout mPKContainer;

    /**
     * Same class as videoView but a separate instance found by its own id, mPKRight.
     */
    @NonNull
    public final TXCloudVideoView mPKRight;

    /**
     * A ConstraintLayout found by id inside the tree, not the binding root; getRoot and parentFL
     * return the outer FrameLayout instead.
     */
    @NonNull
    public final ConstraintLayout mRootView;

    @NonNull
    public final MicWaitUserRL micWaitUserRL;

    @NonNull
    public final MixUserListView mixuserListView;

    @NonNull
    public final MultiPkView multiPkView;

    /**
     * Not looked up by id: bind assigns the root itself here, so parentFL and getRoot() are the
     * same object.
     */
    @NonNull
    public final FrameLayout parentFL;

    @NonNull
    public final RelativeLayout parentRL;

    @NonNull
    public final PathImageTouchView pathImageTouchView;

    @NonNull
    public final PkMuteView pkMuteView;

    /**
     * Same class as pkMuteView but bound from its own id, so the two fields refer to different
     * views.
     */
    @NonNull
    public final PkMuteView pkMuteView2;

    @NonNull
    public final RedPackFramLayout redpackFL;

    @NonNull
    public final RoomCloseView roomCloseView;

    @NonNull
    public final RoomEditView roomEditView;

    @NonNull
    public final NormalFlyMsgView roomFlyMsgFL;

    @NonNull
    public final RoomMsgVpView roomMsgVpView;

    @NonNull
    public final RoomWebRL roomWebRL;

    @NonNull
    public final RoomGiftRL roomgiftRL;

    @NonNull
    public final LinearLayout roompwdLL;

    @NonNull
    public final LinearLayout roompwdinLL;

    @NonNull
    public final RelativeLayout roomviewRL;

    @NonNull
    public final ServiceRedPackFramLayout serviceredpackFL;

    /**
     * Typed only as View, so only the base View API is available without a cast; vTopBg below is
     * typed the same way.
     */
    @NonNull
    public final View touchView;

    @NonNull
    public final TextView tvBalanceValue;

    @NonNull
    public final TextView tvGiftPlus;

    @NonNull
    public final TextView tvLianSong;

    /**
     * Bound from the id tv_roompwd.
     */
    @NonNull
    public final TextView tvRoompwd;

    @NonNull
    public final View vTopBg;

    @NonNull
    public final VideoCloseView videoCloseView;

    @NonNull
    public final VideoPauseView videoPauseView;

    /**
     * Bound from the id video_view; its class differs from videoViewLinkMic1 even though both
     * fields hold video surfaces.
     */
    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * Bound from the id video_view_link_mic_1 and typed TCVideoView, unlike the TXCloudVideoView
     * fields videoView and mPKRight.
     */
    @NonNull
    public final TCVideoView videoViewLinkMic1;

    @NonNull
    public final WanListView wanListView;

    private ActivityFullLiveMicBinding(@NonNull FrameLayout rootView, @NonNull AdminUserRL adminUserRL,
                                       @NonNull AgentChannelView agentChannelView, @NonNull BlackUserRL blackUserRL,
                                       @NonNull RoomBottomIconView bottomIconView,
                                       @NonNull ChouJiangGameWebRL choujiangView,
                                       @NonNull ConstraintLayout clAdminMic,
                                       @NonNull ConstraintLayout clStartPush,
                                       @NonNull EditParentView editParentView,
                                       @NonNull FaHongBaoRL faHongBaoRL, @NonNull FaceUnityView faceUnityView,
                                       @NonNull FloatAdvFL floatAdvFL, @NonNull GiftDisplayContainer giftContainer,
                                       @NonNull PeriscopeLayout heartPL, @NonNull ImageView ivAdminMic,
                                       @NonNull ImageView ivClose, @NonNull ImageView ivCover,
                                       @NonNull ImageView ivPushAboveBottom, @NonNull ImageView ivPushAboveTop,
                                       @NonNull ImageView ivScreenbg, @NonNull ImageView ivStartPush,
                                       @NonNull ImageView ivVoiceView, @NonNull ConstraintLayout layoutGiftPlus,
                                       @NonNull LuxGiftView luxGiftView, @NonNull ConstraintLayout mPKContainer,
                                       @NonNull TXCloudVideoView mPKRight, @NonNull ConstraintLayout mRootView,
                                       @NonNull MicWaitUserRL micWaitUserRL, @NonNull MixUserListView mixuserListView,
                                       @NonNull MultiPkView multiPkView, @NonNull FrameLayout parentFL,
                                       @NonNull RelativeLayout parentRL,
                                       @NonNull PathImageTouchView pathImageTouchView,
                                       @NonNull PkMuteView pkMuteView, @NonNull PkMuteView pkMuteView2,
                                       @NonNull RedPackFramLayout redpackFL, @NonNull RoomCloseView roomCloseView,
                                       @NonNull RoomEditView roomEditView, @NonNull NormalFlyMsgView roomFlyMsgFL,
                                       @NonNull RoomMsgVpView roomMsgVpView, @NonNull RoomWebRL roomWebRL,
                                       @NonNull RoomGiftRL roomgiftRL, @NonNull LinearLayout roompwdLL,
                                       @NonNull LinearLayout roompwdinLL, @NonNull RelativeLayout roomviewRL,
                                       @NonNull ServiceRedPackFramLayout serviceredpackFL, @NonNull View touchView,
                                       @NonNull TextView tvBalanceValue, @NonNull TextView tvGiftPlus,
                                       @NonNull TextView tvLianSong, @NonNull TextView tvRoompwd, @NonNull View vTopBg,
                                       @NonNull VideoCloseView videoCloseView,
                                       @NonNull VideoPauseView videoPauseView, @NonNull TXCloudVideoView videoView,
                                       @NonNull TCVideoView videoViewLinkMic1, @NonNull WanListView wanListView) {
        // Plain field copies; nothing reads a field here, so the order of these assignments has no
        // effect.
        this.rootView = rootView;
        this.adminUserRL = adminUserRL;
        this.agentChannelView = agentChannelView;
        this.blackUserRL = blackUserRL;
        this.bottomIconView = bottomIconView;
        this.choujiangView = choujiangView;
        this.clAdminMic = clAdminMic;
        this.clStartPush = clStartPush;
        this.editParentView = editParentView;
        this.faHongBaoRL = faHongBaoRL;
        this.faceUnityView = faceUnityView;
        this.floatAdvFL = floatAdvFL;
        this.giftContainer = giftContainer;
        this.heartPL = heartPL;
        this.ivAdminMic = ivAdminMic;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivPushAboveBottom = ivPushAboveBottom;
        this.ivPushAboveTop = ivPushAboveTop;
        this.ivScreenbg = ivScreenbg;
        this.ivStartPush = ivStartPush;
        this.ivVoiceView = ivVoiceView;
        this.layoutGiftPlus = layoutGiftPlus;
        this.luxGiftView = luxGiftView;
        this.mPKContainer = mPKContainer;
        this.mPKRight = mPKRight;
        this.mRootView = mRootView;
        this.micWaitUserRL = micWaitUserRL;
        this.mixuserListView = mixuserListView;
        this.multiPkView = multiPkView;
        this.parentFL = parentFL;
        this.parentRL = parentRL;
        this.pathImageTouchView = pathImageTouchView;
        this.pkMuteView = pkMuteView;
        this.pkMuteView2 = pkMuteView2;
        this.redpackFL = redpackFL;
        this.roomCloseView = roomCloseView;
        this.roomEditView = roomEditView;
        this.roomFlyMsgFL = roomFlyMsgFL;
        this.roomMsgVpView = roomMsgVpView;
        this.roomWebRL = roomWebRL;
        this.roomgiftRL = roomgiftRL;
        this.roompwdLL = roompwdLL;
        this.roompwdinLL = roompwdinLL;
        this.roomviewRL = roomviewRL;
        this.serviceredpackFL = serviceredpackFL;
        this.touchView = touchView;
        this.tvBalanceValue = tvBalanceValue;
        this.tvGiftPlus = tvGiftPlus;
        this.tvLianSong = tvLianSong;
        this.tvRoompwd = tvRoompwd;
        this.vTopBg = vTopBg;
        this.videoCloseView = videoCloseView;
        this.videoPauseView = videoPauseView;
        this.videoView = videoView;
        this.videoViewLinkMic1 = videoViewLinkMic1;
        this.wanListView = wanListView;
    }

    /**
     * Returns the exact view that was passed to bind, already cast to FrameLayout there.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullLiveMicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false, so
        // the null parent never reaches addView. With no parent, the inflater gives the root no
        // layout params from a container, and the caller must place getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree from activity_full_live_mic, optionally adds it to parent, then binds it.
     * When attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityFullLiveMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching is wanted, because inflating with attach
        // true would return parent instead of the layout's own root, and bind needs that root.
        // Passing parent still lets the inflater build layout params that suit it.
        View root = inflater.inflate(R.layout.activity_full_live_mic, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws, the root stays attached
            // to parent with no binding returned.
            parent.addView(root);
        }
        // Any missing id surfaces here as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in a fixed order. id is stored before every
     * lookup, so a failed lookup can break out of the labelled block with id still naming the
     * missing view. Only when all lookups pass does it build the binding; otherwise control falls
     * to the error path after the block. It works on any view whose tree holds these ids, not only
     * one made by inflate.
     */
    @NonNull
    public static ActivityFullLiveMicBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and reaches the error
        // message.
        int id;
        // Each break jumps past the return to the error path. The label shares its name with the
        // String declared after the block, which Java allows because labels and variables live in
        // separate namespaces.
        missingId:
        {
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, returning null when none has the id. The assignment casts the result to
            // the declared type, so a view with the right id but another class throws
            // ClassCastException instead of reaching the null check.
            id = R.id.adminUserRL;
            AdminUserRL adminUserRL = ViewBindings.findChildViewById(rootView, id);
            if (adminUserRL == null) {
                // Example: if the layout lacks adminUserRL, id still holds R.id.adminUserRL here,
                // none of the later lookups run, and the thrown message ends with that id's
                // resource name.
                break missingId;
            }

            id = R.id.agentChannelView;
            AgentChannelView agentChannelView = ViewBindings.findChildViewById(rootView, id);
            if (agentChannelView == null) {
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

            id = R.id.clAdminMic;
            ConstraintLayout clAdminMic = ViewBindings.findChildViewById(rootView, id);
            if (clAdminMic == null) {
                break missingId;
            }

            id = R.id.clStartPush;
            ConstraintLayout clStartPush = ViewBindings.findChildViewById(rootView, id);
            if (clStartPush == null) {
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

            id = R.id.faceUnityView;
            FaceUnityView faceUnityView = ViewBindings.findChildViewById(rootView, id);
            if (faceUnityView == null) {
                break missingId;
            }

            id = R.id.floatAdvFL;
            FloatAdvFL floatAdvFL = ViewBindings.findChildViewById(rootView, id);
            if (floatAdvFL == null) {
                break missingId;
            }

            id = R.id.giftContainer;
            GiftDisplayContainer giftContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftContainer == null) {
                break missingId;
            }

            id = R.id.heartPL;
            PeriscopeLayout heartPL = ViewBindings.findChildViewById(rootView, id);
            if (heartPL == null) {
                break missingId;
            }

            id = R.id.ivAdminMic;
            ImageView ivAdminMic = ViewBindings.findChildViewById(rootView, id);
            if (ivAdminMic == null) {
                break missingId;
            }

            // Id spelling and field name differ here (iv_close against ivClose); the other
            // underscore ids below follow the same pattern.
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

            id = R.id.ivStartPush;
            ImageView ivStartPush = ViewBindings.findChildViewById(rootView, id);
            if (ivStartPush == null) {
                break missingId;
            }

            id = R.id.ivVoiceView;
            ImageView ivVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceView == null) {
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

            // Only children are searched, never rootView itself, so this match is always a view
            // inside the tree and never the root that was passed in.
            id = R.id.mRootView;
            ConstraintLayout mRootView = ViewBindings.findChildViewById(rootView, id);
            if (mRootView == null) {
                break missingId;
            }

            id = R.id.micWaitUserRL;
            MicWaitUserRL micWaitUserRL = ViewBindings.findChildViewById(rootView, id);
            if (micWaitUserRL == null) {
                break missingId;
            }

            id = R.id.mixuserListView;
            MixUserListView mixuserListView = ViewBindings.findChildViewById(rootView, id);
            if (mixuserListView == null) {
                break missingId;
            }

            id = R.id.multiPkView;
            MultiPkView multiPkView = ViewBindings.findChildViewById(rootView, id);
            if (multiPkView == null) {
                break missingId;
            }

            // The root becomes parentFL through a direct cast instead of a lookup, since
            // findChildViewById does not test rootView itself. A root that is not a FrameLayout
            // throws ClassCastException here, after the lookups above have already passed.
            FrameLayout parentFL = (FrameLayout) rootView;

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

            // A second lookup of the same class under its own id; reusing pkMuteView's id here
            // would bind one view to both fields.
            id = R.id.pkMuteView2;
            PkMuteView pkMuteView2 = ViewBindings.findChildViewById(rootView, id);
            if (pkMuteView2 == null) {
                break missingId;
            }

            id = R.id.redpackFL;
            RedPackFramLayout redpackFL = ViewBindings.findChildViewById(rootView, id);
            if (redpackFL == null) {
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

            id = R.id.roompwdLL;
            LinearLayout roompwdLL = ViewBindings.findChildViewById(rootView, id);
            if (roompwdLL == null) {
                break missingId;
            }

            id = R.id.roompwdinLL;
            LinearLayout roompwdinLL = ViewBindings.findChildViewById(rootView, id);
            if (roompwdinLL == null) {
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

            // Any class with this id is accepted, because every view is a View; only the null
            // check can fail here.
            id = R.id.touchView;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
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

            id = R.id.tvLianSong;
            TextView tvLianSong = ViewBindings.findChildViewById(rootView, id);
            if (tvLianSong == null) {
                break missingId;
            }

            // Underscore id again: tv_roompwd backs the tvRoompwd field.
            id = R.id.tv_roompwd;
            TextView tvRoompwd = ViewBindings.findChildViewById(rootView, id);
            if (tvRoompwd == null) {
                break missingId;
            }

            id = R.id.vTopBg;
            // Like touchView, typed as plain View, so only a missing id can fail this step.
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

            // The layout must declare this id with TXCloudVideoView or a subclass, or the cast on
            // assignment fails.
            id = R.id.video_view;
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.video_view_link_mic_1;
            // Needs TCVideoView or a subclass at this id; the TXCloudVideoView used at video_view
            // would not satisfy this cast.
            TCVideoView videoViewLinkMic1 = ViewBindings.findChildViewById(rootView, id);
            if (videoViewLinkMic1 == null) {
                break missingId;
            }

            id = R.id.wanListView;
            WanListView wanListView = ViewBindings.findChildViewById(rootView, id);
            if (wanListView == null) {
                break missingId;
            }

            // Reached only after every lookup has passed, so no argument is null. Arguments follow
            // the constructor's parameter order, and rootView is cast again here, giving the same
            // object as parentFL.
            return new ActivityFullLiveMicBinding((FrameLayout) rootView, adminUserRL, agentChannelView,
                    blackUserRL, bottomIconView, choujiangView, clAdminMic, clStartPush, editParentView,
                    faHongBaoRL, faceUnityView, floatAdvFL, giftContainer, heartPL, ivAdminMic, ivClose,
                    ivCover, ivPushAboveBottom, ivPushAboveTop, ivScreenbg, ivStartPush, ivVoiceView,
                    layoutGiftPlus, luxGiftView, mPKContainer, mPKRight, mRootView, micWaitUserRL,
                    mixuserListView, multiPkView, parentFL, parentRL, pathImageTouchView, pkMuteView,
                    pkMuteView2, redpackFL, roomCloseView, roomEditView, roomFlyMsgFL, roomMsgVpView,
                    roomWebRL, roomgiftRL, roompwdLL, roompwdinLL, roomviewRL, serviceredpackFL, touchView,
                    tvBalanceValue, tvGiftPlus, tvLianSong, tvRoompwd, vTopBg, videoCloseView, videoPauseView,
                    videoView, videoViewLinkMic1, wanListView);
        }
        // Runs only after a break, with id holding the first missing id in lookup order;
        // getResourceName turns it into its full package:type/name form. Other ids missing further
        // down the order are not reported until this one is present.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returned, so bind and both inflate methods never hand back a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
