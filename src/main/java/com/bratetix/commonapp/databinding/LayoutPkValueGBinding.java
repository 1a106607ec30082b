/*
 * Gives typed, final references to twenty-three views inside the layout_pk_value_g layout, plus
 * its RelativeLayout root. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called on a tree inflated elsewhere; it looks up each required child in a
 * fixed order and passes them all to the private constructor. A binding is returned only when
 * every child was found, so each public field is non-null.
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

public final class LayoutPkValueGBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose root has any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View base;

  @NonNull
  public final LinearLayout coverLL;

  /**
   * The cover images, status images, ll_pr layouts and pr views come in left, mid and right sets,
   * and bind looks up each member of a set on its own.
   */
  @NonNull
  public final ImageView ivCoverLeft;

  @NonNull
  public final ImageView ivCoverMid;

  @NonNull
  public final ImageView ivCoverRight;

  @NonNull
  public final ImageView ivStatusLeft;

  @NonNull
  public final ImageView ivStatusMid;

  @NonNull
  public final ImageView ivStatusRight;

  @NonNull
  public final LinearLayout llPrLeft;

  @NonNull
  public final LinearLayout llPrMid;

  @NonNull
  public final LinearLayout llPrRight;

  @NonNull
  public final LinearLayout prBgLl;

  @NonNull
  public final RelativeLayout prBgRl;

  @NonNull
  public final View prLeft;

  @NonNull
  public final View prMid;

  @NonNull
  public final RelativeLayout prRL;

  @NonNull
  public final View prRight;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final LinearLayout timeLL;

  @NonNull
  public final TextView tvFqrv;

  @NonNull
  public final TextView tvJsrv;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned non-null. Several parameters share a
   * type, so swapping two here or in bind's call would still compile but wire the wrong views.
   */
  private LayoutPkValueGBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull LinearLayout coverLL, @NonNull ImageView ivCoverLeft, @NonNull ImageView ivCoverMid,
      @NonNull ImageView ivCoverRight, @NonNull ImageView ivStatusLeft,
      @NonNull ImageView ivStatusMid, @NonNull ImageView ivStatusRight,
      @NonNull LinearLayout llPrLeft, @NonNull LinearLayout llPrMid, @NonNull LinearLayout llPrRight,
      @NonNull LinearLayout prBgLl, @NonNull RelativeLayout prBgRl, @NonNull View prLeft,
      @NonNull View prMid, @NonNull RelativeLayout prRL, @NonNull View prRight,
      @NonNull LinearLayout statusLL, @NonNull LinearLayout timeLL, @NonNull TextView tvFqrv,
      @NonNull TextView tvJsrv, @NonNull TextView tvThree, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.base = base;
    this.coverLL = coverLL;
    this.ivCoverLeft = ivCoverLeft;
    this.ivCoverMid = ivCoverMid;
    this.ivCoverRight = ivCoverRight;
    this.ivStatusLeft = ivStatusLeft;
    this.ivStatusMid = ivStatusMid;
    this.ivStatusRight = ivStatusRight;
    this.llPrLeft = llPrLeft;
    this.llPrMid = llPrMid;
    this.llPrRight = llPrRight;
    this.prBgLl = prBgLl;
    this.prBgRl = prBgRl;
    this.prLeft = prLeft;
    this.prMid = prMid;
    this.prRL = prRL;
    this.prRight = prRight;
    this.statusLL = statusLL;
    this.timeLL = timeLL;
    this.tvFqrv = tvFqrv;
    this.tvJsrv = tvJsrv;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same RelativeLayout that bind received. When inflate was called without attaching,
   * the caller has to add this to a parent or show it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must attach the root.
   */
  @NonNull
  public static LayoutPkValueGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static LayoutPkValueGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params made for that container. attachToRoot stays
    // false so the call returns this layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_pk_value_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPkValueGBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. If coverLL and tv_time were both absent, the
      // break at coverLL leaves id equal to R.id.coverLL, and that is the id named in the
      // exception.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.coverLL;
      // findChildViewById is generic, so this assignment performs the cast. A view that has this
      // id but another type throws ClassCastException here instead of being reported as missing.
      LinearLayout coverLL = ViewBindings.findChildViewById(rootView, id);
      if (coverLL == null) {
        break missingId;
      }

      id = R.id.iv_cover_left;
      ImageView ivCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverLeft == null) {
        break missingId;
      }

      id = R.id.iv_cover_mid;
      ImageView ivCoverMid = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMid == null) {
        break missingId;
      }

      id = R.id.iv_cover_right;
      ImageView ivCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverRight == null) {
        break missingId;
      }

      id = R.id.iv_status_left;
      ImageView ivStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLeft == null) {
        break missingId;
      }

      id = R.id.iv_status_mid;
      ImageView ivStatusMid = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMid == null) {
        break missingId;
      }

      id = R.id.iv_status_right;
      ImageView ivStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRight == null) {
        break missingId;
      }

      id = R.id.ll_pr_left;
      LinearLayout llPrLeft = ViewBindings.findChildViewById(rootView, id);
      if (llPrLeft == null) {
        break missingId;
      }

      id = R.id.ll_pr_mid;
      LinearLayout llPrMid = ViewBindings.findChildViewById(rootView, id);
      if (llPrMid == null) {
        break missingId;
      }

      id = R.id.ll_pr_right;
      LinearLayout llPrRight = ViewBindings.findChildViewById(rootView, id);
      if (llPrRight == null) {
        break missingId;
      }

      id = R.id.pr_bg_ll;
      LinearLayout prBgLl = ViewBindings.findChildViewById(rootView, id);
      if (prBgLl == null) {
        break missingId;
      }

      id = R.id.pr_bg_rl;
      RelativeLayout prBgRl = ViewBindings.findChildViewById(rootView, id);
      if (prBgRl == null) {
        break missingId;
      }

      id = R.id.pr_left;
      View prLeft = ViewBindings.findChildViewById(rootView, id);
      if (prLeft == null) {
        break missingId;
      }

      id = R.id.pr_mid;
      View prMid = ViewBindings.findChildViewById(rootView, id);
      if (prMid == null) {
        break missingId;
      }

      id = R.id.pr_RL;
      RelativeLayout prRL = ViewBindings.findChildViewById(rootView, id);
      if (prRL == null) {
        break missingId;
      }

      id = R.id.pr_right;
      View prRight = ViewBindings.findChildViewById(rootView, id);
      if (prRight == null) {
        break missingId;
      }

      id = R.id.statusLL;
      LinearLayout statusLL = ViewBindings.findChildViewById(rootView, id);
      if (statusLL == null) {
        break missingId;
      }

      id = R.id.timeLL;
      LinearLayout timeLL = ViewBindings.findChildViewById(rootView, id);
      if (timeLL == null) {
        break missingId;
      }

      id = R.id.tv_fqrv;
      TextView tvFqrv = ViewBindings.findChildViewById(rootView, id);
      if (tvFqrv == null) {
        break missingId;
      }

      id = R.id.tv_jsrv;
      TextView tvJsrv = ViewBindings.findChildViewById(rootView, id);
      if (tvJsrv == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root cast is the last check, so
      // a root that is not a RelativeLayout fails here even with every child present.
      return new LayoutPkValueGBinding((RelativeLayout) rootView, base, coverLL, ivCoverLeft,
          ivCoverMid, ivCoverRight, ivStatusLeft, ivStatusMid, ivStatusRight, llPrLeft, llPrMid,
          llPrRight, prBgLl, prBgRl, prLeft, prMid, prRL, prRight, statusLL, timeLL, tvFqrv, tvJsrv,
          tvThree, tvTime);
    }
    // Turns the integer id into its package:type/entry resource name, so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers get an exception rather than a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
