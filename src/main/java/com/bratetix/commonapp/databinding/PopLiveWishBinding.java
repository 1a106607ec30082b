/*
 * Wraps the pop_live_wish layout, a LinearLayout holding a RecyclerView and two TextViews, in a
 * typed holder. Inflation always flows through bind, which resolves each child by id and either
 * builds the holder or throws naming the first view it could not find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class PopLiveWishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyWish;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvWishName;

  /**
   * Reached only from bind, after every child has been resolved to a non-null view.
   */
  private PopLiveWishBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyWish,
      @NonNull TextView tvAsk, @NonNull TextView tvWishName) {
    this.rootView = rootView;
    this.rcyWish = rcyWish;
    this.tvAsk = tvAsk;
    this.tvWishName = tvWishName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. Attachment happens only through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_live_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveWishBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView rcy_wish is checked first, then tv_ask, then tv_wish_name. Because id is
    // overwritten before each search, a break leaves it holding the id of the view that was
    // missing.
    missingId: {
      id = R.id.rcy_wish;
      RecyclerView rcyWish = ViewBindings.findChildViewById(rootView, id);
      if (rcyWish == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_wish_name;
      TextView tvWishName = ViewBindings.findChildViewById(rootView, id);
      if (tvWishName == null) {
        break missingId;
      }

      return new PopLiveWishBinding((LinearLayout) rootView, rcyWish, tvAsk, tvWishName);
    }
    // For example, if rcy_wish and tv_ask exist but tv_wish_name does not, id is R.id.tv_wish_name
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
