/*
 * Gives typed access to the views of R.layout.fragment_near, whose root is itself a PullLayout.
 * The inflate overloads create the tree and pass it to bind. bind finds the app bar and the list
 * by ID and uses the root directly as pullView. If either child is absent, bind throws with the
 * missing ID's resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentNearBinding implements ViewBinding {
  @NonNull
  private final PullLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not searched by ID: bind casts the root into this field, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentNearBinding(@NonNull PullLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pullView = pullView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public PullLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it by hand only when
    // attachToParent is true, and with a null parent that call throws.
    View root = inflater.inflate(R.layout.fragment_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the view that was absent. For
    // example, if appbar is found but rv_list is not, the message names rv_list.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Cast, not a search; a root of any other type throws ClassCastException.
      PullLayout pullView = (PullLayout) rootView;

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentNearBinding((PullLayout) rootView, appbar, pullView, rvList);
    }
    // Only a break reaches this line. The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
