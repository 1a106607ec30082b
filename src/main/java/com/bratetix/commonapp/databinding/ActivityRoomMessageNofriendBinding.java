/*
 * Turns the activity_room_message_nofriend layout into a holder of typed references to its views.
 * These are an ImageView, two RelativeLayouts, a PullLayout, a MyRecyclerView and a TextView, plus
 * the root RelativeLayout, which is also exposed as parentRL. Every inflate path ends in bind.
 * bind searches the root's descendants in a fixed order and builds the holder only when all six
 * are present. Otherwise it throws for the first id that is missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityRoomMessageNofriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PullLayout pullViewMsg;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvListMsg;

  @NonNull
  public final TextView tvMessage;

  private ActivityRoomMessageNofriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout parentRL, @NonNull PullLayout pullViewMsg,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvListMsg,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.parentRL = parentRL;
    this.pullViewMsg = pullViewMsg;
    this.rightRL = rightRL;
    this.rvListMsg = rvListMsg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMessageNofriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMessageNofriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_message_nofriend, parent, false);
    if (attachToParent) {
      // The inflate call above never attaches, so this addView is the only place the root joins
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMessageNofriendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block instead of returning, and lands at the code
    // below. For example, if iv_back exists but leftRL does not, id still holds R.id.leftRL when
    // the exception is built.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because parentRL is the root itself. If the
      // root is not a RelativeLayout, this line fails with ClassCastException before any later
      // lookup runs.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.pullView_msg;
      PullLayout pullViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (pullViewMsg == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_list_msg;
      MyRecyclerView rvListMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvListMsg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The same root object fills both the private root field and parentRL.
      return new ActivityRoomMessageNofriendBinding((RelativeLayout) rootView, ivBack, leftRL,
          parentRL, pullViewMsg, rightRL, rvListMsg, tvMessage);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the view even
    // across library modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
