/*
 * Binds the item_shop_lianghao layout, a RelativeLayout root, to a holder that exposes two
 * TextViews, tvHaoma and tvPrice. inflate builds the tree and passes it to bind, which requires
 * tv_haoma and then tv_price and throws for the first one it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemShopLianghaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHaoma;

  @NonNull
  public final TextView tvPrice;

  private ItemShopLianghaoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHaoma,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvHaoma = tvHaoma;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent, so the root gets no layout params from a
   * container and is left unattached.
   */
  @NonNull
  public static ItemShopLianghaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopLianghaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_lianghao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLianghaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is rewritten before every lookup so that, after a break, it still holds the id that
      // failed. For example, it holds tv_price when tv_haoma was found but tv_price was not.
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

      return new ItemShopLianghaoBinding((RelativeLayout) rootView, tvHaoma, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
