/*
 * Typed holder for the activity_chargemain layout, whose root is a RelativeLayout holding nine
 * required views: an ImageView, two RelativeLayouts, a LinearLayout, a MainBottomView_B, a
 * MyRecyclerView and three TextViews. inflate builds the tree from the layout and hands it to
 * bind, and bind resolves every view by id in a fixed order, returning a holder only when all nine
 * resolve. The first id that cannot be found is turned into its resource name and thrown as a
 * NullPointerException, so callers get either a complete binding or an exception, never a binding
 * with null fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityChargemainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout llTopCard;

  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvTitle;

  private ActivityChargemainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBill,
      @NonNull RelativeLayout leftRL, @NonNull LinearLayout llTopCard,
      @NonNull MainBottomView_B mainBottomB, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvBalance, @NonNull TextView tvBalancename,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBill = ivBill;
    this.leftRL = leftRL;
    this.llTopCard = llTopCard;
    this.mainBottomB = mainBottomB;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvBalance = tvBalance;
    this.tvBalancename = tvBalancename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while still using parent, if given, for
    // layout params; attaching happens once in the addView below, and a true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_chargemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargemainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and id is overwritten before each one, so the exception always
    // reports the first absent view; for example, if iv_bill through rightRL resolve but rv_list
    // does not, the break leaves id equal to R.id.rv_list.
    missingId: {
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

      id = R.id.mainBottom_B;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityChargemainBinding((RelativeLayout) rootView, ivBill, leftRL, llTopCard,
          mainBottomB, rightRL, rvList, tvBalance, tvBalancename, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
