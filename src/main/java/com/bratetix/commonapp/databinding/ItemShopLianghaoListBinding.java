/*
 * Binds the item_shop_lianghao_list layout, a RelativeLayout root, to a holder that exposes a
 * plain View named bottom, an ImageView and three TextViews. inflate builds the tree and delegates
 * to bind, which resolves bottom, iv_balance, tv_buy, tv_haoma and tv_price in that order and
 * returns the holder only when all five exist. The first missing id stops the search and is
 * reported by name in a NullPointerException.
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

public final class ItemShopLianghaoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class placed under the bottom id satisfies the lookup.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvHaoma;

  @NonNull
  public final TextView tvPrice;

  private ItemShopLianghaoListBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivBalance, @NonNull TextView tvBuy, @NonNull TextView tvHaoma,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBalance = ivBalance;
    this.tvBuy = tvBuy;
    this.tvHaoma = tvHaoma;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopLianghaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopLianghaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is added to parent in the next
    // step, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_lianghao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLianghaoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_haoma;
      TextView tvHaoma = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoma == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemShopLianghaoListBinding((RelativeLayout) rootView, bottom, ivBalance, tvBuy,
          tvHaoma, tvPrice);
    }
    // getResourceName yields the package:type/entry form, so a missing iv_balance reads Missing
    // required view with ID: package:id/iv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
