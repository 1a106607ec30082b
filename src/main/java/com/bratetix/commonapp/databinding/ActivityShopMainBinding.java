/*
 * Binds the shop main screen layout to typed references, including a banner, a top view, a gift
 * view, a bottom bar and title controls. Either inflate method builds the tree and passes the root
 * to bind. bind looks up nine required descendants by ID in a fixed order. rlShop is not searched
 * for; it is the root cast to RelativeLayout. A constructed instance exists only when every lookup
 * succeeds; otherwise bind throws an exception naming the first missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.shop.topview.ShopTopView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityShopMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several fields use view classes from the app or a library rather than the platform, so the
   * layout must declare those exact classes under the matching IDs, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConvenientBanner cbShop;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LuxGiftView luxGiftView;

  /**
   * Bound from ID mainBottom_B, with the underscore dropped in the field name.
   */
  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * The same object as rootView, so rlShop and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlShopTop;

  @NonNull
  public final ShopTopView shopTopView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and each view passed in has already
   * been checked for null.
   */
  private ActivityShopMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbShop, @NonNull ImageView ivFilter,
      @NonNull RelativeLayout leftRL, @NonNull LuxGiftView luxGiftView,
      @NonNull MainBottomView_B mainBottomB, @NonNull RelativeLayout rightRL,
      @NonNull RelativeLayout rlShop, @NonNull RelativeLayout rlShopTop,
      @NonNull ShopTopView shopTopView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbShop = cbShop;
    this.ivFilter = ivFilter;
    this.leftRL = leftRL;
    this.luxGiftView = luxGiftView;
    this.mainBottomB = mainBottomB;
    this.rightRL = rightRL;
    this.rlShop = rlShop;
    this.rlShopTop = rlShopTop;
    this.shopTopView = shopTopView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, parent must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing ID for the message
    // after the block.
    missingId: {
      id = R.id.cb_shop;
      // findChildViewById returns null when no view below the root has this ID; the first null
      // skips every later lookup.
      ConvenientBanner cbShop = ViewBindings.findChildViewById(rootView, id);
      if (cbShop == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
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

      // Taken from the root rather than searched for, because findChildViewById never matches the
      // root itself. The cast throws ClassCastException if the root is not a RelativeLayout, after
      // the first six lookups have already succeeded.
      RelativeLayout rlShop = (RelativeLayout) rootView;

      id = R.id.rl_shop_top;
      RelativeLayout rlShopTop = ViewBindings.findChildViewById(rootView, id);
      if (rlShopTop == null) {
        break missingId;
      }

      id = R.id.shopTopView;
      ShopTopView shopTopView = ViewBindings.findChildViewById(rootView, id);
      if (shopTopView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityShopMainBinding((RelativeLayout) rootView, cbShop, ivFilter, leftRL,
          luxGiftView, mainBottomB, rightRL, rlShop, rlShopTop, shopTopView, tvTitle);
    }
    // Example: if shopTopView is absent but the seven lookups before it succeed, id is
    // R.id.shopTopView here, and its full resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
