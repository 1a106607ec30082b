/*
 * Binds the mobile-binding tip layout, a RelativeLayout holding two images and three text views.
 * inflate and bind are the only ways to obtain an instance. bind finds the five children by id and
 * keeps them, with the root, in final public fields that callers use directly. If any child is
 * absent, bind throws a NullPointerException with that child's resource name instead of returning
 * a partial binding.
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

public final class LayoutBindmobileTipBinding implements ViewBinding {
  /**
   * A RelativeLayout because bind casts the root to it; a root of another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMob;

  @NonNull
  public final ImageView ivTipclose;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBindDes;

  @NonNull
  public final TextView tvBindTitle;

  private LayoutBindmobileTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMob,
      @NonNull ImageView ivTipclose, @NonNull TextView tvBind, @NonNull TextView tvBindDes,
      @NonNull TextView tvBindTitle) {
    this.rootView = rootView;
    this.ivMob = ivMob;
    this.ivTipclose = ivTipclose;
    this.tvBind = tvBind;
    this.tvBindDes = tvBindDes;
    this.tvBindTitle = tvBindTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root's layout_ attributes give
   * it no layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static LayoutBindmobileTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindmobileTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bindmobile_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindmobileTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, iv_mob first and tv_bind_title last; the first null breaks out
    // with id left at the value that failed.
    missingId: {
      id = R.id.iv_mob;
      ImageView ivMob = ViewBindings.findChildViewById(rootView, id);
      if (ivMob == null) {
        break missingId;
      }

      id = R.id.iv_tipclose;
      ImageView ivTipclose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipclose == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_des;
      TextView tvBindDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDes == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after all five views were found, so a wrongly typed root is
      // reported after the child checks.
      return new LayoutBindmobileTipBinding((RelativeLayout) rootView, ivMob, ivTipclose, tvBind,
          tvBindDes, tvBindTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
