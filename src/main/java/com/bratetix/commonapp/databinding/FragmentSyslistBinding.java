/*
 * Wraps the fragment_syslist layout: a LinearLayout root holding a pull layout and a list.
 * Inflating through either overload ends in bind. Bind checks that pullView and rv_list both exist
 * before returning a binding whose fields are set once and never null. If a child is absent, bind
 * throws and names the first missing id rather than returning a partial binding.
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

public final class FragmentSyslistBinding implements ViewBinding {
  /**
   * Typed as LinearLayout by the cast in bind, and returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentSyslistBinding(@NonNull LinearLayout rootView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyslistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here and honoured below by addView, so a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_syslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyslistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so after a break the catch-up code below knows
      // which view failed.
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentSyslistBinding((LinearLayout) rootView, pullView, rvList);
    }
    // Resolves that id to its resource name, for example one ending in ":id/pullView", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
