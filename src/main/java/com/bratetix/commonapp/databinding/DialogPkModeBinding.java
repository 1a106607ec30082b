/*
 * Binds the dialog_pk_mode layout to typed final fields: a ConstraintLayout root with three
 * ImageViews and a MediumBoldTextView title. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated root to bind. bind finds every child before it builds the object,
 * so a returned binding holds no null field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class DialogPkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1v1;

  @NonNull
  public final ImageView iv4pk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only bind calls this, once every child has been found, so the constructor checks nothing.
   */
  private DialogPkModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1v1,
      @NonNull ImageView iv4pk, @NonNull ImageView ivClose, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.iv1v1 = iv1v1;
    this.iv4pk = iv4pk;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
    // parent only supplies layout params. Attaching is done by hand just below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pk_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv1v1;
      ImageView iv1v1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1v1 == null) {
        break missingId;
      }

      id = R.id.iv4pk;
      ImageView iv4pk = ViewBindings.findChildViewById(rootView, id);
      if (iv4pk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPkModeBinding((ConstraintLayout) rootView, iv1v1, iv4pk, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
