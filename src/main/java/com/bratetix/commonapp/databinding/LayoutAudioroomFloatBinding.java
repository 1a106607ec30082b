/*
 * Holds typed references to the views of the layout_audioroom_float layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind looks up four child views by id, stops at the first one not found, and on
 * success hands all four to the private constructor, which keeps them in final fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutAudioroomFloatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView ivAvatarFrame;

  @NonNull
  public final XfermodeImageView ivCoverFloatv;

  @NonNull
  public final ImageView ivFloatClose;

  @NonNull
  public final TextView tvNameFloat;

  private LayoutAudioroomFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView ivAvatarFrame, @NonNull XfermodeImageView ivCoverFloatv,
      @NonNull ImageView ivFloatClose, @NonNull TextView tvNameFloat) {
    this.rootView = rootView;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCoverFloatv = ivCoverFloatv;
    this.ivFloatClose = ivFloatClose;
    this.tvNameFloat = tvNameFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioroomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioroomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.layout_audioroom_float, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioroomFloatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivAvatarFrame;
      ShapeView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_cover_floatv;
      XfermodeImageView ivCoverFloatv = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverFloatv == null) {
        break missingId;
      }

      id = R.id.iv_float_close;
      ImageView ivFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatClose == null) {
        break missingId;
      }

      id = R.id.tv_name_float;
      TextView tvNameFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFloat == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new LayoutAudioroomFloatBinding((ConstraintLayout) rootView, ivAvatarFrame,
          ivCoverFloatv, ivFloatClose, tvNameFloat);
    }
    // id still holds the last id assigned, which is the first one not found, so the message names
    // that view, for example the tv_name_float entry when only the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
