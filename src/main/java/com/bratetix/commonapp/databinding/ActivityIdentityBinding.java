/*
 * Inflates or wraps the activity_identity layout and exposes twenty typed children of its
 * LinearLayout root: five EditText, seven TextView, three LinearLayout, two RelativeLayout, one
 * ImageView and two AutoSizeImageView. bind looks the children up one by one in the same order as
 * the fields and constructs the binding only when all twenty are found. Every field is final and
 * checked, so code using this binding can read any of them without null checks. Any layout edit
 * that removes one of these ids makes bind fail for the whole screen.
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

import lib.shapeview.autosize.AutoSizeImageView;

public final class ActivityIdentityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface declares; the
   * children are public fields instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentLL;

  @NonNull
  public final LinearLayout bankLL;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etIdentify;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AutoSizeImageView ivId1;

  @NonNull
  public final AutoSizeImageView ivId2;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvSendcode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvZima;

  @NonNull
  public final LinearLayout upphotoLL;

  /**
   * Takes the root and then the twenty children in field order, and bind passes them in that same
   * order. A reorder here must be mirrored there, or same-typed views such as the five EditText
   * fields would silently swap.
   */
  private ActivityIdentityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agentLL,
      @NonNull LinearLayout bankLL, @NonNull EditText etCode, @NonNull EditText etCount,
      @NonNull EditText etIdentify, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull AutoSizeImageView ivId1,
      @NonNull AutoSizeImageView ivId2, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull TextView tvAgent, @NonNull TextView tvBank,
      @NonNull TextView tvSendcode, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvUp, @NonNull TextView tvZima, @NonNull LinearLayout upphotoLL) {
    this.rootView = rootView;
    this.agentLL = agentLL;
    this.bankLL = bankLL;
    this.etCode = etCode;
    this.etCount = etCount;
    this.etIdentify = etIdentify;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivId1 = ivId1;
    this.ivId2 = ivId2;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvAgent = tvAgent;
    this.tvBank = tvBank;
    this.tvSendcode = tvSendcode;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
    this.tvZima = tvZima;
    this.upphotoLL = upphotoLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no LayoutParams are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.agentLL;
      LinearLayout agentLL = ViewBindings.findChildViewById(rootView, id);
      if (agentLL == null) {
        break missingId;
      }

      id = R.id.bankLL;
      LinearLayout bankLL = ViewBindings.findChildViewById(rootView, id);
      if (bankLL == null) {
        break missingId;
      }

      // If both et_code and tv_up were absent, the break here ends the search, so only et_code is
      // reported and tv_up surfaces only after et_code is restored.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_identify;
      EditText etIdentify = ViewBindings.findChildViewById(rootView, id);
      if (etIdentify == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_id_1;
      AutoSizeImageView ivId1 = ViewBindings.findChildViewById(rootView, id);
      if (ivId1 == null) {
        break missingId;
      }

      id = R.id.iv_id_2;
      AutoSizeImageView ivId2 = ViewBindings.findChildViewById(rootView, id);
      if (ivId2 == null) {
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

      id = R.id.tv_agent;
      TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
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

      // Ids mix snake_case, such as tv_title, with camelCase, such as leftRL, so a field name does
      // not always equal its id name; renames must follow the R.id entry, not the field.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_zima;
      TextView tvZima = ViewBindings.findChildViewById(rootView, id);
      if (tvZima == null) {
        break missingId;
      }

      // upphotoLL is looked up last, so its absence is reported only when all nineteen earlier
      // children exist.
      id = R.id.upphotoLL;
      LinearLayout upphotoLL = ViewBindings.findChildViewById(rootView, id);
      if (upphotoLL == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityIdentityBinding((LinearLayout) rootView, agentLL, bankLL, etCode, etCount,
          etIdentify, etMobile, etName, ivBack, ivId1, ivId2, leftRL, rightRL, tvAgent, tvBank,
          tvSendcode, tvSubmit, tvTitle, tvUp, tvZima, upphotoLL);
    }
    // Example: a layout without tv_zima passes the first eighteen lookups, breaks at the
    // nineteenth, and the message names the tv_zima id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
