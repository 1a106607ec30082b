/*
 * Holds typed references to the views of the item_userlist_roomonline layout, which has a
 * RelativeLayout root and nine required children. Both inflate overloads inflate that layout and
 * pass its root to bind, and bind is also the entry point for a root that was inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds an instance only when all nine are
 * found. A returned binding therefore never holds a null field, and a missing child ends in an
 * exception instead.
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

public final class ItemUserlistRoomonlineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that bind received, cast
   * to RelativeLayout.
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
  public final ImageView ivOfficial;

  @NonNull
  public final LevelView levelView;

  /**
   * A second LevelView, bound from its own id levelViewAnchor and separate from levelView; the
   * layout must contain both of them.
   */
  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsernumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ItemUserlistRoomonlineBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivAdmin, @NonNull GenderView ivGender,
      @NonNull ImageView ivOfficial, @NonNull LevelView levelView,
      @NonNull LevelView levelViewAnchor, @NonNull TextView tvHaomapre, @NonNull TextView tvName,
      @NonNull TextView tvUsernumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivAdmin = ivAdmin;
    this.ivGender = ivGender;
    this.ivOfficial = ivOfficial;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvUsernumber = tvUsernumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to one itself.
   */
  @NonNull
  public static ItemUserlistRoomonlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistRoomonlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching. With true, inflate would return the parent rather than the item root, and bind
    // needs the item root.
    View root = inflater.inflate(R.layout.item_userlist_roomonline, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The add happens before bind runs, so
      // a child that bind cannot find still throws after the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistRoomonlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the exception names the
      // first in the sequence. For example, if ivAdmin and tv_name are both absent, id still holds
      // R.id.ivAdmin at the break.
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

      id = R.id.ivOfficial;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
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

      // The cast requires the root to be a RelativeLayout. Any other root type fails here with a
      // ClassCastException, even after every child was found.
      return new ItemUserlistRoomonlineBinding((RelativeLayout) rootView, avatarView, ivAdmin,
          ivGender, ivOfficial, levelView, levelViewAnchor, tvHaomapre, tvName, tvUsernumber);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // yields the package:id/name form that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
