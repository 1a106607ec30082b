/*
 * Binds the item_dynamicdetail_likers layout, whose root is itself an AvatarView, so no child
 * lookup is needed. bind checks the root for null and casts it, and both inflate overloads end
 * there.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemDynamicdetailLikersBinding implements ViewBinding {
  @NonNull
  private final AvatarView rootView;

  /**
   * Refers to the same object as rootView, because the layout's root is the avatar view itself.
   */
  @NonNull
  public final AvatarView avatarView;

  private ItemDynamicdetailLikersBinding(@NonNull AvatarView rootView,
      @NonNull AvatarView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public AvatarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicdetailLikersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicdetailLikersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamicdetail_likers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicdetailLikersBinding bind(@NonNull View rootView) {
    // Enforces the NonNull contract at run time, with a message that names the parameter instead
    // of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both references come from this one cast, so a root of any other class throws
    // ClassCastException before the constructor runs.
    AvatarView avatarView = (AvatarView) rootView;

    return new ItemDynamicdetailLikersBinding((AvatarView) rootView, avatarView);
  }
}
