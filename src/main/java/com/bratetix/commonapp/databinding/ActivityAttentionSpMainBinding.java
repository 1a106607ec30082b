/*
 * Binds the activity_attention_sp_main layout to typed references for its root RelativeLayout and
 * nine descendants, among them an AppBarLayout and the project views HotBannerView, LiveUserView,
 * MainBottomView, PullLayout and MyRecyclerView. Callers get an instance from either inflate
 * overload or by passing an existing root to bind. bind resolves the nine ids one after another,
 * starting with advbanner and ending with tv_title. The first missing id ends the search with a
 * NullPointerException naming it, so all nine views must be present in the layout.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserView;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityAttentionSpMainBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its RelativeLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HotBannerView advbanner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LiveUserView liveUserView;

  @NonNull
  public final MainBottomView mainBottom;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies each view only after confirming it is non-null.
   */
  private ActivityAttentionSpMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HotBannerView advbanner, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout leftRL, @NonNull LiveUserView liveUserView,
      @NonNull MainBottomView mainBottom, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.advbanner = advbanner;
    this.appbar = appbar;
    this.leftRL = leftRL;
    this.liveUserView = liveUserView;
    this.mainBottom = mainBottom;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionSpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionSpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent, which keeps the
    // value passed to bind consistent whether or not the caller attaches.
    View root = inflater.inflate(R.layout.activity_attention_sp_main, parent, false);
    // Attaching here instead of through inflate keeps the returned root the same; a true flag with
    // a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionSpMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path can report exactly which id was missing.
    int id;
    // Any break leaves this block early, skipping the constructor and reaching the exception
    // below; the return inside runs only when nothing broke out.
    missingId: {
      id = R.id.advbanner;
      // Returns null when no descendant carries the id; a match of another class throws a
      // ClassCastException on assignment.
      HotBannerView advbanner = ViewBindings.findChildViewById(rootView, id);
      if (advbanner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.liveUserView;
      LiveUserView liveUserView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserView == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      MainBottomView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached with all nine views found.
      return new ActivityAttentionSpMainBinding((RelativeLayout) rootView, advbanner, appbar,
          leftRL, liveUserView, mainBottom, pullView, rightRL, rvList, tvTitle);
    }
    // Example: when appbar is missing, only advbanner has been found, id is R.id.appbar,
    // getResourceName turns it into its full resource name for the message, and leftRL and the
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
