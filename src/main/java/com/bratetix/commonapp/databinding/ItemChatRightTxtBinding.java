/*
 * Gives typed access to the five views of the item_chat_right_txt layout; no bubbleLL is looked up
 * here. inflate inflates the layout and passes the root to bind. bind resolves each child by id
 * and constructs the binding only when all are present; otherwise it throws, naming the first
 * missing resource. Fields are final and set once in the private constructor.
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

public final class ItemChatRightTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vResend;

  /**
   * The constructor is private, so a binding is created only by bind after all five lookups
   * succeed.
   */
  private ItemChatRightTxtBinding(@NonNull LinearLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull TextView tvText,
      @NonNull TextView tvTime, @NonNull View vResend) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.vResend = vResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root lacks parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root comes back. The parent, if given, only supplies
    // layout parameters at this point.
    View root = inflater.inflate(R.layout.item_chat_right_txt, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break lands on the throw with id holding the failed lookup. If iv_avatar is missing, it is
    // reported even when later views are also absent, because it is checked first.
    missingId: {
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

      id = R.id.v_resend;
      View vResend = ViewBindings.findChildViewById(rootView, id);
      if (vResend == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemChatRightTxtBinding((LinearLayout) rootView, ivAvatar, ivCheck, tvText, tvTime,
          vResend);
    }
    // The resource name has package:type/entry form, for example ending in id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
