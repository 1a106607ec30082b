/*
 * Binds the layout_attention_dynamic_list_title layout, which has no child views with IDs, so the
 * binding holds only its LinearLayout root. inflate creates the tree and bind wraps it after a
 * null check and a cast.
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

public final class LayoutAttentionDynamicListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only state is the root, so the binding amounts to a typed getRoot.
   */
  private LayoutAttentionDynamicListTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionDynamicListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionDynamicListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, attaches only when asked, and then binds the new root.
    View root = inflater.inflate(R.layout.layout_attention_dynamic_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionDynamicListTitleBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit check is what rejects a null root, with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new LayoutAttentionDynamicListTitleBinding((LinearLayout) rootView);
  }
}
