/*
 * Binds the five children of an item_live_attention_user layout, rooted in a LinearLayout, to
 * final fields. inflate builds the view tree and passes it to bind, which finds each child by id
 * and throws on the first one absent, so no binding exists with a null field.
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
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

public final class ItemLiveAttentionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BiaoQianView biaoqianView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout userRL;

  private ItemLiveAttentionUserBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull BiaoQianView biaoqianView,
      @NonNull GenderView ivGender, @NonNull TextView tvName, @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.biaoqianView = biaoqianView;
    this.ivGender = ivGender;
    this.tvName = tvName;
    this.userRL = userRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAttentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent. It is the same as inflate(inflater, null, false) and returns a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAttentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent-specific layout params without being
    // attached during inflation. If attachToParent is true, addView then appends the root as the
    // parent's last child.
    View root = inflater.inflate(R.layout.item_live_attention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAttentionUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The message can name avatarView, biaoqianView, iv_gender, tv_name or userRL, whichever is
    // first absent in that order.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.biaoqianView;
      BiaoQianView biaoqianView = ViewBindings.findChildViewById(rootView, id);
      if (biaoqianView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // tv_name and userRL use the same ids as in the attention list binding. Each binding
      // searches only under its own root, so the shared ids do not clash.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // If bind is handed a root that is not a LinearLayout, this cast throws ClassCastException,
      // and only after all five lookups have passed.
      return new ItemLiveAttentionUserBinding((LinearLayout) rootView, avatarView, biaoqianView,
          ivGender, tvName, userRL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
