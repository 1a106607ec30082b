/*
 * Binds the layout_roomadv_daily_wish_item layout, a RelativeLayout root with two ImageViews and a
 * TextView, to final fields. Either inflate overload ends in bind. bind requires all three
 * children and otherwise throws a NullPointerException naming the first id it failed to find.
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

public final class LayoutRoomadvDailyWishItemBinding implements ViewBinding {
  /**
   * The same object passed to bind, typed as RelativeLayout for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  /**
   * Private and unchecked; bind calls it only once it has found all three views.
   */
  private LayoutRoomadvDailyWishItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftPic, @NonNull ImageView ivPic, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivGiftPic = ivGiftPic;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomadvDailyWishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomadvDailyWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_roomadv_daily_wish_item, parent, false);
    // Inflating without attaching and then adding keeps root as the layout's own RelativeLayout;
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomadvDailyWishItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_gift_pic and tv_content are both missing,
      // the message names iv_gift_pic.
      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutRoomadvDailyWishItemBinding((RelativeLayout) rootView, ivGiftPic, ivPic,
          tvContent);
    }
    // Reached only by break, with id set to the id of the failed lookup, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
