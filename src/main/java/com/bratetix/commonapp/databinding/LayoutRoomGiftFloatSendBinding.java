/*
 * Binds the gift float send layout's two required text views and its ConstraintLayout root to
 * typed fields. inflate builds the view tree and calls bind. bind finds tv_giftplus and then
 * tvLianSong by id, and throws a NullPointerException naming the first one that is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutRoomGiftFloatSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGiftplus;

  @NonNull
  public final TextView tvLianSong;

  private LayoutRoomGiftFloatSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGiftplus, @NonNull TextView tvLianSong) {
    this.rootView = rootView;
    this.tvGiftplus = tvGiftplus;
    this.tvLianSong = tvLianSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftFloatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent gives the root layout params during inflation. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutRoomGiftFloatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_gift_float_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_giftplus is missing, tvLianSong is never looked up and the message names tv_giftplus's
   * resource.
   */
  @NonNull
  public static LayoutRoomGiftFloatSendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_giftplus;
      TextView tvGiftplus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftplus == null) {
        break missingId;
      }

      id = R.id.tvLianSong;
      TextView tvLianSong = ViewBindings.findChildViewById(rootView, id);
      if (tvLianSong == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout fails with ClassCastException
      // only after both lookups succeed.
      return new LayoutRoomGiftFloatSendBinding((ConstraintLayout) rootView, tvGiftplus,
          tvLianSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
