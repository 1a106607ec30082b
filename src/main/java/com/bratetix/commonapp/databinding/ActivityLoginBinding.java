/*
 * Binds the login screen layout to typed references for its nineteen required child views and its
 * LinearLayout root. An instance comes either from inflate, which builds the tree from
 * R.layout.activity_login and hands it to bind, or from bind applied to a tree inflated elsewhere.
 * bind resolves every id before the private constructor runs, so a returned object never holds a
 * null view. A layout lacking any of those ids fails at bind time instead of at first use.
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

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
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
  public final LinearLayout layoutMobileCode;

  @NonNull
  public final LinearLayout qqLL;

  @NonNull
  public final LinearLayout sinaLL;

  @NonNull
  public final TextView tvChangeLogin;

  @NonNull
  public final TextView tvChangeRegist;

  @NonNull
  public final TextView tvClause1;

  @NonNull
  public final TextView tvClause2;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  /**
   * Typed as ShapeTextView rather than TextView, so the view found at R.id.tvPhoneNumberLogin must
   * be that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvPhoneNumberLogin;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvSendcode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wxLL;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull EditText etPwd, @NonNull ImageView ivBack,
      @NonNull ImageView ivClauseStatus, @NonNull LinearLayout layoutMobileCode,
      @NonNull LinearLayout qqLL, @NonNull LinearLayout sinaLL, @NonNull TextView tvChangeLogin,
      @NonNull TextView tvChangeRegist, @NonNull TextView tvClause1, @NonNull TextView tvClause2,
      @NonNull TextView tvForget, @NonNull TextView tvLogin,
      @NonNull ShapeTextView tvPhoneNumberLogin, @NonNull TextView tvRegist,
      @NonNull TextView tvSendcode, @NonNull TextView tvTitle, @NonNull LinearLayout wxLL) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivClauseStatus = ivClauseStatus;
    this.layoutMobileCode = layoutMobileCode;
    this.qqLL = qqLL;
    this.sinaLL = sinaLL;
    this.tvChangeLogin = tvChangeLogin;
    this.tvChangeRegist = tvChangeRegist;
    this.tvClause1 = tvClause1;
    this.tvClause2 = tvClause2;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvPhoneNumberLogin = tvPhoneNumberLogin;
    this.tvRegist = tvRegist;
    this.tvSendcode = tvSendcode;
    this.tvTitle = tvTitle;
    this.wxLL = wxLL;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which matches the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is attached nowhere; the
   * caller places getRoot itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes become LayoutParams
   * suited to it. Attaching is done afterwards with addView because inflating with attach true
   * would return the parent, not the inflated root that bind needs. A true attachToParent with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_code;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the id, which is what triggers the break.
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

      id = R.id.layoutMobileCode;
      LinearLayout layoutMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileCode == null) {
        break missingId;
      }

      id = R.id.qqLL;
      LinearLayout qqLL = ViewBindings.findChildViewById(rootView, id);
      if (qqLL == null) {
        break missingId;
      }

      id = R.id.sinaLL;
      LinearLayout sinaLL = ViewBindings.findChildViewById(rootView, id);
      if (sinaLL == null) {
        break missingId;
      }

      id = R.id.tv_change_login;
      TextView tvChangeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLogin == null) {
        break missingId;
      }

      id = R.id.tv_change_regist;
      TextView tvChangeRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRegist == null) {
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

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberLogin;
      ShapeTextView tvPhoneNumberLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberLogin == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_sendcode;
      TextView tvSendcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendcode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast requires the layout's outermost
      // element to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, etCode, etMobile, etPwd, ivBack,
          ivClauseStatus, layoutMobileCode, qqLL, sinaLL, tvChangeLogin, tvChangeRegist, tvClause1,
          tvClause2, tvForget, tvLogin, tvPhoneNumberLogin, tvRegist, tvSendcode, tvTitle, wxLL);
    }
    // Turns the numeric id saved before the break into its resource name, one ending in
    // id/et_mobile if that lookup failed, so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
