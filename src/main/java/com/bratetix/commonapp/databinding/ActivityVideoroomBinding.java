/*
 * Binds the video room screen's layout, R.layout.activity_videoroom, to typed references so an
 * Activity can reach its views through final fields instead of repeated findViewById calls.
 * inflate builds the view tree and passes its root to bind. bind looks up each child view by id,
 * in field order, and hands all of them to the private constructor in one call. The lookups stop
 * at the first id that does not resolve, and bind then throws a NullPointerException naming that
 * id, so a layout edit that drops or renames an id shows up as soon as the screen is bound.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.viewer.video.VideoAnchorAvatar;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.videocomment.CommentListRL;

/**
 * Only bind creates instances, since the constructor is private; once construction succeeds every
 * field is final and non-null.
 */
public final class ActivityVideoroomBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts it to FrameLayout, so a layout whose top element is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoAnchorAvatar anchorAvatar;

  @NonNull
  public final AvatarView avatarViewMin;

  @NonNull
  public final LinearLayout commentLL;

  @NonNull
  public final CommentListRL commentListRL;

  @NonNull
  public final LinearLayout editLL;

  @NonNull
  public final EditParentView editParentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FaHongBaoRL faHongBaoRL;

  @NonNull
  public final FloatAdvFL floatAdvFL;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LuxGiftView luxGiftView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so parentFL and getRoot() return
   * the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout parentFL;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PathImageTouchView pathImageTouchView;

  @NonNull
  public final RedPackFramLayout redpackFL;

  @NonNull
  public final NormalFlyMsgView roomFlyMsgFL;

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
  public final ShowingGiftRL showingGiftRL;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRoomnumber;

  @NonNull
  public final View vScreenbg;

  @NonNull
  public final VideoView vvLive;

  private ActivityVideoroomBinding(@NonNull FrameLayout rootView,
      @NonNull VideoAnchorAvatar anchorAvatar, @NonNull AvatarView avatarViewMin,
      @NonNull LinearLayout commentLL, @NonNull CommentListRL commentListRL,
      @NonNull LinearLayout editLL, @NonNull EditParentView editParentView,
      @NonNull EditText etComment, @NonNull FaHongBaoRL faHongBaoRL,
      @NonNull FloatAdvFL floatAdvFL, @NonNull ImageView ivClose, @NonNull ImageView ivComment,
      @NonNull ImageView ivCover, @NonNull ImageView ivGift, @NonNull ImageView ivLike,
      @NonNull ImageView ivReport, @NonNull ImageView ivShare, @NonNull LuxGiftView luxGiftView,
      @NonNull FrameLayout parentFL, @NonNull RelativeLayout parentRL,
      @NonNull PathImageTouchView pathImageTouchView, @NonNull RedPackFramLayout redpackFL,
      @NonNull NormalFlyMsgView roomFlyMsgFL, @NonNull RoomWebRL roomWebRL,
      @NonNull RoomGiftRL roomgiftRL, @NonNull LinearLayout roomnumberLL,
      @NonNull RelativeLayout roomviewRL, @NonNull ServiceRedPackFramLayout serviceredpackFL,
      @NonNull ShowingGiftRL showingGiftRL, @NonNull View touchView,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvHaomapre,
      @NonNull TextView tvLikeNum, @NonNull TextView tvPublish, @NonNull TextView tvRoomnumber,
      @NonNull View vScreenbg, @NonNull VideoView vvLive) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.avatarViewMin = avatarViewMin;
    this.commentLL = commentLL;
    this.commentListRL = commentListRL;
    this.editLL = editLL;
    this.editParentView = editParentView;
    this.etComment = etComment;
    this.faHongBaoRL = faHongBaoRL;
    this.floatAdvFL = floatAdvFL;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.luxGiftView = luxGiftView;
    this.parentFL = parentFL;
    this.parentRL = parentRL;
    this.pathImageTouchView = pathImageTouchView;
    this.redpackFL = redpackFL;
    this.roomFlyMsgFL = roomFlyMsgFL;
    this.roomWebRL = roomWebRL;
    this.roomgiftRL = roomgiftRL;
    this.roomnumberLL = roomnumberLL;
    this.roomviewRL = roomviewRL;
    this.serviceredpackFL = serviceredpackFL;
    this.showingGiftRL = showingGiftRL;
    this.touchView = touchView;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvHaomapre = tvHaomapre;
    this.tvLikeNum = tvLikeNum;
    this.tvPublish = tvPublish;
    this.tvRoomnumber = tvRoomnumber;
    this.vScreenbg = vScreenbg;
    this.vvLive = vvLive;
  }

  /**
   * Returns the top of the inflated tree, typed as FrameLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityVideoroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned root is always the layout's own root
    // rather than parent; when parent is given, it still supplies the layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_videoroom, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if an id is missing it throws while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, for example one inflated elsewhere; it
   * only looks views up and never inflates.
   */
  @NonNull
  public static ActivityVideoroomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is overwritten before each lookup, so when a break fires it still holds the id that
    // failed, and the views after it are never looked up.
    missingId: {
      // Lookups run in field order and stop at the first miss: if both anchorAvatar and vv_live
      // are absent, only anchorAvatar is reported.
      id = R.id.anchorAvatar;
      // findChildViewById returns null when no view below rootView has this id. The generic result
      // is cast to the declared type, so a view with this id but an unrelated class throws
      // ClassCastException rather than breaking out of the block.
      VideoAnchorAvatar anchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.avatarViewMin;
      AvatarView avatarViewMin = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewMin == null) {
        break missingId;
      }

      id = R.id.commentLL;
      LinearLayout commentLL = ViewBindings.findChildViewById(rootView, id);
      if (commentLL == null) {
        break missingId;
      }

      id = R.id.commentListRL;
      CommentListRL commentListRL = ViewBindings.findChildViewById(rootView, id);
      if (commentListRL == null) {
        break missingId;
      }

      id = R.id.editLL;
      LinearLayout editLL = ViewBindings.findChildViewById(rootView, id);
      if (editLL == null) {
        break missingId;
      }

      id = R.id.editParentView;
      EditParentView editParentView = ViewBindings.findChildViewById(rootView, id);
      if (editParentView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
        break missingId;
      }

      // The root is used as parentFL directly, with no id lookup and no null check, so this step
      // never breaks out of the block; it throws ClassCastException if the root is not a
      // FrameLayout.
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

      id = R.id.redpackFL;
      RedPackFramLayout redpackFL = ViewBindings.findChildViewById(rootView, id);
      if (redpackFL == null) {
        break missingId;
      }

      id = R.id.roomFlyMsgFL;
      NormalFlyMsgView roomFlyMsgFL = ViewBindings.findChildViewById(rootView, id);
      if (roomFlyMsgFL == null) {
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

      id = R.id.showingGiftRL;
      ShowingGiftRL showingGiftRL = ViewBindings.findChildViewById(rootView, id);
      if (showingGiftRL == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_roomnumber;
      TextView tvRoomnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomnumber == null) {
        break missingId;
      }

      id = R.id.v_screenbg;
      View vScreenbg = ViewBindings.findChildViewById(rootView, id);
      if (vScreenbg == null) {
        break missingId;
      }

      id = R.id.vv_live;
      VideoView vvLive = ViewBindings.findChildViewById(rootView, id);
      if (vvLive == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, and because many neighbours share a type (the ImageViews, the TextViews),
      // a swap would still compile but wire the wrong views to the fields.
      return new ActivityVideoroomBinding((FrameLayout) rootView, anchorAvatar, avatarViewMin,
          commentLL, commentListRL, editLL, editParentView, etComment, faHongBaoRL, floatAdvFL,
          ivClose, ivComment, ivCover, ivGift, ivLike, ivReport, ivShare, luxGiftView, parentFL,
          parentRL, pathImageTouchView, redpackFL, roomFlyMsgFL, roomWebRL, roomgiftRL, roomnumberLL,
          roomviewRL, serviceredpackFL, showingGiftRL, touchView, tvCommentNum, tvContent,
          tvHaomapre, tvLikeNum, tvPublish, tvRoomnumber, vScreenbg, vvLive);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so a missing iv_like is reported by a name ending in id/iv_like rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by that resource name, and the NullPointerException
    // goes back to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
