/*
 * Holds typed references to the five required views of the item_shouhubuy_list_new layout, under a
 * RelativeLayout root. inflate creates the view tree and delegates to bind, which resolves each
 * child by id in a fixed order. bind either returns a fully populated binding or throws
 * NullPointerException naming the first id it did not find.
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

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ItemShouhubuyListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeRelativeLayout itemRL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private ItemShouhubuyListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeRelativeLayout itemRL, @NonNull ImageView ivBg, @NonNull TextView tvExtra,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.itemRL = itemRL;
    this.ivBg = ivBg;
    this.tvExtra = tvExtra;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouhubuyListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouhubuyListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters because attachToRoot is false. Attachment
    // happens below only when asked for, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_shouhubuy_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouhubuyListNewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The checks run itemRL, iv_bg, tv_extra, tv_name, tv_price, and each is reached only if the
    // one before it succeeded. If iv_bg is missing, id is R.id.iv_bg at the break and the
    // remaining three ids are never looked up.
    missingId: {
      id = R.id.itemRL;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // but another type raises ClassCastException instead of taking the missing-id path.
      AutoSizeRelativeLayout itemRL = ViewBindings.findChildViewById(rootView, id);
      if (itemRL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemShouhubuyListNewBinding((RelativeLayout) rootView, itemRL, ivBg, tvExtra,
          tvName, tvPrice);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
