/*
 * Holds typed references to the views of the layout_1v1_call layout, so callers read fields
 * instead of repeating view lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up eight required children by ID and builds an instance only if every one is
 * found; otherwise it throws, naming the first ID that was missing. All fields are final and set
 * once in the private constructor, so an instance keeps pointing at the tree it was bound to.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class Layout1v1CallBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivHungup;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout tipLL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePre;

  private Layout1v1CallBinding(@NonNull RelativeLayout rootView, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivDefault, @NonNull ImageView ivHungup, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout tipLL, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePre) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDefault = ivDefault;
    this.ivHungup = ivHungup;
    this.ivPhoto = ivPhoto;
    this.tipLL = tipLL;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPricePre = tvPricePre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout1v1CallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1v1CallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can still build layout
    // params matching the parent's type. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_1v1_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1v1CallBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path and skips the
    // constructor. Lookups run in a fixed order, so if both iv_avatar and tv_name were absent,
    // only iv_avatar would be reported.
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_hungup;
      ImageView ivHungup = ViewBindings.findChildViewById(rootView, id);
      if (ivHungup == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tipLL;
      LinearLayout tipLL = ViewBindings.findChildViewById(rootView, id);
      if (tipLL == null) {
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

      id = R.id.tv_price_pre;
      TextView tvPricePre = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePre == null) {
        break missingId;
      }

      return new Layout1v1CallBinding((RelativeLayout) rootView, ivAvatar, ivDefault, ivHungup,
          ivPhoto, tipLL, tvName, tvPrice, tvPricePre);
    }
    // Turns the numeric ID into its resource name for the message. The local may share the label's
    // name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
