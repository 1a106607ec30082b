/*
 * Wraps the fragment_recent_visitor layout so callers can reach its pull layout and list through
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. Bind finds each child by id, fails fast on the first one that is absent and stores the
 * rest in final fields. Bind can also be called on a view tree that already exists, so a binding
 * never holds a null child.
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

public final class FragmentRecentVisitorBinding implements ViewBinding {
  /**
   * The root that bind casts to LinearLayout; a root of another type fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentRecentVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList) {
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
  public static FragmentRecentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; false stops inflate from
    // attaching, and the attach is done just below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentVisitorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, it names the view that was
      // not found.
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

      return new FragmentRecentVisitorBinding((LinearLayout) rootView, pullView, rvList);
    }
    // getResourceName gives the package:type/entry form, so a missing rv_list yields a message
    // ending in ":id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
