/*
 * Binds the activity_dynamicextra_main layout. inflate builds the view tree, and bind finds five
 * child views by id under its root, which it casts to RelativeLayout. The private constructor then
 * stores the five views with the root. No instance is created unless all five are found; otherwise
 * bind throws with the first missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.dynamic.topview.extra.DynamicExTopView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityDynamicextraMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final DynamicExTopView dynamicTopView;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityDynamicextraMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbHome, @NonNull DynamicExTopView dynamicTopView,
      @NonNull RelativeLayout leftRL, @NonNull MainBottomView_B mainBottomB,
      @NonNull RelativeLayout rightRL) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.dynamicTopView = dynamicTopView;
    this.leftRL = leftRL;
    this.mainBottomB = mainBottomB;
    this.rightRL = rightRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicextraMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicextraMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dynamicextra_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicextraMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if cb_home and rightRL are both absent, the error names
      // cb_home.
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.dynamicTopView;
      DynamicExTopView dynamicTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTopView == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is another type, even when
      // all five children exist.
      return new ActivityDynamicextraMainBinding((RelativeLayout) rootView, cbHome, dynamicTopView,
          leftRL, mainBottomB, rightRL);
    }
    // id still holds the failed lookup's id, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
