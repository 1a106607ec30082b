/*
 * Binds the nine child views of the activity_skilluser_main layout, rooted in a RelativeLayout, to
 * non-null public fields. The inflate overloads create the tree from that layout and pass it to
 * bind, which resolves each id before the private constructor runs. Callers therefore receive
 * either a complete binding or a NullPointerException.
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

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.textview.SizeTextView;

public final class ActivitySkilluserMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final SizeTextView tvHot;

  @NonNull
  public final SizeTextView tvNear;

  @NonNull
  public final SizeTextView tvNew;

  /**
   * Only bind reaches this constructor, after confirming all nine views exist.
   */
  private ActivitySkilluserMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout leftRL,
      @NonNull MainBottomView_B mainBottomB, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList, @NonNull SizeTextView tvHot,
      @NonNull SizeTextView tvNear, @NonNull SizeTextView tvNew) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.leftRL = leftRL;
    this.mainBottomB = mainBottomB;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvHot = tvHot;
    this.tvNear = tvNear;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkilluserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkilluserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build matching layout params for the root while
    // still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_skilluser_main, parent, false);
    if (attachToParent) {
      // Manual attach on request; parent must be non-null in this case.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySkilluserMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break from any null check skips the return at the end of this block and lands on the
    // exception code, with id naming the view that was not found.
    missingId: {
      // The order of checks decides which id is reported when more than one view is missing: if
      // both leftRL and tv_hot are absent, leftRL is named.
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

      id = R.id.mainBottom_B;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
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

      id = R.id.tv_hot;
      SizeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_near;
      SizeTextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_new;
      SizeTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // All nine lookups succeeded; rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ActivitySkilluserMainBinding((RelativeLayout) rootView, appbar, leftRL,
          mainBottomB, pullView, rightRL, rvList, tvHot, tvNear, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure bind raises for a missing view, and it carries the resource name
    // resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
