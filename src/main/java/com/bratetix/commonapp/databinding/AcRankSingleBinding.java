/*
 * Binds the tree inflated from R.layout.ac_rank_single, rooted in a LinearLayout, to three typed
 * fields: a TabLayout, a TitleBar and a ViewPager2. inflate builds the tree and passes it to bind.
 * bind fetches each id in order and throws for the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.TitleBar;

public final class AcRankSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout rankTabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind once all three lookups have succeeded, so no field is null.
   */
  private AcRankSingleBinding(@NonNull LinearLayout rootView, @NonNull TabLayout rankTabLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rankTabLayout = rankTabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching happens below, and only
    // when a non-null parent is given.
    View root = inflater.inflate(R.layout.ac_rank_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRankSingleBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    // Ids are checked in the order tab layout, title bar, pager; when several are absent, only the
    // earliest is reported.
    missingId: {
      id = R.id.rankTabLayout;
      TabLayout rankTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new AcRankSingleBinding((LinearLayout) rootView, rankTabLayout, titleBar, viewPager);
    }
    // Uses the id of the failed lookup to build the message, for example naming view_pager when
    // only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
