/*
 * Binds the dialog_cityz layout, a LinearLayout with two TextViews and three WheelView widgets, to
 * typed fields. inflate builds the views from the layout resource and forwards the root to bind.
 * bind resolves tv_cancel, tv_confirm, wv_area, wv_city and wv_province in that order and returns
 * an instance only when all five are present.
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

import lib.wheelview.one.widget.WheelView;

public final class DialogCityzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wvArea;

  @NonNull
  public final WheelView wvCity;

  /**
   * The three wheels are held as separate references and no link between them is made here, so any
   * dependency of one wheel's contents on another must be set up by the code using the binding.
   */
  @NonNull
  public final WheelView wvProvince;

  private DialogCityzBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wvArea, @NonNull WheelView wvCity,
      @NonNull WheelView wvProvince) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvArea = wvArea;
    this.wvCity = wvCity;
    this.wvProvince = wvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cityz, parent, false);
    // An attachToParent of true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityzBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Ids are checked in this order, so when several views are absent only the earliest is
      // reported, such as wv_area before wv_city.
      id = R.id.wv_area;
      WheelView wvArea = ViewBindings.findChildViewById(rootView, id);
      if (wvArea == null) {
        break missingId;
      }

      id = R.id.wv_city;
      WheelView wvCity = ViewBindings.findChildViewById(rootView, id);
      if (wvCity == null) {
        break missingId;
      }

      id = R.id.wv_province;
      WheelView wvProvince = ViewBindings.findChildViewById(rootView, id);
      if (wvProvince == null) {
        break missingId;
      }

      return new DialogCityzBinding((LinearLayout) rootView, tvCancel, tvConfirm, wvArea, wvCity,
          wvProvince);
    }
    // getResourceName gives the full package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
