/*
 * Wraps the item_mpr_room_msg_vp_list layout, whose root is itself the only bound view. bind
 * checks for null and casts the root to RoomMsgRL, then stores the same object as both rootView
 * and roomMsgRL. No child lookup takes place, so the missing-view error used elsewhere cannot
 * occur here.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;

public final class ItemMprRoomMsgVpListBinding implements ViewBinding {
  @NonNull
  private final RoomMsgRL rootView;

  @NonNull
  public final RoomMsgRL roomMsgRL;

  private ItemMprRoomMsgVpListBinding(@NonNull RoomMsgRL rootView, @NonNull RoomMsgRL roomMsgRL) {
    this.rootView = rootView;
    this.roomMsgRL = roomMsgRL;
  }

  @Override
  @NonNull
  public RoomMsgRL getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMprRoomMsgVpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMprRoomMsgVpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mpr_room_msg_vp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMprRoomMsgVpListBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding with null fields.
    // This way it fails at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RoomMsgRL throws ClassCastException here.
    RoomMsgRL roomMsgRL = (RoomMsgRL) rootView;

    return new ItemMprRoomMsgVpListBinding((RoomMsgRL) rootView, roomMsgRL);
  }
}
