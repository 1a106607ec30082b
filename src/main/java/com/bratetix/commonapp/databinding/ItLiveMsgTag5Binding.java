/*
 * Wraps it_live_msg_tag5, a layout consisting of a LevelView root with no separately bound
 * children. inflate loads it and bind checks and casts the root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItLiveMsgTag5Binding implements ViewBinding {
  @NonNull
  private final LevelView rootView;

  /**
   * Holds just the root, as bind finds no child views.
   */
  private ItLiveMsgTag5Binding(@NonNull LevelView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LevelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItLiveMsgTag5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItLiveMsgTag5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.it_live_msg_tag5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItLiveMsgTag5Binding bind(@NonNull View rootView) {
    // Explicit, since casting a null root would succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LevelView.
    return new ItLiveMsgTag5Binding((LevelView) rootView);
  }
}
