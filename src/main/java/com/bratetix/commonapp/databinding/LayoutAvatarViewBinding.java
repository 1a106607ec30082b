/*
 * Binds the avatar layout to typed view references. Callers either inflate the layout or hand an
 * already inflated root to bind, which finds the five child views by id and stores them, with the
 * root, in an immutable holder. Both inflate overloads end in bind, so every instance passes the
 * same checks. Lookups run in a fixed order and stop at the first absent view, which becomes a
 * NullPointerException naming that id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutAvatarViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of any other class
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final SVGAImageView ivGif;

  @NonNull
  public final ImageView ivGuizhu;

  @NonNull
  public final ImageView ivLanv;

  @NonNull
  public final ImageView ivVip;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutAvatarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull SVGAImageView ivGif,
      @NonNull ImageView ivGuizhu, @NonNull ImageView ivLanv, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGif = ivGif;
    this.ivGuizhu = ivGuizhu;
    this.ivLanv = ivLanv;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters; the root is
   * then added by hand, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      SVGAImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_guizhu;
      ImageView ivGuizhu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuizhu == null) {
        break missingId;
      }

      id = R.id.iv_lanv;
      ImageView ivLanv = ViewBindings.findChildViewById(rootView, id);
      if (ivLanv == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new LayoutAvatarViewBinding((ConstraintLayout) rootView, ivAvatar, ivGif, ivGuizhu,
          ivLanv, ivVip);
    }
    // id still holds the lookup that failed: if iv_avatar is found but iv_gif is not, the message
    // ends with a name of the form "<package>:id/iv_gif".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
