/*
 * Connects the activity_myshouyi layout to typed fields under a LinearLayout root: a
 * ConvenientBanner from lib.viewpager.banner, three ImageViews, two RelativeLayouts and a
 * TextView. inflate creates the tree and passes it to bind, and bind can also be used alone on a
 * tree made elsewhere. Every field is final and assigned once in the private constructor, after
 * bind has confirmed that each view exists.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityMyshouyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's ConvenientBanner, so the view found under cb_banner must be that class
   * or a subclass; any other class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivWithdrawrecord;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyshouyiBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull ImageView ivBack, @NonNull ImageView ivKefu,
      @NonNull ImageView ivWithdrawrecord, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.ivBack = ivBack;
    this.ivKefu = ivKefu;
    this.ivWithdrawrecord = ivWithdrawrecord;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyshouyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyshouyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myshouyi, parent, false);
    // Attachment is done by hand after inflation, so the root joins parent only when the caller
    // asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyshouyiBinding bind(@NonNull View rootView) {
    int id;
    // Searches run from cb_banner first to tv_title last; whichever required view is found missing
    // first decides the id in the error.
    missingId: {
      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_withdrawrecord;
      ImageView ivWithdrawrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawrecord == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded, and the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityMyshouyiBinding((LinearLayout) rootView, cbBanner, ivBack, ivKefu,
          ivWithdrawrecord, leftRL, rightRL, tvTitle);
    }
    // Example: a layout lacking iv_kefu passes the cb_banner and iv_back checks, then breaks with
    // id set to R.id.iv_kefu, and the thrown NullPointerException carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
