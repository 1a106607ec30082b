/*
 * Gives typed access to the views of the ac_gift_list layout: an avatar, a list, three count texts
 * and a user text, plus the root LinearLayout. The inflate overloads inflate the layout and call
 * bind. bind checks each required id in order and builds the object only when all of them are
 * found, throwing otherwise. Fields are set once in the constructor and never changed.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class AcGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Same object as rootView, published as a public field, while rootView itself is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rcyGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftCount2;

  @NonNull
  public final TextView tvGiftCount3;

  @NonNull
  public final TextView tvUser;

  private AcGiftListBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout main, @NonNull RecyclerView rcyGift, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGiftCount2, @NonNull TextView tvGiftCount3, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.main = main;
    this.rcyGift = rcyGift;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftCount2 = tvGiftCount2;
    this.tvGiftCount3 = tvGiftCount3;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added afterwards with addView, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.ac_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here with id set to the view just tried. For example, a missing
    // tv_gift_count2 ends binding after avatar_view, rcy_gift and tv_gift_count were found, and
    // the exception reports tv_gift_count2.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it. A root that is not a LinearLayout throws
      // ClassCastException here, before rcy_gift and the rest are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rcy_gift;
      RecyclerView rcyGift = ViewBindings.findChildViewById(rootView, id);
      if (rcyGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count2;
      TextView tvGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count3;
      TextView tvGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount3 == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as main.
      return new AcGiftListBinding((LinearLayout) rootView, avatarView, main, rcyGift, tvGiftCount,
          tvGiftCount2, tvGiftCount3, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
