/*
 * Inflates the fragment_dwmtrank_room layout, whose root is a ConstraintLayout, or wraps an
 * existing one, and exposes its pull container, RankSubTopView and list as final fields. Both
 * inflate overloads delegate to bind, which finds the three children in order and is the only
 * caller of the private constructor.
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
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentDwmtrankRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RankSubTopView rankSubTopView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentDwmtrankRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLayout pullView, @NonNull RankSubTopView rankSubTopView,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rankSubTopView = rankSubTopView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDwmtrankRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDwmtrankRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dwmtrank_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDwmtrankRoomBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the lookup that failed: if pullView is present but rankSubTopView is
    // absent, rankSubTopView is reported and rv_list is not searched.
    missingId: {
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rankSubTopView;
      RankSubTopView rankSubTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankSubTopView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDwmtrankRoomBinding((ConstraintLayout) rootView, pullView, rankSubTopView,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
