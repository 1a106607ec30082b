/*
 * Wraps the item_chat_right_hongbao layout, a LinearLayout root with nine required children, in a
 * holder of typed references. Both inflate overloads route through bind, which finds each child by
 * id in a fixed order and hands the views to the private constructor. The holder keeps no other
 * state.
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

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemChatRightHongbaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout here, while the gif, gift and invite bindings type their bubbleLL as
   * LinearLayout. This layout must therefore use a ConstraintLayout for this id.
   */
  @NonNull
  public final ConstraintLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound from the id vLineHB and typed only as View, so any widget class can carry that id.
   */
  @NonNull
  public final View vLineHB;

  @NonNull
  public final View vResend;

  private ItemChatRightHongbaoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPic, @NonNull TextView tvIntro,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull View vLineHB,
      @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.tvIntro = tvIntro;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.vLineHB = vLineHB;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, depends on attachToRoot being false. An
    // attachToParent of true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_chat_right_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightHongbaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Nine lookups run in order, and the first null one jumps to the error path. With tv_intro
    // missing, for instance, id is R.id.tv_intro when the block is left, and tv_text, tv_time,
    // vLineHB and v_resend are never searched.
    missingId: {
      id = R.id.bubbleLL;
      ConstraintLayout bubbleLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLL == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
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

      id = R.id.vLineHB;
      View vLineHB = ViewBindings.findChildViewById(rootView, id);
      if (vLineHB == null) {
        break missingId;
      }

      id = R.id.v_resend;
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and the cast needs a LinearLayout
      // root.
      return new ItemChatRightHongbaoBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck,
          ivPic, tvIntro, tvText, tvTime, vLineHB, vResend);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
