/*
 * Holds typed references to the root ConstraintLayout of the activity_app_update layout and to
 * eleven of its descendant views, so callers can reach them without their own lookups. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. If a view is missing,
 * bind stops and throws a NullPointerException that names the id, so a layout edit that drops or
 * renames one of these ids fails at bind time rather than later. The references are final and
 * never change after construction.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it is given to
   * ConstraintLayout, so a layout whose top element has another type fails with a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout midLL;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressRL;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final TextView tvApksize;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull LinearLayout midLL,
      @NonNull ProgressBar progress, @NonNull RelativeLayout progressRL,
      @NonNull LinearLayout statusLL, @NonNull TextView tvApksize, @NonNull TextView tvBrowser,
      @NonNull TextView tvDownload, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.midLL = midLL;
    this.progress = progress;
    this.progressRL = progressRL;
    this.statusLL = statusLL;
    this.tvApksize = tvApksize;
    this.tvBrowser = tvBrowser;
    this.tvDownload = tvDownload;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent, if any, only supplies layout params,
    // and the explicit addView below does the attaching, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Any break skips the constructor call and falls through to the error path below; completing
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.iv_bottom;
      // findChildViewById searches the descendants of the root for the id and returns null when
      // none matches.
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.midLL;
      LinearLayout midLL = ViewBindings.findChildViewById(rootView, id);
      if (midLL == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressRL;
      RelativeLayout progressRL = ViewBindings.findChildViewById(rootView, id);
      if (progressRL == null) {
        break missingId;
      }

      id = R.id.statusLL;
      LinearLayout statusLL = ViewBindings.findChildViewById(rootView, id);
      if (statusLL == null) {
        break missingId;
      }

      id = R.id.tv_apksize;
      TextView tvApksize = ViewBindings.findChildViewById(rootView, id);
      if (tvApksize == null) {
        break missingId;
      }

      id = R.id.tv_browser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityAppUpdateBinding((ConstraintLayout) rootView, ivBottom, ivClose, ivTop,
          midLL, progress, progressRL, statusLL, tvApksize, tvBrowser, tvDownload,
          tvUpdateContent);
    }
    // Example: iv_bottom and iv_close are found, but iv_top is absent; the break leaves id at
    // R.id.iv_top, the message names that resource, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
