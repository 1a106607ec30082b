/*
 * Binds the layout_shouhu_lux layout: a RelativeLayout root holding two XfermodeImageViews, an
 * SVGAImageView and two TextViews. The image and text views are each split into a receiver member
 * and a sender member. Instances come only from bind, called directly or through inflate. bind
 * looks up the five children by ID in a fixed order and passes them to the private constructor.
 * The first failed lookup instead ends bind with a NullPointerException naming that ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutShouhuLuxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Receiver and sender fields pair up, ivShouhuluxReceiver with tvShouhuluxReceiver and
   * ivShouhuluxSender with tvShouhuluxSender, matching the names of their IDs.
   */
  @NonNull
  public final XfermodeImageView ivShouhuluxReceiver;

  @NonNull
  public final XfermodeImageView ivShouhuluxSender;

  @NonNull
  public final SVGAImageView shouhuSvga;

  @NonNull
  public final TextView tvShouhuluxReceiver;

  @NonNull
  public final TextView tvShouhuluxSender;

  private LayoutShouhuLuxBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivShouhuluxReceiver,
      @NonNull XfermodeImageView ivShouhuluxSender, @NonNull SVGAImageView shouhuSvga,
      @NonNull TextView tvShouhuluxReceiver, @NonNull TextView tvShouhuluxSender) {
    this.rootView = rootView;
    this.ivShouhuluxReceiver = ivShouhuluxReceiver;
    this.ivShouhuluxSender = ivShouhuluxSender;
    this.shouhuSvga = shouhuSvga;
    this.tvShouhuluxReceiver = tvShouhuluxReceiver;
    this.tvShouhuluxSender = tvShouhuluxSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShouhuLuxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShouhuLuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shouhu_lux, parent, false);
    // parent must be non-null here; addView is the only step that attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShouhuLuxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, which the exception message reads if this lookup
      // breaks out. For example, a tree lacking shouhu_svga passes the two image lookups, fails on
      // the third and reports shouhu_svga.
      id = R.id.iv_shouhulux_receiver;
      XfermodeImageView ivShouhuluxReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivShouhuluxReceiver == null) {
        break missingId;
      }

      id = R.id.iv_shouhulux_sender;
      XfermodeImageView ivShouhuluxSender = ViewBindings.findChildViewById(rootView, id);
      if (ivShouhuluxSender == null) {
        break missingId;
      }

      id = R.id.shouhu_svga;
      SVGAImageView shouhuSvga = ViewBindings.findChildViewById(rootView, id);
      if (shouhuSvga == null) {
        break missingId;
      }

      id = R.id.tv_shouhulux_receiver;
      TextView tvShouhuluxReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuluxReceiver == null) {
        break missingId;
      }

      id = R.id.tv_shouhulux_sender;
      TextView tvShouhuluxSender = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuluxSender == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, matching the type that getRoot returns.
      return new LayoutShouhuLuxBinding((RelativeLayout) rootView, ivShouhuluxReceiver,
          ivShouhuluxSender, shouhuSvga, tvShouhuluxReceiver, tvShouhuluxSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
