/*
 * Binds the item_attention_liveuser layout, which has a LinearLayout root and three required
 * children: the avatarRL RelativeLayout, an AvatarView and the tv_name TextView. bind checks them
 * in that order under the root and builds the binding only when all three are found. Otherwise it
 * throws with the resource name of the first missing one.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemAttentionLiveuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarRL;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView tvName;

  private ItemAttentionLiveuserBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarRL, @NonNull AvatarView avatarView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarRL = avatarRL;
    this.avatarView = avatarView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionLiveuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionLiveuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the inflater does not attach the view; attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.item_attention_liveuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionLiveuserBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // If avatarView is missing but avatarRL is present, id is left set to R.id.avatarView and
    // tv_name is never looked up.
    missingId: {
      id = R.id.avatarRL;
      RelativeLayout avatarRL = ViewBindings.findChildViewById(rootView, id);
      if (avatarRL == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemAttentionLiveuserBinding((LinearLayout) rootView, avatarRL, avatarView,
          tvName);
    }
    // Runs only after a break, since a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
