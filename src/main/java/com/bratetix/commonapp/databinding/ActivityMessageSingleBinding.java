/*
 * Gives typed, non-null handles to the views of the activity_message_single layout. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up the five required children
 * by id and builds the binding only if all of them are present; otherwise it throws, naming the
 * missing id. Callers then use getRoot as the screen's content and the final fields to reach the
 * banner, the back icon, the two side containers and the MessageTopView_B view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.topview.MessageTopView_B;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityMessageSingleBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final MessageTopView_B messageTopViewB;

  @NonNull
  public final RelativeLayout rightRL;

  private ActivityMessageSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbHome, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull MessageTopView_B messageTopViewB, @NonNull RelativeLayout rightRL) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.messageTopViewB = messageTopViewB;
    this.rightRL = rightRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the call returns the layout's own
    // root instead of parent, and bind must receive that root; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_message_single, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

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

      id = R.id.messageTopView_B;
      MessageTopView_B messageTopViewB = ViewBindings.findChildViewById(rootView, id);
      if (messageTopViewB == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      return new ActivityMessageSingleBinding((LinearLayout) rootView, cbHome, ivBack, leftRL,
          messageTopViewB, rightRL);
    }
    // id still holds the value set just before the failed lookup. If cb_home is found but iv_back
    // is not, id is R.id.iv_back and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
