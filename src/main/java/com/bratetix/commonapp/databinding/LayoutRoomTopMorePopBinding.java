/*
 * Binds the views of the layout_room_top_more_pop layout, whose LinearLayout root contains four
 * LinearLayouts and four TextViews, to final public fields. Both inflate overloads inflate without
 * attaching and then call bind. bind looks up all eight children by id and builds the binding only
 * when it finds every one, otherwise it throws.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutRoomTopMorePopBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other fields it is not looked up but taken from the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopExit;

  @NonNull
  public final LinearLayout llTopFocus;

  @NonNull
  public final LinearLayout llTopHide;

  @NonNull
  public final LinearLayout llTopShare;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, and only after confirming that all eight views exist.
   */
  private LayoutRoomTopMorePopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopExit, @NonNull LinearLayout llTopFocus,
      @NonNull LinearLayout llTopHide, @NonNull LinearLayout llTopShare, @NonNull TextView tvExit,
      @NonNull TextView tvFocus, @NonNull TextView tvHide, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.llTopExit = llTopExit;
    this.llTopFocus = llTopFocus;
    this.llTopHide = llTopHide;
    this.llTopShare = llTopShare;
    this.tvExit = tvExit;
    this.tvFocus = tvFocus;
    this.tvHide = tvHide;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the caller places the
   * root itself.
   */
  @NonNull
  public static LayoutRoomTopMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomTopMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_top_more_pop, parent, false);
    // The inflater never attaches, so root stays the layout's own LinearLayout; with
    // attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the final cast throws ClassCastException; if any of the
   * eight ids is not found below it, the block ends early.
   */
  @NonNull
  public static LayoutRoomTopMorePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order; if ll_top_hide and tv_share are both missing, the message names
      // ll_top_hide.
      id = R.id.ll_top_exit;
      LinearLayout llTopExit = ViewBindings.findChildViewById(rootView, id);
      if (llTopExit == null) {
        break missingId;
      }

      id = R.id.ll_top_focus;
      LinearLayout llTopFocus = ViewBindings.findChildViewById(rootView, id);
      if (llTopFocus == null) {
        break missingId;
      }

      id = R.id.ll_top_hide;
      LinearLayout llTopHide = ViewBindings.findChildViewById(rootView, id);
      if (llTopHide == null) {
        break missingId;
      }

      id = R.id.ll_top_share;
      LinearLayout llTopShare = ViewBindings.findChildViewById(rootView, id);
      if (llTopShare == null) {
        break missingId;
      }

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

      // All eight lookups succeeded, so the binding holds no nulls.
      return new LayoutRoomTopMorePopBinding((LinearLayout) rootView, llTopExit, llTopFocus,
          llTopHide, llTopShare, tvExit, tvFocus, tvHide, tvShare);
    }
    // id still holds the id whose lookup returned null; getResourceName resolves it to its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
