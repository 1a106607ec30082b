/*
 * Gives typed access to the item_common_list_loading layout: a LinearLayout root and three plain
 * Views, vTop, vBottom and vRealbottom. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up v_bottom, v_realbottom and v_top in that order and builds the binding
 * only when all three exist.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemCommonListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vBottom;

  /**
   * Typed only as View, so any widget placed under v_realbottom satisfies the lookup; the same
   * holds for vBottom and vTop.
   */
  @NonNull
  public final View vRealbottom;

  @NonNull
  public final View vTop;

  private ItemCommonListLoadingBinding(@NonNull LinearLayout rootView, @NonNull View vBottom,
      @NonNull View vRealbottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.vBottom = vBottom;
    this.vRealbottom = vRealbottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If v_top alone is missing, the two earlier lookups succeed, but their results are dropped
    // when the block is left. The exception names v_top because id was reassigned just before that
    // lookup.
    missingId: {
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_realbottom;
      View vRealbottom = ViewBindings.findChildViewById(rootView, id);
      if (vRealbottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ItemCommonListLoadingBinding((LinearLayout) rootView, vBottom, vRealbottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
