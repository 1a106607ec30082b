/*
 * Wraps the item_chat_right_inform layout, whose LinearLayout root has no referenced children, so
 * the holder carries only the root view.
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

public final class ItemChatRightInformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatRightInformBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Still inflates detached; addView attaches the root only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_right_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightInformBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
    return new ItemChatRightInformBinding((LinearLayout) rootView);
  }
}
