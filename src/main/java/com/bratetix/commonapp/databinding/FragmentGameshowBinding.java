/*
 * Binds the fragment_gameshow layout, whose root is itself the pull-to-refresh container, to an
 * app bar, the list and a tag strip. Both inflate overloads end in bind, which reuses the root as
 * pullView and looks up the other three views by id. A missing id raises a NullPointerException
 * with its resource name. The TagView here is imported from the live.tagview package, a different
 * class from the one of the same simple name in the dynamic layouts.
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
import com.bratetix.commonapp.widget.view.live.tagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentGameshowBinding implements ViewBinding {
  /**
   * Holds the same object as pullView, since the root is the PullLayout.
   */
  @NonNull
  private final PullLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TagView tagView;

  private FragmentGameshowBinding(@NonNull PullLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pullView = pullView;
    this.rvList = rvList;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public PullLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameshowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so bind gets the PullLayout root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gameshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameshowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // appbar is looked up first, then rv_list and tagView, and the first null breaks out with its
    // id kept in id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // pullView comes from casting the root, not from a lookup, so id is not updated here and a
      // root of another class fails with ClassCastException rather than the missing-id message.
      PullLayout pullView = (PullLayout) rootView;

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tagView;
      // This id must resolve to the live.tagview TagView, since the implicit cast on assignment
      // throws ClassCastException for any other view class.
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // rootView and pullView are passed as the same object, so getRoot and pullView return one
      // view.
      return new FragmentGameshowBinding((PullLayout) rootView, appbar, pullView, rvList, tagView);
    }
    // Expands the id of the failed lookup into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
