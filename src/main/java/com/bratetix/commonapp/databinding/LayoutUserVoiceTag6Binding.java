/*
 * Wraps the root of the layout_user_voice_tag_6 layout, which has no child views bound by id.
 * Inflating and binding only check and cast that root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutUserVoiceTag6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutUserVoiceTag6Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserVoiceTag6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserVoiceTag6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. attachToParent then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_user_voice_tag_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserVoiceTag6Binding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", even though the parameter is
    // marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any ConstraintLayout root is accepted. A root of any other
    // type throws ClassCastException.
    return new LayoutUserVoiceTag6Binding((ConstraintLayout) rootView);
  }
}
