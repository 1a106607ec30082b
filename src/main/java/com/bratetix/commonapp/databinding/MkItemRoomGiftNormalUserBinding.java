/*
 * Wraps the mk_item_room_gift_normal_user layout: a ConstraintLayout root holding an AvatarView, a
 * ShapeImageView and three text views, one of them a ShapeTextView. inflate creates the tree
 * without attaching it, adds it to parent only when asked, then calls bind. bind resolves the five
 * children in a fixed order and builds the binding only once all of them are found. Callers reach
 * the views through the public final fields, which are set once in the private constructor.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class MkItemRoomGiftNormalUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ShapeImageView ivAvatarBg;

  @NonNull
  public final AppCompatTextView tvMcOrRo;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final ShapeTextView tvPosition;

  private MkItemRoomGiftNormalUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ShapeImageView ivAvatarBg,
      @NonNull AppCompatTextView tvMcOrRo, @NonNull AppCompatTextView tvNickname,
      @NonNull ShapeTextView tvPosition) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivAvatarBg = ivAvatarBg;
    this.tvMcOrRo = tvMcOrRo;
    this.tvNickname = tvNickname;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkItemRoomGiftNormalUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkItemRoomGiftNormalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the inflated layout root rather
    // than parent. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.mk_item_room_gift_normal_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkItemRoomGiftNormalUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the child that was
    // missing. For example, with avatarView present but ivAvatarBg absent, the exception reports
    // the ivAvatarBg resource name.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      ShapeImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.tvMcOrRo;
      AppCompatTextView tvMcOrRo = ViewBindings.findChildViewById(rootView, id);
      if (tvMcOrRo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      ShapeTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children have been found.
      return new MkItemRoomGiftNormalUserBinding((ConstraintLayout) rootView, avatarView,
          ivAvatarBg, tvMcOrRo, tvNickname, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
