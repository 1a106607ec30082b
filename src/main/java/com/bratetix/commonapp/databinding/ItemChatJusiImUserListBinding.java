/*
 * Gives typed access to the views of the item_chat_jusi_im_user_list row: a ConstraintLayout root
 * with an XfermodeImageView, two ImageViews, a LinearLayout, a TextView, two MediumBoldTextViews,
 * a ShapeTextView and a ShapeView. bind checks all nine children in the order they are declared.
 * The first null lookup ends the checks and is reported by id, and the binding is built only when
 * all nine resolve. The inflate overloads only create the view tree and delegate to bind.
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

public final class ItemChatJusiImUserListBinding implements ViewBinding {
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

  private ItemChatJusiImUserListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatJusiImUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, layout_ attributes on the root are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatJusiImUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException, so callers that attach must pass a container.
    View root = inflater.inflate(R.layout.item_chat_jusi_im_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatJusiImUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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
      // findChildViewById searches every descendant of rootView, so nesting depth in the layout
      // does not matter. A root that is not a ViewGroup makes every lookup return null.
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

      // All nine references are non-null at this point, matching the @NonNull fields; the cast
      // requires a ConstraintLayout root.
      return new ItemChatJusiImUserListBinding((ConstraintLayout) rootView, ivAvatar, ivGroup,
          ivMute, llName, tvDes, tvName, tvTime, tvUnread, vUnreadMute);
    }
    // Turning the failed id into its resource name makes the exception message point at the exact
    // view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
