/*
 * Binds the layout_live_lianmai_item layout: a ConstraintLayout root with a FrameLayout container
 * and a text view. bind finds the container first and then the text view, returning a binding only
 * when both exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutLiveLianmaiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutRemote;

  @NonNull
  public final TextView tvDuankai;

  private LayoutLiveLianmaiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutRemote, @NonNull TextView tvDuankai) {
    this.rootView = rootView;
    this.layoutRemote = layoutRemote;
    this.tvDuankai = tvDuankai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLianmaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLianmaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Attaching
    // to parent happens on the next line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_live_lianmai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLianmaiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRemote;
      FrameLayout layoutRemote = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemote == null) {
        break missingId;
      }

      id = R.id.tvDuankai;
      TextView tvDuankai = ViewBindings.findChildViewById(rootView, id);
      if (tvDuankai == null) {
        break missingId;
      }

      return new LayoutLiveLianmaiItemBinding((ConstraintLayout) rootView, layoutRemote,
          tvDuankai);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
