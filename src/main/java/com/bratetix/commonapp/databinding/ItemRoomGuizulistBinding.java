/*
 * Binds the item_room_guizulist layout: a RelativeLayout holding custom avatar, gender, icon and
 * level views plus three text views. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves all seven ids one by one and builds the binding only when every lookup
 * returns a view. Otherwise it throws an exception naming the first id it could not find.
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
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemRoomGuizulistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final GuiZuImgView ivIcon;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsernumber;

  private ItemRoomGuizulistBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull GenderView ivGender, @NonNull GuiZuImgView ivIcon,
      @NonNull LevelView levelView, @NonNull TextView tvHaomapre, @NonNull TextView tvName,
      @NonNull TextView tvUsernumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivGender = ivGender;
    this.ivIcon = ivIcon;
    this.levelView = levelView;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvUsernumber = tvUsernumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGuizulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomGuizulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attaching stays
    // optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_guizulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGuizulistBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Lookups run avatarView, iv_gender, iv_icon, levelView, tv_haomapre, tv_name, tv_usernumber,
    // and stop at the first failure. With levelView and tv_name both absent, the message names
    // levelView, and the later ids are never checked.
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

      id = R.id.iv_icon;
      // The generic lookup casts to the declared type, so a view with id iv_icon that is not a
      // GuiZuImgView throws ClassCastException here rather than breaking out.
      GuiZuImgView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_usernumber;
      TextView tvUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ItemRoomGuizulistBinding((RelativeLayout) rootView, avatarView, ivGender, ivIcon,
          levelView, tvHaomapre, tvName, tvUsernumber);
    }
    // id holds the id whose lookup returned null. getResourceName renders it as package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
