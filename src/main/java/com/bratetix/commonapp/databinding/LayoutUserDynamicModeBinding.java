/*
 * Binds the layout_user_dynamic_mode layout, a LinearLayout root with two image views whose ids
 * are iv_mode_dynamic and iv_mode_video. inflate creates the tree and passes it to bind, which
 * finds both views and throws a NullPointerException naming the first id it cannot find. The
 * binding keeps the root and the two image views for the caller.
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

public final class LayoutUserDynamicModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModeDynamic;

  @NonNull
  public final ImageView ivModeVideo;

  private LayoutUserDynamicModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivModeDynamic, @NonNull ImageView ivModeVideo) {
    this.rootView = rootView;
    this.ivModeDynamic = ivModeDynamic;
    this.ivModeVideo = ivModeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDynamicModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDynamicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_dynamic_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDynamicModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dynamic, then video; if both are absent, the error names
    // iv_mode_dynamic because the first null breaks out before the second id is set.
    missingId: {
      id = R.id.iv_mode_dynamic;
      ImageView ivModeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivModeDynamic == null) {
        break missingId;
      }

      id = R.id.iv_mode_video;
      ImageView ivModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivModeVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both image views are found.
      return new LayoutUserDynamicModeBinding((LinearLayout) rootView, ivModeDynamic, ivModeVideo);
    }
    // The numeric id left from the failed lookup becomes a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
