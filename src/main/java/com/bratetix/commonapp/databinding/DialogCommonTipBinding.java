/*
 * Binds the dialog_common_tip layout, a ConstraintLayout root, to typed fields for three
 * MediumBoldTextViews, one TextView and two bare Views. inflate creates the views and passes the
 * root to bind. bind resolves all six children in a fixed order and builds the instance only when
 * every lookup succeeds, so all public fields are non-null afterward.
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

import lib.textview.MediumBoldTextView;

public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * vLineH and vLineV are typed as View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vLineH;

  @NonNull
  public final View vLineV;

  private DialogCommonTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvCancel, @NonNull MediumBoldTextView tvConfirm,
      @NonNull TextView tvTip, @NonNull MediumBoldTextView tvTitle, @NonNull View vLineH,
      @NonNull View vLineV) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vLineH = vLineH;
    this.vLineV = vLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, and the parent only provides layout params. Attaching is done
    // next when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tvCancel;
      // Each lookup's generic result is checked against the declared type on assignment, so a view
      // with this id of another class throws ClassCastException, not the missing-view error.
      MediumBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.vLineH;
      View vLineH = ViewBindings.findChildViewById(rootView, id);
      if (vLineH == null) {
        break missingId;
      }

      id = R.id.vLineV;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      return new DialogCommonTipBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvTip,
          tvTitle, vLineH, vLineV);
    }
    // For example, if tvCancel through tvTitle exist but vLineH does not, the break leaves id at
    // R.id.vLineH and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
