/*
 * Binds the item_gameroom_list layout to a holder with a CardView root and three AutoSizeImageView
 * children. inflate builds the view tree from the layout and passes its root to bind. bind finds
 * the three children by id and stores them in public final fields, so callers never call
 * findViewById again. bind can also be called on its own, for a root view that was inflated
 * elsewhere.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeImageView;

public final class ItemGameroomListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to CardView, so the layout's top element
   * must be a CardView or that cast throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AutoSizeImageView ivGame;

  @NonNull
  public final AutoSizeImageView ivRank;

  @NonNull
  public final AutoSizeImageView ivStart;

  private ItemGameroomListBinding(@NonNull CardView rootView, @NonNull AutoSizeImageView ivGame,
      @NonNull AutoSizeImageView ivRank, @NonNull AutoSizeImageView ivStart) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivRank = ivRank;
    this.ivStart = ivStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameroomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root. Attaching is a separate step below, which keeps the inflated root, not the parent, as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.item_gameroom_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameroomListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_game;
      AutoSizeImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AutoSizeImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AutoSizeImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      return new ItemGameroomListBinding((CardView) rootView, ivGame, ivRank, ivStart);
    }
    // id still holds the last id tried, so the message names the first child not found. For
    // example, if iv_game is found and iv_rank is absent, the text ends in the iv_rank resource
    // name and iv_start is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
