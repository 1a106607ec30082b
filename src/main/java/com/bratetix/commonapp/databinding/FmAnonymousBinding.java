/*
 * Binds six children of the fm_anonymous layout under a LinearLayout root: three ImageViews, a
 * RecyclerView, a TextView and a plain View. A tree built by either inflate overload is handed to
 * bind, which resolves the six ids in a fixed order and throws on the first one that is absent. A
 * returned instance therefore has every field non-null. Wiring the RecyclerView's adapter or
 * filling the views is left entirely to callers.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class FmAnonymousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarReview;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rcyCard;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final View vToastLoc;

  private FmAnonymousBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarReview,
      @NonNull ImageView ivActive, @NonNull ImageView ivCancel, @NonNull RecyclerView rcyCard,
      @NonNull TextView tvValidTime, @NonNull View vToastLoc) {
    this.rootView = rootView;
    this.avatarReview = avatarReview;
    this.ivActive = ivActive;
    this.ivCancel = ivCancel;
    this.rcyCard = rcyCard;
    this.tvValidTime = tvValidTime;
    this.vToastLoc = vToastLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true a non-null parent is
    // required, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fm_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmAnonymousBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: avatar_review, iv_active, iv_cancel, rcy_card, tv_valid_time,
      // v_toast_loc. Only the first absent id is reported.
      id = R.id.avatar_review;
      ImageView avatarReview = ViewBindings.findChildViewById(rootView, id);
      if (avatarReview == null) {
        break missingId;
      }

      id = R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rcy_card;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment rather than being treated as missing.
      RecyclerView rcyCard = ViewBindings.findChildViewById(rootView, id);
      if (rcyCard == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.v_toast_loc;
      // Because the target type is View, this lookup can fail only by the id being absent, never
      // by a type mismatch.
      View vToastLoc = ViewBindings.findChildViewById(rootView, id);
      if (vToastLoc == null) {
        break missingId;
      }

      return new FmAnonymousBinding((LinearLayout) rootView, avatarReview, ivActive, ivCancel,
          rcyCard, tvValidTime, vToastLoc);
    }
    // Turns the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
