/*
 * Gives typed access to the root and three children of the activity_rank_main layout. Both inflate
 * overloads inflate that layout and pass the view to bind, which looks up cbRank, mainBottom and
 * rankTopView in that order. The constructor is private and bind calls it only once all three
 * lookups succeed, so each public field of a returned binding is non-null.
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
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.rank.topview.RankTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityRankMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner cbRank;

  @NonNull
  public final MainBottomView mainBottom;

  @NonNull
  public final RankTopView rankTopView;

  private ActivityRankMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbRank, @NonNull MainBottomView mainBottom,
      @NonNull RankTopView rankTopView) {
    this.rootView = rootView;
    this.cbRank = cbRank;
    this.mainBottom = mainBottom;
    this.rankTopView = rankTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout rather than parent, while a non-null
    // parent still supplies layout params. Attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cb_rank;
      ConvenientBanner cbRank = ViewBindings.findChildViewById(rootView, id);
      if (cbRank == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      MainBottomView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.rankTopView;
      RankTopView rankTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankTopView == null) {
        break missingId;
      }

      return new ActivityRankMainBinding((RelativeLayout) rootView, cbRank, mainBottom,
          rankTopView);
    }
    // Reached only by a break, so id is the first lookup that failed: with mainBottom and
    // rankTopView both absent, the message names mainBottom, since rankTopView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
