/*
 * Exposes the views of the activity_user_contribution layout as typed final fields on a
 * LinearLayout root. Either inflate overload creates the tree and passes it to bind. bind looks up
 * five children in field order and builds the binding only when every one is present. The first
 * absent child stops the lookups, and its id is turned into a resource name for the thrown
 * NullPointerException.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityUserContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyTxtRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RankSubTopView rankSubTopView;

  @NonNull
  public final MyRecyclerView rvList;

  /**
   * Typed as plain View, so any view with the v_under_list id satisfies the lookup.
   */
  @NonNull
  public final View vUnderList;

  private ActivityUserContributionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyTxtRL, @NonNull PullLayout pullView,
      @NonNull RankSubTopView rankSubTopView, @NonNull MyRecyclerView rvList,
      @NonNull View vUnderList) {
    this.rootView = rootView;
    this.emptyTxtRL = emptyTxtRL;
    this.pullView = pullView;
    this.rankSubTopView = rankSubTopView;
    this.rvList = rvList;
    this.vUnderList = vUnderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never lets the inflater attach the root. When attachToParent is true, it adds root to
   * parent itself, which requires a non-null parent.
   */
  @NonNull
  public static ActivityUserContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserContributionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.emptyTxtRL;
      RelativeLayout emptyTxtRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxtRL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rankSubTopView;
      // The generic lookup casts the found view to RankSubTopView, so a different class under this
      // id throws ClassCastException instead of the missing-view error.
      RankSubTopView rankSubTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankSubTopView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_under_list;
      View vUnderList = ViewBindings.findChildViewById(rootView, id);
      if (vUnderList == null) {
        break missingId;
      }

      return new ActivityUserContributionBinding((LinearLayout) rootView, emptyTxtRL, pullView,
          rankSubTopView, rvList, vUnderList);
    }
    // Example: if rv_list is missing, id was set to R.id.rv_list just before its lookup. The
    // message is then the prefix followed by the resource name of rv_list, and v_under_list is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
