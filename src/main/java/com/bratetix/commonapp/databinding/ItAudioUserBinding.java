/*
 * Binds the it_audio_user layout: a LinearLayout root with eight required children, namely an
 * AvatarView, an AutoSizeImageView, an ImageView, an AnimationImageView, an SVGAImageView and
 * three TextViews. inflate builds the tree and passes the root to bind. bind fetches each child by
 * id in a fixed order and passes them to the private constructor. If any id is absent it throws a
 * NullPointerException naming the first one missed, so every field is non-null once construction
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;

public final class ItAudioUserBinding implements ViewBinding {
  /**
   * Handed out through getRoot as a LinearLayout; the eight public fields are views found below
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivMicuser5Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser5Bor;

  @NonNull
  public final ImageView ivMicuser5Novoice;

  @NonNull
  public final AnimationImageView ivMicuser5Shengbo;

  @NonNull
  public final SVGAImageView svgaEmojiUser5;

  @NonNull
  public final TextView tvMic5Num;

  @NonNull
  public final TextView tvMicuser5Name;

  @NonNull
  public final TextView tvMicuser5Value;

  private ItAudioUserBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView ivMicuser5Avatar, @NonNull AutoSizeImageView ivMicuser5Bor,
      @NonNull ImageView ivMicuser5Novoice, @NonNull AnimationImageView ivMicuser5Shengbo,
      @NonNull SVGAImageView svgaEmojiUser5, @NonNull TextView tvMic5Num,
      @NonNull TextView tvMicuser5Name, @NonNull TextView tvMicuser5Value) {
    this.rootView = rootView;
    this.ivMicuser5Avatar = ivMicuser5Avatar;
    this.ivMicuser5Bor = ivMicuser5Bor;
    this.ivMicuser5Novoice = ivMicuser5Novoice;
    this.ivMicuser5Shengbo = ivMicuser5Shengbo;
    this.svgaEmojiUser5 = svgaEmojiUser5;
    this.tvMic5Num = tvMic5Num;
    this.tvMicuser5Name = tvMicuser5Name;
    this.tvMicuser5Value = tvMicuser5Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItAudioUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItAudioUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, which bind needs; attaching to
    // parent happens separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.it_audio_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItAudioUserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The avatar is checked first; if it and tvMic5Num are both absent, only iv_micuser5_avatar
      // is reported.
      id = R.id.iv_micuser5_avatar;
      AvatarView ivMicuser5Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_bor;
      AutoSizeImageView ivMicuser5Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_novoice;
      ImageView ivMicuser5Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_shengbo;
      // The generic lookup is cast to the local's type, so a view with this id but another class
      // fails with ClassCastException rather than the missing-view error.
      AnimationImageView ivMicuser5Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Shengbo == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user5;
      SVGAImageView svgaEmojiUser5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser5 == null) {
        break missingId;
      }

      id = R.id.tvMic5Num;
      TextView tvMic5Num = ViewBindings.findChildViewById(rootView, id);
      if (tvMic5Num == null) {
        break missingId;
      }

      id = R.id.tv_micuser5_name;
      TextView tvMicuser5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser5Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser5_value;
      TextView tvMicuser5Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser5Value == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItAudioUserBinding((LinearLayout) rootView, ivMicuser5Avatar, ivMicuser5Bor,
          ivMicuser5Novoice, ivMicuser5Shengbo, svgaEmojiUser5, tvMic5Num, tvMicuser5Name,
          tvMicuser5Value);
    }
    // id still holds the id whose lookup failed, so getResourceName yields its readable name, for
    // example one ending in tv_micuser5_value when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
