/*
 * Binds the old_fm_dwmtrank layout, a LinearLayout root holding an included self-rank layout, a
 * PullLayout, a RankSubTopView and an OldRankListView. inflate creates the detached tree, attaches
 * it on request and calls bind. bind resolves the four children in order. The included layout is
 * exposed not as a View but as a nested ItRankSelfBinding built from the found view, so callers
 * reach its children through llRankSelf.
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
import com.bratetix.commonapp.module.rank.topview.OldRankListView;

import lib.pulllayout.PullLayout;

public final class OldFmDwmtrankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its root is the view found under ll_rank_self.
   */
  @NonNull
  public final ItRankSelfBinding llRankSelf;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RankSubTopView rankSubTopView;

  @NonNull
  public final OldRankListView rvList;

  private OldFmDwmtrankBinding(@NonNull LinearLayout rootView,
      @NonNull ItRankSelfBinding llRankSelf, @NonNull PullLayout pullView,
      @NonNull RankSubTopView rankSubTopView, @NonNull OldRankListView rvList) {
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
  public static OldFmDwmtrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFmDwmtrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_fm_dwmtrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFmDwmtrankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_rank_self;
      // Looked up as plain View because only its presence is checked here; typed access comes from
      // the nested binding made next.
      View llRankSelf = ViewBindings.findChildViewById(rootView, id);
      if (llRankSelf == null) {
        break missingId;
      }
      // The null check above ensures this nested bind only gets a found view. It also runs before
      // pullView is searched, so an unresolved ll_rank_self is reported ahead of the other
      // children.
      ItRankSelfBinding binding_llRankSelf = ItRankSelfBinding.bind(llRankSelf);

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
      OldRankListView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type; otherwise
      // ClassCastException occurs here, after all children have been resolved.
      return new OldFmDwmtrankBinding((LinearLayout) rootView, binding_llRankSelf, pullView,
          rankSubTopView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
