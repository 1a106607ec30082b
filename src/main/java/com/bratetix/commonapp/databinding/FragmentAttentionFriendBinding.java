/*
 * Binds the fragment_attention_friend layout: a LinearLayout root holding an AppBarLayout, a
 * LiveUserCardView, a PullLayout and a MyRecyclerView. inflate builds the tree and passes it to
 * bind. bind must find all four children, in the order appbar, liveUserView, pullView, rv_list,
 * before the private constructor stores them. A missing one ends the search and is named in the
 * thrown exception.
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

import com.google.android.material.appbar.AppBarLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.attention.sp_live.LiveUserCardView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentAttentionFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LiveUserCardView liveUserView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentAttentionFriendBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LiveUserCardView liveUserView,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.liveUserView = liveUserView;
    this.pullView = pullView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout parameters. A true attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attention_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a failure keeps the right ID. For example, a tree
    // with appbar but no liveUserView leaves id at R.id.liveUserView, and pullView and rv_list are
    // never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.liveUserView;
      LiveUserCardView liveUserView = ViewBindings.findChildViewById(rootView, id);
      if (liveUserView == null) {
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

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException
      // here after all lookups succeed.
      return new FragmentAttentionFriendBinding((LinearLayout) rootView, appbar, liveUserView,
          pullView, rvList);
    }
    // Reached only by breaking out of the block above, and it turns id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
