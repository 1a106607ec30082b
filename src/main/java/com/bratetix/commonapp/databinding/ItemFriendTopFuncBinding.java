/*
 * Binds the item_friend_top_func layout, a LinearLayout root with a single required TextView,
 * tv_name. inflate expands the layout and calls bind. bind looks up tv_name once and either wraps
 * both views or throws, naming the id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemFriendTopFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemFriendTopFuncBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendTopFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendTopFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here gives the root layout params that fit that container, while attaching
    // waits for the attachToParent check.
    View view = inflater.inflate(R.layout.item_friend_top_func, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemFriendTopFuncBinding bind(@NonNull View rootView) {
    // Returns null when no view with id tv_name exists under the root, which leads to the throw
    // below.
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_name)));
    } else {
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFriendTopFuncBinding((LinearLayout) rootView, tvName);
    }
  }
}
