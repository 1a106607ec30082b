/*
 * Inflates location_snackbar_layout, whose root is a ShapeConstraintLayout, and binds the
 * ImageView ivPic and the TextViews tvDes and tvTitle inside it. Every inflate path ends in bind,
 * which checks the three ids in that order and builds the holder only when all are found.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bratetix.commonbase.R;

public final class LocationSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private LocationSnackbarLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ShapeConstraintLayout root instead of parent, which
    // bind requires. parent is still used for layout params. With attachToParent true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.location_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSnackbarLayoutBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child that was not found.
    int id;
    // Each step records its id before searching, and the first null breaks out. If ivPic and tvDes
    // exist but tvTitle does not, id is R.id.tvTitle when the block is left. Because of the fixed
    // order, only the first absent view is reported even when several are missing.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root of any type other than
      // ShapeConstraintLayout throws ClassCastException here.
      return new LocationSnackbarLayoutBinding((ShapeConstraintLayout) rootView, ivPic, tvDes,
          tvTitle);
    }
    // Turns the recorded id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
