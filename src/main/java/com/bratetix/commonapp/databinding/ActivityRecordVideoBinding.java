/*
 * Wraps the activity_record_video layout, rooted in a RelativeLayout, with final typed fields for
 * eight children, among them cpbProgress, four ImageViews and mPushView. Callers get it through
 * either inflate overload, both of which end in bind, or call bind on a view they already have.
 * bind searches the eight ids in field order and throws on the first one it cannot find, so a
 * returned binding always holds all eight views. getRoot returns the root that bind was given.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import lib.progressbar.circleprogressbar.CircleProgressBar;

public final class ActivityRecordVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar cpbProgress;

  @NonNull
  public final FrameLayout glViewFL;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TXCloudVideoView mPushView;

  @NonNull
  public final RelativeLayout stopRL;

  /**
   * Private, so bind is the only way to get an instance; it stores the views it is given without
   * further checks.
   */
  private ActivityRecordVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar cpbProgress, @NonNull FrameLayout glViewFL,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivLight,
      @NonNull ImageView ivStart, @NonNull TXCloudVideoView mPushView,
      @NonNull RelativeLayout stopRL) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
    this.glViewFL = glViewFL;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.ivStart = ivStart;
    this.mPushView = mPushView;
    this.stopRL = stopRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false: a given parent only supplies layout params, and
    // the inflater returns the layout root instead of parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_record_video, parent, false);
    // Requires a non-null parent; a null one would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each failed lookup leaves id set to the id just tried and breaks out; with all eight found,
    // control returns from inside the block and the throw is never reached.
    missingId: {
      id = R.id.cpb_progress;
      CircleProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

      id = R.id.glViewFL;
      FrameLayout glViewFL = ViewBindings.findChildViewById(rootView, id);
      if (glViewFL == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.mPushView;
      TXCloudVideoView mPushView = ViewBindings.findChildViewById(rootView, id);
      if (mPushView == null) {
        break missingId;
      }

      id = R.id.stopRL;
      RelativeLayout stopRL = ViewBindings.findChildViewById(rootView, id);
      if (stopRL == null) {
        break missingId;
      }

      return new ActivityRecordVideoBinding((RelativeLayout) rootView, cpbProgress, glViewFL,
          ivCamera, ivClose, ivLight, ivStart, mPushView, stopRL);
    }
    // getResourceName yields the full package:id/name form, e.g. ending in id/mPushView when that
    // view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
