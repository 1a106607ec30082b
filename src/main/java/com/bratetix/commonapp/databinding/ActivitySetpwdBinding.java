/*
 * Binds the views of the activity_setpwd layout to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which checks four required ids in alphabetical order. bind
 * throws a NullPointerException naming the first one missing, or otherwise builds an instance with
 * the LinearLayout root through the private constructor.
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

public final class ActivitySetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.et_pwd. It is the only EditText here, so the entered text is read from this
   * view.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivitySetpwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull ImageView ivBack, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the layout_ attributes on the layout's root element unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; any attaching happens below via addView.
    View root = inflater.inflate(R.layout.activity_setpwd, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetpwdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If both iv_back and tv_title are missing, iv_back is reported, because the ids are checked
      // alphabetically.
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

      // Reached only after all four lookups succeed. A root of another type than LinearLayout
      // throws ClassCastException here.
      return new ActivitySetpwdBinding((LinearLayout) rootView, etPwd, ivBack, tvSubmit, tvTitle);
    }
    // id still holds the failed lookup's value; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
