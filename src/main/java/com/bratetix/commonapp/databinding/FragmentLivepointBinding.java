/*
 * Wraps the view tree inflated from R.layout.fragment_livepoint and exposes its RelativeLayout
 * root plus thirteen child views as public final fields. An instance comes from inflate, which
 * inflates the layout and hands the new root to bind, or from calling bind on a tree inflated
 * elsewhere. bind looks up every child ID in a fixed order and builds the object only when all of
 * them are found; otherwise it throws, naming the first absent ID. The private constructor only
 * stores references, so the fields never change once bind has returned.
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

public final class FragmentLivepointBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so a layout
   * whose root has another type fails with ClassCastException before any binding object exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dhhbinfLL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPointrecord;

  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final TextView tvDhhb;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvKdhhb;

  @NonNull
  public final TextView tvLqhb;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTxTip;

  @NonNull
  public final View vDhhb;

  private FragmentLivepointBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dhhbinfLL, @NonNull ImageView ivBg, @NonNull ImageView ivPointrecord,
      @NonNull LinearLayout parentLL, @NonNull TextView tvDhhb, @NonNull TextView tvHb,
      @NonNull TextView tvKdhhb, @NonNull TextView tvLqhb, @NonNull TextView tvPoint,
      @NonNull TextView tvPointname, @NonNull TextView tvRmb, @NonNull TextView tvTxTip,
      @NonNull View vDhhb) {
    this.rootView = rootView;
    this.dhhbinfLL = dhhbinfLL;
    this.ivBg = ivBg;
    this.ivPointrecord = ivPointrecord;
    this.parentLL = parentLL;
    this.tvDhhb = tvDhhb;
    this.tvHb = tvHb;
    this.tvKdhhb = tvKdhhb;
    this.tvLqhb = tvLqhb;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvRmb = tvRmb;
    this.tvTxTip = tvTxTip;
    this.vDhhb = vDhhb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: without a parent the root's own layout params from the XML are not
   * applied, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentLivepointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivepointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the layout's own root is returned rather
    // than parent, while parent can still supply layout params; bind below must receive that root.
    // Passing attachToParent true requires a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_livepoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields, and the first failure stops the search, so if
   * both iv_bg and tv_hb are absent the exception names only iv_bg.
   */
  @NonNull
  public static FragmentLivepointBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID of the view
      // that was not found, which the code after the block reports.
      id = R.id.dhhbinfLL;
      LinearLayout dhhbinfLL = ViewBindings.findChildViewById(rootView, id);
      if (dhhbinfLL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pointrecord;
      ImageView ivPointrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPointrecord == null) {
        break missingId;
      }

      id = R.id.parentLL;
      LinearLayout parentLL = ViewBindings.findChildViewById(rootView, id);
      if (parentLL == null) {
        break missingId;
      }

      id = R.id.tv_dhhb;
      TextView tvDhhb = ViewBindings.findChildViewById(rootView, id);
      if (tvDhhb == null) {
        break missingId;
      }

      id = R.id.tv_hb;
      TextView tvHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHb == null) {
        break missingId;
      }

      id = R.id.tv_kdhhb;
      TextView tvKdhhb = ViewBindings.findChildViewById(rootView, id);
      if (tvKdhhb == null) {
        break missingId;
      }

      id = R.id.tv_lqhb;
      TextView tvLqhb = ViewBindings.findChildViewById(rootView, id);
      if (tvLqhb == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_tx_tip;
      TextView tvTxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTxTip == null) {
        break missingId;
      }

      id = R.id.v_dhhb;
      View vDhhb = ViewBindings.findChildViewById(rootView, id);
      if (vDhhb == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null, matching the @NonNull fields.
      return new FragmentLivepointBinding((RelativeLayout) rootView, dhhbinfLL, ivBg, ivPointrecord,
          parentLL, tvDhhb, tvHb, tvKdhhb, tvLqhb, tvPoint, tvPointname, tvRmb, tvTxTip, vDhhb);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, for
    // example ending in id/iv_pointrecord when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
