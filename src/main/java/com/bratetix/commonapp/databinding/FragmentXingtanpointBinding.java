/*
 * Binds the fragment_xingtanpoint layout to typed fields for its RelativeLayout root and eight
 * required child views. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id and passes them all to the private constructor, so every binding object
 * comes from bind. If any of those ids is missing, bind throws a NullPointerException naming the
 * first one not found, so a returned binding never holds a null field.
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

public final class FragmentXingtanpointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPointrecord;

  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final TextView tvDhhb;

  @NonNull
  public final TextView tvLqhb;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvRmb;

  private FragmentXingtanpointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPointrecord, @NonNull LinearLayout parentLL,
      @NonNull TextView tvDhhb, @NonNull TextView tvLqhb, @NonNull TextView tvPoint,
      @NonNull TextView tvPointname, @NonNull TextView tvRmb) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPointrecord = ivPointrecord;
    this.parentLL = parentLL;
    this.tvDhhb = tvDhhb;
    this.tvLqhb = tvLqhb;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvRmb = tvRmb;
  }

  /**
   * Returns RelativeLayout rather than the View declared by ViewBinding, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXingtanpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXingtanpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, and bind needs that
    // root; attaching happens separately below, and when attachToParent is true parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_xingtanpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXingtanpointBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the one that failed;
    // for example, if iv_bg is found but iv_pointrecord is not, the block exits there, later ids
    // are never checked, and the message names iv_pointrecord.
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

      id = R.id.tv_dhhb;
      TextView tvDhhb = ViewBindings.findChildViewById(rootView, id);
      if (tvDhhb == null) {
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

      return new FragmentXingtanpointBinding((RelativeLayout) rootView, ivBg, ivPointrecord,
          parentLL, tvDhhb, tvLqhb, tvPoint, tvPointname, tvRmb);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
