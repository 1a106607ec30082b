/*
 * Binds the activity_tip_withimg_noclose layout's views to typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up iv_img and then tv_tip beneath the
 * root, and throws naming the first one it cannot find. The root must be a RelativeLayout, since
 * it is cast to fill both rootView and parentRL.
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

import lib.shapeview.autosize.AutoSizeImageView;

public final class ActivityTipWithimgNocloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeImageView ivImg;

  /**
   * Same object as the root view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final TextView tvTip;

  private ActivityTipWithimgNocloseBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeImageView ivImg, @NonNull RelativeLayout parentRL, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.parentRL = parentRL;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipWithimgNocloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipWithimgNocloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tip_withimg_noclose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both children are missing the exception names iv_img, the
   * first one checked.
   */
  @NonNull
  public static ActivityTipWithimgNocloseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      // The generic lookup casts to AutoSizeImageView, so a view of another class under iv_img
      // fails the assignment with a ClassCastException rather than reaching the null check.
      AutoSizeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityTipWithimgNocloseBinding((RelativeLayout) rootView, ivImg, parentRL, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
