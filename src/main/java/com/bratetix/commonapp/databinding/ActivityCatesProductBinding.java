/*
 * Typed holder for the views of the activity_cates_product layout: the LinearLayout root plus a
 * ConvenientBanner, an ImageView, a RelativeLayout and a CatesTopView. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each child by id and constructs the
 * holder only when all four are found. A missing id ends in a NullPointerException naming that id,
 * and a root that is not a LinearLayout fails the cast with a ClassCastException.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.yushang.view.cateview.top.CatesTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityCatesProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final CatesTopView tagView;

  private ActivityCatesProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbFragment, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull CatesTopView tagView) {
    this.rootView = rootView;
    this.cbFragment = cbFragment;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatesProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatesProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, while attaching is left to the
    // addView below; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cates_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatesProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id still names the first
    // absent view in this order; e.g. with cb_fragment and iv_back present but leftRL absent, id
    // holds R.id.leftRL.
    missingId: {
      id = R.id.cb_fragment;
      ConvenientBanner cbFragment = ViewBindings.findChildViewById(rootView, id);
      if (cbFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.tagView;
      CatesTopView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new ActivityCatesProductBinding((LinearLayout) rootView, cbFragment, ivBack, leftRL,
          tagView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
