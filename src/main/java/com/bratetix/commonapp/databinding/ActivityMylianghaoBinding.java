/*
 * Binds the activity_mylianghao layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up seven required children by id and
 * wraps them, with the root, in one holder whose fields never change. Callers use either inflate
 * overload, or call bind directly on a tree they already inflated. In both cases the root must be
 * a LinearLayout that contains every listed id, or bind throws before any instance exists.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityMylianghaoBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvLianghaolist;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvTitle;

  private ActivityMylianghaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvLianghaolist,
      @NonNull TextView tvPlus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvLianghaolist = rvLianghaolist;
    this.tvPlus = tvPlus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylianghaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylianghaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build the new root's
    // layout parameters. Attaching, if asked for, happens on the next lines as a separate addView
    // call.
    View root = inflater.inflate(R.layout.activity_mylianghao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylianghaoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. Control reaches the return only when all seven views are
    // found.
    missingId: {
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

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_lianghaolist;
      MyRecyclerView rvLianghaolist = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaolist == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityMylianghaoBinding((LinearLayout) rootView, ivBack, leftRL, pullView,
          rightRL, rvLianghaolist, tvPlus, tvTitle);
    }
    // Example: if iv_back is found but leftRL is not, id is R.id.leftRL here, and the message ends
    // with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
