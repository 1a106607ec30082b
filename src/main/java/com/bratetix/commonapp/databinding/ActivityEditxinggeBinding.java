/*
 * Binds the six child views of the activity_editxingge layout to typed public fields. Callers get
 * a binding from inflate, which inflates the layout and calls bind, or from bind on a root
 * inflated elsewhere. bind looks up each child in order and constructs an instance only when none
 * is missing, so every field is non-null. If a lookup fails, bind throws a NullPointerException
 * naming that view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityEditxinggeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWhat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all its null checks pass.
   */
  private ActivityEditxinggeBinding(@NonNull LinearLayout rootView, @NonNull EditText etWhat,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etWhat = etWhat;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditxinggeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditxinggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it when attachToParent is true, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_editxingge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditxinggeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_what;
      EditText etWhat = ViewBindings.findChildViewById(rootView, id);
      if (etWhat == null) {
        break missingId;
      }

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

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityEditxinggeBinding((LinearLayout) rootView, etWhat, ivBack, leftRL,
          rightRL, tvSubmit, tvTitle);
    }
    // Only a break reaches this point, so id is the first view not found. For example, with
    // et_what and iv_back found but leftRL missing, the message names leftRL's resource, in the
    // form package:id/leftRL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
