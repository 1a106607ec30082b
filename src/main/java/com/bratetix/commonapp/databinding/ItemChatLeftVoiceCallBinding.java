/*
 * Gives typed access to item_chat_left_voice_call, a LinearLayout row with a bubble container, an
 * avatar and two text views. inflate inflates the row and hands its root to bind, which finds the
 * four children by id and throws on the first absent one. The private constructor is reached only
 * from bind, so every returned binding has all references set.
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

public final class ItemChatLeftVoiceCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLL;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemChatLeftVoiceCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLL, @NonNull XfermodeImageView ivAvatar,
      @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bubbleLL = bubbleLL;
    this.ivAvatar = ivAvatar;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root that bind searches.
    View root = inflater.inflate(R.layout.item_chat_left_voice_call, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftVoiceCallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a missing tv_text leaves R.id.tv_text in id at
      // the break, and tv_time is never checked.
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

      // The cast needs the root element to be a LinearLayout.
      return new ItemChatLeftVoiceCallBinding((LinearLayout) rootView, bubbleLL, ivAvatar, tvText,
          tvTime);
    }
    // The reported name comes from the row's own resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
