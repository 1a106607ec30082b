/*
 * Binds the fm_dwmtrank layout under a LinearLayout root: a nested ItRankSelfBinding for the
 * ll_rank_self subtree, a PullLayout, a RankSubTopView1 and a RankListView. inflate builds the
 * tree and hands it to bind. bind finds each id in order and wraps the ll_rank_self view in its
 * own binding before going on to the rest. An instance is returned only when all four lookups
 * succeed; otherwise a NullPointerException names the first missing id.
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
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView1;
import com.bratetix.commonapp.module.rank.topview.RankListView;

import lib.pulllayout.PullLayout;

public final class FmDwmtrankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItRankSelfBinding llRankSelf;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RankSubTopView1 rankSubTopView;

  @NonNull
  public final RankListView rvList;

  private FmDwmtrankBinding(@NonNull LinearLayout rootView, @NonNull ItRankSelfBinding llRankSelf,
      @NonNull PullLayout pullView, @NonNull RankSubTopView1 rankSubTopView,
      @NonNull RankListView rvList) {
    this.rootView = rootView;
    this.llRankSelf = llRankSelf;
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
  public static FmDwmtrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDwmtrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given. addView below needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fm_dwmtrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDwmtrankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_rank_self;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View llRankSelf = ViewBindings.findChildViewById(rootView, id);
      if (llRankSelf == null) {
        break missingId;
      }
      // The nested bind runs before pullView is even looked up. Anything it throws propagates out
      // of this method before later ids are checked, and this method's missing-id message is not
      // used for it.
      ItRankSelfBinding binding_llRankSelf = ItRankSelfBinding.bind(llRankSelf);

      id = R.id.pullView;
      // Typed lookup: a view with this id of another class fails with ClassCastException instead
      // of counting as missing.
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rankSubTopView;
      RankSubTopView1 rankSubTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankSubTopView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RankListView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw ll_rank_self view, into the constructor.
      return new FmDwmtrankBinding((LinearLayout) rootView, binding_llRankSelf, pullView,
          rankSubTopView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
