/*
 * Binds the tree inflated from R.layout.ac_rank_main, whose root is a FrameLayout, to typed
 * fields. These include a nested binding for an included status bar layout. inflate builds the
 * tree and hands it to bind. bind looks up four ids in order and throws, naming the first one that
 * is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonbase.databinding.LayoutBaseViewStatusbarBinding;

public final class AcRankMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MainBottomView2 mainBottom;

  @NonNull
  public final TabLayout rankTabLayout;

  /**
   * Holds the binding object created from the included view, not the View itself.
   */
  @NonNull
  public final LayoutBaseViewStatusbarBinding statusBarView;

  @NonNull
  public final ViewPager2 viewPager;

  private AcRankMainBinding(@NonNull FrameLayout rootView, @NonNull MainBottomView2 mainBottom,
      @NonNull TabLayout rankTabLayout, @NonNull LayoutBaseViewStatusbarBinding statusBarView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.mainBottom = mainBottom;
    this.rankTabLayout = rankTabLayout;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRankMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.ac_rank_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRankMainBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.mainBottom;
      MainBottomView2 mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.rankTabLayout;
      TabLayout rankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTabLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Fetched as a plain View because it is the root of an included layout. Its null check still
      // runs first, so a missing include is reported with this id.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // Wraps the included view by passing it to that layout's own binding class; the result is
      // what the statusBarView field stores.
      LayoutBaseViewStatusbarBinding binding_statusBarView = LayoutBaseViewStatusbarBinding.bind(statusBarView);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new AcRankMainBinding((FrameLayout) rootView, mainBottom, rankTabLayout,
          binding_statusBarView, viewPager);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
