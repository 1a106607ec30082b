/*
 * Binds the mk_layout_bottom_room_audio layout. Its ConstraintLayout root holds a divider view,
 * five image views, a nested ConstraintLayout exposed as ivBottomEdit, and two text views. inflate
 * builds the detached tree, attaches it to parent only when asked, and passes the root to bind.
 * bind walks nine ids in a fixed sequence and stops at the first child it cannot locate. Only when
 * all nine are found does it build the holder, whose public final fields callers use to reach each
 * view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class MkLayoutBottomRoomAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods. Because the lookup is generic, any
   * view class in the layout satisfies this field.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final AppCompatImageView ivBottomDtbq;

  /**
   * Typed as a ConstraintLayout container rather than an image view. findChildViewById is generic,
   * so a layout element of another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout ivBottomEdit;

  @NonNull
  public final AppCompatImageView ivBottomGift;

  @NonNull
  public final AppCompatImageView ivBottomMic;

  @NonNull
  public final AppCompatImageView ivBottomMore;

  @NonNull
  public final AppCompatImageView ivBottomPrivate;

  @NonNull
  public final TextView tvBottomUnread;

  @NonNull
  public final AppCompatTextView tvTalk;

  private MkLayoutBottomRoomAudioBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull AppCompatImageView ivBottomDtbq, @NonNull ConstraintLayout ivBottomEdit,
      @NonNull AppCompatImageView ivBottomGift, @NonNull AppCompatImageView ivBottomMic,
      @NonNull AppCompatImageView ivBottomMore, @NonNull AppCompatImageView ivBottomPrivate,
      @NonNull TextView tvBottomUnread, @NonNull AppCompatTextView tvTalk) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivBottomDtbq = ivBottomDtbq;
    this.ivBottomEdit = ivBottomEdit;
    this.ivBottomGift = ivBottomGift;
    this.ivBottomMic = ivBottomMic;
    this.ivBottomMore = ivBottomMore;
    this.ivBottomPrivate = ivBottomPrivate;
    this.tvBottomUnread = tvBottomUnread;
    this.tvTalk = tvTalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkLayoutBottomRoomAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkLayoutBottomRoomAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. When attachToParent is true,
    // addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mk_layout_bottom_room_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkLayoutBottomRoomAudioBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null check breaks out to the shared error path below, with id still
    // holding the failed lookup. For example, a missing tv_bottom_unread stops before tvTalk is
    // searched, and the error reports tv_bottom_unread.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_bottom_dtbq;
      AppCompatImageView ivBottomDtbq = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDtbq == null) {
        break missingId;
      }

      id = R.id.iv_bottom_edit;
      ConstraintLayout ivBottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEdit == null) {
        break missingId;
      }

      id = R.id.iv_bottom_gift;
      AppCompatImageView ivBottomGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGift == null) {
        break missingId;
      }

      id = R.id.iv_bottom_mic;
      AppCompatImageView ivBottomMic = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMic == null) {
        break missingId;
      }

      id = R.id.iv_bottom_more;
      AppCompatImageView ivBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMore == null) {
        break missingId;
      }

      id = R.id.iv_bottom_private;
      AppCompatImageView ivBottomPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPrivate == null) {
        break missingId;
      }

      id = R.id.tv_bottom_unread;
      TextView tvBottomUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomUnread == null) {
        break missingId;
      }

      id = R.id.tvTalk;
      AppCompatTextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      return new MkLayoutBottomRoomAudioBinding((ConstraintLayout) rootView, divide, ivBottomDtbq,
          ivBottomEdit, ivBottomGift, ivBottomMic, ivBottomMore, ivBottomPrivate, tvBottomUnread,
          tvTalk);
    }
    // getResourceName turns the int id back into a package:type/name string so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
