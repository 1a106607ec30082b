/*
 * Connects the activity_regist layout to ten public final fields, three EditTexts, two ImageViews
 * and five TextViews, under a LinearLayout root. Both inflate overloads produce the view and
 * delegate to bind, and bind can also be called on an already inflated view. bind resolves the ten
 * ids one after another and calls the private constructor only when every lookup returns a view.
 * The first id that returns null is turned into a NullPointerException naming that resource, so a
 * layout change that drops or renames an id shows up at bind time.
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

public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Never null after construction; getRoot hands it out, and bind's cast requires it to be a
   * LinearLayout.
   */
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
  public final ImageView ivClauseStatus;

  @NonNull
  public final TextView tvClause1;

  @NonNull
  public final TextView tvClause2;

  @NonNull
  public final TextView tvSendcode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with views already checked, so it just assigns them.
   */
  private ActivityRegistBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull EditText etPwd, @NonNull ImageView ivBack,
      @NonNull ImageView ivClauseStatus, @NonNull TextView tvClause1, @NonNull TextView tvClause2,
      @NonNull TextView tvSendcode, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivClauseStatus = ivClauseStatus;
    this.tvClause1 = tvClause1;
    this.tvClause2 = tvClause2;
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
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below lets the inflater return the layout root itself,
    // which is the view bind expects; passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, where a null parent would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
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

      id = R.id.iv_clause_status;
      ImageView ivClauseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivClauseStatus == null) {
        break missingId;
      }

      id = R.id.tv_clause1;
      TextView tvClause1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClause1 == null) {
        break missingId;
      }

      id = R.id.tv_clause2;
      TextView tvClause2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClause2 == null) {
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

      // Throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new ActivityRegistBinding((LinearLayout) rootView, etCode, etMobile, etPwd, ivBack,
          ivClauseStatus, tvClause1, tvClause2, tvSendcode, tvSubmit, tvTitle);
    }
    // With etCode and etMobile present but etPwd absent, id is etPwd's id here and the message
    // names it; views listed after etPwd are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
