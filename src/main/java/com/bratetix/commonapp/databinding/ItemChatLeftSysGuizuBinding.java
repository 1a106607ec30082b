/*
 * Binds the layout R.layout.item_chat_left_sys_guizu to typed references for its LinearLayout root
 * and eight child views. Unlike the other chat rows here it has no vResend view, and it carries
 * three extra TextViews: tvBtn, tvExtraName and tvValidtime. The inflate overloads inflate the
 * layout and pass the root to bind, which callers can also use on a view inflated elsewhere. bind
 * resolves the IDs in a fixed order and builds the object only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemChatLeftSysGuizuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the view a caller adds to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvExtraName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValidtime;

  /**
   * Reached only from bind after all eight lookups have succeeded, so every field holds a real
   * view.
   */
  private ItemChatLeftSysGuizuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivPic,
      @NonNull TextView tvBtn, @NonNull TextView tvExtraName, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvValidtime) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.tvBtn = tvBtn;
    this.tvExtraName = tvExtraName;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvValidtime = tvValidtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemChatLeftSysGuizuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftSysGuizuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToRoot is false so that the returned view
    // is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_chat_left_sys_guizu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftSysGuizuBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends up in the exception.
    int id;
    // Breaking out of this block bypasses the return and lands on the throw, with id holding the
    // last ID tried.
    missingId: {
      id = R.id.bubbleLL;
      LinearLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLL == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_extra_name;
      TextView tvExtraName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_validtime is checked last, so it is reported only when all seven earlier IDs resolve.
      // If it and tv_btn are both absent, tv_btn is named instead.
      id = R.id.tv_validtime;
      TextView tvValidtime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ItemChatLeftSysGuizuBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivPic,
          tvBtn, tvExtraName, tvText, tvTime, tvValidtime);
    }
    // getResourceName gives the package:type/entry name, for example a message ending in
    // ":id/tv_extra_name" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
