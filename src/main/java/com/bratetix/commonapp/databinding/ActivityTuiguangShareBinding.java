/*
 * Collects the views of the activity_tuiguang_share layout into final typed fields. The inflate
 * overloads create the tree from that layout and delegate to bind. bind checks four image views,
 * treats the root as parentLL, then checks two RelativeLayout children, and constructs the object
 * only after every lookup succeeds. A failed lookup stops the sequence and raises a
 * NullPointerException carrying the missing view's resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityTuiguangShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopyUrl;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeBg;

  @NonNull
  public final ImageView ivSaveQrCode;

  /**
   * Not a separate child: it is the root view itself, cast to LinearLayout, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlWhiteBg;

  private ActivityTuiguangShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopyUrl, @NonNull ImageView ivQrCode, @NonNull ImageView ivQrCodeBg,
      @NonNull ImageView ivSaveQrCode, @NonNull LinearLayout parentLL,
      @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlWhiteBg) {
    this.rootView = rootView;
    this.ivCopyUrl = ivCopyUrl;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeBg = ivQrCodeBg;
    this.ivSaveQrCode = ivSaveQrCode;
    this.parentLL = parentLL;
    this.rlBtn = rlBtn;
    this.rlWhiteBg = rlWhiteBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuiguangShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiguangShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuiguang_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Otherwise the cast for parentLL throws ClassCastException
   * before rl_btn or rl_white_bg are searched.
   */
  @NonNull
  public static ActivityTuiguangShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_copy_url;
      ImageView ivCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUrl == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_bg;
      ImageView ivQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeBg == null) {
        break missingId;
      }

      id = R.id.iv_save_qr_code;
      ImageView ivSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveQrCode == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds iv_save_qr_code until the next assignment. A
      // root of another type fails here, not with the missing-view message.
      LinearLayout parentLL = (LinearLayout) rootView;

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_white_bg;
      RelativeLayout rlWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteBg == null) {
        break missingId;
      }

      return new ActivityTuiguangShareBinding((LinearLayout) rootView, ivCopyUrl, ivQrCode,
          ivQrCodeBg, ivSaveQrCode, parentLL, rlBtn, rlWhiteBg);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
