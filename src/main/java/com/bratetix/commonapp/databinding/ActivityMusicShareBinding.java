/*
 * Wraps the activity_music_share layout in one object whose public final fields point at its child
 * views, so callers reach them without doing their own id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind can also be called directly on a tree that was
 * inflated elsewhere. bind looks up the seventeen required children by id in a fixed order and
 * throws before any instance exists if one is absent, so every child field of a returned binding
 * refers to a view that was actually found.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never reassigned.
 */
public final class ActivityMusicShareBinding implements ViewBinding {
  /**
   * Holds the root of the bound tree. It stays private and is exposed through getRoot, already
   * cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayingmode;

  @NonNull
  public final ImageView ivPlayingvolumn;

  @NonNull
  public final ImageView ivPlaynext;

  @NonNull
  public final ImageView ivPlaystatus;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final AppCompatSeekBar seekbarVolumn;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPlayingmusic;

  @NonNull
  public final TextView tvPlayingsinger;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final RelativeLayout underline;

  @NonNull
  public final RelativeLayout volumeRL;

  /**
   * Receives views that bind has already found and null-checked. It stores them as given and does
   * no lookups of its own.
   */
  private ActivityMusicShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayingmode, @NonNull ImageView ivPlayingvolumn,
      @NonNull ImageView ivPlaynext, @NonNull ImageView ivPlaystatus, @NonNull ImageView ivScan,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull LinearLayout searchLL, @NonNull AppCompatSeekBar seekbarVolumn,
      @NonNull TextView tvMine, @NonNull TextView tvPlayingmusic, @NonNull TextView tvPlayingsinger,
      @NonNull TextView tvPlaylist, @NonNull RelativeLayout underline,
      @NonNull RelativeLayout volumeRL) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.ivBack = ivBack;
    this.ivPlayingmode = ivPlayingmode;
    this.ivPlayingvolumn = ivPlayingvolumn;
    this.ivPlaynext = ivPlaynext;
    this.ivPlaystatus = ivPlaystatus;
    this.ivScan = ivScan;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.searchLL = searchLL;
    this.seekbarVolumn = seekbarVolumn;
    this.tvMine = tvMine;
    this.tvPlayingmusic = tvPlayingmusic;
    this.tvPlayingsinger = tvPlayingsinger;
    this.tvPlaylist = tvPlaylist;
    this.underline = underline;
    this.volumeRL = volumeRL;
  }

  /**
   * Meets the ViewBinding contract by handing back the exact view bind received, typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent without attaching, so the inflater has no ViewGroup to build layout
   * params for the root; layout attributes declared on the root in XML are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ActivityMusicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below fails with a NullPointerException.
   */
  @NonNull
  public static ActivityMusicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. That way the parent only supplies layout
    // params, and inflate returns the layout root (not the parent), which is what bind needs.
    View root = inflater.inflate(R.layout.activity_music_share, parent, false);
    if (attachToParent) {
      // Attaches explicitly after inflation, appending the root after the parent's existing
      // children.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Looks children up in field order, from cb_banner first to volumeRL last, stopping at the first
   * absent one. For example, if iv_scan is missing, id holds R.id.iv_scan at the break and the
   * lookups after it never run.
   */
  @NonNull
  public static ActivityMusicShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. Control leaves it
    // without returning only through a break, because the block ends in a return.
    missingId: {
      id = R.id.cb_banner;
      // The result is cast to the declared type on assignment. A view of another class under this
      // id therefore throws ClassCastException here instead of reaching the null check.
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_playingmode;
      ImageView ivPlayingmode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingmode == null) {
        break missingId;
      }

      id = R.id.iv_playingvolumn;
      ImageView ivPlayingvolumn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingvolumn == null) {
        break missingId;
      }

      id = R.id.iv_playnext;
      ImageView ivPlaynext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaynext == null) {
        break missingId;
      }

      id = R.id.iv_playstatus;
      ImageView ivPlaystatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaystatus == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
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

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.seekbar_volumn;
      AppCompatSeekBar seekbarVolumn = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVolumn == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_playingmusic;
      TextView tvPlayingmusic = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingmusic == null) {
        break missingId;
      }

      id = R.id.tv_playingsinger;
      TextView tvPlayingsinger = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingsinger == null) {
        break missingId;
      }

      id = R.id.tv_playlist;
      TextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylist == null) {
        break missingId;
      }

      id = R.id.underline;
      RelativeLayout underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.volumeRL;
      RelativeLayout volumeRL = ViewBindings.findChildViewById(rootView, id);
      if (volumeRL == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityMusicShareBinding((LinearLayout) rootView, cbBanner, ivBack,
          ivPlayingmode, ivPlayingvolumn, ivPlaynext, ivPlaystatus, ivScan, leftRL, rightRL,
          searchLL, seekbarVolumn, tvMine, tvPlayingmusic, tvPlayingsinger, tvPlaylist, underline,
          volumeRL);
    }
    // Turns the id left by the failed lookup into its full resource name in package:type/entry
    // form, for example one ending in id/iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent child is named, even when several are missing, because the lookups
    // stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
