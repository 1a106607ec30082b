/*
 * Binds the layout_normal_flymsg_v2 layout: a RelativeLayout root holding a LinearLayout, three
 * NinePathCanvasView children and an UnScrollHorizontal view. inflate builds the tree and hands
 * its root to bind, which resolves contentLL, im1, im2, im3 and scroll in that order. Only when
 * all five are found does it construct the binding. Otherwise the first absent id is reported by
 * name in a NullPointerException.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roomflymsg.NinePathCanvasView;
import com.bratetix.commonapp.widget.view.roomflymsg.UnScrollHorizontal;

public final class LayoutNormalFlymsgV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final NinePathCanvasView im1;

  @NonNull
  public final NinePathCanvasView im2;

  @NonNull
  public final NinePathCanvasView im3;

  @NonNull
  public final UnScrollHorizontal scroll;

  /**
   * Reached only from bind, which has already checked that each argument is non-null.
   */
  private LayoutNormalFlymsgV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull NinePathCanvasView im1,
      @NonNull NinePathCanvasView im2, @NonNull NinePathCanvasView im3,
      @NonNull UnScrollHorizontal scroll) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalFlymsgV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LayoutNormalFlymsgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_normal_flymsg_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a lookup failure throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNormalFlymsgV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id set to that view's id. If scroll, the last
    // lookup, is the one missing, the four before it were found.
    missingId: {
      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.im1;
      NinePathCanvasView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im2;
      NinePathCanvasView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im3;
      NinePathCanvasView im3 = ViewBindings.findChildViewById(rootView, id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.scroll;
      UnScrollHorizontal scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new LayoutNormalFlymsgV2Binding((RelativeLayout) rootView, contentLL, im1, im2, im3,
          scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
