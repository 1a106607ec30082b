/*
 * Exposes the dialog_maiwei_manage layout through typed fields: a RelativeLayout root, the
 * iv_close ImageView, the shangmaiRL and statusRL RelativeLayouts, and the tv_shangmai and
 * tv_status TextViews. inflate creates the view tree and passes it to bind, which finds all five
 * children in a set order and then calls the private constructor. Callers can also call bind
 * directly on an existing root.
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

public final class DialogMaiweiManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout shangmaiRL;

  @NonNull
  public final RelativeLayout statusRL;

  @NonNull
  public final TextView tvShangmai;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores each view as given; bind checks that every one is non-null before calling.
   */
  private DialogMaiweiManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout shangmaiRL, @NonNull RelativeLayout statusRL,
      @NonNull TextView tvShangmai, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.shangmaiRL = shangmaiRL;
    this.statusRL = statusRL;
    this.tvShangmai = tvShangmai;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaiweiManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaiweiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's own root instead of parent; attaching
    // happens on the next line when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_maiwei_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaiweiManageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Example: if statusRL is absent, iv_close and shangmaiRL are found first, id ends as
    // R.id.statusRL, and tv_shangmai and tv_status are not searched for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.shangmaiRL;
      RelativeLayout shangmaiRL = ViewBindings.findChildViewById(rootView, id);
      if (shangmaiRL == null) {
        break missingId;
      }

      id = R.id.statusRL;
      RelativeLayout statusRL = ViewBindings.findChildViewById(rootView, id);
      if (statusRL == null) {
        break missingId;
      }

      id = R.id.tv_shangmai;
      TextView tvShangmai = ViewBindings.findChildViewById(rootView, id);
      if (tvShangmai == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DialogMaiweiManageBinding((RelativeLayout) rootView, ivClose, shangmaiRL, statusRL,
          tvShangmai, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
