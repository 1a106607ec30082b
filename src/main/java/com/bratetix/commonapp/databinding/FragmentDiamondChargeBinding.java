/*
 * Inflates the fragment_diamond_charge layout, or wraps an existing root, and exposes its list and
 * two text views as final fields. bind checks the three children in the order rv_list, tv_balance,
 * tv_balancename and constructs the binding only when all are present; both inflate overloads go
 * through it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class FragmentDiamondChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancename;

  /**
   * Private; bind passes in only non-null views found under the root.
   */
  private FragmentDiamondChargeBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvBalance,
      @NonNull TextView tvBalancename) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvBalance = tvBalance;
    this.tvBalancename = tvBalancename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView attaches the root afterwards
    // when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_diamond_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondChargeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The first failing lookup ends the block: for example, if rv_list is found but tv_balance is
    // missing, id is left at R.id.tv_balance and tv_balancename is never searched.
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDiamondChargeBinding((LinearLayout) rootView, rvList, tvBalance,
          tvBalancename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
