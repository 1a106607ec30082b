/*
 * Holds typed references to the views of the item_shouhu_list_empty layout, which has a
 * LinearLayout root and three required child views. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id and either returns a filled binding or throws,
 * naming the first id it could not find.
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

public final class ItemShouhuListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vRealbottom;

  @NonNull
  public final View vTop;

  /**
   * The constructor is private, so every instance comes from bind and every field is non-null.
   */
  private ItemShouhuListEmptyBinding(@NonNull LinearLayout rootView, @NonNull View vBottom,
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
  public static ItemShouhuListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouhuListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters and the view is
    // attached just below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_shouhu_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouhuListEmptyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in the order v_bottom, v_realbottom, v_top. For example, if v_realbottom is
    // absent, the break leaves id at R.id.v_realbottom, the exception names it, and v_top is never
    // checked.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemShouhuListEmptyBinding((LinearLayout) rootView, vBottom, vRealbottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
