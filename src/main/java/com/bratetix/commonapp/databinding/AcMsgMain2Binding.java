/*
 * Binds the views of the ac_msg_main2 layout into final fields. inflate builds the view tree, and
 * bind looks up six required children by id before calling the private constructor. One child,
 * statusBarView, is an included layout, so bind wraps it in its own
 * LayoutBaseViewStatusbarBinding, and the field exposes that binding rather than the raw view.
 * Lookups stop at the first missing view and throw, so no binding is ever built with an absent
 * view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonbase.databinding.LayoutBaseViewStatusbarBinding;

public final class AcMsgMain2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopAdd;

  @NonNull
  public final MainBottomView2 mainBottomB;

  /**
   * Nested binding for the included status bar layout; its root is the view found under the
   * statusBarView id.
   */
  @NonNull
  public final LayoutBaseViewStatusbarBinding statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private AcMsgMain2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTopAdd, @NonNull MainBottomView2 mainBottomB,
      @NonNull LayoutBaseViewStatusbarBinding statusBarView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivTopAdd = ivTopAdd;
    this.mainBottomB = mainBottomB;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMsgMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMsgMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching to the
    // parent happens only when requested, by addView.
    View root = inflater.inflate(R.layout.ac_msg_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMsgMain2Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so the break carries the id of the first missing view
    // out of the block to the exception below.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTopAdd;
      ImageView ivTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdd == null) {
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
      // Runs only after the container view was found non-null, so the nested bind always receives
      // a real view.
      LayoutBaseViewStatusbarBinding binding_statusBarView = LayoutBaseViewStatusbarBinding.bind(statusBarView);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; any other type raises
      // ClassCastException here.
      return new AcMsgMain2Binding((FrameLayout) rootView, ivSearch, ivTopAdd, mainBottomB,
          binding_statusBarView, tabLayout, viewPager);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
