/*
 * Binds the children of the ac_audiopull layout to typed fields, so callers can reach each view
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root on to bind, or hands an already inflated root
 * straight to bind. bind looks up every required child id in a fixed order and stops at the first
 * one that is absent. It then throws with that id's resource name, so a binding object exists only
 * when every field has been found. The room_baseinfo_ll child is wrapped in its own
 * VAudioPullTopBinding instead of being stored as a bare view. Once built, the object holds only
 * final references into one view tree and keeps no other state.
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
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;

/**
 * Immutable holder for one inflated ac_audiopull tree: each public field points at the child found
 * under the matching R.id, and getRoot returns the outer FrameLayout that all of them hang from.
 */
public final class AcAudiopullBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout there; it stays private and is exposed only
   * through getRoot, which returns the view a caller places in its own hierarchy.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field from here down is final, is set once in the constructor and is
   * non-null whenever an instance exists, because bind refuses to build the object if any lookup
   * returns null.
   */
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

  @NonNull
  public final FrameLayout glViewFL;

  @NonNull
  public final PeriscopeLayout heartPL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFansgroup;

  @NonNull
  public final ImageView ivOrderEdit;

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
   * Unlike the other fields, this one is a nested binding object built from the room_baseinfo_ll
   * child, so the views under that child are reached through it and not through fields of this
   * class.
   */
  @NonNull
  public final VAudioPullTopBinding roomBaseinfoLl;

  @NonNull
  public final RoomCloseView roomCloseView;

  @NonNull
  public final RoomEditView roomEditView;

  /**
   * The field name and declared type differ here, and roomIndexView below holds a RoomHIndexView.
   * The type is whatever bind assigns the lookup result to, so a different view class under that
   * id in the layout fails with a ClassCastException during bind.
   */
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
   * Bound as a plain View, so callers have only View methods on it unless they cast.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvFanGroup;

  @NonNull
  public final TextView tvOrderList;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRoompwd;

  @NonNull
  public final TextView tvTime1v1;

  @NonNull
  public final TextView tvViewnum;

  @NonNull
  public final VideoPauseView videoPauseView;

  @NonNull
  public final LinearLayout viewerNumLL;

  @NonNull
  public final VoiceMarryView voiceMarryView;

  /**
   * Private, so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the call in bind one for one, so adding or removing a
   * view means changing the fields, this constructor and that call together.
   */
  private AcAudiopullBinding(@NonNull FrameLayout rootView, @NonNull AdminUserRL adminUserRL,
      @NonNull AudioAUserView audioAUserView, @NonNull AudioRoomUserListRL audioRoomUserListRL,
      @NonNull BlackUserRL blackUserRL, @NonNull RoomBottomIconView bottomIconView,
      @NonNull ChouJiangGameWebRL choujiangView, @NonNull EditParentView editParentView,
      @NonNull FaHongBaoRL faHongBaoRL, @NonNull LinearLayout fanGroupLL,
      @NonNull FloatAdvFL floatAdvFL, @NonNull GiftDisplayContainer giftContainer,
      @NonNull FrameLayout glViewFL, @NonNull PeriscopeLayout heartPL, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivFansgroup, @NonNull ImageView ivOrderEdit,
      @NonNull LuxGiftView luxGiftView, @NonNull MicWaitUserRL micWaitUserRL,
      @NonNull MixUserListView mixuserListView, @NonNull OrderUserView orderUserView,
      @NonNull RelativeLayout parentRL, @NonNull PathImageTouchView pathImageTouchView,
      @NonNull LinearLayout pointLL, @NonNull RedPackFramLayout redpackFL,
      @NonNull VAudioPullTopBinding roomBaseinfoLl, @NonNull RoomCloseView roomCloseView,
      @NonNull RoomEditView roomEditView, @NonNull NormalFlyMsgView roomFlyMsgFL,
      @NonNull RoomHIndexView roomIndexView, @NonNull RoomMsgFullRL roomMsgFullRL,
      @NonNull RoomMsgRL roomMsgRL, @NonNull RoomRankFullRL roomRankFullRL,
      @NonNull RoomWebRL roomWebRL, @NonNull RoomGiftRL roomgiftRL, @NonNull LinearLayout roompwdLL,
      @NonNull LinearLayout roompwdinLL, @NonNull RelativeLayout roomviewRL,
      @NonNull SecretUserView secretUserView, @NonNull ServiceRedPackFramLayout serviceredpackFL,
      @NonNull ShouHuModeView shouhuModeView, @NonNull View touchView, @NonNull TextView tvFanGroup,
      @NonNull TextView tvOrderList, @NonNull TextView tvPoint, @NonNull TextView tvRoompwd,
      @NonNull TextView tvTime1v1, @NonNull TextView tvViewnum,
      @NonNull VideoPauseView videoPauseView, @NonNull LinearLayout viewerNumLL,
      @NonNull VoiceMarryView voiceMarryView) {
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
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivFansgroup = ivFansgroup;
    this.ivOrderEdit = ivOrderEdit;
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
    this.roomWebRL = roomWebRL;
    this.roomgiftRL = roomgiftRL;
    this.roompwdLL = roompwdLL;
    this.roompwdinLL = roompwdinLL;
    this.roomviewRL = roomviewRL;
    this.secretUserView = secretUserView;
    this.serviceredpackFL = serviceredpackFL;
    this.shouhuModeView = shouhuModeView;
    this.touchView = touchView;
    this.tvFanGroup = tvFanGroup;
    this.tvOrderList = tvOrderList;
    this.tvPoint = tvPoint;
    this.tvRoompwd = tvRoompwd;
    this.tvTime1v1 = tvTime1v1;
    this.tvViewnum = tvViewnum;
    this.videoPauseView = videoPauseView;
    this.viewerNumLL = viewerNumLL;
    this.voiceMarryView = voiceMarryView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast applied in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root that is created without a parent: it gets no layout params from a
   * container and is not attached anywhere until the caller does so.
   */
  @NonNull
  public static AcAudiopullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the only combination this overload uses, which keeps the
    // null-parent case away from the addView call below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAudiopullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A given parent only supplies layout params for the
    // root, and LayoutInflater would return the parent instead of the new root when attaching,
    // while bind needs the new root itself.
    View root = inflater.inflate(R.layout.ac_audiopull, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; true with
    // null fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached to parent at this point when attachToParent was true, so if
    // bind then throws for a missing id, the parent is left holding a view with no binding.
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate, as long as it is a FrameLayout that contains
   * every required id; otherwise it throws and never returns a partial binding.
   */
  @NonNull
  public static AcAudiopullBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // The labeled block gives a single failure exit: each lookup that returns null breaks out to
    // the throw below, with id still holding that lookup's id, while reaching the end returns
    // normally. The label shares the name missingId with the String declared after the block; Java
    // keeps labels and local variables in separate namespaces, so they do not clash.
    missingId: {
      // The order of lookups only decides which id is reported when several are missing. For
      // example, with both adminUserRL and voiceMarryView absent, the exception names adminUserRL
      // because its check runs first.
      id = R.id.adminUserRL;
      // findChildViewById is generic in its return type, so the result is cast to the local's
      // declared class on this assignment; a view of another class under this id throws here, not
      // at the null check.
      AdminUserRL adminUserRL = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView, which is the only
      // condition tested before moving on.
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

      // Ids written with underscores map to camelCase locals and fields, so R.id.iv_bg is stored
      // in ivBg and R.id.tv_time_1v1 later in tvTime1v1.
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

      id = R.id.room_baseinfo_ll;
      // Looked up as a plain View because it is not stored directly: after the null check it is
      // handed to VAudioPullTopBinding.bind.
      View roomBaseinfoLl = ViewBindings.findChildViewById(rootView, id);
      if (roomBaseinfoLl == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws escapes from
      // here and the ids after it are never checked.
      VAudioPullTopBinding binding_roomBaseinfoLl = VAudioPullTopBinding.bind(roomBaseinfoLl);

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

      // The declared type here is plain View, so no cast can fail for this lookup; only its
      // absence stops bind.
      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tvFanGroup;
      TextView tvFanGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFanGroup == null) {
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

      id = R.id.voiceMarryView;
      VoiceMarryView voiceMarryView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMarryView == null) {
        break missingId;
      }

      // Every local is non-null once control reaches here. The cast to FrameLayout is the last
      // check: a root that holds every id but is not a FrameLayout fails on this line with a
      // ClassCastException.
      return new AcAudiopullBinding((FrameLayout) rootView, adminUserRL, audioAUserView,
          audioRoomUserListRL, blackUserRL, bottomIconView, choujiangView, editParentView,
          faHongBaoRL, fanGroupLL, floatAdvFL, giftContainer, glViewFL, heartPL, ivBg, ivClose,
          ivFansgroup, ivOrderEdit, luxGiftView, micWaitUserRL, mixuserListView, orderUserView,
          parentRL, pathImageTouchView, pointLL, redpackFL, binding_roomBaseinfoLl, roomCloseView,
          roomEditView, roomFlyMsgFL, roomIndexView, roomMsgFullRL, roomMsgRL, roomRankFullRL,
          roomWebRL, roomgiftRL, roompwdLL, roompwdinLL, roomviewRL, secretUserView,
          serviceredpackFL, shouhuModeView, touchView, tvFanGroup, tvOrderList, tvPoint, tvRoompwd,
          tvTime1v1, tvViewnum, videoPauseView, viewerNumLL, voiceMarryView);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // package:type/entry name, so the message names the missing view instead of printing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate overload that want to survive a layout missing a required
    // view must catch NullPointerException, the only exception this method throws itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
