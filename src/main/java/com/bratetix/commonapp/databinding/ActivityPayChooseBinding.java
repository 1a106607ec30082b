/*
 * Gives typed access to the views of the activity_pay_choose layout. Both inflate overloads end in
 * bind, which checks five child IDs in a fixed order. It builds the binding only if all are found,
 * and otherwise throws naming the first one missing. parentRL is not looked up: it is the root
 * itself, cast to RelativeLayout between the third and fourth lookups.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityPayChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aliRL;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWx;

  /**
   * Set in bind from the root cast, so it is the same object as rootView and as getRoot's result.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final LinearLayout payChooseLL;

  @NonNull
  public final RelativeLayout wxRL;

  /**
   * Private, so instances come only from bind, after each of its lookups returned non-null.
   */
  private ActivityPayChooseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aliRL,
      @NonNull ImageView ivAli, @NonNull ImageView ivWx, @NonNull RelativeLayout parentRL,
      @NonNull LinearLayout payChooseLL, @NonNull RelativeLayout wxRL) {
    this.rootView = rootView;
    this.aliRL = aliRL;
    this.ivAli = ivAli;
    this.ivWx = ivWx;
    this.parentRL = parentRL;
    this.payChooseLL = payChooseLL;
    this.wxRL = wxRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, letting a non-null parent shape the root's layout
    // params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pay_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayChooseBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.aliRL;
      RelativeLayout aliRL = ViewBindings.findChildViewById(rootView, id);
      if (aliRL == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      // With a root that is not a RelativeLayout, this throws ClassCastException after aliRL,
      // iv_ali and iv_wx are found, before payChooseLL or wxRL is checked.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.payChooseLL;
      LinearLayout payChooseLL = ViewBindings.findChildViewById(rootView, id);
      if (payChooseLL == null) {
        break missingId;
      }

      id = R.id.wxRL;
      RelativeLayout wxRL = ViewBindings.findChildViewById(rootView, id);
      if (wxRL == null) {
        break missingId;
      }

      return new ActivityPayChooseBinding((RelativeLayout) rootView, aliRL, ivAli, ivWx, parentRL,
          payChooseLL, wxRL);
    }
    // For example, if wxRL is the only ID absent, id equals R.id.wxRL here, and its full
    // "package:id/entry" name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
