/*
 * Binds the it_gift_page layout to typed final references: a LinearLayout root with a
 * RecyclerLeftThirdImageView background, an ImageView and two TextViews. Both inflate overloads
 * load the layout and pass the root to bind, which must find all four children before it
 * constructs the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.page.user.RecyclerLeftThirdImageView;

public final class ItGiftPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerLeftThirdImageView ivGiftBg;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftProgress;

  /**
   * Reached only from bind, so all four arguments are non-null views from one inflated tree.
   */
  private ItGiftPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerLeftThirdImageView ivGiftBg, @NonNull ImageView ivGiftImg,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftProgress) {
    this.rootView = rootView;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftImg = ivGiftImg;
    this.tvGiftName = tvGiftName;
    this.tvGiftProgress = tvGiftProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.it_gift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItGiftPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The first missing child exits the block with id pointing at it. For example, if iv_gift_bg
    // and iv_gift_img exist but tv_gift_name does not, the exception names tv_gift_name and
    // tv_gift_progress is never looked up.
    missingId: {
      id = R.id.iv_gift_bg;
      RecyclerLeftThirdImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_img;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_progress;
      TextView tvGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftProgress == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a LinearLayout.
      return new ItGiftPageBinding((LinearLayout) rootView, ivGiftBg, ivGiftImg, tvGiftName,
          tvGiftProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
