/*
 * Binds the item_yxt_product_up_pics layout, whose root is an AutoSizeRelativeLayout holding one
 * required ImageView. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the image by id and constructs the binding, or throws with the resource name of the
 * missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ItemYxtProductUpPicsBinding implements ViewBinding {
  /**
   * getRoot returns this with its AutoSizeRelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final AutoSizeRelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private; bind is the only path to an instance and passes an image view it has already found.
   */
  private ItemYxtProductUpPicsBinding(@NonNull AutoSizeRelativeLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public AutoSizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYxtProductUpPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYxtProductUpPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return is the layout's own root, which bind needs. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_yxt_product_up_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYxtProductUpPicsBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by id.
    int id;
    // If iv_image is absent, the break skips construction and reports that id; otherwise the cast
    // throws ClassCastException unless the root is an AutoSizeRelativeLayout.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemYxtProductUpPicsBinding((AutoSizeRelativeLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
