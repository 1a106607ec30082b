/*
 * Binds the it_msg_sys layout, whose ConstraintLayout root holds seven child views of several
 * types. Both inflate overloads end in bind, which looks the children up by ID in a fixed order
 * and hands them to the private constructor. Callers read and update the views through the public
 * final fields; the root is reached only through getRoot.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class ItMsgSysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final MediumBoldTextView tvTime;

  @NonNull
  public final ShapeTextView tvUnread;

  private ItMsgSysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGroup, @NonNull LinearLayout llName, @NonNull TextView tvDes,
      @NonNull MediumBoldTextView tvName, @NonNull MediumBoldTextView tvTime,
      @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGroup = ivGroup;
    this.llName = llName;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItMsgSysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root tag produce no LayoutParams. Whoever later
    // adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItMsgSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root here rather than
    // the parent. The ConstraintLayout cast in bind relies on that.
    View root = inflater.inflate(R.layout.it_msg_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItMsgSysBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      // Example: if both llName and tvUnread were missing, the block breaks here with id equal to
      // R.id.llName. The message names llName, and tvUnread is never searched.
      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MediumBoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of any other type raises
      // ClassCastException rather than the missing-ID message.
      return new ItMsgSysBinding((ConstraintLayout) rootView, ivAvatar, ivGroup, llName, tvDes,
          tvName, tvTime, tvUnread);
    }
    // getResourceName yields the package:type/entry form of the ID, so the message identifies the
    // exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
