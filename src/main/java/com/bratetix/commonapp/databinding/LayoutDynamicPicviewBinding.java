/*
 * Binds layout_dynamic_picview, a LinearLayout root holding three row LinearLayouts and nine
 * ImageViews, to final fields. Callers use inflate to create the tree or call bind on an existing
 * root, and both paths end in bind. bind resolves the three rows first and then the nine images.
 * Construction succeeds only when all twelve children are present; otherwise it throws an
 * exception naming the first absent ID in that order.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutDynamicPicviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row containers are looked up on their own, and nothing in bind ties a given image to a
   * given row.
   */
  @NonNull
  public final LinearLayout imgrow1LL;

  @NonNull
  public final LinearLayout imgrow2LL;

  @NonNull
  public final LinearLayout imgrow3LL;

  /**
   * ivImg1 to ivImg9 match iv_img1 to iv_img9 and are resolved in that numeric order, after the
   * rows.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivImg5;

  @NonNull
  public final ImageView ivImg6;

  @NonNull
  public final ImageView ivImg7;

  @NonNull
  public final ImageView ivImg8;

  @NonNull
  public final ImageView ivImg9;

  private LayoutDynamicPicviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgrow1LL,
      @NonNull LinearLayout imgrow2LL, @NonNull LinearLayout imgrow3LL, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivImg4,
      @NonNull ImageView ivImg5, @NonNull ImageView ivImg6, @NonNull ImageView ivImg7,
      @NonNull ImageView ivImg8, @NonNull ImageView ivImg9) {
    this.rootView = rootView;
    this.imgrow1LL = imgrow1LL;
    this.imgrow2LL = imgrow2LL;
    this.imgrow3LL = imgrow3LL;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicPicviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so container layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicPicviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent supplies layout params only, and the addView
    // below does any attaching, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_picview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicPicviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the failed ID. For example, if
    // imgrow2LL is absent, id equals R.id.imgrow2LL, and none of the nine images is searched even
    // if they exist.
    missingId: {
      id = R.id.imgrow1LL;
      LinearLayout imgrow1LL = ViewBindings.findChildViewById(rootView, id);
      if (imgrow1LL == null) {
        break missingId;
      }

      id = R.id.imgrow2LL;
      LinearLayout imgrow2LL = ViewBindings.findChildViewById(rootView, id);
      if (imgrow2LL == null) {
        break missingId;
      }

      id = R.id.imgrow3LL;
      LinearLayout imgrow3LL = ViewBindings.findChildViewById(rootView, id);
      if (imgrow3LL == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img5;
      ImageView ivImg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img6;
      ImageView ivImg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg6 == null) {
        break missingId;
      }

      id = R.id.iv_img7;
      ImageView ivImg7 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg7 == null) {
        break missingId;
      }

      id = R.id.iv_img8;
      ImageView ivImg8 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg8 == null) {
        break missingId;
      }

      id = R.id.iv_img9;
      ImageView ivImg9 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg9 == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutDynamicPicviewBinding((LinearLayout) rootView, imgrow1LL, imgrow2LL,
          imgrow3LL, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, ivImg9);
    }
    // getResourceName turns the failed numeric id into its resource name, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
