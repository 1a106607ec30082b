/*
 * Binds the fragment_gamepoint layout, a RelativeLayout root holding two images, a LinearLayout
 * and seven text views, to typed fields. Three of the text views are AutofitTextView and four are
 * plain TextView. Both inflate overloads end in bind, which looks up all ten views once, in
 * declaration order, and builds the instance only when every one exists. The first absent id stops
 * the search and is reported in a NullPointerException, so no partly bound object is ever
 * returned.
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

import me.grantland.widget.AutofitTextView;

public final class FragmentGamepointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPointrecord;

  @NonNull
  public final LinearLayout parentLL;

  /**
   * Typed as AutofitTextView, so the layout must declare this id with that class; a plain TextView
   * there would fail the cast in bind.
   */
  @NonNull
  public final AutofitTextView tvChoushui;

  /**
   * Declared as a plain TextView, unlike the three AutofitTextView fields, so any TextView
   * subclass in the layout is accepted.
   */
  @NonNull
  public final TextView tvDhhb;

  @NonNull
  public final AutofitTextView tvGailv;

  @NonNull
  public final TextView tvLqhb;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final AutofitTextView tvTaifei;

  private FragmentGamepointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPointrecord, @NonNull LinearLayout parentLL,
      @NonNull AutofitTextView tvChoushui, @NonNull TextView tvDhhb, @NonNull AutofitTextView tvGailv,
      @NonNull TextView tvLqhb, @NonNull TextView tvPoint, @NonNull TextView tvPointname,
      @NonNull AutofitTextView tvTaifei) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPointrecord = ivPointrecord;
    this.parentLL = parentLL;
    this.tvChoushui = tvChoushui;
    this.tvDhhb = tvDhhb;
    this.tvGailv = tvGailv;
    this.tvLqhb = tvLqhb;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvTaifei = tvTaifei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamepointBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamepointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so bind receives the RelativeLayout root rather than the parent;
    // attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gamepoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamepointBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each id is stored before its search, and the first null result breaks out with that id kept.
    // The order is iv_bg, iv_pointrecord, parentLL, tv_choushui, tv_dhhb, tv_gailv, tv_lqhb,
    // tv_point, tv_pointname, tv_taifei, so if tv_dhhb and tv_taifei were both absent only tv_dhhb
    // would be reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pointrecord;
      ImageView ivPointrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPointrecord == null) {
        break missingId;
      }

      id = R.id.parentLL;
      LinearLayout parentLL = ViewBindings.findChildViewById(rootView, id);
      if (parentLL == null) {
        break missingId;
      }

      id = R.id.tv_choushui;
      // findChildViewById returns its result cast to the variable's type, so this id must resolve
      // to an AutofitTextView or ClassCastException is thrown before the null check.
      AutofitTextView tvChoushui = ViewBindings.findChildViewById(rootView, id);
      if (tvChoushui == null) {
        break missingId;
      }

      id = R.id.tv_dhhb;
      TextView tvDhhb = ViewBindings.findChildViewById(rootView, id);
      if (tvDhhb == null) {
        break missingId;
      }

      id = R.id.tv_gailv;
      AutofitTextView tvGailv = ViewBindings.findChildViewById(rootView, id);
      if (tvGailv == null) {
        break missingId;
      }

      id = R.id.tv_lqhb;
      TextView tvLqhb = ViewBindings.findChildViewById(rootView, id);
      if (tvLqhb == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_taifei;
      AutofitTextView tvTaifei = ViewBindings.findChildViewById(rootView, id);
      if (tvTaifei == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentGamepointBinding((RelativeLayout) rootView, ivBg, ivPointrecord, parentLL,
          tvChoushui, tvDhhb, tvGailv, tvLqhb, tvPoint, tvPointname, tvTaifei);
    }
    // Expands the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
