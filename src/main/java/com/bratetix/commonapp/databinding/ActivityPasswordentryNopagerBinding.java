/*
 * Gives typed access to the views of the activity_passwordentry_nopager layout. Both inflate
 * overloads end in bind, which checks twenty-seven child IDs in a fixed order under the root. It
 * builds the binding only if all are found, and otherwise throws naming the first one missing. One
 * more field, parentRL, is not looked up at all: it is the root view itself, cast to
 * RelativeLayout partway through the sequence.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityPasswordentryNopagerBinding implements ViewBinding {
  /**
   * Root of the layout; it refers to the same object as parentRL.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backRL;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOk;

  /**
   * Set in bind by casting the root, not by an ID lookup, so it is identical to rootView and to
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final TextView textView2;

  /**
   * Ten text views, tv0 to tv9, bound from the IDs tv_0 to tv_9. They are checked in ascending
   * order, so a gap is reported at its lowest index.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvOk;

  /**
   * Six text views from tv_p_1 to tv_p_6; the vP fields that follow bind five views, from v_p_1 to
   * v_p_5.
   */
  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView tvP6;

  /**
   * Declared as plain View, so the lookups for v_p_1 to v_p_5 accept a view of any class and fail
   * only when the ID is absent.
   */
  @NonNull
  public final View vP1;

  @NonNull
  public final View vP2;

  @NonNull
  public final View vP3;

  @NonNull
  public final View vP4;

  @NonNull
  public final View vP5;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null or, for parentRL, after the root cast.
   */
  private ActivityPasswordentryNopagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backRL, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivOk, @NonNull RelativeLayout parentRL, @NonNull TextView textView2,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvOk,
      @NonNull TextView tvP1, @NonNull TextView tvP2, @NonNull TextView tvP3,
      @NonNull TextView tvP4, @NonNull TextView tvP5, @NonNull TextView tvP6, @NonNull View vP1,
      @NonNull View vP2, @NonNull View vP3, @NonNull View vP4, @NonNull View vP5) {
    this.rootView = rootView;
    this.backRL = backRL;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivOk = ivOk;
    this.parentRL = parentRL;
    this.textView2 = textView2;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvOk = tvOk;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvP5 = tvP5;
    this.tvP6 = tvP6;
    this.vP1 = vP1;
    this.vP2 = vP2;
    this.vP3 = vP3;
    this.vP4 = vP4;
    this.vP5 = vP5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordentryNopagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordentryNopagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a non-null parent shapes the root's layout
    // params; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_passwordentry_nopager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordentryNopagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the one whose result was
    // null.
    int id;
    missingId: {
      id = R.id.backRL;
      RelativeLayout backRL = ViewBindings.findChildViewById(rootView, id);
      if (backRL == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // This cast sits between the iv_ok and textView2 lookups. With a root that is not a
      // RelativeLayout, bind throws ClassCastException here once the first four lookups pass,
      // before any later ID is checked.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_p_1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p_2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p_3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p_4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tv_p_5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.tv_p_6;
      TextView tvP6 = ViewBindings.findChildViewById(rootView, id);
      if (tvP6 == null) {
        break missingId;
      }

      id = R.id.v_p_1;
      View vP1 = ViewBindings.findChildViewById(rootView, id);
      if (vP1 == null) {
        break missingId;
      }

      id = R.id.v_p_2;
      View vP2 = ViewBindings.findChildViewById(rootView, id);
      if (vP2 == null) {
        break missingId;
      }

      id = R.id.v_p_3;
      View vP3 = ViewBindings.findChildViewById(rootView, id);
      if (vP3 == null) {
        break missingId;
      }

      id = R.id.v_p_4;
      View vP4 = ViewBindings.findChildViewById(rootView, id);
      if (vP4 == null) {
        break missingId;
      }

      id = R.id.v_p_5;
      View vP5 = ViewBindings.findChildViewById(rootView, id);
      if (vP5 == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in parentRL, so both fields
      // point to the root.
      return new ActivityPasswordentryNopagerBinding((RelativeLayout) rootView, backRL, ivClose,
          ivCover, ivOk, parentRL, textView2, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
          tvOk, tvP1, tvP2, tvP3, tvP4, tvP5, tvP6, vP1, vP2, vP3, vP4, vP5);
    }
    // For example, if tv_0 to tv_5 exist but tv_6 does not, id equals R.id.tv_6 here.
    // getResourceName returns its "package:id/entry" name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
