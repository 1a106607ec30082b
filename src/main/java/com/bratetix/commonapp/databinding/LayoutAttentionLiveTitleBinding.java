/*
 * Binds the layout_attention_live_title layout, whose root is a LinearLayout that also carries the
 * attentionltitleLL ID. No children are looked up, so bind checks for null, casts the root, and
 * uses that one view for both the root and the named field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class LayoutAttentionLiveTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout attentionltitleLL;

  private LayoutAttentionLiveTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attentionltitleLL) {
    this.rootView = rootView;
    this.attentionltitleLL = attentionltitleLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attention_live_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionLiveTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView", before
    // the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;


    // Both arguments are the same view, so changes made through attentionltitleLL also apply to
    // getRoot().
    return new LayoutAttentionLiveTitleBinding(linearLayout, linearLayout);
  }
}
