/*
 * Exposes closeRL, ivBg, tvBalance and tvBalancename from the activity_regist_give layout as typed
 * fields beside its LinearLayout root. inflate turns the layout into views, and bind looks the
 * four children up in that order, constructing the binding only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class ActivityRegistGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeRL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancename;

  private ActivityRegistGiveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeRL, @NonNull ImageView ivBg, @NonNull TextView tvBalance,
      @NonNull TextView tvBalancename) {
    this.rootView = rootView;
    this.closeRL = closeRL;
    this.ivBg = ivBg;
    this.tvBalance = tvBalance;
    this.tvBalancename = tvBalancename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind
    // needs; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_regist_give, parent, false);
    // A true attachToParent requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistGiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.closeRL;
      RelativeLayout closeRL = ViewBindings.findChildViewById(rootView, id);
      if (closeRL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      return new ActivityRegistGiveBinding((LinearLayout) rootView, closeRL, ivBg, tvBalance,
          tvBalancename);
    }
    // If closeRL is found but ivBg is not, id is ivBg's id, and tvBalance and tvBalancename are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
