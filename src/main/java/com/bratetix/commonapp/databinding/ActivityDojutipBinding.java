/*
 * Binds the activity_dojutip layout: a RelativeLayout root with six looked-up children, plus
 * parentRL, which is the root itself. inflate creates the tree and calls bind. bind resolves the
 * children by id in field order and throws, naming the first missing id. parentRL is never looked
 * up, so it and getRoot always return the same object.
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

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ActivityDojutipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeRelativeLayout cardRL;

  @NonNull
  public final LinearLayout checktodayLL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheckToday;

  /**
   * Same object as rootView; never null and never the result of a lookup.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvXufei;

  /**
   * Receives the root twice, once as rootView and once as parentRL.
   */
  private ActivityDojutipBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeRelativeLayout cardRL, @NonNull LinearLayout checktodayLL,
      @NonNull ImageView ivBg, @NonNull ImageView ivCheckToday, @NonNull RelativeLayout parentRL,
      @NonNull TextView tvTip, @NonNull TextView tvXufei) {
    this.rootView = rootView;
    this.cardRL = cardRL;
    this.checktodayLL = checktodayLL;
    this.ivBg = ivBg;
    this.ivCheckToday = ivCheckToday;
    this.parentRL = parentRL;
    this.tvTip = tvTip;
    this.tvXufei = tvXufei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDojutipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDojutipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back for bind. When attachToParent is true it is
    // added below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dojutip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDojutipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // A failed lookup breaks out with id holding that view's id, skipping the return.
    missingId: {
      id = R.id.cardRL;
      AutoSizeRelativeLayout cardRL = ViewBindings.findChildViewById(rootView, id);
      if (cardRL == null) {
        break missingId;
      }

      id = R.id.checktodayLL;
      LinearLayout checktodayLL = ViewBindings.findChildViewById(rootView, id);
      if (checktodayLL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check_today;
      ImageView ivCheckToday = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckToday == null) {
        break missingId;
      }

      // No lookup and no null check here. ViewBindings.findChildViewById searches only the root's
      // children, so the root itself is taken directly by cast.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_xufei;
      TextView tvXufei = ViewBindings.findChildViewById(rootView, id);
      if (tvXufei == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout, and the same
      // cast was already made for parentRL.
      return new ActivityDojutipBinding((RelativeLayout) rootView, cardRL, checktodayLL, ivBg,
          ivCheckToday, parentRL, tvTip, tvXufei);
    }
    // Example: if iv_check_today is absent, id stays R.id.iv_check_today and parentRL is never
    // set, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
