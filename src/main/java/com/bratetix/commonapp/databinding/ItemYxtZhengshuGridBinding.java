/*
 * Binds the item_yxt_zhengshu_grid layout, whose ConstraintLayout root holds a CardView, an
 * ImageView and a status TextView. The inflate overloads inflate the layout detached and call
 * bind. bind looks up the three views in order and passes them to the private constructor, or
 * throws naming the first one missing. All fields are final and non-null once a binding exists.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemYxtZhengshuGridBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ConstraintLayout; bind's cast requires the inflated root to be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvPassStatus;

  /**
   * Private, so every binding has passed bind's three lookups.
   */
  private ItemYxtZhengshuGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverCard, @NonNull ImageView ivCover, @NonNull TextView tvPassStatus) {
    this.rootView = rootView;
    this.coverCard = coverCard;
    this.ivCover = ivCover;
    this.tvPassStatus = tvPassStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYxtZhengshuGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYxtZhengshuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout's root rather than the parent. Any
    // addView happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yxt_zhengshu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYxtZhengshuGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // A break carries the failing id to the throw. For example, if coverCard is missing, the error
    // names coverCard even when iv_cover is also absent, since coverCard is checked first.
    missingId: {
      id = R.id.coverCard;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_pass_status;
      TextView tvPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPassStatus == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemYxtZhengshuGridBinding((ConstraintLayout) rootView, coverCard, ivCover,
          tvPassStatus);
    }
    // Resolves the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
