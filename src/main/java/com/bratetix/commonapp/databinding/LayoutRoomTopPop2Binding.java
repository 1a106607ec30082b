/*
 * Binds the views of the layout_room_top_pop2 layout, whose root is a ShapeLinearLayout, and
 * exposes four TextViews as final fields. The inflate overloads inflate without attaching and pass
 * the root to bind. bind finds each TextView by id and throws if one is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bratetix.commonapp.R;

public final class LayoutRoomTopPop2Binding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout so that getRoot hands callers that class without a cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvShare;

  private LayoutRoomTopPop2Binding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvFocus, @NonNull TextView tvHide, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvFocus = tvFocus;
    this.tvHide = tvHide;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomTopPop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomTopPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_top_pop2, parent, false);
    // Attaching after inflation keeps root as the layout's root; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShapeLinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutRoomTopPop2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first missing id in this order is reported; with tv_focus and tv_hide both absent, the
      // message names tv_focus.
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new LayoutRoomTopPop2Binding((ShapeLinearLayout) rootView, tvExit, tvFocus, tvHide,
          tvShare);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
