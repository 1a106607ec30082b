/*
 * Binds the activity_fullscreenpush layout to one typed, final field per child view, so callers
 * can reach its views without their own ID lookups. Control runs from either inflate overload into
 * bind, which looks up each required child by ID in a fixed order. Only when every lookup succeeds
 * does bind call the private constructor, which stores the references. If any lookup fails, bind
 * throws a NullPointerException naming the first missing ID's resource, so a caller gets either a
 * fully populated binding or an exception. The fields are never reassigned after construction, and
 * no other state is kept.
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
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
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
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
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
 * Instances are created only through bind, because the constructor is private. Each public field
 * refers to a view inside the tree returned by getRoot, so the binding is only meaningful while
 * that tree is in use.
 */
public final class ActivityFullscreenpushBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to FrameLayout, so the
   * layout's root element must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdminUserRL adminUserRL;

  @NonNull
  public final RelativeLayout anchorRL;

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
  public final FaceUnityView faceUnityView;

  @NonNull
  public final FloatAdvFL floatAdvFL;

  @NonNull
  public final GuiZuIconView guizuIconView;

  @NonNull
  public final PeriscopeLayout heartPL;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPushAboveBottom;

  @NonNull
  public final ImageView ivPushAboveTop;

  @NonNull
  public final ImageView ivScreenbg;

  @NonNull
  public final ConstraintLayout layoutGiftPlus;

  @NonNull
  public final LinearLayout llHaoma;

  @NonNull
  public final LuxGiftView luxGiftView;

  @NonNull
  public final ConstraintLayout mPKContainer;

  /**
   * Shares its type with mPushView; the two differ only by the ID they were found under (mPKRight
   * and mPushView).
   */
  @NonNull
  public final TXCloudVideoView mPKRight;

  @NonNull
  public final TXCloudVideoView mPushView;

  /**
   * A ConstraintLayout found by ID inside the tree; it is a different view from the FrameLayout
   * that getRoot returns, despite the similar name.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final MixUserListView mixuserListView;

  @NonNull
  public final MultiPkView multiPkView;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PathImageTouchView pathImageTouchView;

  @NonNull
  public final PkMuteView pkMuteView;

  /**
   * Same class as pkMuteView but looked up under its own ID, so the two fields refer to distinct
   * views.
   */
  @NonNull
  public final PkMuteView pkMuteView2;

  @NonNull
  public final LinearLayout pointLL;

  @NonNull
  public final RedPackFramLayout redpackFL;

  @NonNull
  public final LinearLayout renqiLL;

  @NonNull
  public final RoomEditView roomEditView;

  @NonNull
  public final NormalFlyMsgView roomFlyMsgFL;

  @NonNull
  public final RoomMsgRL roomMsgRL;

  @NonNull
  public final RoomUserListRL roomUserListRL;

  @NonNull
  public final RoomWebRL roomWebRL;

  @NonNull
  public final RoomGiftRL roomgiftRL;

  @NonNull
  public final LinearLayout roomnumberLL;

  @NonNull
  public final LinearLayout roompwdLL;

  @NonNull
  public final LinearLayout roompwdinLL;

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
   * Declared as plain View, so any view class carrying this ID satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvAnchorname;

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
  public final TextView tvRoomnumber;

  @NonNull
  public final TextView tvRoompwd;

  @NonNull
  public final TextView tvShouhunum;

  @NonNull
  public final TextView tvViewnum;

  @NonNull
  public final UserCardRL userCardRL;

  /**
   * Also typed as plain View, like touchView and vTopBg, so the lookup places no constraint on the
   * view's class.
   */
  @NonNull
  public final View vPkvTopy;

  @NonNull
  public final View vTopBg;

  /**
   * The only field of this video view type; it is distinct from the two TXCloudVideoView fields.
   */
  @NonNull
  public final TCVideoView videoViewLinkMic1;

  @NonNull
  public final WanEditView wanEditView;

  @NonNull
  public final WanListView wanListView;

  /**
   * Stores its arguments without any null or type checks, relying on bind to have checked each one
   * for null first. Many parameters share a type (several TextView, LinearLayout and
   * RelativeLayout arguments in a row), so a reordering here or in bind's call would still compile
   * but would bind fields to the wrong views; the parameter order must match the argument list in
   * bind exactly.
   */
  private ActivityFullscreenpushBinding(@NonNull FrameLayout rootView,
      @NonNull AdminUserRL adminUserRL, @NonNull RelativeLayout anchorRL,
      @NonNull LinearLayout anchornameLL, @NonNull AvatarView avatarAnchor,
      @NonNull BlackUserRL blackUserRL, @NonNull RoomBottomIconView bottomIconView,
      @NonNull ChouJiangGameWebRL choujiangView, @NonNull EditParentView editParentView,
      @NonNull FaHongBaoRL faHongBaoRL, @NonNull FaceUnityView faceUnityView,
      @NonNull FloatAdvFL floatAdvFL, @NonNull GuiZuIconView guizuIconView,
      @NonNull PeriscopeLayout heartPL, @NonNull ImageView ivClose,
      @NonNull ImageView ivPushAboveBottom, @NonNull ImageView ivPushAboveTop,
      @NonNull ImageView ivScreenbg, @NonNull ConstraintLayout layoutGiftPlus,
      @NonNull LinearLayout llHaoma, @NonNull LuxGiftView luxGiftView,
      @NonNull ConstraintLayout mPKContainer, @NonNull TXCloudVideoView mPKRight,
      @NonNull TXCloudVideoView mPushView, @NonNull ConstraintLayout mRootView,
      @NonNull MixUserListView mixuserListView, @NonNull MultiPkView multiPkView,
      @NonNull RelativeLayout parentRL, @NonNull PathImageTouchView pathImageTouchView,
      @NonNull PkMuteView pkMuteView, @NonNull PkMuteView pkMuteView2,
      @NonNull LinearLayout pointLL, @NonNull RedPackFramLayout redpackFL,
      @NonNull LinearLayout renqiLL, @NonNull RoomEditView roomEditView,
      @NonNull NormalFlyMsgView roomFlyMsgFL, @NonNull RoomMsgRL roomMsgRL,
      @NonNull RoomUserListRL roomUserListRL, @NonNull RoomWebRL roomWebRL,
      @NonNull RoomGiftRL roomgiftRL, @NonNull LinearLayout roomnumberLL,
      @NonNull LinearLayout roompwdLL, @NonNull LinearLayout roompwdinLL,
      @NonNull RelativeLayout roomviewRL, @NonNull ServiceRedPackFramLayout serviceredpackFL,
      @NonNull ShouHuIconView shouhuIconView, @NonNull LinearLayout shouhuLL,
      @NonNull ShowingGiftRL showingGiftRL, @NonNull View touchView,
      @NonNull TextView tvAnchorname, @NonNull TextView tvGiftPlus, @NonNull TextView tvHaomapre,
      @NonNull TextView tvLianSong, @NonNull TextView tvPoint, @NonNull TextView tvPointname,
      @NonNull TextView tvRoomnumber, @NonNull TextView tvRoompwd, @NonNull TextView tvShouhunum,
      @NonNull TextView tvViewnum, @NonNull UserCardRL userCardRL, @NonNull View vPkvTopy,
      @NonNull View vTopBg, @NonNull TCVideoView videoViewLinkMic1, @NonNull WanEditView wanEditView,
      @NonNull WanListView wanListView) {
    // The root is stored first; it is the only reference kept privately rather than as a public
    // field.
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
    this.faceUnityView = faceUnityView;
    this.floatAdvFL = floatAdvFL;
    this.guizuIconView = guizuIconView;
    this.heartPL = heartPL;
    this.ivClose = ivClose;
    this.ivPushAboveBottom = ivPushAboveBottom;
    this.ivPushAboveTop = ivPushAboveTop;
    this.ivScreenbg = ivScreenbg;
    this.layoutGiftPlus = layoutGiftPlus;
    this.llHaoma = llHaoma;
    this.luxGiftView = luxGiftView;
    this.mPKContainer = mPKContainer;
    this.mPKRight = mPKRight;
    this.mPushView = mPushView;
    this.mRootView = mRootView;
    this.mixuserListView = mixuserListView;
    this.multiPkView = multiPkView;
    this.parentRL = parentRL;
    this.pathImageTouchView = pathImageTouchView;
    this.pkMuteView = pkMuteView;
    this.pkMuteView2 = pkMuteView2;
    this.pointLL = pointLL;
    this.redpackFL = redpackFL;
    this.renqiLL = renqiLL;
    this.roomEditView = roomEditView;
    this.roomFlyMsgFL = roomFlyMsgFL;
    this.roomMsgRL = roomMsgRL;
    this.roomUserListRL = roomUserListRL;
    this.roomWebRL = roomWebRL;
    this.roomgiftRL = roomgiftRL;
    this.roomnumberLL = roomnumberLL;
    this.roompwdLL = roompwdLL;
    this.roompwdinLL = roompwdinLL;
    this.roomviewRL = roomviewRL;
    this.serviceredpackFL = serviceredpackFL;
    this.shouhuIconView = shouhuIconView;
    this.shouhuLL = shouhuLL;
    this.showingGiftRL = showingGiftRL;
    this.touchView = touchView;
    this.tvAnchorname = tvAnchorname;
    this.tvGiftPlus = tvGiftPlus;
    this.tvHaomapre = tvHaomapre;
    this.tvLianSong = tvLianSong;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvRoomnumber = tvRoomnumber;
    this.tvRoompwd = tvRoompwd;
    this.tvShouhunum = tvShouhunum;
    this.tvViewnum = tvViewnum;
    this.userCardRL = userCardRL;
    this.vPkvTopy = vPkvTopy;
    this.vTopBg = vTopBg;
    this.videoViewLinkMic1 = videoViewLinkMic1;
    this.wanEditView = wanEditView;
    // Last assignment; because every field is final, each one is set exactly once here and the
    // object is fully initialised when the constructor returns.
    this.wanListView = wanListView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * on the root without casting; it returns the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenpushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With a null parent the inflater has no parent
    // type to build layout params from, so the root's layout_ attributes from the XML are not
    // applied; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException. With a non-null parent and attachToParent false, parent is used
   * only while inflating and the returned root is left unattached.
   */
  @NonNull
  public static ActivityFullscreenpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching is requested, so the inflater returns the
    // layout's own root rather than the parent; attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_fullscreenpush, parent, false);
    if (attachToParent) {
      // Safe to add at this point because the freshly inflated root has no parent yet; adding a
      // view that already has a parent would throw IllegalStateException.
      parent.addView(root);
    }
    // The root is handed to bind, so inflate and bind share a single validation path and the same
    // missing-view failure.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one set as an activity's
   * content view, and does not inflate anything itself. Lookups go through
   * ViewBindings.findChildViewById, which searches the children of rootView, so every bound view
   * must be a descendant of the view passed in.
   */
  @NonNull
  public static ActivityFullscreenpushBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block serves as the failure path: each failed lookup breaks out, skips the return
    // at the end, and falls through to the exception below with id still holding the failing ID.
    // Example: if adminUserRL is found but anchorRL is not, the break happens while id equals
    // R.id.anchorRL, and that resource name appears in the message.
    missingId: {
      // id is assigned before each lookup rather than after it, so whatever the break leaves in id
      // is exactly the ID that was not found.
      id = R.id.adminUserRL;
      // The generic lookup's result type is inferred from the local variable. A view that has this
      // ID but a different class therefore fails with a ClassCastException on assignment, not
      // through the missing-ID path.
      AdminUserRL adminUserRL = ViewBindings.findChildViewById(rootView, id);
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

      // Underscored IDs such as iv_close map to camel-case fields such as ivClose; the lookup
      // always uses the R.id name exactly as written in the layout.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ll_haoma;
      LinearLayout llHaoma = ViewBindings.findChildViewById(rootView, id);
      if (llHaoma == null) {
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

      // Found under its own ID even though it shares its class with mPKRight, which was looked up
      // just before.
      id = R.id.mPushView;
      TXCloudVideoView mPushView = ViewBindings.findChildViewById(rootView, id);
      if (mPushView == null) {
        break missingId;
      }

      // Searched among rootView's descendants; the rootView parameter itself is never matched by
      // this lookup.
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

      id = R.id.multiPkView;
      MultiPkView multiPkView = ViewBindings.findChildViewById(rootView, id);
      if (multiPkView == null) {
        break missingId;
      }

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

      // A separate ID from pkMuteView's lookup, so a layout with only one of the two still fails
      // here.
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

      id = R.id.roomMsgRL;
      RoomMsgRL roomMsgRL = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgRL == null) {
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

      // Because the variable is typed View, this check fails only when no view with this ID
      // exists, never because of the view's class.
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

      id = R.id.tv_roomnumber;
      TextView tvRoomnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomnumber == null) {
        break missingId;
      }

      id = R.id.tv_roompwd;
      TextView tvRoompwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRoompwd == null) {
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

      // The last video surface checked; the two TXCloudVideoView lookups above must also have
      // succeeded for control to get here.
      id = R.id.video_view_link_mic_1;
      TCVideoView videoViewLinkMic1 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLinkMic1 == null) {
        break missingId;
      }

      id = R.id.wanEditView;
      WanEditView wanEditView = ViewBindings.findChildViewById(rootView, id);
      if (wanEditView == null) {
        break missingId;
      }

      // Final lookup; reaching past this check means all 64 lookups returned non-null views.
      id = R.id.wanListView;
      WanListView wanListView = ViewBindings.findChildViewById(rootView, id);
      if (wanListView == null) {
        break missingId;
      }

      // Reached only when no break fired. The FrameLayout cast is the single place the root's
      // class is checked, and the argument list has to follow the constructor's parameter order
      // one for one.
      return new ActivityFullscreenpushBinding((FrameLayout) rootView, adminUserRL, anchorRL,
          anchornameLL, avatarAnchor, blackUserRL, bottomIconView, choujiangView, editParentView,
          faHongBaoRL, faceUnityView, floatAdvFL, guizuIconView, heartPL, ivClose,
          ivPushAboveBottom, ivPushAboveTop, ivScreenbg, layoutGiftPlus, llHaoma, luxGiftView,
          mPKContainer, mPKRight, mPushView, mRootView, mixuserListView, multiPkView, parentRL,
          pathImageTouchView, pkMuteView, pkMuteView2, pointLL, redpackFL, renqiLL, roomEditView,
          roomFlyMsgFL, roomMsgRL, roomUserListRL, roomWebRL, roomgiftRL, roomnumberLL, roompwdLL,
          roompwdinLL, roomviewRL, serviceredpackFL, shouhuIconView, shouhuLL, showingGiftRL,
          touchView, tvAnchorname, tvGiftPlus, tvHaomapre, tvLianSong, tvPoint, tvPointname,
          tvRoomnumber, tvRoompwd, tvShouhunum, tvViewnum, userCardRL, vPkvTopy, vTopBg,
          videoViewLinkMic1, wanEditView, wanListView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, in
    // the usual package:id/entry form, for the error text; this lookup runs only on failure, so
    // successful binds do no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: the exception stops callers from ever receiving a partly
    // filled binding. For a missing anchorRL the message is the fixed prefix followed by a
    // resource name ending in id/anchorRL.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
