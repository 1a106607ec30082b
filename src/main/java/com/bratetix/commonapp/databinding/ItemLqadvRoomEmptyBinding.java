/*
 * Binds the item_lqadv_room_empty layout, whose root is itself a TextView with no child views to
 * look up. inflate builds it and bind only checks for null and casts, so the binding is just a
 * typed handle on that one view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class ItemLqadvRoomEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLqadvRoomEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLqadvRoomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLqadvRoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_lqadv_room_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLqadvRoomEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check left is on rootView itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ItemLqadvRoomEmptyBinding((TextView) rootView);
  }
}
