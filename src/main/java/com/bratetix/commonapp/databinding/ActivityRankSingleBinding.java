/*
 * Binds the activity_rank_single layout, whose root is a LinearLayout, to typed fields for its
 * five children. inflate builds the view tree and bind fills the fields, searching cbRank, ivBack,
 * leftRL, rankTopView and rightRL in that order. A binding exists only if all five were found, so
 * no field needs a null check.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.topview.RankTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityRankSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbRank;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RankTopView rankTopView;

  @NonNull
  public final RelativeLayout rightRL;

  private ActivityRankSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbRank, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RankTopView rankTopView,
      @NonNull RelativeLayout rightRL) {
    this.rootView = rootView;
    this.cbRank = cbRank;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rankTopView = rankTopView;
    this.rightRL = rightRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rank_single, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root and not the parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankSingleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cb_rank;
      ConvenientBanner cbRank = ViewBindings.findChildViewById(rootView, id);
      if (cbRank == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rankTopView;
      RankTopView rankTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankTopView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityRankSingleBinding((LinearLayout) rootView, cbRank, ivBack, leftRL,
          rankTopView, rightRL);
    }
    // id still holds the value of the failed lookup, e.g. leftRL's id when cbRank and ivBack were
    // found but leftRL was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
