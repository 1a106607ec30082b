/*
 * Binds the activity_yushang_main layout, whose root is a RelativeLayout. It holds nine children,
 * among them an AppBarLayout, a PullLayout, a MyRecyclerView and several app-specific views. Calls
 * flow inflate → bind → private constructor. bind looks up each child by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The fields are final and assigned once, so a binding describes one inflated tree for its
 * whole life.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.yushang.view.cateview.ProductCatesView;
import com.bratetix.commonapp.module.yushang.view.extraview.YuShangHotView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityYushangMainBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout here, unlike the LinearLayout roots of the other layouts in
   * this package, and getRoot returns it as such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HotBannerView advbanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShopcar;

  /**
   * Typed as MainBottomView_B, so the layout must declare that exact class, or a subclass, under
   * mainBottom_B, or bind fails with a cast error.
   */
  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final ProductCatesView productCatesView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final YuShangHotView yushangHotView;

  /**
   * Parameters are positional and partly share types, for example ivSearch and ivShopcar. The
   * order in bind's return statement must match this list exactly, because the compiler cannot
   * catch a swap between same-typed views.
   */
  private ActivityYushangMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HotBannerView advbanner, @NonNull AppBarLayout appbar, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShopcar, @NonNull MainBottomView_B mainBottomB,
      @NonNull ProductCatesView productCatesView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull YuShangHotView yushangHotView) {
    this.rootView = rootView;
    this.advbanner = advbanner;
    this.appbar = appbar;
    this.ivSearch = ivSearch;
    this.ivShopcar = ivShopcar;
    this.mainBottomB = mainBottomB;
    this.productCatesView = productCatesView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.yushangHotView = yushangHotView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYushangMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYushangMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. With true
    // the inflater would return the parent, and bind would look for children in the wrong tree.
    View root = inflater.inflate(R.layout.activity_yushang_main, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYushangMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups search rootView's descendants by id. Each local's declared type adds a cast, so a
    // view of the wrong class throws ClassCastException at its own lookup line.
    missingId: {
      id = R.id.advbanner;
      HotBannerView advbanner = ViewBindings.findChildViewById(rootView, id);
      if (advbanner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shopcar;
      ImageView ivShopcar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopcar == null) {
        break missingId;
      }

      // The id is spelled mainBottom_B while the field is mainBottomB. Renaming the id in the
      // layout means changing this reference too.
      id = R.id.mainBottom_B;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.productCatesView;
      ProductCatesView productCatesView = ViewBindings.findChildViewById(rootView, id);
      if (productCatesView == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.yushangHotView;
      YuShangHotView yushangHotView = ViewBindings.findChildViewById(rootView, id);
      if (yushangHotView == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. Casting rootView to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityYushangMainBinding((RelativeLayout) rootView, advbanner, appbar, ivSearch,
          ivShopcar, mainBottomB, productCatesView, pullView, rvList, yushangHotView);
    }
    // Example: with pullView and rv_list both absent, id was last set to R.id.pullView before the
    // break, so the message names pullView and rv_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
