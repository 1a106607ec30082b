/*
 * Binds the dialog_pk_to layout to six final fields under a LinearLayout root: a ClearEditText, a
 * plain EditText, an ImageView and three TextViews. Inflation goes through bind, which finds each
 * child in field order and builds the binding only when all are present. Any absent child makes
 * bind throw a NullPointerException that names it.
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

import lib.textview.ClearEditText;

public final class DialogPkToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ClearEditText comes from lib.textview. The generic lookup result is assigned to this type in
   * bind, so a view with id et_number of another class fails there with ClassCastException.
   */
  @NonNull
  public final ClearEditText etNumber;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvTitle;

  private DialogPkToBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etNumber,
      @NonNull EditText etTime, @NonNull ImageView ivClose, @NonNull TextView tvOk,
      @NonNull TextView tvRandom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etTime = etTime;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
    this.tvRandom = tvRandom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the layout root itself, which bind then needs.
    View root = inflater.inflate(R.layout.dialog_pk_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkToBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // All six lookups must succeed before the constructor runs. A failure at any step leaves id
    // set to that step's resource: if tv_ok is missing, tv_ok is reported, even though et_number,
    // et_time and iv_close were already found.
    missingId: {
      id = R.id.et_number;
      ClearEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPkToBinding((LinearLayout) rootView, etNumber, etTime, ivClose, tvOk,
          tvRandom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
