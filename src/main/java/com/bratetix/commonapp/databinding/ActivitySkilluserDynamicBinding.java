/*
 * Gives typed, non-null references to the twelve child views of the activity_skilluser_dynamic
 * layout, whose root is a RelativeLayout. Both inflate overloads build the view tree from that
 * layout and hand it to bind, and bind can also be called on its own for a tree inflated
 * elsewhere. bind finds every child by id before the private constructor runs, so a binding either
 * holds all twelve views or is never created and an exception is thrown.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.textview.SizeTextView;

/**
 * Every field is final and set once, so a binding stays tied to the tree it was bound from;
 * inflating again yields a new binding rather than updating this one.
 */
public final class ActivitySkilluserDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivDynamic;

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
  public final TagView tagView;

  @NonNull
  public final SizeTextView tvHot;

  @NonNull
  public final SizeTextView tvNear;

  @NonNull
  public final SizeTextView tvNew;

  /**
   * Typed as plain View, so any widget class carrying the v_top_bg id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View vTopBg;

  /**
   * Private, so bind is its only caller and has already null-checked every argument; the
   * constructor only stores the references.
   */
  private ActivitySkilluserDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivDynamic, @NonNull RelativeLayout leftRL,
      @NonNull MainBottomView_B mainBottomB, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList, @NonNull TagView tagView,
      @NonNull SizeTextView tvHot, @NonNull SizeTextView tvNear, @NonNull SizeTextView tvNew,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivDynamic = ivDynamic;
    this.leftRL = leftRL;
    this.mainBottomB = mainBottomB;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tagView = tagView;
    this.tvHot = tvHot;
    this.tvNear = tvNear;
    this.tvNew = tvNew;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkilluserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkilluserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout's root, and bind needs the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_skilluser_dynamic, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkilluserDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Labeled block with two exits: the return at its end when every lookup succeeds, or a break
    // on the first null, which jumps to the throw while id still holds the failing resource id.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; with both iv_dynamic and tv_new missing, the message names iv_dynamic.
      id = R.id.appbar;
      // The generic result is cast to the local's type on assignment, so a view with this id but a
      // different class causes a ClassCastException, not a break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_dynamic;
      ImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic == null) {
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

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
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

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only with all twelve locals non-null; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivitySkilluserDynamicBinding((RelativeLayout) rootView, appbar, ivDynamic,
          leftRL, mainBottomB, pullView, rightRL, rvList, tagView, tvHot, tvNear, tvNew, vTopBg);
    }
    // getResourceName returns the full package:type/entry form, so the message points at the exact
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
