/*
 * Binds the fm_rank_single layout, whose root view is itself the RankListView, so the one view is
 * exposed both as the root and as rvList.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.topview.RankListView;

public final class FmRankSingleBinding implements ViewBinding {
  @NonNull
  private final RankListView rootView;

  @NonNull
  public final RankListView rvList;

  private FmRankSingleBinding(@NonNull RankListView rootView, @NonNull RankListView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RankListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_rank_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRankSingleBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected here with a NullPointerException whose
    // message is rootView, before the cast below can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, and both fields refer to this same object. A root of any other type
    // fails with ClassCastException.
    RankListView rankListView = (RankListView) rootView;

    return new FmRankSingleBinding((RankListView) rootView, rankListView);
  }
}
