/*
 * Wraps the item_user_yinxiang_list layout, a lone TextView root that also serves as tvLabel, so
 * getRoot and tvLabel return the same object.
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

public final class ItemUserYinxiangListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemUserYinxiangListBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserYinxiangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserYinxiangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the TextView the parent's layout params
    // while still returning it rather than parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_user_yinxiang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserYinxiangListBinding bind(@NonNull View rootView) {
    // Null fails here with a message naming the argument, before any cast is tried; a view of
    // another type fails the TextView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvLabel = (TextView) rootView;

    return new ItemUserYinxiangListBinding((TextView) rootView, tvLabel);
  }
}
