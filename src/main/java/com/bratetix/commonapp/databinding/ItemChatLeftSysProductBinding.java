/*
 * Wraps the item_chat_left_sys_product layout in typed references: a LinearLayout root, a bubble
 * container, two XfermodeImageView fields and four text views. inflate builds the view tree and
 * delegates to bind. bind looks up each child by id in a fixed order and only then calls the
 * private constructor, so a binding never holds a null view. The root is exposed through getRoot
 * as a LinearLayout.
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

public final class ItemChatLeftSysProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final XfermodeImageView ivPic;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemChatLeftSysProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull XfermodeImageView ivPic, @NonNull TextView tvIntro, @NonNull TextView tvPrice,
      @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.tvIntro = tvIntro;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftSysProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftSysProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the row's own root, which bind needs; the
    // parent, if any, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.item_chat_left_sys_product, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftSysProductBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.bubbleLL;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException rather than reaching the
      // null check.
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
      // Like the avatar, the view with this id must be an XfermodeImageView in the layout, because
      // the field is declared with that class.
      XfermodeImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only after all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemChatLeftSysProductBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivPic,
          tvIntro, tvPrice, tvText, tvTime);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.tv_price when only
    // the price view is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
