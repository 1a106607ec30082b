/*
 * Binds the item_gift_receiver layout: a ConstraintLayout root holding an AvatarView, a background
 * image and three AppCompat text views. The inflate overloads create the tree and pass it to bind.
 * bind finds the five children in field order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first absent ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemGiftReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatImageView ivAvatarBg;

  @NonNull
  public final AppCompatTextView tvMcOrRo;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPosition;

  private ItemGiftReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull AppCompatImageView ivAvatarBg,
      @NonNull AppCompatTextView tvMcOrRo, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvPosition) {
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
  public static ItemGiftReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added only by the
    // addView below, exactly once. A null parent with attachToParent true reaches parent.addView
    // and throws.
    View root = inflater.inflate(R.layout.item_gift_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftReceiverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to search before searching, so a break leaves id
    // pointing at the view that was not found. For example, if tvMcOrRo is absent, avatarView and
    // ivAvatarBg are found and the break fires with id = R.id.tvMcOrRo. tvNickname and tvPosition
    // are then never searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivAvatarBg;
      AppCompatImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemGiftReceiverBinding((ConstraintLayout) rootView, avatarView, ivAvatarBg,
          tvMcOrRo, tvNickname, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
