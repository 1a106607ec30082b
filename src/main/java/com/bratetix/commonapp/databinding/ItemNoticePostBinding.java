/*
 * Binds one inflated item_notice_post tree, with the same shape as the favourite-notice item: a
 * RelativeLayout root, an AvatarView and a text view. inflate creates the tree and hands it to
 * bind. bind checks both required children and throws with the first missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemNoticePostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView tvTxt;

  /**
   * The constructor is private, so instances come only from bind, after both children are known to
   * be non-null.
   */
  private ItemNoticePostBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below by hand. Requesting
    // attachment without a parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_notice_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticePostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so leaving the block through break keeps the failing ID
    // available for the message.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemNoticePostBinding((RelativeLayout) rootView, avatarView, tvTxt);
    }
    // If avatarView is absent, tv_txt is never searched and the message names avatarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
