/*
 * Holds typed references to the views of the layout_normal_flymsg_v3 layout, so callers need not
 * look each one up by ID. Either inflate method builds the view tree and hands its root to bind.
 * bind finds the eight child views in a fixed order and passes them, with the root, to the private
 * constructor. If any view is absent, bind throws instead of returning a partly filled object, so
 * every public field of a returned instance is non-null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roomflymsg.NinePathCanvasView;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutNormalFlymsgV3Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XfermodeImageView avatar;

  @NonNull
  public final NinePathCanvasView im1;

  @NonNull
  public final NinePathCanvasView im2;

  @NonNull
  public final NinePathCanvasView im3;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final ConstraintLayout layoutSfmInfo;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor stores the references
   * as given and does no checks of its own.
   */
  private LayoutNormalFlymsgV3Binding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView avatar, @NonNull NinePathCanvasView im1,
      @NonNull NinePathCanvasView im2, @NonNull NinePathCanvasView im3,
      @NonNull ImageView ivGiftImg, @NonNull ConstraintLayout layoutSfmInfo,
      @NonNull TextView textview, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.ivGiftImg = ivGiftImg;
    this.layoutSfmInfo = layoutSfmInfo;
    this.textview = textview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalFlymsgV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalFlymsgV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply the root's layout
    // parameters, and it returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_normal_flymsg_v3, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalFlymsgV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup returns null and the block is left, it
      // still names the view that was not found.
      id = R.id.avatar;
      XfermodeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.ivGiftImg;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.layoutSfmInfo;
      ConstraintLayout layoutSfmInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSfmInfo == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutNormalFlymsgV3Binding((RelativeLayout) rootView, avatar, im1, im2, im3,
          ivGiftImg, layoutSfmInfo, textview, tvName);
    }
    // Reached only through a break: if, say, avatar and im1 are found but im2 is not, id still
    // holds R.id.im2 and the message ends with its resource name, in the form package:id/im2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
