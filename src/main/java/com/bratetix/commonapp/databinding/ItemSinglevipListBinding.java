/*
 * Holds the two TextViews of the item_singlevip_list layout under a LinearLayout root. inflate
 * delegates to bind, which looks up tv_price and then tv_vip by id. bind either returns a binding
 * with both set or throws NullPointerException naming whichever id was missing first.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemSinglevipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so bind is the sole creator and both TextViews are always present.
   */
  private ItemSinglevipListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglevipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglevipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters. Attaching follows below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_singlevip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglevipListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // tv_price is checked before tv_vip. If both are missing, only R.id.tv_price is reported,
    // because the first break ends the block.
    missingId: {
      id = R.id.tv_price;
      // The generic lookup casts on assignment, so a non-TextView with this id throws
      // ClassCastException.
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSinglevipListBinding((LinearLayout) rootView, tvPrice, tvVip);
    }
    // The id is turned into its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
