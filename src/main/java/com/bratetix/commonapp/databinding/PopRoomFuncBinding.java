/*
 * Binds the pop_room_func layout, whose root is itself a RecyclerView. The layout exposes no child
 * views, so bind only checks and casts the root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class PopRoomFuncBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PopRoomFuncBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. addView runs on it when attachToParent is true, so then it
    // must be non-null.
    View root = inflater.inflate(R.layout.pop_room_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomFuncBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    return new PopRoomFuncBinding((RecyclerView) rootView);
  }
}
