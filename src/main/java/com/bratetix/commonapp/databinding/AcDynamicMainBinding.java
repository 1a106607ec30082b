/*
 * Exposes the views of the ac_dynamic_main layout, whose root is a FrameLayout, through final
 * fields filled once by bind. Both inflate overloads end in bind, which checks seven required ids
 * in a fixed order and wraps the status bar include in its own binding. A missing view stops
 * binding with an exception naming its resource, so callers get either a complete object or none.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopView2;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonbase.databinding.LayoutBaseViewStatusbarTransBinding;

import lib.viewpager.banner.ConvenientBanner;

public final class AcDynamicMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final DynamicTopView2 dynamicTopViewB;

  @NonNull
  public final ImageView ivBefriendCheck;

  @NonNull
  public final ImageView ivBefriendMore;

  @NonNull
  public final ImageView ivPublishTop;

  @NonNull
  public final MainBottomView2 mainBottomB;

  /**
   * Holds the wrapper that LayoutBaseViewStatusbarTransBinding.bind creates from the included
   * status bar view, rather than the view itself.
   */
  @NonNull
  public final LayoutBaseViewStatusbarTransBinding statusBarView;

  private AcDynamicMainBinding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner cbHome,
      @NonNull DynamicTopView2 dynamicTopViewB, @NonNull ImageView ivBefriendCheck,
      @NonNull ImageView ivBefriendMore, @NonNull ImageView ivPublishTop,
      @NonNull MainBottomView2 mainBottomB,
      @NonNull LayoutBaseViewStatusbarTransBinding statusBarView) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.dynamicTopViewB = dynamicTopViewB;
    this.ivBefriendCheck = ivBefriendCheck;
    this.ivBefriendMore = ivBefriendMore;
    this.ivPublishTop = ivPublishTop;
    this.mainBottomB = mainBottomB;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDynamicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDynamicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params, and attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.ac_dynamic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDynamicMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and lands on the exception with id still
    // set to the lookup that failed. For example, when iv_publish_top is missing, the first four
    // lookups succeed and the message reports the resource name of R.id.iv_publish_top.
    missingId: {
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.dynamicTopView_B;
      DynamicTopView2 dynamicTopViewB = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTopViewB == null) {
        break missingId;
      }

      id = R.id.iv_befriend_check;
      ImageView ivBefriendCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBefriendCheck == null) {
        break missingId;
      }

      id = R.id.iv_befriend_more;
      ImageView ivBefriendMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefriendMore == null) {
        break missingId;
      }

      id = R.id.iv_publish_top;
      ImageView ivPublishTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishTop == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView2 mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so the include binding never receives
      // null.
      LayoutBaseViewStatusbarTransBinding binding_statusBarView = LayoutBaseViewStatusbarTransBinding.bind(statusBarView);

      // The cast assumes the layout's root is a FrameLayout, and any other root type raises
      // ClassCastException here.
      return new AcDynamicMainBinding((FrameLayout) rootView, cbHome, dynamicTopViewB,
          ivBefriendCheck, ivBefriendMore, ivPublishTop, mainBottomB, binding_statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a layout edited to drop a required id fails
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
