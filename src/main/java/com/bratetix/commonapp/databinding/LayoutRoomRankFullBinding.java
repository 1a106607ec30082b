/*
 * Exposes typed fields for the layout_room_rank_full tree, whose root is a RelativeLayout holding
 * a ConstraintLayout, a background image, a RankTopRoomView, a plain View and a ViewPager2. The
 * inflate overloads build the tree and pass its root to bind, which finds five children by id in a
 * fixed order and constructs the holder only if all are present. Otherwise bind throws with the
 * resource name of the first missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.topview.RankTopRoomView;

public final class LayoutRoomRankFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentRL;

  @NonNull
  public final AppCompatImageView ivThemeBackground;

  @NonNull
  public final RankTopRoomView rankTopView;

  /**
   * Declared as a plain View, so any view type carrying the touchView id satisfies the lookup.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final ViewPager2 vp2;

  private LayoutRoomRankFullBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentRL, @NonNull AppCompatImageView ivThemeBackground,
      @NonNull RankTopRoomView rankTopView, @NonNull View touchView, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.contentRL = contentRL;
    this.ivThemeBackground = ivThemeBackground;
    this.rankTopView = rankTopView;
    this.touchView = touchView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRankFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomRankFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while attach false
    // keeps the root as the return value. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_rank_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRankFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is recorded before its lookup so that a break leaves id pointing at the child that
      // was not found.
      id = R.id.contentRL;
      ConstraintLayout contentRL = ViewBindings.findChildViewById(rootView, id);
      if (contentRL == null) {
        break missingId;
      }

      id = R.id.ivThemeBackground;
      AppCompatImageView ivThemeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBackground == null) {
        break missingId;
      }

      id = R.id.rankTopView;
      // The lookup result is cast to RankTopRoomView on assignment, so another view type at this
      // id throws a ClassCastException rather than breaking out.
      RankTopRoomView rankTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankTopView == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Root must be a RelativeLayout or this cast throws a ClassCastException.
      return new LayoutRoomRankFullBinding((RelativeLayout) rootView, contentRL, ivThemeBackground,
          rankTopView, touchView, vp2);
    }
    // e.g. if the first four children are found but vp2 is not, id equals R.id.vp2 and the message
    // carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
