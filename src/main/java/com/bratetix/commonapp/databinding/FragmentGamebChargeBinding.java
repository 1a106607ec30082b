/*
 * Binds the fragment_gameb_charge layout, a LinearLayout root with a list and a balance label, to
 * typed fields. Both inflate overloads end in bind, which looks up each view once and builds the
 * instance only when both are present. A missing view raises a NullPointerException carrying its
 * resource name.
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

public final class FragmentGamebChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvBalance;

  private FragmentGamebChargeBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamebChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamebChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind always receives the layout's own root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gameb_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamebChargeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // rv_list is checked before tv_balance, so a layout missing both reports rv_list. A found view
    // of the wrong class throws ClassCastException at the implicit cast on assignment.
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

      // The root must be a LinearLayout or this cast throws.
      return new FragmentGamebChargeBinding((LinearLayout) rootView, rvList, tvBalance);
    }
    // id still holds the failed lookup's id, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
