/*
 * Binds the fragment_taglist layout, whose root is itself the pull layout and contains a list. The
 * inflate overloads create the tree and pass it to bind. Bind treats the root as the pull layout
 * and looks up only rv_list. As a result, pullView and getRoot refer to the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentTaglistBinding implements ViewBinding {
  /**
   * The same object as pullView, since bind passes the root in both places.
   */
  @NonNull
  private final PullLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentTaglistBinding(@NonNull PullLayout rootView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public PullLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with a true flag it must be non-null because it
    // receives addView.
    View root = inflater.inflate(R.layout.fragment_taglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaglistBinding bind(@NonNull View rootView) {
    // The root itself is the pull layout.
    PullLayout pullView = (PullLayout) rootView;

    // There is only one child to check, so this needs no labelled block; the error path sits
    // inline.
    int id = R.id.rv_list;
    MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the root twice, once as the root and once as pullView.
    return new FragmentTaglistBinding((PullLayout) rootView, pullView, rvList);
  }
}
