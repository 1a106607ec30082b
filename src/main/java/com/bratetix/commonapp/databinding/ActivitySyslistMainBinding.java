/*
 * Binds the activity_syslist_main layout, rooted in a RelativeLayout, to seven typed children.
 * These include a MainBottomView_B, a PullLayout, a MyRecyclerView, two RelativeLayouts and two
 * TextViews. inflate produces the tree and bind resolves leftRL, mainBottom_B, pullView, rightRL,
 * rv_list, tv_location and tv_title in that order. The binding is created only when every view is
 * found. Otherwise the first missing ID is named in a NullPointerException.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivitySyslistMainBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * Bound to ID mainBottom_B; the element must be a MainBottomView_B for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind constructs instances, after all seven lookups succeed.
   */
  private ActivitySyslistMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftRL, @NonNull MainBottomView_B mainBottomB,
      @NonNull PullLayout pullView, @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftRL = leftRL;
    this.mainBottomB = mainBottomB;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyslistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyslistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root instead of
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_syslist_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyslistMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the ID being looked up, so breaking out on a null result leaves it pointing at the
    // missing view. For example, if only tv_location is absent, the first five lookups pass and
    // the message names tv_location.
    missingId: {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivitySyslistMainBinding((RelativeLayout) rootView, leftRL, mainBottomB,
          pullView, rightRL, rvList, tvLocation, tvTitle);
    }
    // Resolves the failed ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
