/*
 * Wraps the layout_hot_list_title root, a LinearLayout with no child views bound. getRoot() is the
 * only access it gives; inflate builds the tree and passes it to bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutHotListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHotListTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added to it solely when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotListTitleBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null test and the LinearLayout cast below are the only
    // checks bind makes on the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHotListTitleBinding((LinearLayout) rootView);
  }
}
