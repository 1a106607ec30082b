/*
 * Binds the item_hot_new_content layout, a LinearLayout root, to eight typed child fields, seven
 * of them custom or library view classes. inflate creates the tree and passes it to bind. bind
 * looks the children up in a fixed order and builds the holder only after every one is found. The
 * first missing child ends the search, and its resource name is placed in the thrown
 * NullPointerException.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.live.StatusView;

import lib.shapeview.autosize.AutoSizeRelativeLayout;
import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.FontTextView;

public final class ItemHotNewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final CoverIconsView coverIconsView;

  /**
   * coverRL, ivCover and tvNum are typed with library view classes. The layout must declare
   * matching types, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeRelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final LiveTitleView livetitleView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final FontTextView tvNum;

  @NonNull
  public final VoiceTypeView voiceTypeView;

  /**
   * Called only by bind once all eight children were found, so no field here is ever null.
   */
  private ItemHotNewContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomRL, @NonNull CoverIconsView coverIconsView,
      @NonNull AutoSizeRelativeLayout coverRL, @NonNull XfermodeImageView ivCover,
      @NonNull LiveTitleView livetitleView, @NonNull StatusView statusView,
      @NonNull FontTextView tvNum, @NonNull VoiceTypeView voiceTypeView) {
    this.rootView = rootView;
    this.bottomRL = bottomRL;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.livetitleView = livetitleView;
    this.statusView = statusView;
    this.tvNum = tvNum;
    this.voiceTypeView = voiceTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_new_content, parent, false);
    // Attaching after inflation keeps root as the item's own LinearLayout, and parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is set only inside each failure branch, so it is always assigned before the break
      // reaches the error path.
      RelativeLayout bottomRL = ViewBindings.findChildViewById(rootView, R.id.bottomRL);
      if (bottomRL == null) {
        id = R.id.bottomRL;
        break missingId;
      }

      CoverIconsView coverIconsView = ViewBindings.findChildViewById(rootView, R.id.coverIconsView);
      if (coverIconsView == null) {
        id = R.id.coverIconsView;
        break missingId;
      }

      AutoSizeRelativeLayout coverRL = ViewBindings.findChildViewById(rootView, R.id.coverRL);
      if (coverRL == null) {
        id = R.id.coverRL;
        break missingId;
      }

      // For example, if bottomRL, coverIconsView and coverRL are found but iv_cover is not, id
      // becomes R.id.iv_cover and the four later lookups are skipped.
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      LiveTitleView livetitleView = ViewBindings.findChildViewById(rootView, R.id.livetitleView);
      if (livetitleView == null) {
        id = R.id.livetitleView;
        break missingId;
      }

      StatusView statusView = ViewBindings.findChildViewById(rootView, R.id.statusView);
      if (statusView == null) {
        id = R.id.statusView;
        break missingId;
      }

      FontTextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        id = R.id.tv_num;
        break missingId;
      }

      // This is the last required child, so reaching the return below means all eight lookups
      // succeeded.
      VoiceTypeView voiceTypeView = ViewBindings.findChildViewById(rootView, R.id.voiceTypeView);
      if (voiceTypeView == null) {
        id = R.id.voiceTypeView;
        break missingId;
      }

      return new ItemHotNewContentBinding((LinearLayout) rootView, bottomRL, coverIconsView,
          coverRL, ivCover, livetitleView, statusView, tvNum, voiceTypeView);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
