/*
 * Binds the views of the activity_forget layout, whose root is a LinearLayout, to seven typed
 * fields: three EditTexts, an ImageView and three TextViews. Both inflate methods inflate the
 * layout and hand the root to bind. bind resolves each child by ID and either returns a fully
 * populated instance or throws, naming the first absent view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSendcode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all seven lookups succeed, so none of the stored references is
   * null.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull EditText etPwd, @NonNull ImageView ivBack,
      @NonNull TextView tvSendcode, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.tvSendcode = tvSendcode;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching, if requested, happens through a single
    // addView call below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, starting with et_code, et_mobile and et_pwd. The first null
    // breaks out, so later views are never searched and only one missing ID is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_sendcode;
      TextView tvSendcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendcode == null) {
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

      // The cast requires the root view passed to bind to be a LinearLayout. Any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityForgetBinding((LinearLayout) rootView, etCode, etMobile, etPwd, ivBack,
          tvSendcode, tvSubmit, tvTitle);
    }
    // id still holds the last ID tried, which is the absent one. getResourceName turns it into a
    // readable name such as package:id/et_pwd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
