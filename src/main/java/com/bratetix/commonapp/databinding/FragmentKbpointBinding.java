/*
 * Maps the fragment_kbpoint layout onto typed fields: a RelativeLayout root holding two images, a
 * LinearLayout and five text views. inflate creates the tree and always finishes in bind. bind
 * resolves the eight children one after another and returns the holder only when none is missing.
 * The instance does not change afterwards; callers reach the root through getRoot and the children
 * through the public fields.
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

public final class FragmentKbpointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPointrecord;

  /**
   * This is a child found by ID under the root, not the root itself, which only getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLL;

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

  private FragmentKbpointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPointrecord, @NonNull LinearLayout parentLL, @NonNull TextView tvLqhb,
      @NonNull TextView tvPoint, @NonNull TextView tvPointname, @NonNull TextView tvRmb,
      @NonNull TextView tvTxTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPointrecord = ivPointrecord;
    this.parentLL = parentLL;
    this.tvLqhb = tvLqhb;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvRmb = tvRmb;
    this.tvTxTip = tvTxTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKbpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKbpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kbpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKbpointBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order, from iv_bg through tv_tx_tip. The block exits on the first null,
    // so once one view is missing, the later views are never searched.
    missingId: {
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

      // All eight children exist at this point. The root is cast to RelativeLayout, matching the
      // type getRoot returns; any other root type throws ClassCastException.
      return new FragmentKbpointBinding((RelativeLayout) rootView, ivBg, ivPointrecord, parentLL,
          tvLqhb, tvPoint, tvPointname, tvRmb, tvTxTip);
    }
    // If tv_rmb were missing, the seventh check breaks with id set to R.id.tv_rmb. getResourceName
    // turns it into a name of the form package:id/tv_rmb, and that text is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
