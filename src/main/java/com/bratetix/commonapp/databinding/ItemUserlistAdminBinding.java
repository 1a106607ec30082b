/*
 * Creates and holds typed references to the views of the item_userlist_admin layout, whose root is
 * a RelativeLayout with seven required child views. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A built instance exposes only the root
 * and the children it found, and holds no other state.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public final class ItemUserlistAdminBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final TextView ivStatus;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SummaryView tvSumary;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already checked for null.
   */
  private ItemUserlistAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivAdmin, @NonNull GenderView ivGender,
      @NonNull TextView ivStatus, @NonNull LevelView levelView, @NonNull TextView tvName,
      @NonNull SummaryView tvSumary) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivAdmin = ivAdmin;
    this.ivGender = ivGender;
    this.ivStatus = ivStatus;
    this.levelView = levelView;
    this.tvName = tvName;
    this.tvSumary = tvSumary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlistAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent gives the root layout params that suit that parent. Attach is kept
   * off so the inflater returns the root itself rather than the parent, and the root is added by
   * hand when asked. A true attachToParent needs a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static ItemUserlistAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_userlist_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistAdminBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_status;
      TextView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, in the order avatarView, ivAdmin, iv_gender,
      // iv_status, levelView, tv_name, tv_sumary.
      return new ItemUserlistAdminBinding((RelativeLayout) rootView, avatarView, ivAdmin, ivGender,
          ivStatus, levelView, tvName, tvSumary);
    }
    // Example: if the layout has no tv_name view, id still holds R.id.tv_name when the break
    // happens. The message then reads "Missing required view with ID: " followed by the
    // package:id/tv_name resource name, and tv_sumary is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
