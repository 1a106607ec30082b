/*
 * Wraps the views of the activity_yxt_zw_shenghe_h5 layout in one object: a LinearLayout root plus
 * one ImageView, two RelativeLayouts, two TextViews, two plain Views and a WebView. Callers get an
 * instance from either inflate overload, which both end in bind, or call bind directly on a view
 * already inflated from that layout. bind looks up each child by id in a fixed order and fails on
 * the first one absent, so a binding either holds every view or is never created. The fields are
 * set once in the private constructor and never reassigned.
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
import com.bratetix.tbs.WebView;

public final class ActivityYxtZwShengheH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvTitleBoat;

  @NonNull
  public final TextView tvTitleTran;

  @NonNull
  public final View underlineBoat;

  @NonNull
  public final View underlineTran;

  @NonNull
  public final WebView webView;

  private ActivityYxtZwShengheH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvTitleBoat, @NonNull TextView tvTitleTran, @NonNull View underlineBoat,
      @NonNull View underlineTran, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvTitleBoat = tvTitleBoat;
    this.tvTitleTran = tvTitleTran;
    this.underlineBoat = underlineBoat;
    this.underlineTran = underlineTran;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYxtZwShengheH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYxtZwShengheH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params and attaching is done by hand below. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_yxt_zw_shenghe_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYxtZwShengheH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    // For example, if iv_back and leftRL are found but rightRL is not, the exception names rightRL
    // and no later id is checked.
    missingId: {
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

      id = R.id.tv_title_boat;
      TextView tvTitleBoat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBoat == null) {
        break missingId;
      }

      id = R.id.tv_title_tran;
      TextView tvTitleTran = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTran == null) {
        break missingId;
      }

      id = R.id.underline_boat;
      View underlineBoat = ViewBindings.findChildViewById(rootView, id);
      if (underlineBoat == null) {
        break missingId;
      }

      id = R.id.underline_tran;
      View underlineTran = ViewBindings.findChildViewById(rootView, id);
      if (underlineTran == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityYxtZwShengheH5Binding((LinearLayout) rootView, ivBack, leftRL, rightRL,
          tvTitleBoat, tvTitleTran, underlineBoat, underlineTran, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
