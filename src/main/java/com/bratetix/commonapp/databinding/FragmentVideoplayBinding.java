/*
 * Holds direct references to the views of the fragment_videoplay layout, so callers do not repeat
 * id lookups. An instance comes from one of the two inflate overloads, which both inflate the
 * layout and end in bind, or from calling bind on a root that is already inflated. bind finds each
 * required child by id under the root and passes the results to the private constructor. Every
 * public field is therefore final and non-null once an instance exists. parentFL is the root
 * itself rather than a child.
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
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.videocomment.CommentListRL;

/**
 * Fields are assigned once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class FragmentVideoplayBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the root to FrameLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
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
  public final ImageView ivVideoDownload;

  @NonNull
  public final LuxGiftView luxGiftView;

  /**
   * Not a looked-up child: bind assigns the root view here, so parentFL and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout parentFL;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PathImageTouchView pathImageTouchView;

  @NonNull
  public final RoomGiftRL roomgiftRL;

  @NonNull
  public final RelativeLayout roomviewRL;

  @NonNull
  public final ShowingGiftRL showingGiftRL;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final View vScreenbg;

  @NonNull
  public final VideoView vvLive;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   * The argument order must match the call at the end of bind, since many arguments share a type
   * and a swap would still compile.
   */
  private FragmentVideoplayBinding(@NonNull FrameLayout rootView,
      @NonNull VideoAnchorAvatar anchorAvatar, @NonNull AvatarView avatarViewMin,
      @NonNull LinearLayout commentLL, @NonNull CommentListRL commentListRL,
      @NonNull LinearLayout editLL, @NonNull EditParentView editParentView,
      @NonNull EditText etComment, @NonNull ImageView ivClose, @NonNull ImageView ivComment,
      @NonNull ImageView ivCover, @NonNull ImageView ivGift, @NonNull ImageView ivLike,
      @NonNull ImageView ivReport, @NonNull ImageView ivShare, @NonNull ImageView ivVideoDownload,
      @NonNull LuxGiftView luxGiftView, @NonNull FrameLayout parentFL,
      @NonNull RelativeLayout parentRL, @NonNull PathImageTouchView pathImageTouchView,
      @NonNull RoomGiftRL roomgiftRL, @NonNull RelativeLayout roomviewRL,
      @NonNull ShowingGiftRL showingGiftRL, @NonNull View touchView,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvPublish, @NonNull View vScreenbg, @NonNull VideoView vvLive) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.avatarViewMin = avatarViewMin;
    this.commentLL = commentLL;
    this.commentListRL = commentListRL;
    this.editLL = editLL;
    this.editParentView = editParentView;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivVideoDownload = ivVideoDownload;
    this.luxGiftView = luxGiftView;
    this.parentFL = parentFL;
    this.parentRL = parentRL;
    this.pathImageTouchView = pathImageTouchView;
    this.roomgiftRL = roomgiftRL;
    this.roomviewRL = roomviewRL;
    this.showingGiftRL = showingGiftRL;
    this.touchView = touchView;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvPublish = tvPublish;
    this.vScreenbg = vScreenbg;
    this.vvLive = vvLive;
  }

  /**
   * Returns the same root on every call. Adding it to a container is left to the caller unless
   * inflate attached it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from the parent's type.
    // Passing false keeps the root detached, so the returned view is the layout root that bind
    // needs; with true the inflater would return the parent instead. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_videoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A successful run returns from inside this block, so reaching the code after it means some
    // lookup returned null.
    missingId: {
      id = R.id.anchorAvatar;
      // findChildViewById searches all descendants of rootView, so views nested inside child
      // containers are found as well as direct children.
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

      id = R.id.iv_video_download;
      ImageView ivVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDownload == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
        break missingId;
      }

      // A cast of the root instead of a lookup, so this step has no null check and cannot break
      // out. id also keeps the value from the previous lookup.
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

      id = R.id.roomgiftRL;
      RoomGiftRL roomgiftRL = ViewBindings.findChildViewById(rootView, id);
      if (roomgiftRL == null) {
        break missingId;
      }

      id = R.id.roomviewRL;
      RelativeLayout roomviewRL = ViewBindings.findChildViewById(rootView, id);
      if (roomviewRL == null) {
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

      // The root is cast here a second time, so the same object is passed both as rootView and as
      // parentFL.
      return new FragmentVideoplayBinding((FrameLayout) rootView, anchorAvatar, avatarViewMin,
          commentLL, commentListRL, editLL, editParentView, etComment, ivClose, ivComment, ivCover,
          ivGift, ivLike, ivReport, ivShare, ivVideoDownload, luxGiftView, parentFL, parentRL,
          pathImageTouchView, roomgiftRL, roomviewRL, showingGiftRL, touchView, tvCommentNum,
          tvContent, tvLikeNum, tvPublish, vScreenbg, vvLive);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
