/*
 * Binds the activity_syslist layout, rooted in a LinearLayout, to six typed children. These
 * include a PullLayout and a MyRecyclerView, plus a back ImageView, two RelativeLayouts and a
 * title TextView. inflate creates the tree and bind resolves iv_back, leftRL, pullView, rightRL,
 * rv_list and tv_title in that order. Any missing ID stops the process with a NullPointerException
 * naming it, so an instance exists only when all six views were found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivitySyslistBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * The pullView element must be a PullLayout, because the lookup result is assigned to that type.
   */
  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Bound to ID rv_list, unlike the rvList ID that the switch-account binding looks up.
   */
  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator and all fields are non-null.
   */
  private ActivitySyslistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_syslist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyslistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order of these lookups decides which ID is reported when several are absent: the
    // earliest one wins.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivitySyslistBinding((LinearLayout) rootView, ivBack, leftRL, pullView,
          rightRL, rvList, tvTitle);
    }
    // Builds the message from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
