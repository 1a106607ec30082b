/*
 * Gives typed access to the five share icons of the layout_kaibo_share layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * icon by ID and either returns a binding holding all of them or throws, naming the first ID it
 * could not find. The binding holds only the view references that the private constructor sets
 * once.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutKaiboShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareQqkj;

  @NonNull
  public final ImageView ivShareSina;

  @NonNull
  public final ImageView ivShareWx;

  private LayoutKaiboShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSharePyq,
      @NonNull ImageView ivShareQq, @NonNull ImageView ivShareQqkj, @NonNull ImageView ivShareSina,
      @NonNull ImageView ivShareWx) {
    this.rootView = rootView;
    this.ivSharePyq = ivSharePyq;
    this.ivShareQq = ivShareQq;
    this.ivShareQqkj = ivShareQqkj;
    this.ivShareSina = ivShareSina;
    this.ivShareWx = ivShareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKaiboShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKaiboShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from the
    // parent, so the root's layout attributes take effect. Attaching is then done by hand, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_kaibo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKaiboShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing the break leaves
    // id naming exactly that view. Lookups run in a fixed order, and only the first missing ID is
    // reported.
    missingId: {
      id = R.id.iv_share_pyq;
      ImageView ivSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      ImageView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_qqkj;
      ImageView ivShareQqkj = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQqkj == null) {
        break missingId;
      }

      id = R.id.iv_share_sina;
      ImageView ivShareSina = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSina == null) {
        break missingId;
      }

      id = R.id.iv_share_wx;
      ImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutKaiboShareBinding((LinearLayout) rootView, ivSharePyq, ivShareQq,
          ivShareQqkj, ivShareSina, ivShareWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
