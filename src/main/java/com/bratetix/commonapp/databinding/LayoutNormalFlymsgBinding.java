/*
 * Binds the layout_normal_flymsg layout: a RelativeLayout root holding an XfermodeImageView, three
 * NinePathCanvasView children and an AlwaysMarqueeTextView. inflate creates the tree and passes
 * its root to bind, which finds the five children in the order avatar, im1, im2, im3, textview.
 * All must exist; the first that does not ends the search with a NullPointerException naming its
 * id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roomflymsg.NinePathCanvasView;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.AlwaysMarqueeTextView;

public final class LayoutNormalFlymsgBinding implements ViewBinding {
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
  public final AlwaysMarqueeTextView textview;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private LayoutNormalFlymsgBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView avatar, @NonNull NinePathCanvasView im1,
      @NonNull NinePathCanvasView im2, @NonNull NinePathCanvasView im3,
      @NonNull AlwaysMarqueeTextView textview) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.textview = textview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LayoutNormalFlymsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalFlymsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root. Attaching waits for the
    // explicit addView, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_normal_flymsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalFlymsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. If only im2 is missing, avatar and im1 have
    // passed and the message names im2.
    missingId: {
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

      id = R.id.textview;
      AlwaysMarqueeTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new LayoutNormalFlymsgBinding((RelativeLayout) rootView, avatar, im1, im2, im3,
          textview);
    }
    // getResourceName gives the message a package:type/entry name. It throws
    // Resources.NotFoundException for an id outside these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
