/*
 * Binds the activity_leida layout: a ConstraintLayout root holding a background image, a Lottie
 * animation view and three text views. inflate inflates the layout and hands the root to bind.
 * bind resolves the five children in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id, so callers never
 * get a binding with a null field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.commonapp.R;

public final class ActivityLeidaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLotBg;

  @NonNull
  public final LottieAnimationView lotView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUserTip;

  private ActivityLeidaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLotBg,
      @NonNull LottieAnimationView lotView, @NonNull TextView tvConfirm, @NonNull TextView tvSkip,
      @NonNull TextView tvUserTip) {
    this.rootView = rootView;
    this.ivLotBg = ivLotBg;
    this.lotView = lotView;
    this.tvConfirm = tvConfirm;
    this.tvSkip = tvSkip;
    this.tvUserTip = tvUserTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeidaBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives a detached root that carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added manually below instead,
    // and that requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_leida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeidaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_lot_bg, lotView, tv_confirm, tv_skip, tv_user_tip. Since id is
    // set just before each search, a missing tv_skip leaves id equal to R.id.tv_skip when control
    // leaves the block.
    missingId: {
      id = R.id.iv_lot_bg;
      ImageView ivLotBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLotBg == null) {
        break missingId;
      }

      id = R.id.lotView;
      // The view found under lotView must be a LottieAnimationView, because the result is typed
      // that way.
      LottieAnimationView lotView = ViewBindings.findChildViewById(rootView, id);
      if (lotView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's outermost element must be one.
      return new ActivityLeidaBinding((ConstraintLayout) rootView, ivLotBg, lotView, tvConfirm,
          tvSkip, tvUserTip);
    }
    // The message holds the resource name, not the raw integer, which makes it readable in a stack
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
