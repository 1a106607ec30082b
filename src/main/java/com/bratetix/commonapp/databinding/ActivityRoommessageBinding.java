/*
 * Binds the room-message layout to typed fields. The layout holds three parallel sections, each
 * made of a label, an underline view, a pull layout and a recycler list. inflate builds the tree
 * and hands it to bind, which checks for every child in a fixed order and builds the object only
 * when all are present. The root is cast to a RelativeLayout and also serves as parentRL, so it
 * needs no lookup.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

/**
 * Only bind creates instances; every field is final, so the references stay fixed to the tree
 * bound at creation.
 */
public final class ActivityRoommessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLL;

  /**
   * The underline fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View focusUnderline;

  @NonNull
  public final View friendUnderline;

  @NonNull
  public final View messageUnderline;

  @NonNull
  public final RelativeLayout parentRL;

  /**
   * The three PullLayout fields follow the same focus, friend and message grouping as the recycler
   * lists and labels below.
   */
  @NonNull
  public final PullLayout pullViewFocus;

  @NonNull
  public final PullLayout pullViewFriend;

  @NonNull
  public final PullLayout pullViewMsg;

  @NonNull
  public final MyRecyclerView rvListFocus;

  @NonNull
  public final MyRecyclerView rvListFriend;

  @NonNull
  public final MyRecyclerView rvListMsg;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMessage;

  /**
   * Keeps the references as passed; bind has already made sure none is null.
   */
  private ActivityRoommessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull View focusUnderline, @NonNull View friendUnderline,
      @NonNull View messageUnderline, @NonNull RelativeLayout parentRL,
      @NonNull PullLayout pullViewFocus, @NonNull PullLayout pullViewFriend,
      @NonNull PullLayout pullViewMsg, @NonNull MyRecyclerView rvListFocus,
      @NonNull MyRecyclerView rvListFriend, @NonNull MyRecyclerView rvListMsg,
      @NonNull TextView tvFocus, @NonNull TextView tvFriend, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.focusUnderline = focusUnderline;
    this.friendUnderline = friendUnderline;
    this.messageUnderline = messageUnderline;
    this.parentRL = parentRL;
    this.pullViewFocus = pullViewFocus;
    this.pullViewFriend = pullViewFriend;
    this.pullViewMsg = pullViewMsg;
    this.rvListFocus = rvListFocus;
    this.rvListFriend = rvListFriend;
    this.rvListMsg = rvListMsg;
    this.tvFocus = tvFocus;
    this.tvFriend = tvFriend;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoommessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoommessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off while inflating so root is the layout's own root; when attachToParent
    // is true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_roommessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoommessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it on the absent view; with several
      // missing, only the first in this order is named.
      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.focus_underline;
      View focusUnderline = ViewBindings.findChildViewById(rootView, id);
      if (focusUnderline == null) {
        break missingId;
      }

      id = R.id.friend_underline;
      View friendUnderline = ViewBindings.findChildViewById(rootView, id);
      if (friendUnderline == null) {
        break missingId;
      }

      id = R.id.message_underline;
      View messageUnderline = ViewBindings.findChildViewById(rootView, id);
      if (messageUnderline == null) {
        break missingId;
      }

      // parentRL is the root cast to RelativeLayout rather than a lookup, so it is never null here
      // and is the same object getRoot returns.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.pullView_focus;
      PullLayout pullViewFocus = ViewBindings.findChildViewById(rootView, id);
      if (pullViewFocus == null) {
        break missingId;
      }

      id = R.id.pullView_friend;
      PullLayout pullViewFriend = ViewBindings.findChildViewById(rootView, id);
      if (pullViewFriend == null) {
        break missingId;
      }

      id = R.id.pullView_msg;
      PullLayout pullViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (pullViewMsg == null) {
        break missingId;
      }

      id = R.id.rv_list_focus;
      MyRecyclerView rvListFocus = ViewBindings.findChildViewById(rootView, id);
      if (rvListFocus == null) {
        break missingId;
      }

      id = R.id.rv_list_friend;
      MyRecyclerView rvListFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvListFriend == null) {
        break missingId;
      }

      id = R.id.rv_list_msg;
      MyRecyclerView rvListMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvListMsg == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a root that is not a RelativeLayout would already
      // have failed the cast above.
      return new ActivityRoommessageBinding((RelativeLayout) rootView, contentLL, focusUnderline,
          friendUnderline, messageUnderline, parentRL, pullViewFocus, pullViewFriend, pullViewMsg,
          rvListFocus, rvListFriend, rvListMsg, tvFocus, tvFriend, tvMessage);
    }
    // The numeric id of the view that was not found is turned into its resource name to build the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
