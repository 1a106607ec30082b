/*
 * Binds the fragment_befriend layout, whose root is a RelativeLayout, to typed fields: a
 * ConvenientBanner, a LinearLayout and four TextViews. inflate creates the view tree, using the
 * parent only for layout params, adds it to the parent when asked, and passes the root to bind.
 * bind checks the six ids one after another. It either builds the binding with every field
 * non-null or throws with the name of the first missing id, so a binding is never half filled.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

public final class FragmentBefriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final LinearLayout llBefriendTop;

  @NonNull
  public final TextView tvLanVPrince;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvNewface;

  @NonNull
  public final TextView tvOnline;

  private FragmentBefriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull LinearLayout llBefriendTop,
      @NonNull TextView tvLanVPrince, @NonNull TextView tvNear, @NonNull TextView tvNewface,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.llBefriendTop = llBefriendTop;
    this.tvLanVPrince = tvLanVPrince;
    this.tvNear = tvNear;
    this.tvNewface = tvNewface;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, which narrows the View type declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentBefriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBefriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the new root itself. Passing true would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_befriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBefriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one is reported:
      // cb_banner before ll_befriend_top, and so on.
      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.ll_befriend_top;
      LinearLayout llBefriendTop = ViewBindings.findChildViewById(rootView, id);
      if (llBefriendTop == null) {
        break missingId;
      }

      id = R.id.tv_lan_v_prince;
      TextView tvLanVPrince = ViewBindings.findChildViewById(rootView, id);
      if (tvLanVPrince == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_newface;
      TextView tvNewface = ViewBindings.findChildViewById(rootView, id);
      if (tvNewface == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      return new FragmentBefriendBinding((RelativeLayout) rootView, cbBanner, llBefriendTop,
          tvLanVPrince, tvNear, tvNewface, tvOnline);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
