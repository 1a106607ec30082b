/*
 * Wraps the chat_longclick_menu_item layout, whose root is itself an OptionItemView. No child
 * views are looked up, so the binding carries only that root. Both inflate overloads produce the
 * root and hand it to bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.chatpopupwindow.OptionItemView;

public final class ChatLongclickMenuItemBinding implements ViewBinding {
  @NonNull
  private final OptionItemView rootView;

  private ChatLongclickMenuItemBinding(@NonNull OptionItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLongclickMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLongclickMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_longclick_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLongclickMenuItemBinding bind(@NonNull View rootView) {
    // No child lookups are made, so the only checks are this null test and the cast below. The
    // cast throws ClassCastException if the view is not an OptionItemView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatLongclickMenuItemBinding((OptionItemView) rootView);
  }
}
