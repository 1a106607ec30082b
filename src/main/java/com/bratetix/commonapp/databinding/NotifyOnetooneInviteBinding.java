/*
 * Binds the notify_onetoone_invite layout: a ConstraintLayout root containing an inner
 * ConstraintLayout, an XfermodeImageView and three TextViews. inflate builds the tree detached,
 * attaches it when asked, and calls bind. bind looks up five children in order and stops at the
 * first one missing. The root itself is also exposed as parentCL, without any lookup.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class NotifyOnetooneInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  /**
   * Refers to the same object as the root returned by getRoot, since bind assigns it from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout parentCL;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  private NotifyOnetooneInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull XfermodeImageView ivAvatar,
      @NonNull ConstraintLayout parentCL, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.parentCL = parentCL;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyOnetooneInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyOnetooneInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, which bind
    // relies on. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_onetoone_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyOnetooneInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No search happens for parentCL: it is rootView cast directly, so it can never be missing
      // and id is not updated for it. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout parentCL = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new NotifyOnetooneInviteBinding((ConstraintLayout) rootView, contentView, ivAvatar,
          parentCL, tvContent, tvGo, tvName);
    }
    // id still holds the last lookup attempted. For example, if contentView, iv_avatar and
    // tv_content were found but tv_go was not, id is R.id.tv_go and the message names tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
