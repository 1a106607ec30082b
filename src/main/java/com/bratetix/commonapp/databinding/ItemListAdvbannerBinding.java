/*
 * Wraps the item_list_advbanner layout, whose RelativeLayout root holds a single HotBannerView.
 * inflate builds the layout and passes it to bind, which returns the binding only if the advbanner
 * child is found.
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
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;

public final class ItemListAdvbannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HotBannerView advbanner;

  private ItemListAdvbannerBinding(@NonNull RelativeLayout rootView,
      @NonNull HotBannerView advbanner) {
    this.rootView = rootView;
    this.advbanner = advbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAdvbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAdvbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below attaches the root
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_advbanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAdvbannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advbanner;
      HotBannerView advbanner = ViewBindings.findChildViewById(rootView, id);
      if (advbanner == null) {
        break missingId;
      }

      return new ItemListAdvbannerBinding((RelativeLayout) rootView, advbanner);
    }
    // With only one lookup, this path is reached only when advbanner is absent, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
