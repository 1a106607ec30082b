/*
 * Holds typed references to the sixteen child views of the item_dynamic_listvideo layout, so
 * callers reach them without their own id lookups. Both inflate overloads build the view tree from
 * the layout and pass its root to bind, and bind can also be called directly on a root that was
 * inflated elsewhere. bind looks up each child by id in a fixed order and calls the private
 * constructor only once all sixteen are found. The first missing child stops the lookup and raises
 * an exception that names its resource id. After construction the instance only holds final
 * references and changes nothing in the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemDynamicListvideoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout, because bind casts the supplied
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout coverRL;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final LevelView levelView;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on it, so the
   * caller has to supply both before it shows rows.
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
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout userRL;

  /**
   * Private so that instances come only from bind, which has already found every argument to be
   * non-null.
   */
  private ItemDynamicListvideoBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ConstraintLayout coverRL, @NonNull ImageView ivCover, @NonNull GenderView ivGender,
      @NonNull FollowView ivStatus, @NonNull LevelView levelView,
      @NonNull RecyclerView rcyAvatarLike, @NonNull TextView tvCommentnum,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLikenum, @NonNull TextView tvName, @NonNull TextView tvReport,
      @NonNull TextView tvTime, @NonNull ConstraintLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.rcyAvatarLike = rcyAvatarLike;
    this.tvCommentnum = tvCommentnum;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvLikeCount = tvLikeCount;
    this.tvLikenum = tvLikenum;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
    this.userRL = userRL;
  }

  /**
   * Returns the same root view the binding was built from, which callers use to add the item to a
   * list or a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is detached and its XML layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static ItemDynamicListvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ItemDynamicListvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false still lets the inflater create layout
    // parameters that suit the parent's type, while the attaching is done separately below; this
    // way inflate returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_dynamic_listvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if bind throws, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids; if the root is not a LinearLayout,
   * every lookup can still succeed and the cast at construction then throws ClassCastException.
   */
  @NonNull
  public static ItemDynamicListvideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The order of the checks only affects the error message: if avatarView and coverRL are both
      // absent, only avatarView is reported.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coverRL;
      ConstraintLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.userRL;
      ConstraintLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, which is what allows every
      // public field to be declared NonNull.
      return new ItemDynamicListvideoBinding((LinearLayout) rootView, avatarView, coverRL, ivCover,
          ivGender, ivStatus, levelView, rcyAvatarLike, tvCommentnum, tvContent, tvDelete,
          tvLikeCount, tvLikenum, tvName, tvReport, tvTime, userRL);
    }
    // id still holds the id of the failed lookup, and getResourceName converts it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
