/*
 * Binds the it_user_bottom_func1 layout: a LinearLayout root with a LinearGradientTextView and a
 * plain View found by ID. Inflation and direct binding both go through bind, which looks up the
 * two children in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.user.LinearGradientTextView;

public final class ItUserBottomFunc1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearGradientTextView tvName;

  @NonNull
  public final View viewLine;

  private ItUserBottomFunc1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearGradientTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItUserBottomFunc1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItUserBottomFunc1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.it_user_bottom_func1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItUserBottomFunc1Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // Lookup order decides which ID is reported: when both children are absent, only tv_name is
    // named, because the block is left at the first null.
    missingId: {
      id = R.id.tv_name;
      LinearGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new ItUserBottomFunc1Binding((LinearLayout) rootView, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
