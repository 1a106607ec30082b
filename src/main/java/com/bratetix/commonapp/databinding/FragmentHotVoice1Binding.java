/*
 * Binds the fragment_hot_voice_1 layout, whose root is a PullLayout, to an app bar, a
 * recommendation view, a list and a tag view. inflate builds the tree and always ends in bind.
 * bind checks each child ID in a fixed order and throws NullPointerException with the resource
 * name of the first absent one. The pullView field holds the root itself, so it and getRoot share
 * one object.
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
import com.bratetix.commonapp.module.hot.recommendview.HotRecView;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentHotVoice1Binding implements ViewBinding {
  @NonNull
  private final PullLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HotRecView hotrecview;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TagView tagView;

  private FragmentHotVoice1Binding(@NonNull PullLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull HotRecView hotrecview, @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList,
      @NonNull TagView tagView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.hotrecview = hotrecview;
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
  public static FragmentHotVoice1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotVoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params; the explicit addView attaches
    // it, so a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_hot_voice_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotVoice1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.hotrecview;
      HotRecView hotrecview = ViewBindings.findChildViewById(rootView, id);
      if (hotrecview == null) {
        break missingId;
      }

      // The root view is the pull view, so it is cast rather than searched for, since the child
      // lookup does not match the root. The cast fails with ClassCastException if the root is not
      // a PullLayout.
      PullLayout pullView = (PullLayout) rootView;

      // Lookups go in order: if hotrecview and rv_list are both absent, the message names
      // hotrecview.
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

      // rootView and pullView receive the same PullLayout instance.
      return new FragmentHotVoice1Binding((PullLayout) rootView, appbar, hotrecview, pullView,
          rvList, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
