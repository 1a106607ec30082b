/*
 * Binds the nine views of the activity_friendlist layout, rooted in a LinearLayout, to public
 * final fields. These include a ConvenientBanner, a FriendTopView, an EditText and a FrameLayout.
 * The two inflate overloads inflate the layout and pass its root to bind, and bind can also take a
 * root inflated elsewhere. bind creates the instance only after all nine lookups succeed, so its
 * fields are never null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.user.friend.topview.FriendTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityFriendlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final FriendTopView friendTopView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept private, so bind, after checking every lookup, is the only place instances are created.
   */
  private ActivityFriendlistBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull EditText etSearch,
      @NonNull FrameLayout framelayout, @NonNull FriendTopView friendTopView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull LinearLayout searchLL, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.etSearch = etSearch;
    this.framelayout = framelayout;
    this.friendTopView = friendTopView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.searchLL = searchLL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no container from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When attachToParent is true, the root is added to parent
    // once below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_friendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendlistBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order cb_banner, et_search, framelayout, friendTopView, iv_back, leftRL,
    // rightRL, searchLL, tv_title. Each step sets id before the search, so a failure leaves id
    // pointing at the absent view.
    missingId: {
      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.friendTopView;
      FriendTopView friendTopView = ViewBindings.findChildViewById(rootView, id);
      if (friendTopView == null) {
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityFriendlistBinding((LinearLayout) rootView, cbBanner, etSearch, framelayout,
          friendTopView, ivBack, leftRL, rightRL, searchLL, tvTitle);
    }
    // For instance, a layout that lacks searchLL but has every view before it sets id to
    // R.id.searchLL, and the message ends with that ID's resource name, of the form
    // package:id/searchLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
