/*
 * Binds item_live_clan_grid, a LinearLayout root holding a cover container, cover image, cover
 * icons and a status view. The inflate overloads create the tree and hand it to bind. bind checks
 * the four children in order and either returns a fully filled binding or throws, naming the first
 * missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.StatusView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemLiveClanGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final StatusView statusView;

  /**
   * bind is the only caller, so every argument here has already been found and cast.
   */
  private ItemLiveClanGridBinding(@NonNull LinearLayout rootView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveClanGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveClanGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, not parent, because attachToRoot is false; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_live_clan_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveClanGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups are coverIconsView, coverRL, iv_cover and statusView. If coverRL is missing, the
    // coverIconsView already found is dropped when the block is left.
    missingId: {
      id = R.id.coverIconsView;
      CoverIconsView coverIconsView = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after the four lookups.
      return new ItemLiveClanGridBinding((LinearLayout) rootView, coverIconsView, coverRL, ivCover,
          statusView);
    }
    // Every break comes right after id is assigned, so getResourceName always gets the id that was
    // just searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
