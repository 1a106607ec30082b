/*
 * Binds the fragment_attention_sp layout, whose root is a PullLayout that is also exposed as
 * pullView. Below it, bind looks up an AppBarLayout, a LiveUserView_A and a MyRecyclerView by ID.
 * The binding is built only when all three are found; otherwise bind throws with the first missing
 * ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserView_A;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentAttentionSpBinding implements ViewBinding {
  /**
   * Holds the same object as pullView, since the root itself is the pull layout.
   */
  @NonNull
  private final PullLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LiveUserView_A liveUserViewA;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentAttentionSpBinding(@NonNull PullLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LiveUserView_A liveUserViewA, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.liveUserViewA = liveUserViewA;
    this.pullView = pullView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public PullLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attention_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionSpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as appbar, liveUserView_a, then rv_list, and the first absent one is the one
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.liveUserView_a;
      LiveUserView_A liveUserViewA = ViewBindings.findChildViewById(rootView, id);
      if (liveUserViewA == null) {
        break missingId;
      }

      // The pull layout is the root, and findChildViewById searches the root's descendants rather
      // than the root itself, so it is taken by cast. id is not changed here, and a later rv_list
      // failure still reports rv_list.
      PullLayout pullView = (PullLayout) rootView;

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a PullLayout already fails at the earlier cast with ClassCastException,
      // so this second cast of the same object cannot fail differently.
      return new FragmentAttentionSpBinding((PullLayout) rootView, appbar, liveUserViewA, pullView,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
