/*
 * Binds the it_rank_self layout, a LinearLayout root with an AvatarView, a TextView, a
 * MediumBoldTextView and a RankDesView. Either inflate method builds the tree and forwards its
 * root to bind. bind resolves the four children in order and builds the binding only when all are
 * present. Callers then fill the row through the public final fields; the binding holds no other
 * state.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

import lib.textview.MediumBoldTextView;

public final class ItRankSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivRankSelfAvatarView;

  @NonNull
  public final TextView tvRankSelfName;

  @NonNull
  public final MediumBoldTextView tvRankSelfPosition;

  /**
   * Despite its tv prefix, this field is typed as RankDesView rather than TextView.
   */
  @NonNull
  public final RankDesView tvRankSelfRankdes;

  private ItRankSelfBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView ivRankSelfAvatarView, @NonNull TextView tvRankSelfName,
      @NonNull MediumBoldTextView tvRankSelfPosition, @NonNull RankDesView tvRankSelfRankdes) {
    this.rootView = rootView;
    this.ivRankSelfAvatarView = ivRankSelfAvatarView;
    this.tvRankSelfName = tvRankSelfName;
    this.tvRankSelfPosition = tvRankSelfPosition;
    this.tvRankSelfRankdes = tvRankSelfRankdes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItRankSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItRankSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's top view rather than parent because attachToRoot is false. bind depends
    // on that when it casts to LinearLayout.
    View root = inflater.inflate(R.layout.it_rank_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItRankSelfBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView for the ID, so the root's
      // own ID is not matched here.
      id = R.id.iv_rank_self_avatarView;
      AvatarView ivRankSelfAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSelfAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_rank_self_name;
      TextView tvRankSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSelfName == null) {
        break missingId;
      }

      id = R.id.tv_rank_self_position;
      MediumBoldTextView tvRankSelfPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSelfPosition == null) {
        break missingId;
      }

      id = R.id.tv_rank_self_rankdes;
      RankDesView tvRankSelfRankdes = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSelfRankdes == null) {
        break missingId;
      }

      // Example: if tv_rank_self_position were absent, execution would never reach this line. The
      // block would break with id at R.id.tv_rank_self_position, and tv_rank_self_rankdes would
      // not be searched.
      return new ItRankSelfBinding((LinearLayout) rootView, ivRankSelfAvatarView, tvRankSelfName,
          tvRankSelfPosition, tvRankSelfRankdes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
