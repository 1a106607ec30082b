/*
 * Binds item_giftlist_rmb: one image view and three text views under an AutoSizeRelativeLayout
 * root. Its fields, IDs and lookup order match ItemGiftListBalance3Binding; only the inflated
 * layout differs. Callers get an instance from inflate or from bind on a tree they already hold.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ItemGiftlistRmbBinding implements ViewBinding {
  @NonNull
  private final AutoSizeRelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private. bind is the only caller and passes only non-null views.
   */
  private ItemGiftlistRmbBinding(@NonNull AutoSizeRelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCorner, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCorner = tvCorner;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public AutoSizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftlistRmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftlistRmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_giftlist_rmb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftlistRmbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so that on a miss the message names the view not found. For
    // example, if tv_price alone is absent, the three earlier lookups succeed and the
    // NullPointerException names tv_price.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_corner;
      TextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is the success path. The cast to AutoSizeRelativeLayout throws ClassCastException if
      // bind received a root of another type.
      return new ItemGiftlistRmbBinding((AutoSizeRelativeLayout) rootView, ivGift, tvCorner, tvName,
          tvPrice);
    }
    // Runs only after a break. The resource name is looked up through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
