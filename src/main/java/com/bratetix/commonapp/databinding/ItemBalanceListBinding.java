/*
 * Binds the five text views of the item_balance_list layout to public fields under a
 * RelativeLayout root. The one-argument inflate forwards to the three-argument one with no parent,
 * which inflates and optionally attaches the view. Both end in bind, which resolves each child by
 * id and either returns a complete holder or throws naming the first absent child.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemBalanceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvDesPart1;

  @NonNull
  public final TextView tvGoCharge;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShell;

  private ItemBalanceListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBalance2,
      @NonNull TextView tvDesPart1, @NonNull TextView tvGoCharge, @NonNull TextView tvRmb,
      @NonNull TextView tvShell) {
    this.rootView = rootView;
    this.tvBalance2 = tvBalance2;
    this.tvDesPart1 = tvDesPart1;
    this.tvGoCharge = tvGoCharge;
    this.tvRmb = tvRmb;
    this.tvShell = tvShell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no parent-generated layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the addView below is the only attach step and runs at
    // most once.
    View root = inflater.inflate(R.layout.item_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports which one is missing.
    int id;
    // tv_balance2 is checked first and tv_shell last, so when two children are missing the error
    // names whichever comes earlier in this sequence.
    missingId: {
      id = R.id.tv_balance2;
      TextView tvBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance2 == null) {
        break missingId;
      }

      id = R.id.tv_des_part1;
      TextView tvDesPart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPart1 == null) {
        break missingId;
      }

      id = R.id.tv_go_charge;
      TextView tvGoCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCharge == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_shell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemBalanceListBinding((RelativeLayout) rootView, tvBalance2, tvDesPart1,
          tvGoCharge, tvRmb, tvShell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name; for example, it ends in tv_rmb
    // when that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
