/*
 * Gives typed access to the views of the item_chat_left_sys_liang layout: a LinearLayout root, a
 * bubble container, an avatar image and five text views. Either inflate overload inflates the
 * layout and passes the new root to bind, while bind alone wraps a view the caller already holds.
 * Both paths end in the private constructor. bind resolves every child by id before constructing,
 * so an instance exists only when all seven views were found, and each reference stays fixed for
 * the binding's lifetime.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemChatLeftSysLiangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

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

  private ItemChatLeftSysLiangBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull TextView tvBtn, @NonNull TextView tvExtraName, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull TextView tvValidtime) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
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
  public static ItemChatLeftSysLiangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached; use the
    // three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftSysLiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new row root rather than the parent; attaching
    // manually afterwards keeps bind working on the row itself, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_chat_left_sys_liang, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftSysLiangBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Each lookup writes its id first, so on a break id holds the failing one: if tv_btn is
      // absent, the message names tv_btn and the four later lookups never run.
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

      id = R.id.tv_validtime;
      TextView tvValidtime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidtime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type passes every lookup and then
      // fails this cast with ClassCastException.
      return new ItemChatLeftSysLiangBinding((LinearLayout) rootView, bubbleLL, ivAvatar, tvBtn,
          tvExtraName, tvText, tvTime, tvValidtime);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/tv_validtime instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
