/*
 * Binds the item_zuzhanglist_index0 layout, a LinearLayout root holding one required
 * XfermodeImageView. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds the image by id and builds the binding, or throws with the missing id's resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemZuzhanglistIndex0Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to LinearLayout, so that must be the
   * layout's root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  /**
   * Private; instances come only from bind, once ivAvatar is known to exist.
   */
  private ItemZuzhanglistIndex0Binding(@NonNull LinearLayout rootView,
      @NonNull XfermodeImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZuzhanglistIndex0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZuzhanglistIndex0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_zuzhanglist_index0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZuzhanglistIndex0Binding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by id.
    int id;
    // If iv_avatar is absent, the break skips construction and the throw names that id.
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      return new ItemZuzhanglistIndex0Binding((LinearLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
