/*
 * Binds the views of the activity_audiopull layout to typed, final fields, so callers reach each
 * view without their own findViewById calls. Either inflate overload loads the layout and hands
 * the new root to bind, and bind can also be called on a root that is already inflated. bind looks
 * up every required id in a fixed order and builds the binding only once all of them resolve. The
 * first id that resolves to no view aborts with a NullPointerException naming that id. getRoot
 * then exposes the top-level FrameLayout, which is the view to show or attach.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.RoomCloseView;
import com.bratetix.commonapp.module.room.extra.VideoPauseView;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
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
import com.bratetix.commonapp.widget.view.roommsg.RoomHIndexView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.micwaituser.MicWaitUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;

/**
 * Holds one reference per required view plus the root. All are final and set once in the private
 * constructor from a single bind call, so every field comes from the same root. Instances are
 * obtained only through inflate or bind.
 */
public final class ActivityAudiopullBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts its argument to FrameLayout, so a root of any other
   * class fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdminUserRL adminUserRL;

  @NonNull
  public final AudioAUserView audioAUserView;

  @NonNull
  public final AudioRoomUserListRL audioRoomUserListRL;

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
  public final LinearLayout fanGroupLL;

  @NonNull
  public final FloatAdvFL floatAdvFL;

  @NonNull
  public final GiftDisplayContainer giftContainer;

  /**
   * A plain FrameLayout field among mostly custom widget types. A view under R.id.glViewFL that is
   * not a FrameLayout would fail its assignment in bind.
   */
  @NonNull
  public final FrameLayout glViewFL;

  @NonNull
  public final PeriscopeLayout heartPL;

  @NonNull
  public final AvatarView ivAnchorAvatar;

  /**
   * Field names are camel-cased forms of the resource ids, so this field comes from R.id.iv_bg.
   * When searching the layout XML, look for the underscored id, not the field name.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollectRoom;

  @NonNull
  public final ImageView ivFansgroup;

  @NonNull
  public final ImageView ivOrderEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopRoom;

  @NonNull
  public final LuxGiftView luxGiftView;

  @NonNull
  public final MicWaitUserRL micWaitUserRL;

  @NonNull
  public final MixUserListView mixuserListView;

  @NonNull
  public final OrderUserView orderUserView;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PathImageTouchView pathImageTouchView;

  @NonNull
  public final LinearLayout pointLL;

  @NonNull
  public final RedPackFramLayout redpackFL;

  /**
   * Bound from R.id.room_baseinfo_ll and typed ConstraintLayout. The field type, not the id, tells
   * what class the XML element must be.
   */
  @NonNull
  public final ConstraintLayout roomBaseinfoLl;

  @NonNull
  public final RoomCloseView roomCloseView;

  @NonNull
  public final RoomEditView roomEditView;

  @NonNull
  public final NormalFlyMsgView roomFlyMsgFL;

  @NonNull
  public final RoomHIndexView roomIndexView;

  @NonNull
  public final RoomMsgFullRL roomMsgFullRL;

  @NonNull
  public final RoomMsgRL roomMsgRL;

  @NonNull
  public final RoomRankFullRL roomRankFullRL;

  @NonNull
  public final RoomUserListRL roomUserListRL;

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
  public final SecretUserView secretUserView;

  @NonNull
  public final ServiceRedPackFramLayout serviceredpackFL;

  @NonNull
  public final ShouHuModeView shouhuModeView;

  /**
   * Typed as plain View, like touchView and vAnchorBg, so only View methods are available without
   * a cast. The XML element under this id may be any View subclass.
   */
  @NonNull
  public final View toolbarOnlineDot;

  @NonNull
  public final View touchView;

  /**
   * Bound from R.id.tv_anchor_follow_status. The underscored id and the camel-cased field name
   * differ, so rename both together if either changes.
   */
  @NonNull
  public final TextView tvAnchorFollowStatus;

  @NonNull
  public final TextView tvFanGroup;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvOrderList;

  @NonNull
  public final TextView tvPoint;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout element under
   * R.id.tv_room_type must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvRoomType;

  /**
   * Despite the tv prefix, this field is typed LiveTitleView and is bound from R.id.tv_roomname.
   */
  @NonNull
  public final LiveTitleView tvRoomname;

  @NonNull
  public final TextView tvRoomnumber;

  @NonNull
  public final TextView tvRoompwd;

  /**
   * Bound from R.id.tv_time_1v1. The digits stay as they are in the camel-cased field name.
   */
  @NonNull
  public final TextView tvTime1v1;

  @NonNull
  public final TextView tvViewnum;

  @NonNull
  public final UserCardRL userCardRL;

  @NonNull
  public final View vAnchorBg;

  /**
   * Typed TextView, although its name starts with v like vAnchorBg, which is a plain View. It is
   * bound from R.id.v_roomprofile_base.
   */
  @NonNull
  public final TextView vRoomprofileBase;

  @NonNull
  public final VideoPauseView videoPauseView;

  @NonNull
  public final LinearLayout viewerNumLL;

  @NonNull
  public final VoiceMarryView voiceMarryView;

  /**
   * Only bind calls this, passing the views in the same order as the parameters. Many parameters
   * share a type, including ten TextView and seven ImageView parameters. Swapping two arguments of
   * the same type still compiles but binds each field to the other's view, so keep the call in
   * bind aligned when adding or reordering views.
   */
  private ActivityAudiopullBinding(@NonNull FrameLayout rootView, @NonNull AdminUserRL adminUserRL,
      @NonNull AudioAUserView audioAUserView, @NonNull AudioRoomUserListRL audioRoomUserListRL,
      @NonNull BlackUserRL blackUserRL, @NonNull RoomBottomIconView bottomIconView,
      @NonNull ChouJiangGameWebRL choujiangView, @NonNull EditParentView editParentView,
      @NonNull FaHongBaoRL faHongBaoRL, @NonNull LinearLayout fanGroupLL,
      @NonNull FloatAdvFL floatAdvFL, @NonNull GiftDisplayContainer giftContainer,
      @NonNull FrameLayout glViewFL, @NonNull PeriscopeLayout heartPL,
      @NonNull AvatarView ivAnchorAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivCollectRoom, @NonNull ImageView ivFansgroup,
      @NonNull ImageView ivOrderEdit, @NonNull ImageView ivShare, @NonNull ImageView ivTopRoom,
      @NonNull LuxGiftView luxGiftView, @NonNull MicWaitUserRL micWaitUserRL,
      @NonNull MixUserListView mixuserListView, @NonNull OrderUserView orderUserView,
      @NonNull RelativeLayout parentRL, @NonNull PathImageTouchView pathImageTouchView,
      @NonNull LinearLayout pointLL, @NonNull RedPackFramLayout redpackFL,
      @NonNull ConstraintLayout roomBaseinfoLl, @NonNull RoomCloseView roomCloseView,
      @NonNull RoomEditView roomEditView, @NonNull NormalFlyMsgView roomFlyMsgFL,
      @NonNull RoomHIndexView roomIndexView, @NonNull RoomMsgFullRL roomMsgFullRL,
      @NonNull RoomMsgRL roomMsgRL, @NonNull RoomRankFullRL roomRankFullRL,
      @NonNull RoomUserListRL roomUserListRL, @NonNull RoomWebRL roomWebRL,
      @NonNull RoomGiftRL roomgiftRL, @NonNull LinearLayout roompwdLL,
      @NonNull LinearLayout roompwdinLL, @NonNull RelativeLayout roomviewRL,
      @NonNull SecretUserView secretUserView, @NonNull ServiceRedPackFramLayout serviceredpackFL,
      @NonNull ShouHuModeView shouhuModeView, @NonNull View toolbarOnlineDot, @NonNull View touchView,
      @NonNull TextView tvAnchorFollowStatus, @NonNull TextView tvFanGroup,
      @NonNull TextView tvHaomapre, @NonNull TextView tvOrderList, @NonNull TextView tvPoint,
      @NonNull AppCompatTextView tvRoomType, @NonNull LiveTitleView tvRoomname,
      @NonNull TextView tvRoomnumber, @NonNull TextView tvRoompwd, @NonNull TextView tvTime1v1,
      @NonNull TextView tvViewnum, @NonNull UserCardRL userCardRL, @NonNull View vAnchorBg,
      @NonNull TextView vRoomprofileBase, @NonNull VideoPauseView videoPauseView,
      @NonNull LinearLayout viewerNumLL, @NonNull VoiceMarryView voiceMarryView) {
    // Plain field assignments with no null checks. The @NonNull contract holds because bind leaves
    // before construction whenever any lookup returns null.
    this.rootView = rootView;
    this.adminUserRL = adminUserRL;
    this.audioAUserView = audioAUserView;
    this.audioRoomUserListRL = audioRoomUserListRL;
    this.blackUserRL = blackUserRL;
    this.bottomIconView = bottomIconView;
    this.choujiangView = choujiangView;
    this.editParentView = editParentView;
    this.faHongBaoRL = faHongBaoRL;
    this.fanGroupLL = fanGroupLL;
    this.floatAdvFL = floatAdvFL;
    this.giftContainer = giftContainer;
    this.glViewFL = glViewFL;
    this.heartPL = heartPL;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCollectRoom = ivCollectRoom;
    this.ivFansgroup = ivFansgroup;
    this.ivOrderEdit = ivOrderEdit;
    this.ivShare = ivShare;
    this.ivTopRoom = ivTopRoom;
    this.luxGiftView = luxGiftView;
    this.micWaitUserRL = micWaitUserRL;
    this.mixuserListView = mixuserListView;
    this.orderUserView = orderUserView;
    this.parentRL = parentRL;
    this.pathImageTouchView = pathImageTouchView;
    this.pointLL = pointLL;
    this.redpackFL = redpackFL;
    this.roomBaseinfoLl = roomBaseinfoLl;
    this.roomCloseView = roomCloseView;
    this.roomEditView = roomEditView;
    this.roomFlyMsgFL = roomFlyMsgFL;
    this.roomIndexView = roomIndexView;
    this.roomMsgFullRL = roomMsgFullRL;
    this.roomMsgRL = roomMsgRL;
    this.roomRankFullRL = roomRankFullRL;
    this.roomUserListRL = roomUserListRL;
    this.roomWebRL = roomWebRL;
    this.roomgiftRL = roomgiftRL;
    this.roompwdLL = roompwdLL;
    this.roompwdinLL = roompwdinLL;
    this.roomviewRL = roomviewRL;
    this.secretUserView = secretUserView;
    this.serviceredpackFL = serviceredpackFL;
    this.shouhuModeView = shouhuModeView;
    this.toolbarOnlineDot = toolbarOnlineDot;
    this.touchView = touchView;
    this.tvAnchorFollowStatus = tvAnchorFollowStatus;
    this.tvFanGroup = tvFanGroup;
    this.tvHaomapre = tvHaomapre;
    this.tvOrderList = tvOrderList;
    this.tvPoint = tvPoint;
    this.tvRoomType = tvRoomType;
    this.tvRoomname = tvRoomname;
    this.tvRoomnumber = tvRoomnumber;
    this.tvRoompwd = tvRoompwd;
    this.tvTime1v1 = tvTime1v1;
    this.tvViewnum = tvViewnum;
    this.userCardRL = userCardRL;
    this.vAnchorBg = vAnchorBg;
    this.vRoomprofileBase = vRoomprofileBase;
    this.videoPauseView = videoPauseView;
    this.viewerNumLL = viewerNumLL;
    this.voiceMarryView = voiceMarryView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind cast the root to, so
   * callers needing FrameLayout methods can skip a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached. With a null
   * parent, LayoutInflater does not apply the root element's layout_ attributes, and the caller
   * decides where the root goes.
   */
  @NonNull
  public static ActivityAudiopullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root from the parent's type
   * even when not attaching. Precondition: parent must be non-null whenever attachToParent is
   * true, because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityAudiopullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater.inflate would return the
    // parent instead of the new view, and bind needs the layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.activity_audiopull, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as letting the inflater attach, while root
      // still refers to the layout root for the bind call below.
      parent.addView(root);
    }
    // A missing id or wrong root type fails here, after the root may already have been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up each view with ViewBindings.findChildViewById, which returns null when no matching
   * view is found. The first null sends control out of the labeled block to the throw at the end.
   * Example: if the layout had no R.id.iv_close, the lookups from adminUserRL through ivBg
   * succeed, id is left holding R.id.iv_close, and the exception message ends with that id's
   * resource name. Only the first missing id in this order is reported, even when several are
   * absent.
   */
  @NonNull
  public static ActivityAudiopullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup. The code after the block turns that id into a readable name.
    missingId: {
      // Each step sets id before its lookup so a failure is attributed to the right resource.
      // findChildViewById is generic, so the result is assigned without an explicit cast. A view
      // of an incompatible class under this id would fail the assignment with ClassCastException
      // instead of reaching the null check.
      id = R.id.adminUserRL;
      AdminUserRL adminUserRL = ViewBindings.findChildViewById(rootView, id);
      // break missingId skips every remaining lookup and the constructor call, so a partly filled
      // binding is never created.
      if (adminUserRL == null) {
        break missingId;
      }

      id = R.id.audioAUserView;
      AudioAUserView audioAUserView = ViewBindings.findChildViewById(rootView, id);
      if (audioAUserView == null) {
        break missingId;
      }

      id = R.id.audioRoomUserListRL;
      AudioRoomUserListRL audioRoomUserListRL = ViewBindings.findChildViewById(rootView, id);
      if (audioRoomUserListRL == null) {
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

      id = R.id.fanGroupLL;
      LinearLayout fanGroupLL = ViewBindings.findChildViewById(rootView, id);
      if (fanGroupLL == null) {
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

      id = R.id.glViewFL;
      FrameLayout glViewFL = ViewBindings.findChildViewById(rootView, id);
      if (glViewFL == null) {
        break missingId;
      }

      id = R.id.heartPL;
      PeriscopeLayout heartPL = ViewBindings.findChildViewById(rootView, id);
      if (heartPL == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      AvatarView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      // The underscored id iv_bg maps to the camel-cased local ivBg. The id in each step, not the
      // variable name, decides which view is found.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCollectRoom;
      ImageView ivCollectRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectRoom == null) {
        break missingId;
      }

      id = R.id.iv_fansgroup;
      ImageView ivFansgroup = ViewBindings.findChildViewById(rootView, id);
      if (ivFansgroup == null) {
        break missingId;
      }

      id = R.id.iv_order_edit;
      ImageView ivOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTopRoom;
      ImageView ivTopRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRoom == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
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

      id = R.id.orderUserView;
      OrderUserView orderUserView = ViewBindings.findChildViewById(rootView, id);
      if (orderUserView == null) {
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

      // Requires a ConstraintLayout under R.id.room_baseinfo_ll. Changing that element's class in
      // XML means changing this local, the field and the constructor parameter together.
      id = R.id.room_baseinfo_ll;
      ConstraintLayout roomBaseinfoLl = ViewBindings.findChildViewById(rootView, id);
      if (roomBaseinfoLl == null) {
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

      id = R.id.roomIndexView;
      RoomHIndexView roomIndexView = ViewBindings.findChildViewById(rootView, id);
      if (roomIndexView == null) {
        break missingId;
      }

      id = R.id.roomMsgFullRL;
      RoomMsgFullRL roomMsgFullRL = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgFullRL == null) {
        break missingId;
      }

      id = R.id.roomMsgRL;
      RoomMsgRL roomMsgRL = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgRL == null) {
        break missingId;
      }

      id = R.id.roomRankFullRL;
      RoomRankFullRL roomRankFullRL = ViewBindings.findChildViewById(rootView, id);
      if (roomRankFullRL == null) {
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

      id = R.id.secretUserView;
      SecretUserView secretUserView = ViewBindings.findChildViewById(rootView, id);
      if (secretUserView == null) {
        break missingId;
      }

      id = R.id.serviceredpackFL;
      ServiceRedPackFramLayout serviceredpackFL = ViewBindings.findChildViewById(rootView, id);
      if (serviceredpackFL == null) {
        break missingId;
      }

      id = R.id.shouhuModeView;
      ShouHuModeView shouhuModeView = ViewBindings.findChildViewById(rootView, id);
      if (shouhuModeView == null) {
        break missingId;
      }

      // toolbarOnlineDot, touchView and vAnchorBg are looked up as plain View, so any view class
      // under these ids passes.
      id = R.id.toolbarOnlineDot;
      View toolbarOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOnlineDot == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_anchor_follow_status;
      TextView tvAnchorFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvFanGroup;
      TextView tvFanGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFanGroup == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Unlike the neighbouring TextView lookups, this one requires an AppCompatTextView under
      // R.id.tv_room_type.
      id = R.id.tv_room_type;
      AppCompatTextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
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

      id = R.id.tv_roompwd;
      TextView tvRoompwd = ViewBindings.findChildViewById(rootView, id);
      if (tvRoompwd == null) {
        break missingId;
      }

      id = R.id.tv_time_1v1;
      TextView tvTime1v1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1v1 == null) {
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

      id = R.id.vAnchorBg;
      View vAnchorBg = ViewBindings.findChildViewById(rootView, id);
      if (vAnchorBg == null) {
        break missingId;
      }

      id = R.id.v_roomprofile_base;
      TextView vRoomprofileBase = ViewBindings.findChildViewById(rootView, id);
      if (vRoomprofileBase == null) {
        break missingId;
      }

      id = R.id.videoPauseView;
      VideoPauseView videoPauseView = ViewBindings.findChildViewById(rootView, id);
      if (videoPauseView == null) {
        break missingId;
      }

      id = R.id.viewerNumLL;
      LinearLayout viewerNumLL = ViewBindings.findChildViewById(rootView, id);
      if (viewerNumLL == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id above resolved to a
      // non-null view of the expected type.
      id = R.id.voiceMarryView;
      VoiceMarryView voiceMarryView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMarryView == null) {
        break missingId;
      }

      // The cast to FrameLayout is the only check on the root's own class. The arguments must
      // follow the constructor's parameter order exactly, which the compiler checks only by type.
      return new ActivityAudiopullBinding((FrameLayout) rootView, adminUserRL, audioAUserView,
          audioRoomUserListRL, blackUserRL, bottomIconView, choujiangView, editParentView,
          faHongBaoRL, fanGroupLL, floatAdvFL, giftContainer, glViewFL, heartPL, ivAnchorAvatar,
          ivBg, ivClose, ivCollectRoom, ivFansgroup, ivOrderEdit, ivShare, ivTopRoom, luxGiftView,
          micWaitUserRL, mixuserListView, orderUserView, parentRL, pathImageTouchView, pointLL,
          redpackFL, roomBaseinfoLl, roomCloseView, roomEditView, roomFlyMsgFL, roomIndexView,
          roomMsgFullRL, roomMsgRL, roomRankFullRL, roomUserListRL, roomWebRL, roomgiftRL, roompwdLL,
          roompwdinLL, roomviewRL, secretUserView, serviceredpackFL, shouhuModeView,
          toolbarOnlineDot, touchView, tvAnchorFollowStatus, tvFanGroup, tvHaomapre, tvOrderList,
          tvPoint, tvRoomType, tvRoomname, tvRoomnumber, tvRoompwd, tvTime1v1, tvViewnum, userCardRL,
          vAnchorBg, vRoomprofileBase, videoPauseView, viewerNumLL, voiceMarryView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as written in resources rather than as a number. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks an absent required view. Callers see it from bind directly or
    // from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
