/*
 * Binds one inflated item_notice_fav tree, a RelativeLayout root holding an AvatarView and one
 * text view. inflate creates the tree and passes it to bind. bind requires both children and
 * throws, naming the first absent ID, when either is missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemNoticeFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView tvTxt;

  /**
   * The constructor is private; bind calls it only after both children are found.
   */
  private ItemNoticeFavBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies layout params only. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_notice_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the missing view.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is another layout type.
      return new ItemNoticeFavBinding((RelativeLayout) rootView, avatarView, tvTxt);
    }
    // For example, if avatarView is found but tv_txt is not, the message gives tv_txt's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
