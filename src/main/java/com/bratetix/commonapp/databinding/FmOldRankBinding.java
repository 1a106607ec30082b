/*
 * Holds typed, non-null references to the views of the fm_old_rank layout: a LinearLayout root
 * with a PullLayout, a RankSubTopView and a MyRecyclerView. Callers either use inflate, which
 * builds the tree and passes it to bind, or call bind on a tree they already have. Either way,
 * bind checks every required child before the private constructor runs, so an instance never holds
 * a null view.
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
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FmOldRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RankSubTopView rankSubTopView;

  @NonNull
  public final MyRecyclerView rvList;

  private FmOldRankBinding(@NonNull LinearLayout rootView, @NonNull PullLayout pullView,
      @NonNull RankSubTopView rankSubTopView, @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rankSubTopView = rankSubTopView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmOldRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters and
   * attaching happens in the next step. When attachToParent is true, parent must be non-null or
   * addView fails.
   */
  @NonNull
  public static FmOldRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_old_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmOldRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so leaving the block keeps the ID that failed. For
    // example, a tree with pullView but no rankSubTopView ends with id equal to
    // R.id.rankSubTopView.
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

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // even when all three children were found.
      return new FmOldRankBinding((LinearLayout) rootView, pullView, rankSubTopView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
