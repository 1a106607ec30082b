/*
 * Gives typed fields for the activity_btm_moreplus layout, whose root is a ConstraintLayout. The
 * root is also kept as parentCL, next to an inner contentCL, five TextViews and two plain Views.
 * inflate builds the tree and passes it to bind. bind looks up seven children in order, takes
 * parentCL straight from the root, and throws naming the first child id it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityBtmMoreplusBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as parentCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, distinct from the root held in rootView and parentCL.
   */
  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ConstraintLayout parentCL;

  @NonNull
  public final TextView tvLb;

  @NonNull
  public final TextView tvLt;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvRb;

  @NonNull
  public final TextView tvRt;

  /**
   * Declared as View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vUnread;

  /**
   * Five TextView arguments share a type, so their order is not checked by the compiler; bind
   * passes them in field order tv_lb, tv_lt, tv_mid, tv_rb, tv_rt.
   */
  private ActivityBtmMoreplusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCL, @NonNull ConstraintLayout parentCL,
      @NonNull TextView tvLb, @NonNull TextView tvLt, @NonNull TextView tvMid,
      @NonNull TextView tvRb, @NonNull TextView tvRt, @NonNull View vBg, @NonNull View vUnread) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.parentCL = parentCL;
    this.tvLb = tvLb;
    this.tvLt = tvLt;
    this.tvMid = tvMid;
    this.tvRb = tvRb;
    this.tvRt = tvRt;
    this.vBg = vBg;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtmMoreplusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtmMoreplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_btm_moreplus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtmMoreplusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. parentCL sets no id, so it can never be the one
    // reported.
    missingId: {
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      // This is the root itself, so it is taken by a cast rather than a lookup and cannot be
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout parentCL = (ConstraintLayout) rootView;

      id = R.id.tv_lb;
      TextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.tv_lt;
      TextView tvLt = ViewBindings.findChildViewById(rootView, id);
      if (tvLt == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_rb;
      TextView tvRb = ViewBindings.findChildViewById(rootView, id);
      if (tvRb == null) {
        break missingId;
      }

      id = R.id.tv_rt;
      TextView tvRt = ViewBindings.findChildViewById(rootView, id);
      if (tvRt == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Found as a plain View, so no cast to a narrower type is involved.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_unread;
      View vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // rootView and parentCL get the same object, so both fields refer to one view.
      return new ActivityBtmMoreplusBinding((ConstraintLayout) rootView, contentCL, parentCL, tvLb,
          tvLt, tvMid, tvRb, tvRt, vBg, vUnread);
    }
    // Example: if tv_rb is absent, contentCL and three TextViews pass, id holds R.id.tv_rb at the
    // break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
