/*
 * Binds the item_my_car_list_empty layout, whose ConstraintLayout root must contain a Button and a
 * nested ConstraintLayout. Both inflate overloads delegate to bind. bind looks the two children up
 * by ID and throws naming the first one missing, so callers get either a complete binding or an
 * exception.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemMyCarListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyZuojia;

  @NonNull
  public final ConstraintLayout equipCL;

  private ItemMyCarListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyZuojia, @NonNull ConstraintLayout equipCL) {
    this.rootView = rootView;
    this.btnBuyZuojia = btnBuyZuojia;
    this.equipCL = equipCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the next step, and when
    // attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_car_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarListEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Button btnBuyZuojia = ViewBindings.findChildViewById(rootView, R.id.btn_buy_zuojia);
      if (btnBuyZuojia == null) {
        id = R.id.btn_buy_zuojia;
        break missingId;
      }
      ConstraintLayout equipCL = ViewBindings.findChildViewById(rootView, R.id.equipCL);
      if (equipCL == null) {
        id = R.id.equipCL;
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast; equipCL is a separate child found by
      // ID, not the root itself.
      return new ItemMyCarListEmptyBinding((ConstraintLayout) rootView, btnBuyZuojia, equipCL);
    }
    // Reached only after a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
