/*
 * Binds the fragment_hot layout, whose root is itself a PullLayout, to an app bar, a banner view,
 * a list and a tag view. Both inflate overloads pass the inflated root to bind. bind checks each
 * child ID in turn and throws NullPointerException naming the first one that is absent. The
 * pullView field is the root view itself, so pullView and getRoot return the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final PullLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SuperBannerView hotBannerView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TagView tagView;

  private FragmentHotBinding(@NonNull PullLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SuperBannerView hotBannerView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.hotBannerView = hotBannerView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public PullLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.hotBannerView;
      SuperBannerView hotBannerView = ViewBindings.findChildViewById(rootView, id);
      if (hotBannerView == null) {
        break missingId;
      }

      // The pull view is the layout's root, and findChildViewById searches only descendants, so it
      // is taken by casting the root instead of a lookup. A root of another type throws
      // ClassCastException.
      PullLayout pullView = (PullLayout) rootView;

      // Earlier IDs win when several are absent; with both hotBannerView and rv_list missing,
      // hotBannerView is the one reported.
      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pullView.
      return new FragmentHotBinding((PullLayout) rootView, appbar, hotBannerView, pullView, rvList,
          tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
