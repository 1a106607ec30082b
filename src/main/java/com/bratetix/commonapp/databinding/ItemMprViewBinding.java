/*
 * Wraps the item_mpr_view layout, a ConstraintLayout holding two image views, three text views and
 * a TXCloudVideoView. inflate builds the tree from the layout and passes the root to bind. bind
 * finds all six children by id, in a fixed order, and stores them in final fields. Callers thus
 * reach the video surface and its labels without searching. A single missing child makes bind
 * throw with that child's resource name.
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

public final class ItemMprViewBinding implements ViewBinding {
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

  private ItemMprViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMute,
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
  public static ItemMprViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. When attachToParent is true the root
   * is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemMprViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mpr_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMprViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order is ivMute, ivSwitch, tvMicNo, tvMicTip, tvName, txCloudVideoView. If ivSwitch and
      // tvName are both absent, only ivSwitch appears in the exception.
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
      // tvName is typed as MediumBoldTextView here, so a plain TextView with this id in the layout
      // fails the assignment with ClassCastException.
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txCloudVideoView;
      TXCloudVideoView txCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txCloudVideoView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ItemMprViewBinding((ConstraintLayout) rootView, ivMute, ivSwitch, tvMicNo,
          tvMicTip, tvName, txCloudVideoView);
    }
    // Converts the id of the lookup that failed into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
