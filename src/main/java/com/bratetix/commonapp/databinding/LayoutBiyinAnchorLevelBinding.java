/*
 * Binds the layout_biyin_anchor_level resource to typed fields: a LevelView, a progress image, a
 * RelativeLayout and two text views. inflate builds the view tree and passes its root to bind,
 * which looks up each child by id and builds the holder only after all of them are found. The
 * fields and ids match those of LayoutBiyinRankLevelBinding; only the inflated layout resource
 * differs.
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
import com.bratetix.commonapp.widget.view.user.LevelView;

public final class LayoutBiyinAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  /**
   * Typed as the app's LevelView, so the view with id levelView must be of that class; a view of
   * another class fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LevelView levelView;

  @NonNull
  public final RelativeLayout progressRL;

  @NonNull
  public final TextView tvNextdes;

  @NonNull
  public final TextView tvRankValue;

  private LayoutBiyinAnchorLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgress, @NonNull LevelView levelView,
      @NonNull RelativeLayout progressRL, @NonNull TextView tvNextdes,
      @NonNull TextView tvRankValue) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.levelView = levelView;
    this.progressRL = progressRL;
    this.tvNextdes = tvNextdes;
    this.tvRankValue = tvRankValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBiyinAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added with addView
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static LayoutBiyinAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_biyin_anchor_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiyinAnchorLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result breaks to the code after the block with id still set to the failing lookup,
    // so the message names only the first missing view.
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.progressRL;
      RelativeLayout progressRL = ViewBindings.findChildViewById(rootView, id);
      if (progressRL == null) {
        break missingId;
      }

      id = R.id.tv_nextdes;
      TextView tvNextdes = ViewBindings.findChildViewById(rootView, id);
      if (tvNextdes == null) {
        break missingId;
      }

      id = R.id.tv_rank_value;
      TextView tvRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankValue == null) {
        break missingId;
      }

      return new LayoutBiyinAnchorLevelBinding((RelativeLayout) rootView, ivProgress, levelView,
          progressRL, tvNextdes, tvRankValue);
    }
    // For example, with iv_progress present but levelView absent, id is R.id.levelView and the
    // message ends in "<package>:id/levelView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
