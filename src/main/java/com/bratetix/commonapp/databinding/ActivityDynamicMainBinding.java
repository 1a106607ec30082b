/*
 * Binds the activity_dynamic_main layout, whose root is a ConstraintLayout, to typed fields for a
 * banner, two custom views, three image views and an included status bar section. inflate builds
 * the tree and delegates to bind. bind resolves each ID in turn and, for the status bar, wraps the
 * found view in its own nested binding. Any absent ID aborts the whole bind with a
 * NullPointerException naming it, so a returned instance has every field set.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopView_B;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonbase.databinding.LayoutBaseViewStatusbarTransBinding;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityDynamicMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final DynamicTopView_B dynamicTopViewB;

  @NonNull
  public final ImageView ivBefriendCheck;

  @NonNull
  public final ImageView ivBefriendMore;

  @NonNull
  public final ImageView ivPublishTop;

  @NonNull
  public final MainBottomView_B mainBottomB;

  /**
   * Holds a nested binding object rather than a view, so the status bar's own children are reached
   * through this field's members.
   */
  @NonNull
  public final LayoutBaseViewStatusbarTransBinding statusBarView;

  private ActivityDynamicMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner cbHome, @NonNull DynamicTopView_B dynamicTopViewB,
      @NonNull ImageView ivBefriendCheck, @NonNull ImageView ivBefriendMore,
      @NonNull ImageView ivPublishTop, @NonNull MainBottomView_B mainBottomB,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is returned unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView so that bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.activity_dynamic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; a break jumps past the constructor call to the code that
    // turns id into an error message.
    missingId: {
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.dynamicTopView_B;
      // The generic lookup casts to the declared type. A view with this ID of another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      DynamicTopView_B dynamicTopViewB = ViewBindings.findChildViewById(rootView, id);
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
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Looked up as a plain View because it is only used as input to the nested bind below, not
      // stored directly.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // The included section is bound only after the null check, so the nested bind never receives
      // null.
      LayoutBaseViewStatusbarTransBinding binding_statusBarView = LayoutBaseViewStatusbarTransBinding.bind(statusBarView);

      // Arguments follow the constructor's parameter order, which matches the field order, not the
      // order of the lookups.
      return new ActivityDynamicMainBinding((ConstraintLayout) rootView, cbHome, dynamicTopViewB,
          ivBefriendCheck, ivBefriendMore, ivPublishTop, mainBottomB, binding_statusBarView);
    }
    // For example, if iv_publish_top is missing, id equals R.id.iv_publish_top when this runs and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
