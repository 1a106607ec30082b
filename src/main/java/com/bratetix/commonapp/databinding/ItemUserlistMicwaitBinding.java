/*
 * Wraps the item_userlist_micwait layout. Either inflate overload builds the view tree from that
 * layout and passes its root to bind, which finds the seven required children by id and only then
 * calls the private constructor. The holder keeps its ConstraintLayout root plus one final
 * reference per child, so callers reach children through fields instead of repeated lookups. A
 * missing child makes bind throw with the first absent id, so no instance ever has a null field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class ItemUserlistMicwaitBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root it is given to ConstraintLayout, so a
   * top view of another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvStatus;

  private ItemUserlistMicwaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LevelView levelView,
      @NonNull LevelView levelViewAnchor, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPos, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPos = tvPos;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlistMicwaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistMicwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so inflate returns the
    // layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_userlist_micwait, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistMicwaitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with avatarView found and levelView absent, the break leaves id at R.id.levelView,
    // and the message below names that resource.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemUserlistMicwaitBinding((ConstraintLayout) rootView, avatarView, levelView,
          levelViewAnchor, tvName, tvNumber, tvPos, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
