/*
 * Gives typed access to the views of layout_daytask: a LinearLayout root with an ImageView, a
 * MyRecyclerView and a title LinearLayout. inflate creates the tree and delegates to bind. bind
 * resolves the three children in order and returns an instance only when all of them are present,
 * otherwise it throws an exception naming the missing ID.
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

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutDaytaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrostatus;

  @NonNull
  public final MyRecyclerView rvTask;

  @NonNull
  public final LinearLayout tasktitleLL;

  private LayoutDaytaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrostatus,
      @NonNull MyRecyclerView rvTask, @NonNull LinearLayout tasktitleLL) {
    this.rootView = rootView;
    this.ivArrostatus = ivArrostatus;
    this.rvTask = rvTask;
    this.tasktitleLL = tasktitleLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaytaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and any attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_daytask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaytaskBinding bind(@NonNull View rootView) {
    int id;
    // Searches go iv_arrostatus, then rv_task, then tasktitleLL. The first null ends the block, so
    // later IDs are never searched.
    missingId: {
      id = R.id.iv_arrostatus;
      ImageView ivArrostatus = ViewBindings.findChildViewById(rootView, id);
      if (ivArrostatus == null) {
        break missingId;
      }

      id = R.id.rv_task;
      MyRecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tasktitleLL;
      LinearLayout tasktitleLL = ViewBindings.findChildViewById(rootView, id);
      if (tasktitleLL == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another type throws
      // ClassCastException at this point.
      return new LayoutDaytaskBinding((LinearLayout) rootView, ivArrostatus, rvTask, tasktitleLL);
    }
    // id holds the ID whose search failed, formatted by getResourceName into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
