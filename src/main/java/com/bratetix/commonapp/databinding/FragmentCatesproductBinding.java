/*
 * Binds the fragment_catesproduct layout to public final fields. Its LinearLayout root holds a
 * HotBannerView, an AppBarLayout, a PullLayout, a MyRecyclerView, an ImageView and three
 * RelativeLayouts. inflate builds the tree and calls bind, which finds the eight views by id in a
 * fixed order and constructs the binding only after all of them are found. A missing view stops
 * the search at once and is reported by resource name in a NullPointerException, so a returned
 * binding never holds null fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentCatesproductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotBannerView advbanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout autoRL;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final RelativeLayout priceRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final RelativeLayout sellRL;

  /**
   * The constructor is private, so instances come only from bind, which checks that every argument
   * is non-null first.
   */
  private FragmentCatesproductBinding(@NonNull LinearLayout rootView,
      @NonNull HotBannerView advbanner, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout autoRL, @NonNull ImageView ivPriceArrow,
      @NonNull RelativeLayout priceRL, @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList,
      @NonNull RelativeLayout sellRL) {
    this.rootView = rootView;
    this.advbanner = advbanner;
    this.appbar = appbar;
    this.autoRL = autoRL;
    this.ivPriceArrow = ivPriceArrow;
    this.priceRL = priceRL;
    this.pullView = pullView;
    this.rvList = rvList;
    this.sellRL = sellRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatesproductBinding inflate(@NonNull LayoutInflater inflater) {
    // This works the same as inflating with no parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatesproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout root that bind expects. If
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catesproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatesproductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump to the error path below with id still set to
    // that lookup's id. For example, if priceRL is absent, advbanner through iv_price_arrow
    // succeed, id is R.id.priceRL, and the message names priceRL.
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

      id = R.id.autoRL;
      RelativeLayout autoRL = ViewBindings.findChildViewById(rootView, id);
      if (autoRL == null) {
        break missingId;
      }

      id = R.id.iv_price_arrow;
      ImageView ivPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceArrow == null) {
        break missingId;
      }

      id = R.id.priceRL;
      RelativeLayout priceRL = ViewBindings.findChildViewById(rootView, id);
      if (priceRL == null) {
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

      id = R.id.sellRL;
      RelativeLayout sellRL = ViewBindings.findChildViewById(rootView, id);
      if (sellRL == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a different root type fails with
      // ClassCastException rather than the missing-view exception.
      return new FragmentCatesproductBinding((LinearLayout) rootView, advbanner, appbar, autoRL,
          ivPriceArrow, priceRL, pullView, rvList, sellRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
