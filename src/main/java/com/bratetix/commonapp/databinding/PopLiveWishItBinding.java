/*
 * Gives typed access to the pop_live_wish_it layout, whose LinearLayout root holds an ImageView, a
 * ProgressBar and five TextViews. The inflate overloads create the tree and delegate to bind, and
 * bind resolves all seven children by id before creating the holder through the private
 * constructor. A binding either has every field non-null or is never created, because any absent
 * view makes bind throw instead of returning.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class PopLiveWishItBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView resolved from iv_gift_img. It is the first id bind searches, so a layout lacking it
   * fails before any other lookup.
   */
  @NonNull
  public final ImageView ivGiftImg;

  /**
   * ProgressBar resolved from pg_gift_progess. The field keeps the spelling of the layout id it
   * comes from.
   */
  @NonNull
  public final ProgressBar pgGiftProgess;

  /**
   * tvGiftCount1 and tvGiftCount2 are separate views from tv_gift_count1 and tv_gift_count2, each
   * looked up on its own.
   */
  @NonNull
  public final TextView tvGiftCount1;

  @NonNull
  public final TextView tvGiftCount2;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftSend;

  private PopLiveWishItBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftImg,
      @NonNull ProgressBar pgGiftProgess, @NonNull TextView tvGiftCount1,
      @NonNull TextView tvGiftCount2, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice,
      @NonNull TextView tvGiftSend) {
    this.rootView = rootView;
    this.ivGiftImg = ivGiftImg;
    this.pgGiftProgess = pgGiftProgess;
    this.tvGiftCount1 = tvGiftCount1;
    this.tvGiftCount2 = tvGiftCount2;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftSend = tvGiftSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveWishItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveWishItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to obtain layout params. addView then attaches the root when
    // asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.pop_live_wish_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveWishItBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_gift_img, pg_gift_progess, tv_gift_count1, tv_gift_count2,
    // tv_gift_name, tv_gift_price, tv_gift_send. The first one that returns null ends the block
    // with id left on it.
    missingId: {
      id = R.id.iv_gift_img;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.pg_gift_progess;
      ProgressBar pgGiftProgess = ViewBindings.findChildViewById(rootView, id);
      if (pgGiftProgess == null) {
        break missingId;
      }

      id = R.id.tv_gift_count1;
      TextView tvGiftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count2;
      TextView tvGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new PopLiveWishItBinding((LinearLayout) rootView, ivGiftImg, pgGiftProgess,
          tvGiftCount1, tvGiftCount2, tvGiftName, tvGiftPrice, tvGiftSend);
    }
    // For example, if only tv_gift_price is absent, the first five lookups pass, id is
    // R.id.tv_gift_price, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
