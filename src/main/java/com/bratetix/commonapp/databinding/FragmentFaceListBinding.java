/*
 * Binds the fragment_face_list layout, whose single RecyclerView is also its root. For that reason
 * rvList and getRoot refer to one object and bind performs no search. Both inflate overloads
 * funnel into bind.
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

public final class FragmentFaceListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentFaceListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below, and only with a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceListBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvList is the root view itself; a layout whose root is not a RecyclerView fails at this
    // cast.
    RecyclerView rvList = (RecyclerView) rootView;

    return new FragmentFaceListBinding((RecyclerView) rootView, rvList);
  }
}
