/*
 * Binds the activity_user_tixian_point layout: a LinearLayout root and eleven child views, with
 * the same ids, types and lookup order as ActivityUserTixianBinding. Inflation goes through the
 * inflate overloads into bind, which checks each id in turn. bind returns a complete instance only
 * if every view is present and otherwise throws, naming the first absent id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * Instances exist only via bind, so every public field refers to a view found in the bound tree.
 */
public final class ActivityUserTixianPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout etLL;

  @NonNull
  public final EditText etRmb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvKtx;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  /**
   * Private, with arguments in lookup order; bind has already checked each one for null.
   */
  private ActivityUserTixianPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout etLL, @NonNull EditText etRmb, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL, @NonNull TextView tvAll,
      @NonNull TextView tvKtx, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTxt1, @NonNull TextView tvTxt2) {
    this.rootView = rootView;
    this.etLL = etLL;
    this.etRmb = etRmb;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvAll = tvAll;
    this.tvKtx = tvKtx;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
  }

  /**
   * Exposes the LinearLayout root under its concrete type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTixianPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTixianPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. Passing parent only supplies LayoutParams, and
    // the root itself stays the object handed to bind.
    View root = inflater.inflate(R.layout.activity_user_tixian_point, parent, false);
    // attachToParent set to true assumes a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserTixianPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id just before each lookup makes it name the failing view after a break. The first
    // missing id in sequence wins: with leftRL and tv_title both absent, leftRL is reported.
    missingId: {
      id = R.id.etLL;
      LinearLayout etLL = ViewBindings.findChildViewById(rootView, id);
      if (etLL == null) {
        break missingId;
      }

      id = R.id.et_rmb;
      EditText etRmb = ViewBindings.findChildViewById(rootView, id);
      if (etRmb == null) {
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_ktx;
      TextView tvKtx = ViewBindings.findChildViewById(rootView, id);
      if (tvKtx == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      // Runs only once all eleven views are found; any root type other than LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityUserTixianPointBinding((LinearLayout) rootView, etLL, etRmb, ivBack,
          leftRL, rightRL, tvAll, tvKtx, tvSubmit, tvTitle, tvTxt1, tvTxt2);
    }
    // getResourceName converts the stored id into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
