/*
 * Wraps the item_add_zhubo_tag_list layout, a ConstraintLayout root with no child views exposed,
 * so the binding is only a typed handle on the root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class ItemAddZhuboTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAddZhuboTagListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddZhuboTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddZhuboTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_zhubo_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddZhuboTagListBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. The only check is this explicit
    // null test, which reports the rootView argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast.
    return new ItemAddZhuboTagListBinding((ConstraintLayout) rootView);
  }
}
