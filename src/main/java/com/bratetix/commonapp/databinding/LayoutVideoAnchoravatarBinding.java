/*
 * Gives typed access to the views of the layout_video_anchoravatar layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind resolves avatarView and iv_follow by id and
 * takes zhuboinfoRL to be the root itself.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class LayoutVideoAnchoravatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final RelativeLayout zhuboinfoRL;

  private LayoutVideoAnchoravatarBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivFollow,
      @NonNull RelativeLayout zhuboinfoRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivFollow = ivFollow;
    this.zhuboinfoRL = zhuboinfoRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAnchoravatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAnchoravatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the returned view. The manual attach
    // below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_anchoravatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAnchoravatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.avatarView;
      // The result is cast to AvatarView on assignment. A view with this id of an unrelated type
      // fails with ClassCastException.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      // zhuboinfoRL is the root view, not a child, so it needs no lookup and can never be reported
      // missing.
      RelativeLayout zhuboinfoRL = (RelativeLayout) rootView;

      // The same root object fills both rootView and zhuboinfoRL, so getRoot() and zhuboinfoRL
      // refer to one view.
      return new LayoutVideoAnchoravatarBinding((RelativeLayout) rootView, avatarView, ivFollow,
          zhuboinfoRL);
    }
    // Example: if avatarView resolves but iv_follow does not, id holds R.id.iv_follow when the
    // block ends, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
