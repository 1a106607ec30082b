/*
 * Binds the dialog_shenfen layout, a LinearLayout root with two text views tv_0 and tv_1, to the
 * fields tv0 and tv1. inflate creates the tree and delegates to bind, which resolves both ids
 * below the root and throws if either is absent.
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

public final class DialogShenfenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  private DialogShenfenBinding(@NonNull LinearLayout rootView, @NonNull TextView tv0,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv0 = tv0;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShenfenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and the addView
    // branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShenfenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shenfen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShenfenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because tv_0 is looked up first, a layout missing both views reports tv_0; only when tv_0
      // is found can the error name tv_1.
      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogShenfenBinding((LinearLayout) rootView, tv0, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
