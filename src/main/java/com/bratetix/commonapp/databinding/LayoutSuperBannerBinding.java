/*
 * Binds the layout_super_banner layout, a ConstraintLayout root holding one ConvenientBanner.
 * inflate builds the tree and calls bind, which finds the banner by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

public final class LayoutSuperBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner cbAdv;

  private LayoutSuperBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner cbAdv) {
    this.rootView = rootView;
    this.cbAdv = cbAdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_super_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the block is left early only when cb_adv is missing from the tree.
    missingId: {
      id = R.id.cb_adv;
      ConvenientBanner cbAdv = ViewBindings.findChildViewById(rootView, id);
      if (cbAdv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new LayoutSuperBannerBinding((ConstraintLayout) rootView, cbAdv);
    }
    // Runs only after the break, so id is always R.id.cb_adv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
