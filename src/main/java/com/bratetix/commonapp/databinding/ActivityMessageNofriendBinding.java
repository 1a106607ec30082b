/*
 * Binds activity_message_nofriend to six required views under a LinearLayout root: an ImageView,
 * two RelativeLayouts, a PullLayout, a MyRecyclerView and a TextView. inflate builds the tree and
 * passes it to bind, which looks each id up in turn and only then calls the private constructor,
 * so all fields are non-null in a returned instance.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityMessageNofriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * Typed as PullLayout, so the view bind finds at pullView_msg must be that class or the
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final PullLayout pullViewMsg;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Typed as MyRecyclerView from the base module, not a framework RecyclerView, so the view at
   * rv_list_msg must be that class.
   */
  @NonNull
  public final MyRecyclerView rvListMsg;

  @NonNull
  public final TextView tvMessage;

  private ActivityMessageNofriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull PullLayout pullViewMsg,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvListMsg,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.pullViewMsg = pullViewMsg;
    this.rightRL = rightRL;
    this.rvListMsg = rvListMsg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNofriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; attaching happens through addView so bind
   * gets the inflated root, and a true flag with a null parent throws there.
   */
  @NonNull
  public static ActivityMessageNofriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_nofriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ids checked in the order iv_back, leftRL, pullView_msg, rightRL, rv_list_msg, tv_message,
   * a layout lacking both rightRL and tv_message is reported as missing rightRL.
   */
  @NonNull
  public static ActivityMessageNofriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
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

      // The cast to LinearLayout requires that class at the layout's root.
      return new ActivityMessageNofriendBinding((LinearLayout) rootView, ivBack, leftRL,
          pullViewMsg, rightRL, rvListMsg, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
