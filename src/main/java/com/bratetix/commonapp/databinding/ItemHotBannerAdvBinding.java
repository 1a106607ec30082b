/*
 * Typed holder for item_hot_banner_adv, exposing a LinearLayout root and its iv_adv child,
 * declared as an XfermodeImageView. inflate builds the tree and hands it to bind, which resolves
 * iv_adv once, and callers then reach the image through the final field.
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

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemHotBannerAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView ivAdv;

  private ItemHotBannerAdvBinding(@NonNull LinearLayout rootView,
      @NonNull XfermodeImageView ivAdv) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBannerAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBannerAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below on request. So
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_hot_banner_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBannerAdvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      XfermodeImageView ivAdv = ViewBindings.findChildViewById(rootView, R.id.iv_adv);
      if (ivAdv == null) {
        id = R.id.iv_adv;
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemHotBannerAdvBinding((LinearLayout) rootView, ivAdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
