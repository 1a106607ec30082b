/*
 * Binds the views of the activity_forcetiaokuan layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods inflate the layout and end in bind, and a root
 * inflated elsewhere can also be passed straight to bind. bind resolves nine child views by ID and
 * stores them with the root in a new instance. It throws if any view is absent, so a returned
 * binding always holds non-null references.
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

public final class ActivityForcetiaokuanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tip1CL;

  @NonNull
  public final ConstraintLayout tip2CL;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelOk;

  @NonNull
  public final TextView tvCancelSure;

  @NonNull
  public final TextView tvContentReplace;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a view that
   * bind has already checked for null.
   */
  private ActivityForcetiaokuanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tip1CL, @NonNull ConstraintLayout tip2CL,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelOk, @NonNull TextView tvCancelSure,
      @NonNull TextView tvContentReplace, @NonNull TextView tvOk, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.tip1CL = tip1CL;
    this.tip2CL = tip2CL;
    this.tvCancel = tvCancel;
    this.tvCancelOk = tvCancelOk;
    this.tvCancelSure = tvCancelSure;
    this.tvContentReplace = tvContentReplace;
    this.tvOk = tvOk;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForcetiaokuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForcetiaokuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without the inflater attaching the view,
    // so the view is added at most once, below, and only on request.
    View root = inflater.inflate(R.layout.activity_forcetiaokuan, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it. The
    // one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForcetiaokuanBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Any break leaves this block before the return and lands on the throw below, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.tip1CL;
      ConstraintLayout tip1CL = ViewBindings.findChildViewById(rootView, id);
      if (tip1CL == null) {
        break missingId;
      }

      id = R.id.tip2CL;
      ConstraintLayout tip2CL = ViewBindings.findChildViewById(rootView, id);
      if (tip2CL == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_ok;
      TextView tvCancelOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOk == null) {
        break missingId;
      }

      id = R.id.tv_cancel_sure;
      TextView tvCancelSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSure == null) {
        break missingId;
      }

      id = R.id.tv_content_replace;
      TextView tvContentReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReplace == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ActivityForcetiaokuanBinding((ConstraintLayout) rootView, tip1CL, tip2CL, tvCancel,
          tvCancelOk, tvCancelSure, tvContentReplace, tvOk, tvTitle1, tvTitle2);
    }
    // For example, if tip1CL and tip2CL resolve but tv_cancel does not, id is R.id.tv_cancel and
    // the message ends with its full resource name, of the form package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
