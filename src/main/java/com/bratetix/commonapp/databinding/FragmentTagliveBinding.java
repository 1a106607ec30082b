/*
 * Gives typed access to the fragment_taglive layout: a HotBannerView banner, an app bar, a pull
 * layout and a list under a LinearLayout root. Both inflate overloads inflate the layout and call
 * bind. Bind looks up advbanner, appbar, pullView and rv_list in that order and throws at the
 * first one that is absent. When all four are found, it passes them to the private constructor, so
 * every public field is non-null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentTagliveBinding implements ViewBinding {
  /**
   * Obtained by casting the inflated view to LinearLayout in bind; a different root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The banner is looked up first, so if it is absent no other child is checked.
   */
  @NonNull
  public final HotBannerView advbanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentTagliveBinding(@NonNull LinearLayout rootView,
      @NonNull HotBannerView advbanner, @NonNull AppBarLayout appbar,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.advbanner = advbanner;
    this.appbar = appbar;
    this.pullView = pullView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach below dereferences it when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_taglive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagliveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // For example, when advbanner and appbar exist but pullView does not, id holds R.id.pullView
      // at the break, and rv_list is never searched.
      id = R.id.advbanner;
      HotBannerView advbanner = ViewBindings.findChildViewById(rootView, id);
      if (advbanner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the argument order matches the constructor's
      // parameters.
      return new FragmentTagliveBinding((LinearLayout) rootView, advbanner, appbar, pullView,
          rvList);
    }
    // Names the failed view by resource, such as one ending in ":id/advbanner", instead of by its
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
