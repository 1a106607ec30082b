/*
 * Exposes the nine XfermodeImageView children of layout_dynamic_ninepic_a, under a RelativeLayout
 * root, as final fields. inflate builds the layout and delegates to bind. bind searches for
 * iv_img1 through iv_img9 in numeric order and builds the instance only if it finds each one. A
 * missing image aborts the whole binding with an exception naming that ID, so callers get either
 * all nine views or none.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutDynamicNinepicABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivImg1 to ivImg9 match the IDs iv_img1 to iv_img9, and bind checks them in that same order.
   */
  @NonNull
  public final XfermodeImageView ivImg1;

  @NonNull
  public final XfermodeImageView ivImg2;

  @NonNull
  public final XfermodeImageView ivImg3;

  @NonNull
  public final XfermodeImageView ivImg4;

  @NonNull
  public final XfermodeImageView ivImg5;

  @NonNull
  public final XfermodeImageView ivImg6;

  @NonNull
  public final XfermodeImageView ivImg7;

  @NonNull
  public final XfermodeImageView ivImg8;

  @NonNull
  public final XfermodeImageView ivImg9;

  private LayoutDynamicNinepicABinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivImg1, @NonNull XfermodeImageView ivImg2,
      @NonNull XfermodeImageView ivImg3, @NonNull XfermodeImageView ivImg4,
      @NonNull XfermodeImageView ivImg5, @NonNull XfermodeImageView ivImg6,
      @NonNull XfermodeImageView ivImg7, @NonNull XfermodeImageView ivImg8,
      @NonNull XfermodeImageView ivImg9) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.ivImg7 = ivImg7;
    this.ivImg8 = ivImg8;
    this.ivImg9 = ivImg9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicNinepicABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicNinepicABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only provides layout params. Attaching,
    // if asked for, is the addView below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dynamic_ninepic_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicNinepicABinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so at any break it holds the ID just searched. For
    // example, with images 1 to 4 found and iv_img5 absent, the block exits with id equal to
    // R.id.iv_img5, and images 6 to 9 are never searched.
    missingId: {
      id = R.id.iv_img1;
      XfermodeImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      XfermodeImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      XfermodeImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      XfermodeImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img5;
      XfermodeImageView ivImg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img6;
      XfermodeImageView ivImg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg6 == null) {
        break missingId;
      }

      id = R.id.iv_img7;
      XfermodeImageView ivImg7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg7 == null) {
        break missingId;
      }

      id = R.id.iv_img8;
      XfermodeImageView ivImg8 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg8 == null) {
        break missingId;
      }

      id = R.id.iv_img9;
      XfermodeImageView ivImg9 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg9 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups pass. A root of another
      // type throws ClassCastException, not the missing-ID exception.
      return new LayoutDynamicNinepicABinding((RelativeLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
    }
    // Reached only through a break. getResourceName gives the readable package:type/name of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
