/*
 * Binds the item_chat_at_user_list layout, a ConstraintLayout root with an XfermodeImageView
 * avatar, two ImageViews and a MediumBoldTextView name. Callers inflate through either inflate
 * overload or call bind on an existing view. bind looks up the four children by their camel-case
 * ids and either returns a holder with all of them or throws naming the first absent id.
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

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class ItemChatAtUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemChatAtUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull ImageView ivGroup,
      @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivGroup = ivGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAtUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAtUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below adds the root to the parent only when
    // asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_at_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAtUserListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports which one is missing.
    int id;
    // ivAvatar, ivCheck, ivGroup and tvName are searched in that order, and the value left in id
    // at a break is the one reported.
    missingId: {
      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The assignment casts the found view to MediumBoldTextView, so a different view type under
      // tvName fails with ClassCastException, not the missing-view error.
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemChatAtUserListBinding((ConstraintLayout) rootView, ivAvatar, ivCheck, ivGroup,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
