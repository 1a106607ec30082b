/*
 * Holds typed references to the image view and six text views of the item_baglist layout, whose
 * root is an AutoSizeRelativeLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind, and both paths end in bind. bind looks
 * up each child by id and builds the immutable holder. If any of the seven children is missing, or
 * the root is not an AutoSizeRelativeLayout, bind throws instead of returning a partly filled
 * object.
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

public final class ItemBaglistBinding implements ViewBinding {
  /**
   * The inflated root is kept private, and getRoot returns it with its concrete
   * AutoSizeRelativeLayout type.
   */
  @NonNull
  private final AutoSizeRelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * The constructor is private, so instances come only from bind, which passes it views that were
   * all found in the layout.
   */
  private ItemBaglistBinding(@NonNull AutoSizeRelativeLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvBalancename, @NonNull TextView tvCorner, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvBalancename = tvBalancename;
    this.tvCorner = tvCorner;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public AutoSizeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.item_baglist, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaglistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports which one is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if iv_gift is found but
    // tv_balancename is not, the break leaves id at R.id.tv_balancename and the later views are
    // never searched.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      id = R.id.tv_corner;
      TextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed; the cast throws
      // ClassCastException if the root view is some other type.
      return new ItemBaglistBinding((AutoSizeRelativeLayout) rootView, ivGift, tvBalancename,
          tvCorner, tvDate, tvName, tvNum, tvPrice);
    }
    // getResourceName turns the numeric id back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
