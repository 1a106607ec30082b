/*
 * Binds the fm_user_info layout: a LinearLayout root holding two nested LinearLayouts, a
 * RecyclerView and a TextView, each found by ID. bind tries them in the fixed order ll_gift,
 * ll_intimate_rank, rcy_user_gift, tv_user_info_gift_has. The first lookup that fails stops the
 * search and becomes the ID named in the thrown exception, so later views are never checked.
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

public final class FmUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llIntimateRank;

  @NonNull
  public final RecyclerView rcyUserGift;

  @NonNull
  public final TextView tvUserInfoGiftHas;

  private FmUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llIntimateRank, @NonNull RecyclerView rcyUserGift,
      @NonNull TextView tvUserInfoGiftHas) {
    this.rootView = rootView;
    this.llGift = llGift;
    this.llIntimateRank = llIntimateRank;
    this.rcyUserGift = rcyUserGift;
    this.tvUserInfoGiftHas = tvUserInfoGiftHas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A successful pass returns from inside this labeled block, so the code after it runs only
    // when some required view was missing.
    missingId: {
      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_intimate_rank;
      LinearLayout llIntimateRank = ViewBindings.findChildViewById(rootView, id);
      if (llIntimateRank == null) {
        break missingId;
      }

      id = R.id.rcy_user_gift;
      RecyclerView rcyUserGift = ViewBindings.findChildViewById(rootView, id);
      if (rcyUserGift == null) {
        break missingId;
      }

      id = R.id.tv_user_info_gift_has;
      TextView tvUserInfoGiftHas = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoGiftHas == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // even when all four children exist.
      return new FmUserInfoBinding((LinearLayout) rootView, llGift, llIntimateRank, rcyUserGift,
          tvUserInfoGiftHas);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout's own ID. For example, it ends in id/rcy_user_gift when only the recycler is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
