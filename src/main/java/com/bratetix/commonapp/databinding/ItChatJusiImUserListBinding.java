/*
 * Binds the chat user list row layout, whose root is a ConstraintLayout, to typed references for
 * its nine child views such as the avatar, name, time and unread badge. Both inflate overloads
 * load it_chat_jusi_im_user_list and pass the root to bind. bind looks up every child by ID and
 * only then calls the private constructor, and it may also be called on a root inflated elsewhere.
 * The fields are final, so one instance stays tied to one inflated row.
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
import com.hjq.shape.view.ShapeView;
import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class ItChatJusiImUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivMute;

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

  @NonNull
  public final ShapeView vUnreadMute;

  /**
   * Private, so every instance comes from bind after all nine lookups have returned non-null
   * views.
   */
  private ItChatJusiImUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivGroup, @NonNull ImageView ivMute,
      @NonNull LinearLayout llName, @NonNull TextView tvDes, @NonNull MediumBoldTextView tvName,
      @NonNull MediumBoldTextView tvTime, @NonNull ShapeTextView tvUnread,
      @NonNull ShapeView vUnreadMute) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGroup = ivGroup;
    this.ivMute = ivMute;
    this.llName = llName;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
    this.vUnreadMute = vUnreadMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItChatJusiImUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItChatJusiImUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent, while the attach step is left to the code below.
    View root = inflater.inflate(R.layout.it_chat_jusi_im_user_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItChatJusiImUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // On the first null result the block is left with id still set to that view's ID. For example,
    // if ivAvatar is found but ivGroup is not, the message names ivGroup and the later lookups
    // never run.
    missingId: {
      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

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

      id = R.id.vUnreadMute;
      ShapeView vUnreadMute = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadMute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItChatJusiImUserListBinding((ConstraintLayout) rootView, ivAvatar, ivGroup, ivMute,
          llName, tvDes, tvName, tvTime, tvUnread, vUnreadMute);
    }
    // getResourceName gives the readable package:type/name form of the integer ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
