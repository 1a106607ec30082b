/*
 * Binds the activity_yushang_renzheng layout: twenty-four child views under a RelativeLayout root,
 * namely four EditTexts, five ImageViews, ten TextViews, two LinearLayouts and three
 * RelativeLayouts. Callers obtain an instance only through inflate or bind. Both end in bind,
 * which checks every id in field order before calling the private constructor, so a returned
 * binding never holds a null field. A layout missing any listed id makes bind throw a
 * NullPointerException whose message carries that id's resource name. It does not return a partial
 * binding.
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

public final class ActivityYushangRenzhengBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout. bind casts the inflated root to this type
   * after every child is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etFanwei;

  @NonNull
  public final EditText etFaren;

  @NonNull
  public final EditText etShopage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClauseStatus;

  @NonNull
  public final ImageView ivFrsfz1;

  @NonNull
  public final ImageView ivFrsfz2;

  @NonNull
  public final ImageView ivYyzz;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final LinearLayout step1LL;

  @NonNull
  public final LinearLayout step2LL;

  @NonNull
  public final RelativeLayout submittipRL;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvFrsfz;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvShenfen;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiaqu;

  @NonNull
  public final TextView tvYyzz;

  /**
   * Twenty-four positional parameters with long same-typed runs: four EditTexts, five ImageViews
   * and ten TextViews. A swap inside one run in bind's return statement compiles cleanly but wires
   * a field to the wrong view, so keep the call's argument order identical to this list.
   */
  private ActivityYushangRenzhengBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddressDetail, @NonNull EditText etFanwei, @NonNull EditText etFaren,
      @NonNull EditText etShopage, @NonNull ImageView ivBack, @NonNull ImageView ivClauseStatus,
      @NonNull ImageView ivFrsfz1, @NonNull ImageView ivFrsfz2, @NonNull ImageView ivYyzz,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull LinearLayout step1LL, @NonNull LinearLayout step2LL,
      @NonNull RelativeLayout submittipRL, @NonNull TextView tvAddress, @NonNull TextView tvClause,
      @NonNull TextView tvFrsfz, @NonNull TextView tvNext, @NonNull TextView tvShenfen,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitOk, @NonNull TextView tvTitle,
      @NonNull TextView tvXiaqu, @NonNull TextView tvYyzz) {
    // Assignment order here does not matter, but each field is final, so this is the only place it
    // is ever set.
    this.rootView = rootView;
    this.etAddressDetail = etAddressDetail;
    this.etFanwei = etFanwei;
    this.etFaren = etFaren;
    this.etShopage = etShopage;
    this.ivBack = ivBack;
    this.ivClauseStatus = ivClauseStatus;
    this.ivFrsfz1 = ivFrsfz1;
    this.ivFrsfz2 = ivFrsfz2;
    this.ivYyzz = ivYyzz;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.step1LL = step1LL;
    this.step2LL = step2LL;
    this.submittipRL = submittipRL;
    this.tvAddress = tvAddress;
    this.tvClause = tvClause;
    this.tvFrsfz = tvFrsfz;
    this.tvNext = tvNext;
    this.tvShenfen = tvShenfen;
    this.tvSubmit = tvSubmit;
    this.tvSubmitOk = tvSubmitOk;
    this.tvTitle = tvTitle;
    this.tvXiaqu = tvXiaqu;
    this.tvYyzz = tvYyzz;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYushangRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root have no parent to resolve against. The
    // caller attaches the root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYushangRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true it would return the parent rather
    // than the layout root, and bind would search the wrong tree, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_yushang_renzheng, parent, false);
    // When the flag is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYushangRenzhengBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // All twenty-four ids are tried in field order. Only the first missing one is reported, so
    // after fixing it, a rerun may report the next missing id.
    missingId: {
      id = R.id.et_address_detail;
      // The local's declared type adds a cast to the lookup result. A view of another class under
      // this id throws ClassCastException here rather than being reported as missing.
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_fanwei;
      EditText etFanwei = ViewBindings.findChildViewById(rootView, id);
      if (etFanwei == null) {
        break missingId;
      }

      id = R.id.et_faren;
      EditText etFaren = ViewBindings.findChildViewById(rootView, id);
      if (etFaren == null) {
        break missingId;
      }

      id = R.id.et_shopage;
      EditText etShopage = ViewBindings.findChildViewById(rootView, id);
      if (etShopage == null) {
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

      id = R.id.iv_frsfz_1;
      ImageView ivFrsfz1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrsfz1 == null) {
        break missingId;
      }

      id = R.id.iv_frsfz_2;
      ImageView ivFrsfz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrsfz2 == null) {
        break missingId;
      }

      id = R.id.iv_yyzz;
      ImageView ivYyzz = ViewBindings.findChildViewById(rootView, id);
      if (ivYyzz == null) {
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

      // The layout ids use underscores around the digit, such as step_1_LL, while the fields are
      // step1LL and step2LL. Renaming an id means editing this reference.
      id = R.id.step_1_LL;
      LinearLayout step1LL = ViewBindings.findChildViewById(rootView, id);
      if (step1LL == null) {
        break missingId;
      }

      id = R.id.step_2_LL;
      LinearLayout step2LL = ViewBindings.findChildViewById(rootView, id);
      if (step2LL == null) {
        break missingId;
      }

      id = R.id.submittipRL;
      RelativeLayout submittipRL = ViewBindings.findChildViewById(rootView, id);
      if (submittipRL == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_frsfz;
      TextView tvFrsfz = ViewBindings.findChildViewById(rootView, id);
      if (tvFrsfz == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_shenfen;
      TextView tvShenfen = ViewBindings.findChildViewById(rootView, id);
      if (tvShenfen == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_ok;
      TextView tvSubmitOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xiaqu;
      TextView tvXiaqu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaqu == null) {
        break missingId;
      }

      id = R.id.tv_yyzz;
      TextView tvYyzz = ViewBindings.findChildViewById(rootView, id);
      if (tvYyzz == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The RelativeLayout cast throws
      // ClassCastException if the layout's root is any other type.
      return new ActivityYushangRenzhengBinding((RelativeLayout) rootView, etAddressDetail,
          etFanwei, etFaren, etShopage, ivBack, ivClauseStatus, ivFrsfz1, ivFrsfz2, ivYyzz, leftRL,
          rightRL, step1LL, step2LL, submittipRL, tvAddress, tvClause, tvFrsfz, tvNext, tvShenfen,
          tvSubmit, tvSubmitOk, tvTitle, tvXiaqu, tvYyzz);
    }
    // Example: if iv_frsfz_2 and iv_yyzz are both absent, id still holds R.id.iv_frsfz_2 from its
    // assignment, so the message names iv_frsfz_2, and iv_yyzz is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
