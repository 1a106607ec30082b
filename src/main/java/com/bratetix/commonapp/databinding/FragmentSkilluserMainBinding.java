/*
 * Binds the fragment_skilluser_main layout, which has an app bar, two underline images, a pull
 * layout, a list, a SkillTypesView and two SizeTextViews under a LinearLayout root. The inflate
 * overloads build the tree and delegate to bind. Bind resolves the eight children in a fixed order
 * and constructs the binding only when all are present. Callers therefore get final, non-null
 * fields that stay bound to one view tree for the binding's lifetime.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.skilluser.view.SkillTypesView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.textview.SizeTextView;

public final class FragmentSkilluserMainBinding implements ViewBinding {
  /**
   * The root that bind casts to LinearLayout; if the layout's root type differs, the cast throws
   * before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This field and ivUnderlineNew share a type, as do tvHot and tvNew, so the positional
   * constructor would accept them swapped without complaint.
   */
  @NonNull
  public final ImageView ivUnderlineHot;

  @NonNull
  public final ImageView ivUnderlineNew;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final SkillTypesView skillTypesView;

  @NonNull
  public final SizeTextView tvHot;

  @NonNull
  public final SizeTextView tvNew;

  /**
   * Arguments follow field order; bind passes them in that same order, which keeps same-typed
   * pairs matched to the right fields.
   */
  private FragmentSkilluserMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivUnderlineHot,
      @NonNull ImageView ivUnderlineNew, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull SkillTypesView skillTypesView,
      @NonNull SizeTextView tvHot, @NonNull SizeTextView tvNew) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivUnderlineHot = ivUnderlineHot;
    this.ivUnderlineNew = ivUnderlineNew;
    this.pullView = pullView;
    this.rvList = rvList;
    this.skillTypesView = skillTypesView;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkilluserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, leaving the caller to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkilluserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the real attach happens below and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_skilluser_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkilluserMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first of eight lookups; a miss here skips all the others.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_underline_hot;
      ImageView ivUnderlineHot = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderlineHot == null) {
        break missingId;
      }

      id = R.id.iv_underline_new;
      ImageView ivUnderlineNew = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderlineNew == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.skillTypesView;
      SkillTypesView skillTypesView = ViewBindings.findChildViewById(rootView, id);
      if (skillTypesView == null) {
        break missingId;
      }

      // When both tv_hot and tv_new are absent, the loop stops here, so the error names only
      // tv_hot.
      id = R.id.tv_hot;
      SizeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_new;
      SizeTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null, which is what makes the
      // @NonNull fields hold.
      return new FragmentSkilluserMainBinding((LinearLayout) rootView, appbar, ivUnderlineHot,
          ivUnderlineNew, pullView, rvList, skillTypesView, tvHot, tvNew);
    }
    // The id is still the one that failed, so its resource name, such as one ending in
    // ":id/skillTypesView", tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
