/*
 * Holds typed references to the item_skill_banner layout: a RelativeLayout root containing an
 * XfermodeImageView and a second RelativeLayout, videoRL. inflate builds the tree and calls bind.
 * bind resolves iv_img and then videoRL, and throws NullPointerException naming the first that is
 * absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemSkillBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XfermodeImageView ivImg;

  @NonNull
  public final RelativeLayout videoRL;

  /**
   * Private. Instances come only from bind, which passes non-null children.
   */
  private ItemSkillBannerBinding(@NonNull RelativeLayout rootView, @NonNull XfermodeImageView ivImg,
      @NonNull RelativeLayout videoRL) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.videoRL = videoRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_skill_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBannerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // iv_img is looked up first, then videoRL. If iv_img is missing, id stays R.id.iv_img and
    // videoRL is never searched.
    missingId: {
      id = R.id.iv_img;
      XfermodeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.videoRL;
      // videoRL is a child looked up by id, not the root. Both are RelativeLayouts but are held in
      // separate fields.
      RelativeLayout videoRL = ViewBindings.findChildViewById(rootView, id);
      if (videoRL == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSkillBannerBinding((RelativeLayout) rootView, ivImg, videoRL);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
