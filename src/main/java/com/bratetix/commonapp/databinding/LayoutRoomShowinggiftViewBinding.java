/*
 * Binds the views of the layout_room_showinggift_view layout to typed public fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which end in bind, or passes an existing root straight to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when every one is
 * present. The resulting object holds final references and no other state, so each access returns
 * the same views for its lifetime.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

import lib.flashsupport.FlashView;

public final class LayoutRoomShowinggiftViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as parentRL, because
   * bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final View giftBackground;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final FrameLayout giftIconContainer;

  @NonNull
  public final ImageView ivBai;

  @NonNull
  public final ImageView ivBaiwan;

  @NonNull
  public final ImageView ivBei;

  @NonNull
  public final ImageView ivGe;

  @NonNull
  public final ImageView ivQian;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivShi;

  @NonNull
  public final ImageView ivShiwan;

  @NonNull
  public final FlashView ivShowingFlash;

  @NonNull
  public final ImageView ivShowingGift;

  @NonNull
  public final ImageView ivWan;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentRL;

  @NonNull
  public final ConstraintLayout rewardRL;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMultiply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private LayoutRoomShowinggiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout countContainer,
      @NonNull View giftBackground, @NonNull ConstraintLayout giftContainer,
      @NonNull FrameLayout giftIconContainer, @NonNull ImageView ivBai, @NonNull ImageView ivBaiwan,
      @NonNull ImageView ivBei, @NonNull ImageView ivGe, @NonNull ImageView ivQian,
      @NonNull ImageView ivReward, @NonNull ImageView ivShi, @NonNull ImageView ivShiwan,
      @NonNull FlashView ivShowingFlash, @NonNull ImageView ivShowingGift, @NonNull ImageView ivWan,
      @NonNull ConstraintLayout parentRL, @NonNull ConstraintLayout rewardRL,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvMultiply,
      @NonNull TextView tvName, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.countContainer = countContainer;
    this.giftBackground = giftBackground;
    this.giftContainer = giftContainer;
    this.giftIconContainer = giftIconContainer;
    this.ivBai = ivBai;
    this.ivBaiwan = ivBaiwan;
    this.ivBei = ivBei;
    this.ivGe = ivGe;
    this.ivQian = ivQian;
    this.ivReward = ivReward;
    this.ivShi = ivShi;
    this.ivShiwan = ivShiwan;
    this.ivShowingFlash = ivShowingFlash;
    this.ivShowingGift = ivShowingGift;
    this.ivWan = ivWan;
    this.parentRL = parentRL;
    this.rewardRL = rewardRL;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvMultiply = tvMultiply;
    this.tvName = tvName;
    this.tvReward = tvReward;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a container itself.
   */
  @NonNull
  public static LayoutRoomShowinggiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false and attaching happens separately, so parent only
   * supplies layout params during inflation; when attachToParent is true, parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static LayoutRoomShowinggiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_showinggift_view, parent, false);
    // Attaching after inflation, rather than letting the inflater do it, keeps root pointing at
    // the layout's own root instead of at the parent, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the layout's root and must be a ConstraintLayout, or the casts below
   * throw ClassCastException. Each lookup searches only below rootView through
   * ViewBindings.findChildViewById, and a null result jumps out of the labeled block.
   */
  @NonNull
  public static LayoutRoomShowinggiftViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins; for example, if iv_bei and
      // tv_name are both absent, the exception names iv_bei because it is checked earlier.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.countContainer;
      LinearLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.giftBackground;
      View giftBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftIconContainer;
      FrameLayout giftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_bai;
      ImageView ivBai = ViewBindings.findChildViewById(rootView, id);
      if (ivBai == null) {
        break missingId;
      }

      id = R.id.iv_baiwan;
      ImageView ivBaiwan = ViewBindings.findChildViewById(rootView, id);
      if (ivBaiwan == null) {
        break missingId;
      }

      id = R.id.iv_bei;
      ImageView ivBei = ViewBindings.findChildViewById(rootView, id);
      if (ivBei == null) {
        break missingId;
      }

      id = R.id.iv_ge;
      ImageView ivGe = ViewBindings.findChildViewById(rootView, id);
      if (ivGe == null) {
        break missingId;
      }

      id = R.id.iv_qian;
      ImageView ivQian = ViewBindings.findChildViewById(rootView, id);
      if (ivQian == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_shi;
      ImageView ivShi = ViewBindings.findChildViewById(rootView, id);
      if (ivShi == null) {
        break missingId;
      }

      id = R.id.iv_shiwan;
      ImageView ivShiwan = ViewBindings.findChildViewById(rootView, id);
      if (ivShiwan == null) {
        break missingId;
      }

      id = R.id.iv_showing_flash;
      FlashView ivShowingFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivShowingFlash == null) {
        break missingId;
      }

      id = R.id.iv_showing_gift;
      ImageView ivShowingGift = ViewBindings.findChildViewById(rootView, id);
      if (ivShowingGift == null) {
        break missingId;
      }

      id = R.id.iv_wan;
      ImageView ivWan = ViewBindings.findChildViewById(rootView, id);
      if (ivWan == null) {
        break missingId;
      }

      // The root itself is used as parentRL instead of a lookup, so no missing-id check applies
      // here; id still holds iv_wan's id, which does no harm because the next lookup overwrites it
      // before any break.
      ConstraintLayout parentRL = (ConstraintLayout) rootView;

      id = R.id.rewardRL;
      ConstraintLayout rewardRL = ViewBindings.findChildViewById(rootView, id);
      if (rewardRL == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_multiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only after every check has passed, so no field of the new binding is null.
      return new LayoutRoomShowinggiftViewBinding((ConstraintLayout) rootView, avatarView,
          countContainer, giftBackground, giftContainer, giftIconContainer, ivBai, ivBaiwan, ivBei,
          ivGe, ivQian, ivReward, ivShi, ivShiwan, ivShowingFlash, ivShowingGift, ivWan, parentRL,
          rewardRL, tvContent, tvCount, tvMultiply, tvName, tvReward);
    }
    // Reached only through break. id holds the id of the failed lookup, and getResourceName turns
    // it into a readable package:type/name string, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
