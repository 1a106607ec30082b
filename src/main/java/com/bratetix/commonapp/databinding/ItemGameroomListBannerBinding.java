/*
 * Binds the item_gameroom_list_banner layout, a RelativeLayout root whose required child advbanner
 * is a HotBannerView. inflate expands the layout and delegates to bind. bind finds the banner once
 * and either wraps both views or throws, naming the id. A returned instance therefore always holds
 * a usable banner reference.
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

public final class ItemGameroomListBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HotBannerView, so the view found under advbanner must be of that class for the lookup
   * result to be usable.
   */
  @NonNull
  public final HotBannerView advbanner;

  private ItemGameroomListBannerBinding(@NonNull RelativeLayout rootView,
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
  public static ItemGameroomListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameroomListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and attachment happens in the check below when
    // requested.
    View view = inflater.inflate(R.layout.item_gameroom_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemGameroomListBannerBinding bind(@NonNull View rootView) {
    // Null when no view with id advbanner exists under the root.
    HotBannerView advbanner = ViewBindings.findChildViewById(rootView, R.id.advbanner);
    if (advbanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.advbanner)));
    } else {
      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemGameroomListBannerBinding((RelativeLayout) rootView, advbanner);
    }
  }
}
