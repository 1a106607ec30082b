/*
 * Binds the activity_video_preview layout's seven child views to typed final fields. The steps run
 * in order: inflate creates the tree, bind finds each id among the root's descendants, and the
 * private constructor stores the results. A missing id stops bind at once with a
 * NullPointerException naming it. When all are found, the root is cast to RelativeLayout, and
 * getRoot returns it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coloseRL;

  @NonNull
  public final RelativeLayout controlRL;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * copies references and checks nothing.
   */
  private ActivityVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coloseRL, @NonNull RelativeLayout controlRL,
      @NonNull ImageView ivStatus, @NonNull LinearLayout parentLL, @NonNull SeekBar sbProgress,
      @NonNull TextView tvProgress, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.coloseRL = coloseRL;
    this.controlRL = controlRL;
    this.ivStatus = ivStatus;
    this.parentLL = parentLL;
    this.sbProgress = sbProgress;
    this.tvProgress = tvProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, so bind
    // searches the right tree; parent only supplies LayoutParams, and attaching happens in the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported: with coloseRL and controlRL found but
    // iv_status missing, the error names iv_status and parentLL onward are skipped.
    missingId: {
      id = R.id.coloseRL;
      RelativeLayout coloseRL = ViewBindings.findChildViewById(rootView, id);
      if (coloseRL == null) {
        break missingId;
      }

      id = R.id.controlRL;
      RelativeLayout controlRL = ViewBindings.findChildViewById(rootView, id);
      if (controlRL == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.parentLL;
      LinearLayout parentLL = ViewBindings.findChildViewById(rootView, id);
      if (parentLL == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      // The assignment casts the generic result, so a view of another class under sb_progress
      // fails with ClassCastException, not with the missing-view message.
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; rootView must be a RelativeLayout or this
      // cast throws.
      return new ActivityVideoPreviewBinding((RelativeLayout) rootView, coloseRL, controlRL,
          ivStatus, parentLL, sbProgress, tvProgress, videoView);
    }
    // id holds the id that failed, because each step sets it before its lookup; getResourceName
    // converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
