/*
 * Wraps one inflated item_mylevel_banner tree, whose root is a ConstraintLayout. It keeps
 * references to avatar, border and background images, a progress bar and three text views. inflate
 * creates the tree and delegates to bind. bind resolves the eight children in declaration order
 * and returns a binding with every reference non-null, or throws naming the first ID it could not
 * resolve.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemMylevelBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar image uses XfermodeImageView from the shapeview library instead of a plain
   * ImageView, so the view in the layout must be of that class or a subclass.
   */
  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBor;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLevelBg;

  /**
   * This is a framework ProgressBar; the binding only exposes it and sets no value on it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvExpNeed;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  /**
   * The constructor is private, so callers obtain instances through inflate or bind.
   */
  private ItemMylevelBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivAvatarBor,
      @NonNull ImageView ivBg, @NonNull ImageView ivLevelBg, @NonNull ProgressBar progress,
      @NonNull TextView tvExpNeed, @NonNull TextView tvLevel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBor = ivAvatarBor;
    this.ivBg = ivBg;
    this.ivLevelBg = ivLevelBg;
    this.progress = progress;
    this.tvExpNeed = tvExpNeed;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMylevelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMylevelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Attaching is decided here and
    // needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mylevel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMylevelBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all eight null checks one exit. id is updated before each lookup, so
    // after a break it names the failed view.
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bor;
      ImageView ivAvatarBor = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBor == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike its neighbours, and must match the layout
      // exactly, or this lookup fails.
      id = R.id.ivLevelBg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_exp_need;
      TextView tvExpNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvExpNeed == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child is found. A root
      // of a different type throws ClassCastException at this point.
      return new ItemMylevelBannerBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarBor, ivBg,
          ivLevelBg, progress, tvExpNeed, tvLevel, tvNickname);
    }
    // For example, if progress is missing, id equals R.id.progress, the three text views are never
    // looked up, and the message carries progress's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
