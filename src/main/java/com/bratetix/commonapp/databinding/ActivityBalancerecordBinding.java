/*
 * Binds the activity_balancerecord layout, whose root is a LinearLayout, to six typed descendants,
 * including a ConvenientBanner and a RecordTopView. The inflate overloads create the root and call
 * bind. bind searches for the ids in the order cb_home, iv_back, leftRL, recordTopView, rightRL,
 * tv_title and builds the binding only if all of them are found. Otherwise it stops at the first
 * absent id and throws a NullPointerException that names it.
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
import com.bratetix.commonapp.module.personalfunc.balance.record.topview.RecordTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityBalancerecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a different root element
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RecordTopView recordTopView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all six views have been located.
   */
  private ActivityBalancerecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbHome, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RecordTopView recordTopView, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.recordTopView = recordTopView;
    this.rightRL = rightRL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalancerecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalancerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root even when a parent is given; the
    // parent only determines the layout params.
    View root = inflater.inflate(R.layout.activity_balancerecord, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalancerecordBinding bind(@NonNull View rootView) {
    int id;
    // Any break exits to the error path with id set to the view that was missing; the normal path
    // returns from inside this block.
    missingId: {
      id = R.id.cb_home;
      // The lookup returns null if no descendant has this id, and assigning a view of another
      // class throws a ClassCastException.
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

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

      id = R.id.recordTopView;
      RecordTopView recordTopView = ViewBindings.findChildViewById(rootView, id);
      if (recordTopView == null) {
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

      return new ActivityBalancerecordBinding((LinearLayout) rootView, cbHome, ivBack, leftRL,
          recordTopView, rightRL, tvTitle);
    }
    // Example: if recordTopView is absent, cb_home, iv_back and leftRL were already found, id is
    // R.id.recordTopView, and the message names that resource; rightRL and tv_title are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
