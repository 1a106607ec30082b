/*
 * Binds the activity_tag_live_with layout, rooted in a LinearLayout, to four typed children: a
 * ConvenientBanner, a back ImageView, a RelativeLayout and a TagView. inflate builds the tree and
 * passes its root to bind. bind resolves cb_fragment, iv_back, leftRL and tagView in that order,
 * and builds the binding only when all four are present. The first missing ID ends the search with
 * a NullPointerException that names it.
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
import com.bratetix.commonapp.widget.view.live.tagview.TagView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityTagLiveWithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to ID cb_fragment; the element must be a ConvenientBanner for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ConvenientBanner cbFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * The tagView element must be this project's TagView class.
   */
  @NonNull
  public final TagView tagView;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private ActivityTagLiveWithBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbFragment, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull TagView tagView) {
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
  public static ActivityTagLiveWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagLiveWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root for bind instead of parent.
    View root = inflater.inflate(R.layout.activity_tag_live_with, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagLiveWithBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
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
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityTagLiveWithBinding((LinearLayout) rootView, cbFragment, ivBack, leftRL,
          tagView);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
