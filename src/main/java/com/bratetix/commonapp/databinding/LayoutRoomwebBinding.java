/*
 * Binds the nine required children of the layout_roomweb layout to final fields of one instance,
 * among them a FrameLayout and the WebView class imported from the tbs package rather than
 * android.webkit. Both inflate methods inflate without attaching, optionally add the root to
 * parent, then call bind. bind looks up each id in order and throws a NullPointerException naming
 * the first absent one. Only after all lookups pass is the root cast to RelativeLayout and the
 * instance built.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.tbs.WebView;

public final class LayoutRoomwebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout gameFL;

  @NonNull
  public final ImageView ivGamemore;

  @NonNull
  public final LinearLayout moreLL;

  /**
   * Typed as plain View, like vLineGift below, so any view class under these ids is accepted by
   * the lookup.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final View vLineGift;

  /**
   * Declared with the WebView imported from the tbs package, not the platform class, so callers
   * work with that class's API.
   */
  @NonNull
  public final WebView wvGame;

  private LayoutRoomwebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout gameFL,
      @NonNull ImageView ivGamemore, @NonNull LinearLayout moreLL, @NonNull View touchView,
      @NonNull TextView tvChat, @NonNull TextView tvClose, @NonNull TextView tvGift,
      @NonNull View vLineGift, @NonNull WebView wvGame) {
    this.rootView = rootView;
    this.gameFL = gameFL;
    this.ivGamemore = ivGamemore;
    this.moreLL = moreLL;
    this.touchView = touchView;
    this.tvChat = tvChat;
    this.tvClose = tvClose;
    this.tvGift = tvGift;
    this.vLineGift = vLineGift;
    this.wvGame = wvGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied as layout parameters and the
   * root stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutRoomwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the layout's root; passing
    // true here would return parent instead.
    View root = inflater.inflate(R.layout.layout_roomweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomwebBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break, it names the first missing view; the
    // order of the checks decides which one is reported.
    missingId: {
      id = R.id.gameFL;
      FrameLayout gameFL = ViewBindings.findChildViewById(rootView, id);
      if (gameFL == null) {
        break missingId;
      }

      id = R.id.iv_gamemore;
      ImageView ivGamemore = ViewBindings.findChildViewById(rootView, id);
      if (ivGamemore == null) {
        break missingId;
      }

      id = R.id.moreLL;
      LinearLayout moreLL = ViewBindings.findChildViewById(rootView, id);
      if (moreLL == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.v_line_gift;
      View vLineGift = ViewBindings.findChildViewById(rootView, id);
      if (vLineGift == null) {
        break missingId;
      }

      id = R.id.wv_game;
      // The view with this id must be a com.bratetix.tbs.WebView or subclass. An
      // android.webkit.WebView here throws ClassCastException on assignment instead of taking the
      // missing-id path.
      WebView wvGame = ViewBindings.findChildViewById(rootView, id);
      if (wvGame == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type with every id
      // present throws ClassCastException instead.
      return new LayoutRoomwebBinding((RelativeLayout) rootView, gameFL, ivGamemore, moreLL,
          touchView, tvChat, tvClose, tvGift, vLineGift, wvGame);
    }
    // Builds the message from the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
