/*
 * Binds the room-chat layout, whose root is a RelativeLayout holding a frame container and a
 * linear container, to typed fields. bind finds the two children by ID, uses the root itself as
 * parentRL, and throws with the missing ID's name if either child is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityRoomchatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final LinearLayout realLL;

  private ActivityRoomchatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull RelativeLayout parentRL,
      @NonNull LinearLayout realLL) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.parentRL = parentRL;
    this.realLL = realLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_roomchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomchatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The root itself serves as parentRL, so there is no lookup or null check here; parentRL and
      // getRoot() return the same object.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.realLL;
      LinearLayout realLL = ViewBindings.findChildViewById(rootView, id);
      if (realLL == null) {
        break missingId;
      }

      // Reached only when both child lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityRoomchatBinding((RelativeLayout) rootView, framelayout, parentRL, realLL);
    }
    // id still holds the ID whose lookup came back null; getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
