/*
 * Binds the layout_hot_vertical_banner views. inflate builds the tree and passes the root to bind,
 * which requires three children: a plain View, a ConvenientBanner and a FrameLayout. The returned
 * holder exposes them under the LinearLayout root. If any child is absent, binding stops with an
 * exception naming the first missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

public final class LayoutHotVerticalBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bannerAbove;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final FrameLayout cbFL;

  private LayoutHotVerticalBannerBinding(@NonNull LinearLayout rootView, @NonNull View bannerAbove,
      @NonNull ConvenientBanner cbBanner, @NonNull FrameLayout cbFL) {
    this.rootView = rootView;
    this.bannerAbove = bannerAbove;
    this.cbBanner = cbBanner;
    this.cbFL = cbFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotVerticalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotVerticalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attaching happens below only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_vertical_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotVerticalBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bannerAbove is typed as a plain View, so any view class carrying this ID satisfies the
      // check. Lookups run in the order bannerAbove, cb_banner, cbFL.
      id = R.id.bannerAbove;
      View bannerAbove = ViewBindings.findChildViewById(rootView, id);
      if (bannerAbove == null) {
        break missingId;
      }

      id = R.id.cb_banner;
      // id was reassigned just above, so if the banner is missing the message names cb_banner, not
      // bannerAbove.
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.cbFL;
      FrameLayout cbFL = ViewBindings.findChildViewById(rootView, id);
      if (cbFL == null) {
        break missingId;
      }

      return new LayoutHotVerticalBannerBinding((LinearLayout) rootView, bannerAbove, cbBanner,
          cbFL);
    }
    // The missing ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
