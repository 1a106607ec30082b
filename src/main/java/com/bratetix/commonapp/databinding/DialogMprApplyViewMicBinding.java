/*
 * Binds the dialog_mpr_apply_view_mic layout to typed fields: a LinearLayout root, an
 * XfermodeImageView under ivAvatar, a TextView under tvTip, and MediumBoldTextViews under tvNo,
 * tvOk and tvTitle. The inflate methods create the view tree and hand it to bind. bind finds the
 * five children in a fixed order and alone calls the private constructor, so every field of a
 * returned binding is set.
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

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class DialogMprApplyViewMicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final MediumBoldTextView tvNo;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogMprApplyViewMicBinding(@NonNull LinearLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull MediumBoldTextView tvNo,
      @NonNull MediumBoldTextView tvOk, @NonNull TextView tvTip,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMprApplyViewMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMprApplyViewMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mpr_apply_view_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMprApplyViewMicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The lookup's type comes from the variable, so a view with this id that is not an
      // XfermodeImageView fails with a ClassCastException here rather than returning null.
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNo;
      MediumBoldTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOk;
      MediumBoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found; the cast needs the layout's root to be a LinearLayout.
      return new DialogMprApplyViewMicBinding((LinearLayout) rootView, ivAvatar, tvNo, tvOk, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
