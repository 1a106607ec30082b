/*
 * Binds the activity_largepic layout to typed fields so callers can reach its views without
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind, which looks
 * up each required child by id and then calls the private constructor. If any view is absent, bind
 * throws a NullPointerException naming the first missing id, so a binding either holds all seven
 * views or is never created. The root RelativeLayout is private and is exposed only through
 * getRoot.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.viewpager.banner.ConvenientBanner;

public final class ActivityLargepicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backRL;

  @NonNull
  public final ConvenientBanner cbPhoto;

  @NonNull
  public final CircleProgressBar cpbCountTime;

  @NonNull
  public final RelativeLayout downloadRL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final RelativeLayout rlReviewOnce;

  private ActivityLargepicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backRL,
      @NonNull ConvenientBanner cbPhoto, @NonNull CircleProgressBar cpbCountTime,
      @NonNull RelativeLayout downloadRL, @NonNull ImageView ivBack, @NonNull ImageView ivHint,
      @NonNull RelativeLayout rlReviewOnce) {
    this.rootView = rootView;
    this.backRL = backRL;
    this.cbPhoto = cbPhoto;
    this.cpbCountTime = cpbCountTime;
    this.downloadRL = downloadRL;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.rlReviewOnce = rlReviewOnce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargepicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterwards still lets the inflater use parent to
    // build the root's layout params. When attachToParent is true, parent must be non-null or the
    // addView call fails.
    View root = inflater.inflate(R.layout.activity_largepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargepicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the id of the
    // view that was not found. The checks run top to bottom, so if both backRL and cb_photo are
    // missing, only backRL is reported.
    missingId: {
      id = R.id.backRL;
      RelativeLayout backRL = ViewBindings.findChildViewById(rootView, id);
      if (backRL == null) {
        break missingId;
      }

      id = R.id.cb_photo;
      ConvenientBanner cbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cbPhoto == null) {
        break missingId;
      }

      id = R.id.cpb_count_time;
      CircleProgressBar cpbCountTime = ViewBindings.findChildViewById(rootView, id);
      if (cpbCountTime == null) {
        break missingId;
      }

      id = R.id.downloadRL;
      RelativeLayout downloadRL = ViewBindings.findChildViewById(rootView, id);
      if (downloadRL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.rl_review_once;
      RelativeLayout rlReviewOnce = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewOnce == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here.
      return new ActivityLargepicBinding((RelativeLayout) rootView, backRL, cbPhoto, cpbCountTime,
          downloadRL, ivBack, ivHint, rlReviewOnce);
    }
    // The numeric id is turned into its resource name for the message. For example, a layout
    // without iv_hint fails with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
