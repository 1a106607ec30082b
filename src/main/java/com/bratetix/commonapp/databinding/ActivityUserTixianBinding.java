/*
 * Gives typed access to the eleven child views of the activity_user_tixian layout plus its
 * LinearLayout root. The inflate overloads load the layout and pass the result to bind, which
 * resolves every id in sequence. bind either returns a fully populated instance or throws naming
 * the first id it could not find.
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
 * All fields are final and non-null, filled only by bind through the private constructor, so one
 * instance always describes one inflated tree.
 */
public final class ActivityUserTixianBinding implements ViewBinding {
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
   * Only bind calls this, after checking each argument, so no field can be null.
   */
  private ActivityUserTixianBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout etLL,
      @NonNull EditText etRmb, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull TextView tvAll, @NonNull TextView tvKtx,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvTxt1,
      @NonNull TextView tvTxt2) {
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
   * Returns the LinearLayout root that bind was given, typed so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only for LayoutParams, and the manual
    // addView below keeps the returned root as the layout's own root view.
    View root = inflater.inflate(R.layout.activity_user_tixian, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTixianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view. Example: if tv_submit and tv_txt2 are both absent, the check for tv_submit runs first
    // and it is the one reported.
    missingId: {
      id = R.id.etLL;
      LinearLayout etLL = ViewBindings.findChildViewById(rootView, id);
      if (etLL == null) {
        break missingId;
      }

      id = R.id.et_rmb;
      // A view found under et_rmb must be an EditText; any other class causes a ClassCastException
      // from the generic return.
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

      // Only reached after all eleven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityUserTixianBinding((LinearLayout) rootView, etLL, etRmb, ivBack, leftRL,
          rightRL, tvAll, tvKtx, tvSubmit, tvTitle, tvTxt1, tvTxt2);
    }
    // Resolves the numeric id into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
