/*
 * Binds the fragment_attention_user layout: a LinearLayout root holding an AppBarLayout, a search
 * EditText, a FrameLayout, a nested LinearLayout, a PullLayout and two MyRecyclerViews, rvList and
 * rvLive. inflate builds the tree and delegates to bind. bind looks up all seven children by ID
 * and returns a binding only when every one exists. The first absent child, in the fixed lookup
 * order, stops the search and is named in the thrown NullPointerException.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentAttentionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout liveuserLL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final MyRecyclerView rvLive;

  private FragmentAttentionUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditText etSearch, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout liveuserLL, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull MyRecyclerView rvLive) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etSearch = etSearch;
    this.framelayout = framelayout;
    this.liveuserLL = liveuserLL;
    this.pullView = pullView;
    this.rvList = rvList;
    this.rvLive = rvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters. With attachToParent true, the root is
    // added manually below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is appbar, et_search, framelayout, liveuserLL, pullView, rv_list, rv_live, and id
    // is set before each search. For example, a tree lacking only rv_live passes six checks and
    // then breaks with id equal to R.id.rv_live, while a tree lacking both et_search and rv_live
    // reports et_search.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.liveuserLL;
      LinearLayout liveuserLL = ViewBindings.findChildViewById(rootView, id);
      if (liveuserLL == null) {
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

      id = R.id.rv_live;
      MyRecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      // Every child is known to be non-null here. The root is cast unchecked, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new FragmentAttentionUserBinding((LinearLayout) rootView, appbar, etSearch, framelayout,
          liveuserLL, pullView, rvList, rvLive);
    }
    // Converts id to its package:type/name resource name so the message shows which required view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
