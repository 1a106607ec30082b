/*
 * Binds the room text-edit layout, which holds a clearable text field, length labels, a submit
 * text and a title bar, to typed fields. inflate creates the tree from the layout and passes it to
 * bind. bind looks up each child by ID and builds the object only when all are present; otherwise
 * it throws with the first missing name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.ClearEditText;

/**
 * Only bind creates instances through the private constructor, and the view fields are final, so
 * each binding always refers to one inflated tree.
 */
public final class ActivityRoomTxtEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvMaxlen;

  @NonNull
  public final TextView tvNowlen;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; null checks have already happened in bind.
   */
  private ActivityRoomTxtEditBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etContent, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull TextView tvMaxlen, @NonNull TextView tvNowlen,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvMaxlen = tvMaxlen;
    this.tvNowlen = tvNowlen;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomTxtEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomTxtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation so the returned view is the layout root, and attaching
    // is done by hand below; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_txt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomTxtEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view; with several
      // absent, the first one in this order is the one reported.
      id = R.id.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_maxlen;
      TextView tvMaxlen = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxlen == null) {
        break missingId;
      }

      id = R.id.tv_nowlen;
      TextView tvNowlen = ViewBindings.findChildViewById(rootView, id);
      if (tvNowlen == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityRoomTxtEditBinding((LinearLayout) rootView, etContent, ivBack, leftRL,
          rightRL, tvMaxlen, tvNowlen, tvSubmit, tvTitle);
    }
    // Only reached by a break, with id still on the view that was not found; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
