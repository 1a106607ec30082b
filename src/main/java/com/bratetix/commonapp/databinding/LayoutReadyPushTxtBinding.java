/*
 * Wraps the layout_ready_push_txt layout, a single TextView that is both the root and tvReady, so
 * bind has nothing to search for.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutReadyPushTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReady;

  private LayoutReadyPushTxtBinding(@NonNull TextView rootView, @NonNull TextView tvReady) {
    this.rootView = rootView;
    this.tvReady = tvReady;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadyPushTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadyPushTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView itself is returned and handed to bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ready_push_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadyPushTxtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A View that is not a TextView fails this cast with ClassCastException; any non-null TextView
    // binds.
    TextView tvReady = (TextView) rootView;

    return new LayoutReadyPushTxtBinding((TextView) rootView, tvReady);
  }
}
