/*
 * Gives typed access to the views of the ac_msg_main layout. inflate creates the tree from
 * R.layout.ac_msg_main and delegates to bind. bind resolves nine required children in order, wraps
 * the included status bar in a LayoutBaseViewStatusbarBinding, and stores everything, root
 * included, in final fields through the private constructor. Several ids here, such as cb_home,
 * iv_search and mainBottom_B, also appear in the other bindings of this package. Each lookup
 * searches only below the given root, so equal ids in different layouts do not clash.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonbase.databinding.LayoutBaseViewStatusbarBinding;

import lib.viewpager.banner.ConvenientBanner;

public final class AcMsgMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopAdd;

  /**
   * llFocus, llFriend, llGroup and llMsg are separate containers found by their own ids. Each is
   * checked on its own, so any one of them missing aborts the whole bind.
   */
  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final MainBottomView2 mainBottomB;

  /**
   * Wrapper binding for the included status bar layout, not the bare container view.
   */
  @NonNull
  public final LayoutBaseViewStatusbarBinding statusBarView;

  private AcMsgMainBinding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner cbHome,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTopAdd, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llGroup, @NonNull LinearLayout llMsg,
      @NonNull MainBottomView2 mainBottomB,
      @NonNull LayoutBaseViewStatusbarBinding statusBarView) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.ivSearch = ivSearch;
    this.ivTopAdd = ivTopAdd;
    this.llFocus = llFocus;
    this.llFriend = llFriend;
    this.llGroup = llGroup;
    this.llMsg = llMsg;
    this.mainBottomB = mainBottomB;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree is built without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMsgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true, the
    // root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.ac_msg_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMsgMainBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, if
    // ll_group is absent while ll_focus and ll_friend were found, id stays R.id.ll_group, and
    // ll_msg, mainBottom_B and statusBarView are never looked up.
    missingId: {
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTopAdd;
      ImageView ivTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdd == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView2 mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // Wraps the found container in its nested binding; this runs only after the null check above
      // has passed.
      LayoutBaseViewStatusbarBinding binding_statusBarView = LayoutBaseViewStatusbarBinding.bind(statusBarView);

      // The cast assumes a FrameLayout root, matching the return type of getRoot.
      return new AcMsgMainBinding((FrameLayout) rootView, cbHome, ivSearch, ivTopAdd, llFocus,
          llFriend, llGroup, llMsg, mainBottomB, binding_statusBarView);
    }
    // The resource name makes the thrown message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
