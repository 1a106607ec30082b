/*
 * Gives typed access to the views of the item_chat_left_hongbao row: a LinearLayout root whose
 * bubbleLL child is a ConstraintLayout. The root also holds an XfermodeImageView, two ImageViews,
 * four TextViews and two plain Views. bind resolves all ten children in field order and breaks out
 * at the first missing one, so the exception names the earliest absent id. Both inflate overloads
 * only build the tree and defer to bind.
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

public final class ItemChatLeftHongbaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ConstraintLayout here although the same id is a LinearLayout in the gif and gift rows;
   * code that handles bubbleLL across these bindings cannot assume one type.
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
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLineHB;

  @NonNull
  public final View vResend;

  private ItemChatLeftHongbaoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPic, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull View vLineHB, @NonNull View vResend) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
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
  public static ItemChatLeftHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the add happens by hand in the next
    // step.
    View root = inflater.inflate(R.layout.item_chat_left_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftHongbaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bubbleLL;
      // The assignment casts the found view to ConstraintLayout, so a bubbleLL of another class in
      // this layout throws ClassCastException before the null check.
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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
      // vLineHB and vResend are both fetched as plain View, so only their presence is checked, not
      // their class.
      View vLineHB = ViewBindings.findChildViewById(rootView, id);
      if (vLineHB == null) {
        break missingId;
      }

      id = R.id.v_resend;
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // Ten lookups have passed when this runs; the LinearLayout cast on rootView is the last
      // check that can fail.
      return new ItemChatLeftHongbaoBinding((LinearLayout) rootView, bubbleLL, ivAvatar, ivCheck,
          ivPic, tvIntro, tvName, tvText, tvTime, vLineHB, vResend);
    }
    // The failed id is turned into its full resource name so the message identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
