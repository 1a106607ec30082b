/*
 * Binds the fragment_homerank layout, a LinearLayout root with a banner and a top view, to typed
 * fields. Both inflate overloads end in bind, which looks up the two views by ID. bind builds the
 * instance only if both are found and otherwise throws NullPointerException with the missing ID's
 * resource name.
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
import com.bratetix.commonapp.module.rank.topview.RankTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class FragmentHomerankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbRank;

  @NonNull
  public final RankTopView rankTopView;

  private FragmentHomerankBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbRank, @NonNull RankTopView rankTopView) {
    this.rootView = rootView;
    this.cbRank = cbRank;
    this.rankTopView = rankTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomerankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout params are not applied; the caller sets them when
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomerankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent for layout
    // params; addView then attaches only when asked, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_homerank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomerankBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // cb_rank is checked first, so it is the ID reported if both views are missing.
    missingId: {
      id = R.id.cb_rank;
      ConvenientBanner cbRank = ViewBindings.findChildViewById(rootView, id);
      if (cbRank == null) {
        break missingId;
      }

      id = R.id.rankTopView;
      RankTopView rankTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankTopView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after both lookups succeed.
      return new FragmentHomerankBinding((LinearLayout) rootView, cbRank, rankTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
