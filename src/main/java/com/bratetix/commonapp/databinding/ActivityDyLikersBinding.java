/*
 * Wraps the activity_dy_likers layout in a binding object whose final fields point at six of its
 * views plus the LinearLayout root. inflate creates the tree, optionally adds it to a parent, and
 * then delegates to bind. bind resolves every field or throws, so a returned instance never holds
 * a null view.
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

public final class ActivityDyLikersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityDyLikersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList,
      @NonNull TextView tvTitle) {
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
  public static ActivityDyLikersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the view comes back detached and the caller
    // attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyLikersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView separately keeps the same code path whether or
    // not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_dy_likers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDyLikersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first null breaks out. If several views are missing,
    // only the earliest one in this order is reported.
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
      // findChildViewById is generic, so the declared type decides the cast. A view with this ID
      // that is not a MyRecyclerView makes this assignment throw ClassCastException rather than
      // yielding null.
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDyLikersBinding((LinearLayout) rootView, ivBack, leftRL, pullView,
          rightRL, rvList, tvTitle);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
