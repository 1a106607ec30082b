/*
 * Binds the ac_guizu layout, a LinearLayout root holding a FrameLayout and two ImageViews, each
 * exposed as a final field. Inflation funnels into bind, which resolves the three child ids in
 * order and throws with the resource name of the first one missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class AcGuizuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivVipInfo;

  @NonNull
  public final ImageView ivVipServices;

  /**
   * Same object as the private rootView, cast from it in bind.
   */
  @NonNull
  public final LinearLayout main;

  private AcGuizuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull ImageView ivVipInfo, @NonNull ImageView ivVipServices, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivVipInfo = ivVipInfo;
    this.ivVipServices = ivVipServices;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGuizuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGuizuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The root is attached afterwards through addView if
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ac_guizu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGuizuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left early on the first null lookup. For example, if iv_vip_info is
    // missing, id still equals R.id.iv_vip_info when control reaches the exception, and
    // iv_vip_services is not searched.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_vip_info;
      ImageView ivVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipInfo == null) {
        break missingId;
      }

      id = R.id.iv_vip_services;
      ImageView ivVipServices = ViewBindings.findChildViewById(rootView, id);
      if (ivVipServices == null) {
        break missingId;
      }

      // This cast comes after all lookups, so missing views are reported before a wrong root type
      // would raise ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new AcGuizuBinding((LinearLayout) rootView, framelayout, ivVipInfo, ivVipServices,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
