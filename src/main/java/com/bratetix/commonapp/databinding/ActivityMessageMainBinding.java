/*
 * Binds activity_message_main to typed references under a ConstraintLayout root. These are eleven
 * plain views, including MainBottomView2 and a ShapeTextView, plus a nested binding for the child
 * layout at statusBarView. inflate builds the tree and delegates to bind, which checks each id in
 * field order and builds the nested binding from the view it finds. Every field is non-null in a
 * returned instance.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonbase.databinding.LayoutBaseViewStatusbarBinding;

public final class ActivityMessageMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cbHome;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivSys;

  @NonNull
  public final ImageView ivTopAdd;

  /**
   * Typed as MainBottomView2, so a different view class at mainBottom_B fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final MainBottomView2 mainBottomB;

  @NonNull
  public final TextView messageTopView;

  /**
   * Holds a binding object rather than a View, so the status bar's contents are used through
   * LayoutBaseViewStatusbarBinding's members.
   */
  @NonNull
  public final LayoutBaseViewStatusbarBinding statusBarView;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final ShapeTextView tvUnread;

  private ActivityMessageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cbHome, @NonNull ImageView ivFriend, @NonNull ImageView ivGroup,
      @NonNull ImageView ivSys, @NonNull ImageView ivTopAdd, @NonNull MainBottomView2 mainBottomB,
      @NonNull TextView messageTopView, @NonNull LayoutBaseViewStatusbarBinding statusBarView,
      @NonNull TextView tvFriend, @NonNull TextView tvGroup, @NonNull TextView tvSys,
      @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.ivFriend = ivFriend;
    this.ivGroup = ivGroup;
    this.ivSys = ivSys;
    this.ivTopAdd = ivTopAdd;
    this.mainBottomB = mainBottomB;
    this.messageTopView = messageTopView;
    this.statusBarView = statusBarView;
    this.tvFriend = tvFriend;
    this.tvGroup = tvGroup;
    this.tvSys = tvSys;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own root; when attachToParent is true it
    // is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_message_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cb_home, ivFriend, ivGroup, ivSys and onward to tvUnread; if ivSys and tvUnread
   * were both missing, the exception would name ivSys.
   */
  @NonNull
  public static ActivityMessageMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_home;
      FrameLayout cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.ivFriend;
      ImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.ivSys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.ivTopAdd;
      ImageView ivTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdd == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView2 mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.messageTopView;
      TextView messageTopView = ViewBindings.findChildViewById(rootView, id);
      if (messageTopView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Looked up as a plain View because it only serves as the root handed to the nested binding;
      // a null here still breaks out with statusBarView's id.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, which the constructor stores in place of the raw
      // View.
      LayoutBaseViewStatusbarBinding binding_statusBarView = LayoutBaseViewStatusbarBinding.bind(statusBarView);

      id = R.id.tvFriend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvSys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of activity_message_main;
      // binding_statusBarView, not the raw view, fills the statusBarView field.
      return new ActivityMessageMainBinding((ConstraintLayout) rootView, cbHome, ivFriend, ivGroup,
          ivSys, ivTopAdd, mainBottomB, messageTopView, binding_statusBarView, tvFriend, tvGroup,
          tvSys, tvUnread);
    }
    // id is the last one assigned before the break, R.id.tvGroup if that lookup returned null, so
    // the message names exactly the view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
