/*
 * Connects the activity_anchor_finish layout to typed fields: a RelativeLayout root and thirteen
 * child views. These include the app's AvatarView, GenderView and LevelView widgets, one ImageView
 * and nine TextViews. The inflate overloads inflate the layout detached, attach it to a parent
 * only on request and hand the root to bind. bind finds each child by ID and calls the private
 * constructor only when all are present, so every field of a returned instance is non-null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ActivityAnchorFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as GenderView, so the view with ID iv_gender must be a GenderView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvBackhome;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewFansAlign;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointAlign;

  @NonNull
  public final TextView tvTimelong;

  @NonNull
  public final TextView tvViewNumAlign;

  @NonNull
  public final TextView tvViewercount;

  /**
   * The argument order must match the constructor call at the end of bind. Nine parameters are
   * TextView, so a swapped pair would compile and bind the wrong views.
   */
  private ActivityAnchorFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivBg, @NonNull GenderView ivGender,
      @NonNull LevelView levelView, @NonNull TextView tvBackhome, @NonNull TextView tvFans,
      @NonNull TextView tvName, @NonNull TextView tvNewFansAlign, @NonNull TextView tvPoint,
      @NonNull TextView tvPointAlign, @NonNull TextView tvTimelong,
      @NonNull TextView tvViewNumAlign, @NonNull TextView tvViewercount) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.tvBackhome = tvBackhome;
    this.tvFans = tvFans;
    this.tvName = tvName;
    this.tvNewFansAlign = tvNewFansAlign;
    this.tvPoint = tvPoint;
    this.tvPointAlign = tvPointAlign;
    this.tvTimelong = tvTimelong;
    this.tvViewNumAlign = tvViewNumAlign;
    this.tvViewercount = tvViewercount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root. With a parent given, the
    // inflater still builds LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_anchor_finish, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException
      // after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, execution breaks out with id naming that view. Lookups run in
    // string order of the ID names, from avatarView through tv_viewercount.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_backhome;
      TextView tvBackhome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackhome == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_fans_align;
      TextView tvNewFansAlign = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFansAlign == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_align;
      TextView tvPointAlign = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAlign == null) {
        break missingId;
      }

      id = R.id.tv_timelong;
      TextView tvTimelong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelong == null) {
        break missingId;
      }

      id = R.id.tv_view_num_align;
      TextView tvViewNumAlign = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumAlign == null) {
        break missingId;
      }

      id = R.id.tv_viewercount;
      TextView tvViewercount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewercount == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found their views; the cast requires the layout
      // root to be a RelativeLayout.
      return new ActivityAnchorFinishBinding((RelativeLayout) rootView, avatarView, ivBg, ivGender,
          levelView, tvBackhome, tvFans, tvName, tvNewFansAlign, tvPoint, tvPointAlign, tvTimelong,
          tvViewNumAlign, tvViewercount);
    }
    // Example: with tv_point absent, the earlier lookups succeed, id is left at R.id.tv_point and
    // the message ends with ":id/tv_point". tv_point_align and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
