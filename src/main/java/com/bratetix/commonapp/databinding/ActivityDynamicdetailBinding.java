/*
 * Binds the activity_dynamicdetail layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its top view to bind. bind looks up twenty-five child views by id
 * under that root, and only when all of them are found does it call the private constructor, so a
 * constructed binding never holds a null field. Callers may also call bind directly on a tree
 * inflated elsewhere, but its root must be a FrameLayout because bind casts it. The fields are
 * final, so one binding always refers to the same view tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.dynamic.ninepic.DynamicNinePicView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityDynamicdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is a FrameLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * avatarView and avatarViewMin share a type but come from two distinct ids, so bind resolves
   * each separately and both must exist in the layout.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AvatarView avatarViewMin;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final LinearLayout editLL;

  @NonNull
  public final EditParentView editParentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final DynamicNinePicView ninepicView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * rvComments and rvLiker share a type but are looked up from separate ids, so the layout must
   * contain both.
   */
  @NonNull
  public final MyRecyclerView rvComments;

  @NonNull
  public final MyRecyclerView rvLiker;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor does no checks of its own.
   */
  private ActivityDynamicdetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AvatarView avatarView, @NonNull AvatarView avatarViewMin,
      @NonNull RelativeLayout coverRL, @NonNull LinearLayout editLL,
      @NonNull EditParentView editParentView, @NonNull EditText etComment,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull GenderView ivGender,
      @NonNull ImageView ivLike, @NonNull RelativeLayout leftRL, @NonNull LevelView levelView,
      @NonNull DynamicNinePicView ninepicView, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvComments,
      @NonNull MyRecyclerView rvLiker, @NonNull TextView tvContent, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvPublish, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarView = avatarView;
    this.avatarViewMin = avatarViewMin;
    this.coverRL = coverRL;
    this.editLL = editLL;
    this.editParentView = editParentView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivGender = ivGender;
    this.ivLike = ivLike;
    this.leftRL = leftRL;
    this.levelView = levelView;
    this.ninepicView = ninepicView;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvComments = rvComments;
    this.rvLiker = rvLiker;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.userRL = userRL;
  }

  /**
   * Returns the same root that was passed to bind, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching off, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityDynamicdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced when
   * attaching.
   */
  @NonNull
  public static ActivityDynamicdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the layout's top view, and bind would then search and cast the wrong view. The
    // parent is still passed so the root receives layout params generated from it.
    View root = inflater.inflate(R.layout.activity_dynamicdetail, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so root is still the layout's own top view when it
      // reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the expected ids, not only one built by inflate. Each id
   * is searched under rootView through ViewBindings.findChildViewById in a fixed order, and
   * nothing is built until all twenty-five are found.
   */
  @NonNull
  public static ActivityDynamicdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the id that failed. For
    // example, if appbar is found but avatarView is not, id equals R.id.avatarView when the
    // exception is built.
    missingId: {
      id = R.id.appbar;
      // The generic result is implicitly cast to the declared type, so a view of another type
      // under this id fails with ClassCastException rather than with the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarViewMin;
      AvatarView avatarViewMin = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewMin == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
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

      // The lookup order decides which id is reported: if iv_back and tv_title are both absent,
      // only iv_back is named, because it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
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

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      MyRecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_liker;
      MyRecyclerView rvLiker = ViewBindings.findChildViewById(rootView, id);
      if (rvLiker == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast still requires rootView itself
      // to be a FrameLayout, otherwise a ClassCastException is thrown.
      return new ActivityDynamicdetailBinding((FrameLayout) rootView, appbar, avatarView,
          avatarViewMin, coverRL, editLL, editParentView, etComment, ivBack, ivCover, ivGender,
          ivLike, leftRL, levelView, ninepicView, pullView, rightRL, rvComments, rvLiker, tvContent,
          tvLikeCount, tvName, tvPublish, tvTime, tvTitle, userRL);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. This line is reached only through a break, so id is always the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
