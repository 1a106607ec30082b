/*
 * Binds the it_user_avatar layout, a LinearLayout root holding six child views found by ID: an
 * avatar frame, an SVGA animation view, three text views and a selection image. Callers either
 * inflate the layout through the two inflate overloads or hand an existing view to bind. Both
 * paths end in bind, which resolves each child in a fixed order and builds the binding only when
 * all six exist.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItUserAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmAvatar;

  @NonNull
  public final SVGAImageView ivAvatar;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvSelected;

  @NonNull
  public final TextView tvValidTime;

  private ItUserAvatarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmAvatar,
      @NonNull SVGAImageView ivAvatar, @NonNull TextView tvMethod, @NonNull TextView tvName,
      @NonNull ImageView tvSelected, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.fmAvatar = fmAvatar;
    this.ivAvatar = ivAvatar;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
    this.tvSelected = tvSelected;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets parent supply layout
    // parameters while keeping a single attach path; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.it_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItUserAvatarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // The id variable holds the ID of the lookup just tried, so a break leaves behind the view
    // that was absent. For example, if tv_name is absent, fm_avatar, iv_avatar and tv_method
    // succeed and the error names tv_name.
    missingId: {
      id = R.id.fm_avatar;
      FrameLayout fmAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fmAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SVGAImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      ImageView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItUserAvatarBinding((LinearLayout) rootView, fmAvatar, ivAvatar, tvMethod, tvName,
          tvSelected, tvValidTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
