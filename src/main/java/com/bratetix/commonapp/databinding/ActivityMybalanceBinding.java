/*
 * Gives typed access to the twelve child views of layout activity_mybalance, plus its LinearLayout
 * root. The inflate overloads create the tree and hand it to bind. bind resolves every child by
 * id, in field order, before calling the private constructor, so a returned binding never has a
 * null field. A missing id stops the lookups at that point and raises a NullPointerException that
 * carries the resource name of that id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityMybalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout llTopCard;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is only reached from bind, after all twelve lookups succeeded, so callers can
   * use any field without a null check.
   */
  private ActivityMybalanceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivBack, @NonNull ImageView ivBill, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout llTopCard, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvAgreement, @NonNull TextView tvBalance,
      @NonNull TextView tvBalancename, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
    this.ivBill = ivBill;
    this.leftRL = leftRL;
    this.llTopCard = llTopCard;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvAgreement = tvAgreement;
    this.tvBalance = tvBalance;
    this.tvBalancename = tvBalancename;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMybalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and without attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMybalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is forced to false here, the inflater only uses parent to build
    // layout params. Adding the root to parent happens below and needs a non-null parent when
    // requested.
    View root = inflater.inflate(R.layout.activity_mybalance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMybalanceBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the labeled block so the error path below
    // can name it.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so control reaches the
    // throw with id still set to the failed lookup.
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.ll_top_card;
      LinearLayout llTopCard = ViewBindings.findChildViewById(rootView, id);
      if (llTopCard == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake_case ids around it, so a rename in the
      // layout must keep that exact spelling.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMybalanceBinding((LinearLayout) rootView, cbAgreement, ivBack, ivBill,
          leftRL, llTopCard, rightRL, rvList, tvAgreement, tvBalance, tvBalancename, tvTip,
          tvTitle);
    }
    // Example: if cb_agreement through tv_agreement are all found but tv_balance is not, id still
    // equals R.id.tv_balance. getResourceName turns it into a "package:id/tv_balance" style name,
    // and the exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
