/*
 * Holds typed references to the three child views of the item_daytask layout, whose root is a
 * LinearLayout, so callers need no id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id and returns an instance holding
 * all of them, or throws naming the first missing one. All references are final, so one instance
 * stays tied to the single tree it was built from.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemDaytaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView ivTaskicon;

  @NonNull
  public final ProgressBar prTask;

  @NonNull
  public final TextView tvTaskcontent;

  private ItemDaytaskBinding(@NonNull LinearLayout rootView, @NonNull XfermodeImageView ivTaskicon,
      @NonNull ProgressBar prTask, @NonNull TextView tvTaskcontent) {
    this.rootView = rootView;
    this.ivTaskicon = ivTaskicon;
    this.prTask = prTask;
    this.tvTaskcontent = tvTaskcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaytaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced off, so the inflater can derive layout params from
    // the parent without adding the view. The addView below does the attaching, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_daytask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaytaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_taskicon;
      XfermodeImageView ivTaskicon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskicon == null) {
        break missingId;
      }

      id = R.id.pr_task;
      ProgressBar prTask = ViewBindings.findChildViewById(rootView, id);
      if (prTask == null) {
        break missingId;
      }

      id = R.id.tv_taskcontent;
      TextView tvTaskcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskcontent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a tree with any other root
      // type throws ClassCastException here.
      return new ItemDaytaskBinding((LinearLayout) rootView, ivTaskicon, prTask, tvTaskcontent);
    }
    // id still holds the lookup that failed. For example, if iv_taskicon and pr_task are found but
    // tv_taskcontent is not, the message carries the resource name of R.id.tv_taskcontent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
