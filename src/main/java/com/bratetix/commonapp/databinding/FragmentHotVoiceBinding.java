/*
 * Gives typed access to the views of the fragment_hot_voice layout: a RelativeLayout root holding
 * an app bar, a banner, a pull layout, a list and a tag view. Both inflate overloads inflate the
 * layout without attaching it and pass the root to bind. bind looks up every child by ID and fails
 * on the first one missing. Only when all are found does it build the instance, whose final fields
 * hold the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentHotVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private FragmentHotVoiceBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params generated from a parent and is not
    // attached anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so a parent only supplies layout params
    // here. Attaching is done by addView below, which needs a non-null parent when attachToParent
    // is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotVoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the code after the block knows which one to report. Reaching the return inside means all
    // five views were found.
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

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new FragmentHotVoiceBinding((RelativeLayout) rootView, appbar, hotBannerView, pullView,
          rvList, tagView);
    }
    // For example, if only tagView is absent, id equals R.id.tagView and the message ends with its
    // full resource name in package:id/tagView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
