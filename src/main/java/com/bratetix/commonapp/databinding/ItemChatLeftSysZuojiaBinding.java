/*
 * Holds typed references to the views of item_chat_left_sys_zuojia, a LinearLayout row with a
 * bubble container, an avatar, a picture and five text views. inflate creates the row and passes
 * its root to bind. bind finds eight children by id in a fixed order and builds the binding
 * through the private constructor only when none is missing. Each field is final and set once, so
 * callers can read any of them without null checks.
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

public final class ItemChatLeftSysZuojiaBinding implements ViewBinding {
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

  private ItemChatLeftSysZuojiaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivPic, @NonNull TextView tvBtn, @NonNull TextView tvExtraName,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvValidtime) {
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

  @NonNull
  public static ItemChatLeftSysZuojiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftSysZuojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the row root; with true, inflate would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_chat_left_sys_zuojia, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftSysZuojiaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both iv_pic and tv_time are
      // absent, only iv_pic is reported, because the block is left before tv_time is checked.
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
      // Here the picture only needs to be an ImageView or a subclass, so a plain ImageView in the
      // layout satisfies it.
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

      // This is the last required child; once it is found, all eight references are non-null.
      id = R.id.tv_validtime;
      TextView tvValidtime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind rejects any root of another type with
      // ClassCastException.
      return new ItemChatLeftSysZuojiaBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivPic,
          tvBtn, tvExtraName, tvText, tvTime, tvValidtime);
    }
    // The resource name combines package, type and entry, so a missing tv_validtime is reported by
    // its full name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
