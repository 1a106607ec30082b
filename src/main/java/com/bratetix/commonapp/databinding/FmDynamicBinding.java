/*
 * Binds the fm_dynamic layout under a LinearLayout root: a ConvenientBanner and three ImageViews
 * for the iv_tag_dym_all, iv_tag_dym_focus and iv_tag_dym_mine ids. Either inflate overload builds
 * the tree and passes it to bind. bind resolves the four ids in order and returns an instance only
 * when all are present, otherwise throwing a NullPointerException with the first missing id's
 * resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

public final class FmDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final ImageView ivTagDymAll;

  @NonNull
  public final ImageView ivTagDymFocus;

  @NonNull
  public final ImageView ivTagDymMine;

  private FmDynamicBinding(@NonNull LinearLayout rootView, @NonNull ConvenientBanner cbBanner,
      @NonNull ImageView ivTagDymAll, @NonNull ImageView ivTagDymFocus,
      @NonNull ImageView ivTagDymMine) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.ivTagDymAll = ivTagDymAll;
    this.ivTagDymFocus = ivTagDymFocus;
    this.ivTagDymMine = ivTagDymMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to turn into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this inflate call and is done separately, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fm_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_banner;
      // The ConvenientBanner type is enforced by the assignment. A view with this id of another
      // class raises ClassCastException, not the missing-view error.
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      // The three tag ids are checked in the order all, focus, mine. If focus and mine were both
      // missing, only focus would be reported.
      id = R.id.iv_tag_dym_all;
      ImageView ivTagDymAll = ViewBindings.findChildViewById(rootView, id);
      if (ivTagDymAll == null) {
        break missingId;
      }

      id = R.id.iv_tag_dym_focus;
      ImageView ivTagDymFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivTagDymFocus == null) {
        break missingId;
      }

      id = R.id.iv_tag_dym_mine;
      ImageView ivTagDymMine = ViewBindings.findChildViewById(rootView, id);
      if (ivTagDymMine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The LinearLayout cast must match the
      // root of the tree passed in.
      return new FmDynamicBinding((LinearLayout) rootView, cbBanner, ivTagDymAll, ivTagDymFocus,
          ivTagDymMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
