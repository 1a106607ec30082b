/*
 * Binds the fragment_chengwei_list layout, a ConstraintLayout root holding a PullLayout and a
 * MyRecyclerView, to typed fields. inflate builds the tree and passes the root to bind. bind finds
 * each child by id and throws before construction if one is missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentChengweiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLayout pullView;

  /**
   * Same object as the root. bind casts rootView into this field rather than searching for it, so
   * rlParent and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentChengweiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLayout pullView, @NonNull ConstraintLayout rlParent,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rlParent = rlParent;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChengweiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChengweiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chengwei_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChengweiListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing pullView is reported even if the root
      // has the wrong type. With pullView present, a root that is not a ConstraintLayout throws
      // ClassCastException before rv_list is checked.
      ConstraintLayout rlParent = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentChengweiListBinding((ConstraintLayout) rootView, pullView, rlParent,
          rvList);
    }
    // id holds whichever lookup broke out, pullView or rv_list, and getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
