/*
 * Gives typed access to the views of the item_chat_forward_list row, whose ConstraintLayout root
 * holds an XfermodeImageView, two ImageViews and a MediumBoldTextView. Both inflate overloads
 * funnel into bind, which resolves the four children in declaration order and stops at the first
 * id it cannot find. A caller therefore gets either a binding with every field set or a
 * NullPointerException whose message carries the resource name of the missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class ItemChatForwardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemChatForwardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull ImageView ivGroup,
      @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivGroup = ivGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatForwardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no container: the returned root has no layout params from a parent and
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatForwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterwards keeps
    // parent-derived layout params while leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.item_chat_forward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatForwardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The found view is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChatForwardListBinding((ConstraintLayout) rootView, ivAvatar, ivCheck,
          ivGroup, tvName);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
