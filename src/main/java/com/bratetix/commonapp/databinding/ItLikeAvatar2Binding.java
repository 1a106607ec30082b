/*
 * Wraps the it_like_avatar2 layout, whose only bound view is its AvatarView root. Binding needs no
 * child lookups: inflate loads the layout and bind casts the root.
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

public final class ItLikeAvatar2Binding implements ViewBinding {
  @NonNull
  private final AvatarView rootView;

  /**
   * Holds only the root, as bind resolves no child views.
   */
  private ItLikeAvatar2Binding(@NonNull AvatarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AvatarView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItLikeAvatar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItLikeAvatar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView runs only once and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.it_like_avatar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItLikeAvatar2Binding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AvatarView.
    return new ItLikeAvatar2Binding((AvatarView) rootView);
  }
}
