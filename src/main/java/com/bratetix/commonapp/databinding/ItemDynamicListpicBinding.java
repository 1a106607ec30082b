/*
 * Binds the item_dynamic_listpic layout, whose root is a LinearLayout, to sixteen typed children:
 * user widgets for avatar, gender, follow state and level, a nine-picture view, a RecyclerView of
 * like avatars, a user container and several text labels. Both inflate overloads end in bind. bind
 * resolves each id in a fixed sequence and builds the binding only when every view is present. The
 * first absent id becomes a NullPointerException naming that resource. The instance is immutable,
 * so rebinding a recycled row means writing new content into the same held views.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.dynamic.ninepic.DynamicNinePicView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemDynamicListpicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Holds a GenderView despite the iv prefix; callers use that widget's type, not ImageView.
   */
  @NonNull
  public final GenderView ivGender;

  /**
   * Holds a FollowView; as with ivGender, the field type rather than the name decides which
   * methods apply.
   */
  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final DynamicNinePicView ninepicView;

  /**
   * Bound like any other child, but this RecyclerView still needs its own layout manager and
   * adapter before it shows items.
   */
  @NonNull
  public final RecyclerView rcyAvatarLike;

  @NonNull
  public final TextView tvCommentnum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikenum;

  @NonNull
  public final TextView tvLiveId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds a ConstraintLayout; the RL suffix does not mean a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout userRL;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null before
   * calling it.
   */
  private ItemDynamicListpicBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull FollowView ivStatus,
      @NonNull LevelView levelView, @NonNull DynamicNinePicView ninepicView,
      @NonNull RecyclerView rcyAvatarLike, @NonNull TextView tvCommentnum,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLikenum, @NonNull TextView tvLiveId, @NonNull TextView tvName,
      @NonNull TextView tvReport, @NonNull TextView tvTime, @NonNull ConstraintLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.ninepicView = ninepicView;
    this.rcyAvatarLike = rcyAvatarLike;
    this.tvCommentnum = tvCommentnum;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvLikeCount = tvLikeCount;
    this.tvLikenum = tvLikenum;
    this.tvLiveId = tvLiveId;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
    this.userRL = userRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicListpicBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout params; useful when the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView does the attaching, so it
    // happens once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_listpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicListpicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Sixteen lookups run in order and stop at the first failure. For example, if levelView and
      // tv_time are both absent, the chain breaks at levelView, the fourth lookup, and the message
      // names it.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_status;
      FollowView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ninepicView;
      DynamicNinePicView ninepicView = ViewBindings.findChildViewById(rootView, id);
      if (ninepicView == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are not touched by
      // bind.
      id = R.id.rcy_avatar_like;
      RecyclerView rcyAvatarLike = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatarLike == null) {
        break missingId;
      }

      id = R.id.tv_commentnum;
      TextView tvCommentnum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentnum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_likenum;
      TextView tvLikenum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikenum == null) {
        break missingId;
      }

      id = R.id.tv_live_id;
      TextView tvLiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A container looked up like the leaf views. The search covers the whole tree below the
      // root, so its nested children above are found too.
      id = R.id.userRL;
      ConstraintLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDynamicListpicBinding((LinearLayout) rootView, avatarView, ivGender, ivStatus,
          levelView, ninepicView, rcyAvatarLike, tvCommentnum, tvContent, tvDelete, tvLikeCount,
          tvLikenum, tvLiveId, tvName, tvReport, tvTime, userRL);
    }
    // id holds the last lookup attempted, which is the one that failed. Its resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
