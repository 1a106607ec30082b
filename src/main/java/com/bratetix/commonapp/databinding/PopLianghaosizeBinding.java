/*
 * Ties the pop_lianghaosize layout to a holder of five TextViews under a LinearLayout root. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor. Every field
 * is final and non-null once built, so a caller can keep the binding for as long as it keeps the
 * view.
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

public final class PopLianghaosizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvAll;

  private PopLianghaosizeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLianghaosizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLianghaosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it happens separately,
    // so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_lianghaosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLianghaosizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_5, tv_6, tv_7, tv_8, then tv_all, and the first null stops the chain with id
    // still set to the id being searched. Only that one missing view is reported, even if later
    // ones are also absent.
    missingId: {
      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // All five lookups succeeded, and the root must be a LinearLayout or this cast fails.
      return new PopLianghaosizeBinding((LinearLayout) rootView, tv5, tv6, tv7, tv8, tvAll);
    }
    // Turns the numeric id into its resource name, so the exception shows the layout id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
