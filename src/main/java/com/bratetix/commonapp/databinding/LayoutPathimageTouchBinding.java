/*
 * Binds layout_pathimage_touch, rooted at a LinearLayout, to six child views: two containers, two
 * ImageViews and two TextViews. inflate builds the tree and passes its root to bind, which
 * resolves each child by ID in declaration order. bind throws on the first ID it cannot find, so a
 * returned instance has all six fields set.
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

public final class LayoutPathimageTouchBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceLL;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout touchRL;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSendgift;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private LayoutPathimageTouchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceLL, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull RelativeLayout touchRL, @NonNull TextView tvMoney, @NonNull TextView tvSendgift) {
    this.rootView = rootView;
    this.balanceLL = balanceLL;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.touchRL = touchRL;
    this.tvMoney = tvMoney;
    this.tvSendgift = tvSendgift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPathimageTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPathimageTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; inflating this way returns the layout root itself, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_pathimage_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPathimageTouchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceLL;
      LinearLayout balanceLL = ViewBindings.findChildViewById(rootView, id);
      if (balanceLL == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.touchRL;
      RelativeLayout touchRL = ViewBindings.findChildViewById(rootView, id);
      if (touchRL == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sendgift;
      TextView tvSendgift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendgift == null) {
        break missingId;
      }

      return new LayoutPathimageTouchBinding((LinearLayout) rootView, balanceLL, ivClear, ivClose,
          touchRL, tvMoney, tvSendgift);
    }
    // On a missing view, for instance tv_money after balanceLL, iv_clear, iv_close and touchRL are
    // found, id holds R.id.tv_money and the message names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
