/*
 * Binds the fragment_chargerecord layout, a LinearLayout root with a PullLayout and a
 * MyRecyclerView, to typed fields. inflate builds the tree and bind resolves both ids, pullView
 * first and rv_users second. bind then returns the binding or throws a NullPointerException that
 * names the first id not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentChargerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvUsers;

  private FragmentChargerecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvUsers) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attaching here would make inflate
    // return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_chargerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargerecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, the message names only pullView, since the block exits at the
      // first failure.
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_users;
      MyRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      return new FragmentChargerecordBinding((LinearLayout) rootView, pullView, rvUsers);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, such as
    // one ending in id/rv_users.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
