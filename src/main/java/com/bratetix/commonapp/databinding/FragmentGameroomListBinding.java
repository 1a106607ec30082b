/*
 * Binds the fragment_gameroom_list layout, a RelativeLayout root holding one list, to the rvList
 * field. Both inflate overloads end in bind, which finds the list once and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class FragmentGameroomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentGameroomListBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameroomListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so bind receives the RelativeLayout root; attaching below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gameroom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameroomListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block is used even for a single lookup; a null result breaks out with id still
    // set to rv_list for the message. The list must be a MyRecyclerView or the assignment cast
    // throws ClassCastException.
    missingId: {
      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentGameroomListBinding((RelativeLayout) rootView, rvList);
    }
    // getResourceName expands the id so the message shows rv_list's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
