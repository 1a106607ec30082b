/*
 * Wraps it_live_msg_tag2, a layout that is a single TextView root with no separately bound
 * children. Inflation and binding reduce to a null check and a cast.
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

public final class ItLiveMsgTag2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Stores only the root; bind looks up no children.
   */
  private ItLiveMsgTag2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItLiveMsgTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItLiveMsgTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. addView below attaches when attachToParent is true
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.it_live_msg_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItLiveMsgTag2Binding bind(@NonNull View rootView) {
    // An explicit check is needed because a null cast would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new ItLiveMsgTag2Binding((TextView) rootView);
  }
}
