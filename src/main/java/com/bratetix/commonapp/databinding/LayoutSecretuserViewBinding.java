/*
 * Holds typed references to the views of the layout_secretuser_view layout: a RelativeLayout root
 * with two parallel sets of child views, one per micuser slot, 1 and 2. Callers get an instance
 * only through inflate or bind. inflate builds the view tree from the layout resource and hands
 * the root to bind. bind looks up all fourteen child views by ID and passes them, with the root,
 * to the private constructor. Every field is final and set once there, so an instance always
 * refers to one fixed view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;
import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutSecretuserViewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in matching pairs with suffix 1 and suffix 2, each bound from the ID of the same
   * pattern, for example iv_micuser1_avatar and iv_micuser2_avatar.
   */
  @NonNull
  public final XfermodeImageView ivMicuser1Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser1Bor;

  @NonNull
  public final ImageView ivMicuser1Novoice;

  @NonNull
  public final AnimationImageView ivMicuser1Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser2Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser2Bor;

  @NonNull
  public final ImageView ivMicuser2Novoice;

  @NonNull
  public final AnimationImageView ivMicuser2Shengbo;

  /**
   * micuser1CL and micuser2CL are bound by IDs spelled exactly like the field names, unlike the
   * underscored IDs of the other children.
   */
  @NonNull
  public final ConstraintLayout micuser1CL;

  @NonNull
  public final ConstraintLayout micuser2CL;

  @NonNull
  public final SVGAImageView svgaEmojiUser1;

  @NonNull
  public final SVGAImageView svgaEmojiUser2;

  @NonNull
  public final TextView tvMicuser1Name;

  @NonNull
  public final TextView tvMicuser2Name;

  /**
   * Private, so only bind can build an instance, after every child lookup has succeeded; the
   * arguments are stored unchanged.
   */
  private LayoutSecretuserViewBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivMicuser1Avatar, @NonNull AutoSizeImageView ivMicuser1Bor,
      @NonNull ImageView ivMicuser1Novoice, @NonNull AnimationImageView ivMicuser1Shengbo,
      @NonNull XfermodeImageView ivMicuser2Avatar, @NonNull AutoSizeImageView ivMicuser2Bor,
      @NonNull ImageView ivMicuser2Novoice, @NonNull AnimationImageView ivMicuser2Shengbo,
      @NonNull ConstraintLayout micuser1CL, @NonNull ConstraintLayout micuser2CL,
      @NonNull SVGAImageView svgaEmojiUser1, @NonNull SVGAImageView svgaEmojiUser2,
      @NonNull TextView tvMicuser1Name, @NonNull TextView tvMicuser2Name) {
    this.rootView = rootView;
    this.ivMicuser1Avatar = ivMicuser1Avatar;
    this.ivMicuser1Bor = ivMicuser1Bor;
    this.ivMicuser1Novoice = ivMicuser1Novoice;
    this.ivMicuser1Shengbo = ivMicuser1Shengbo;
    this.ivMicuser2Avatar = ivMicuser2Avatar;
    this.ivMicuser2Bor = ivMicuser2Bor;
    this.ivMicuser2Novoice = ivMicuser2Novoice;
    this.ivMicuser2Shengbo = ivMicuser2Shengbo;
    this.micuser1CL = micuser1CL;
    this.micuser2CL = micuser2CL;
    this.svgaEmojiUser1 = svgaEmojiUser1;
    this.svgaEmojiUser2 = svgaEmojiUser2;
    this.tvMicuser1Name = tvMicuser1Name;
    this.tvMicuser2Name = tvMicuser2Name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutSecretuserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecretuserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true. The parent then only
    // supplies layout parameters for the root, and the returned view is the new root, not the
    // parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_secretuser_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected IDs, such as a view inflated elsewhere from
   * this layout. rootView itself must be a RelativeLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutSecretuserViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the ID that failed. Lookups run
      // in field order: if both iv_micuser1_bor and tv_micuser2_name are absent, only
      // iv_micuser1_bor is reported.
      id = R.id.iv_micuser1_avatar;
      XfermodeImageView ivMicuser1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_bor;
      AutoSizeImageView ivMicuser1Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_novoice;
      ImageView ivMicuser1Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_shengbo;
      AnimationImageView ivMicuser1Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_avatar;
      XfermodeImageView ivMicuser2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_bor;
      AutoSizeImageView ivMicuser2Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_novoice;
      ImageView ivMicuser2Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_shengbo;
      AnimationImageView ivMicuser2Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Shengbo == null) {
        break missingId;
      }

      id = R.id.micuser1CL;
      ConstraintLayout micuser1CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1CL == null) {
        break missingId;
      }

      id = R.id.micuser2CL;
      ConstraintLayout micuser2CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2CL == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user1;
      SVGAImageView svgaEmojiUser1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser1 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user2;
      SVGAImageView svgaEmojiUser2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser2 == null) {
        break missingId;
      }

      id = R.id.tv_micuser1_name;
      TextView tvMicuser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_name;
      TextView tvMicuser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Name == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new LayoutSecretuserViewBinding((RelativeLayout) rootView, ivMicuser1Avatar,
          ivMicuser1Bor, ivMicuser1Novoice, ivMicuser1Shengbo, ivMicuser2Avatar, ivMicuser2Bor,
          ivMicuser2Novoice, ivMicuser2Shengbo, micuser1CL, micuser2CL, svgaEmojiUser1,
          svgaEmojiUser2, tvMicuser1Name, tvMicuser2Name);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
