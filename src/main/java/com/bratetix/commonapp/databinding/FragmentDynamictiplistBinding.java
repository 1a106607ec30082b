/*
 * Binds the fragment_dynamictiplist layout, a LinearLayout root holding a pull-to-refresh
 * container and a list, to two typed fields. Both inflate overloads end in bind, which looks up
 * each view once and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentDynamictiplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentDynamictiplistBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDynamictiplistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamictiplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, so bind sees the layout's root and
    // not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamictiplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamictiplistBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // pullView is checked before rv_list, so when both are absent only pullView is named in the
    // exception.
    missingId: {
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

      // The root is cast to LinearLayout; any other root type fails here with ClassCastException.
      return new FragmentDynamictiplistBinding((LinearLayout) rootView, pullView, rvList);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
