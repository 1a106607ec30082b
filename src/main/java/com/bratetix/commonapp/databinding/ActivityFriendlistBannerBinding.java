/*
 * Binds the views of the activity_friendlist_banner layout, whose root is a RelativeLayout, to
 * typed fields, including a ConvenientBanner and a FriendTopView alongside plain Android widgets.
 * Callers inflate through either inflate overload or pass an existing root to bind. Every path
 * ends in bind, which looks up six children by ID and builds the instance only if all six exist.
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
import com.bratetix.commonapp.module.user.friend.topview.FriendTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityFriendlistBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final FriendTopView friendTopView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvTitle;

  private ActivityFriendlistBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull FriendTopView friendTopView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.friendTopView = friendTopView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendlistBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendlistBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout parameters. Attachment is
    // left to the addView call below, so attachToParent alone controls it.
    View root = inflater.inflate(R.layout.activity_friendlist_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendlistBannerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return. Views are searched
    // in the order cb_banner, friendTopView, iv_back, leftRL, rightRL, tv_title, so a layout
    // lacking both iv_back and tv_title reports only iv_back.
    missingId: {
      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.friendTopView;
      FriendTopView friendTopView = ViewBindings.findChildViewById(rootView, id);
      if (friendTopView == null) {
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFriendlistBannerBinding((RelativeLayout) rootView, cbBanner, friendTopView,
          ivBack, leftRL, rightRL, tvTitle);
    }
    // bind throws rather than returning null, so callers get either a complete binding or none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
