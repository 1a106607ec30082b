/*
 * Binds the dialog_buyvideo_result_tip layout: a RelativeLayout root with one ImageView and three
 * TextViews. inflate builds the tree and hands it to bind. bind looks up iv_tip_icon, tv_no,
 * tv_tip and tv_yes in that order and returns a binding only if all four are found. Otherwise it
 * throws a NullPointerException with the resource name of the first missing view, so every field
 * of a returned binding is set.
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

public final class DialogBuyvideoResultTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances come only from bind. Arguments are stored unchanged and the fields are
   * final.
   */
  private DialogBuyvideoResultTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTipIcon, @NonNull TextView tvNo, @NonNull TextView tvTip,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.tvNo = tvNo;
    this.tvTip = tvTip;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyvideoResultTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyvideoResultTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buyvideo_result_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyvideoResultTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with iv_tip_icon and tv_no found but tv_tip missing, the third check breaks with id
    // equal to R.id.tv_tip, and tv_yes is not searched.
    missingId: {
      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogBuyvideoResultTipBinding((RelativeLayout) rootView, ivTipIcon, tvNo, tvTip,
          tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers that catch by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
