/*
 * Binds the layout_1v1_receive layout to typed fields in the same way as the call binding, with
 * one extra required view, iv_jietong. The inflate overloads inflate the layout and hand the root
 * to bind. bind checks nine children in order and either builds the instance or throws a
 * NullPointerException carrying the resource name of the first missing ID.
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

public final class Layout1v1ReceiveBinding implements ViewBinding {
  /**
   * Root of the bound tree. It only has this type because bind casts the passed view to
   * RelativeLayout.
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
  public final ImageView ivJietong;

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

  private Layout1v1ReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivDefault,
      @NonNull ImageView ivHungup, @NonNull ImageView ivJietong, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout tipLL, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePre) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDefault = ivDefault;
    this.ivHungup = ivHungup;
    this.ivJietong = ivJietong;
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
  public static Layout1v1ReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout1v1ReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives the layout's own root rather than
    // the parent. The view is then added to the parent only on request.
    View root = inflater.inflate(R.layout.layout_1v1_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout1v1ReceiveBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the error path reads it after a break.
    int id;
    // Each null result exits this block early, and control reaches the constructor only when all
    // nine lookups succeed.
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

      // Placed between iv_hungup and iv_photo, which only affects which ID is reported when
      // several are missing.
      id = R.id.iv_jietong;
      ImageView ivJietong = ViewBindings.findChildViewById(rootView, id);
      if (ivJietong == null) {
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

      // The argument order must match the constructor's parameters. ivHungup, ivJietong and
      // ivPhoto are all ImageView, so swapping two of them would still compile but bind the wrong
      // views.
      return new Layout1v1ReceiveBinding((RelativeLayout) rootView, ivAvatar, ivDefault, ivHungup,
          ivJietong, ivPhoto, tipLL, tvName, tvPrice, tvPricePre);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, which
    // is more useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
