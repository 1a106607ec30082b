/*
 * Binds the item_ugvlist_hor layout: inflate builds the views from the layout, and bind collects
 * the avatar, the itemLL container and the name and time texts from under the LinearLayout root
 * into one holder whose fields never change. Lookups run in a fixed order, and the first id not
 * found ends binding with an exception, so no partly filled holder is ever returned.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemUgvlistHorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout itemLL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemUgvlistHorBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout itemLL, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.itemLL = itemLL;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUgvlistHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUgvlistHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root is added by hand below so that bind
    // receives the inflated root, not the parent. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_ugvlist_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgvlistHorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the code after this block with id still set to that view, so
    // the message names it; with avatarView and itemLL found but tv_name missing, the message
    // names tv_name and tv_time is never looked up.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.itemLL;
      LinearLayout itemLL = ViewBindings.findChildViewById(rootView, id);
      if (itemLL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemUgvlistHorBinding((LinearLayout) rootView, avatarView, itemLL, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
