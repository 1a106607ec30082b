/*
 * Exposes the views of layout_biyin_rank_level as final public fields: a progress image, a
 * LevelView, a RelativeLayout and two text views. Both inflate overloads inflate that resource and
 * call bind. bind searches the root's children by id in a fixed order and builds the holder only
 * if none is missing; otherwise it throws a NullPointerException naming the first absent id. Its
 * ids and field types are the same as those of LayoutBiyinAnchorLevelBinding.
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

public final class LayoutBiyinRankLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's root must
   * be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final RelativeLayout progressRL;

  @NonNull
  public final TextView tvNextdes;

  @NonNull
  public final TextView tvRankValue;

  private LayoutBiyinRankLevelBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout parameters until it is added to a container.
   */
  @NonNull
  public static LayoutBiyinRankLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiyinRankLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attaching is done by addView
    // below, so the binding still wraps the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_biyin_rank_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiyinRankLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Construction happens only after the fifth lookup succeeds; any earlier null skips it.
      return new LayoutBiyinRankLevelBinding((RelativeLayout) rootView, ivProgress, levelView,
          progressRL, tvNextdes, tvRankValue);
    }
    // getResourceName turns the failing int id into its "package:type/entry" form, for example
    // "<package>:id/tv_nextdes" when only tv_nextdes is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
