/*
 * Binds the it_userlist_rank layout, a LinearLayout root with an AvatarView, a FollowView, a plain
 * TextView, a MediumBoldTextView and a RankDesView, each found by ID. The inflate overloads create
 * the layout and hand its root to bind, and callers that already hold the view can call bind
 * directly. bind checks the five children in a fixed order and builds the binding only when every
 * one is present.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

import lib.textview.MediumBoldTextView;

public final class ItUserlistRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final FollowView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvPosition;

  @NonNull
  public final RankDesView tvRankdes;

  private ItUserlistRankBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull FollowView ivStatus, @NonNull TextView tvName,
      @NonNull MediumBoldTextView tvPosition, @NonNull RankDesView tvRankdes) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRankdes = tvRankdes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItUserlistRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItUserlistRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation through addView, so when attachToParent is true parent
    // must not be null; the parent passed to inflate still supplies layout parameters.
    View root = inflater.inflate(R.layout.it_userlist_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItUserlistRankBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Each step stores the next ID in id before the lookup, so breaking out leaves id pointing at
    // the first absent view. With avatarView and iv_status present but tv_name absent, the message
    // names tv_name and tv_position is never searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      FollowView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      MediumBoldTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_rankdes;
      RankDesView tvRankdes = ViewBindings.findChildViewById(rootView, id);
      if (tvRankdes == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout fails here
      // with ClassCastException.
      return new ItUserlistRankBinding((LinearLayout) rootView, avatarView, ivStatus, tvName,
          tvPosition, tvRankdes);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
