/*
 * Holds typed references to the views of the item_my_car_list layout: a RelativeLayout root with
 * one plain View, two ImageViews and three TextViews. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every child by ID and throws if any is absent. A returned instance therefore
 * always has all six child fields set.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemMyCarListBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivValid;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ItemMyCarListBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivCar, @NonNull ImageView ivValid, @NonNull TextView tvDay,
      @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivCar = ivCar;
    this.ivValid = ivValid;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply the layout params,
    // while the inflater does not add the view; attaching, if wanted, is done in the next step.
    View root = inflater.inflate(R.layout.item_my_car_list, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      View bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      ImageView ivCar = ViewBindings.findChildViewById(rootView, R.id.iv_car);
      if (ivCar == null) {
        id = R.id.iv_car;
        break missingId;
      }
      ImageView ivValid = ViewBindings.findChildViewById(rootView, R.id.iv_valid);
      if (ivValid == null) {
        id = R.id.iv_valid;
        break missingId;
      }
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        id = R.id.tv_day;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        id = R.id.tv_unit;
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemMyCarListBinding((RelativeLayout) rootView, bottom, ivCar, ivValid, tvDay,
          tvName, tvUnit);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view. For
    // example, a layout lacking tv_unit passes the first five lookups and reports tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
