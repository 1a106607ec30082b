/*
 * Binds the item_userlianmai_list layout: inflate builds the views, and bind collects the
 * AvatarView, GenderView, LevelView and the name and tvPk texts under the LinearLayout root into
 * one holder. Lookups run in a fixed order; the first id not found ends bind with a
 * NullPointerException naming it, and a root that is not a LinearLayout fails the cast on return.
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
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemUserlianmaiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPk;

  private ItemUserlianmaiListBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull LevelView levelView,
      @NonNull TextView tvName, @NonNull TextView tvPk) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.levelView = levelView;
    this.tvName = tvName;
    this.tvPk = tvPk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlianmaiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlianmaiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attaching is done separately, so bind sees the inflated
    // root rather than parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_userlianmai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlianmaiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing; if only tv_pk is absent, the four earlier views are found and the message names
    // tv_pk.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ItemUserlianmaiListBinding((LinearLayout) rootView, avatarView, ivGender, levelView,
          tvName, tvPk);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
