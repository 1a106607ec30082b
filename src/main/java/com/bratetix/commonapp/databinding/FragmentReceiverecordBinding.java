/*
 * Gives typed access to the PullLayout and the users list in R.layout.fragment_receiverecord,
 * which has a LinearLayout root. Both inflate overloads hand the tree to bind. bind finds each
 * child by ID, pullView first. A missing child stops the search with an exception naming its
 * resource, so a returned binding has no null fields.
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

public final class FragmentReceiverecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by ID; a different view from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvUsers;

  private FragmentReceiverecordBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReceiverecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiverecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added to it afterwards only
    // when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_receiverecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiverecordBinding bind(@NonNull View rootView) {
    int id;
    // Each search writes id first, so a break leaves id on the failed view. For example, if
    // pullView is found and rv_users is not, the exception reports rv_users.
    missingId: {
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

      // The cast throws ClassCastException for any root that is not a LinearLayout.
      return new FragmentReceiverecordBinding((LinearLayout) rootView, pullView, rvUsers);
    }
    // Only a break reaches this line. getResourceName gives the failing ID a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
