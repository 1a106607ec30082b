/*
 * Wraps the item_mpr_view_s layout and binds the same six ids, with the same view types, as
 * ItemMprViewBinding does for item_mpr_view. Code written against one binding's fields can
 * therefore read the other's. inflate creates the tree and always goes through bind. bind fills
 * final fields in a fixed order and throws on the first id it cannot find, so every field of a
 * returned binding is set.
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

import com.bratetix.commonapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import lib.textview.MediumBoldTextView;

public final class ItemMprViewSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final MediumBoldTextView tvMicNo;

  @NonNull
  public final TextView tvMicTip;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  private ItemMprViewSBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMute,
      @NonNull ImageView ivSwitch, @NonNull MediumBoldTextView tvMicNo, @NonNull TextView tvMicTip,
      @NonNull MediumBoldTextView tvName, @NonNull TXCloudVideoView txCloudVideoView) {
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.ivSwitch = ivSwitch;
    this.tvMicNo = tvMicNo;
    this.tvMicTip = tvMicTip;
    this.tvName = tvName;
    this.txCloudVideoView = txCloudVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMprViewSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand if requested. With attachToParent true,
   * a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemMprViewSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mpr_view_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMprViewSBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each id is checked in turn, and the first null ends the search. For example, a missing
      // tvMicNo is reported even if txCloudVideoView is missing as well.
      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvMicNo;
      MediumBoldTextView tvMicNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNo == null) {
        break missingId;
      }

      id = R.id.tvMicTip;
      TextView tvMicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txCloudVideoView;
      // The lookup result is assigned as a TXCloudVideoView, so a view of another type under this
      // id throws ClassCastException rather than returning null.
      TXCloudVideoView txCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudVideoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup has passed.
      return new ItemMprViewSBinding((ConstraintLayout) rootView, ivMute, ivSwitch, tvMicNo,
          tvMicTip, tvName, txCloudVideoView);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
