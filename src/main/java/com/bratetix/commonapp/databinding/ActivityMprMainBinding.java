/*
 * Gives typed, non-null handles to the views of the activity_mpr_main layout, whose root is a
 * ConstraintLayout. Those views are a SuperBannerView, three ImageViews, a MainBottomView_B, a
 * TagView, a MediumBoldTextView title and a ViewPager2. Both inflate overloads funnel into bind,
 * which resolves eight ids in a fixed order and constructs the binding only if every one is found.
 * A missing view stops the lookup and raises an exception naming its resource, so later ids are
 * not checked.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.widget.view.live.tagview.TagView;

import lib.textview.MediumBoldTextView;

public final class ActivityMprMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperBannerView hotBannerView;

  @NonNull
  public final ImageView ivRank1;

  @NonNull
  public final ImageView ivRank2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  private ActivityMprMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperBannerView hotBannerView, @NonNull ImageView ivRank1,
      @NonNull ImageView ivRank2, @NonNull ImageView ivSearch,
      @NonNull MainBottomView_B mainBottomB, @NonNull TagView tagView,
      @NonNull MediumBoldTextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.hotBannerView = hotBannerView;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivSearch = ivSearch;
    this.mainBottomB = mainBottomB;
    this.tagView = tagView;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMprMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root carries no parent layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMprMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with true the inflater would return parent, while bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_mpr_main, parent, false);
    if (attachToParent) {
      // parent is used only on this path, so a null parent is accepted when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMprMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from hotBannerView to vp. When both ivSearch and tagView are missing, only
    // ivSearch is reported because its check comes first.
    missingId: {
      id = R.id.hotBannerView;
      SuperBannerView hotBannerView = ViewBindings.findChildViewById(rootView, id);
      if (hotBannerView == null) {
        break missingId;
      }

      id = R.id.ivRank1;
      ImageView ivRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1 == null) {
        break missingId;
      }

      id = R.id.ivRank2;
      ImageView ivRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mainBottomB;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the root passed in is
      // not a ConstraintLayout.
      return new ActivityMprMainBinding((ConstraintLayout) rootView, hotBannerView, ivRank1, ivRank2,
          ivSearch, mainBottomB, tagView, tvTitle, vp);
    }
    // id is whichever value was assigned last before the break, so it always identifies the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
