/*
 * Holds the three required views of the ac_friendlist layout, under a LinearLayout root, so code
 * can reach them through fields. The inflate overloads build the tree and hand it to bind. bind
 * looks up the views in order and either returns a filled object or throws an exception naming the
 * first missing id.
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

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.TitleBar;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class AcFriendlistBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot; all three child fields lie beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  private AcFriendlistBinding(@NonNull LinearLayout rootView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFriendlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFriendlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always runs on the layout's own root. Attaching, when
    // asked, goes through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_friendlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFriendlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if rv_list is absent, id holds R.id.rv_list at
    // the break, the exception reports that id, and title_bar is never searched.
    missingId: {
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AcFriendlistBinding((LinearLayout) rootView, pullView, rvList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
