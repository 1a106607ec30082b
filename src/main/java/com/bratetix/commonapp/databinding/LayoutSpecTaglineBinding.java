/*
 * Gives typed access to the views of the layout_spec_tagline layout: a category row with a text
 * label, and three matching slots, each holding relative layouts, a cover image, cover icons, a
 * title view and a status view. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both routes end in bind, which looks up all
 * twenty-three child views by id and throws a NullPointerException naming the first id it cannot
 * find. The returned object keeps final references, so each lookup happens once per binding.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.live.StatusView;

import lib.shapeview.autosize.AutoSizeRelativeLayout;
import lib.shapeview.xfer.XfermodeImageView;

/**
 * Instances come only from bind, since the constructor is private, so every public view field is
 * non-null once a binding is returned.
 */
public final class LayoutSpecTaglineBinding implements ViewBinding {
  /**
   * Root of the tree, handed back by getRoot and typed as LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cateLL;

  @NonNull
  public final AutoSizeRelativeLayout cover1RL;

  @NonNull
  public final AutoSizeRelativeLayout cover2RL;

  @NonNull
  public final AutoSizeRelativeLayout cover3RL;

  @NonNull
  public final CoverIconsView coverIconsView1;

  @NonNull
  public final CoverIconsView coverIconsView2;

  @NonNull
  public final CoverIconsView coverIconsView3;

  @NonNull
  public final XfermodeImageView ivCover1;

  @NonNull
  public final XfermodeImageView ivCover2;

  @NonNull
  public final XfermodeImageView ivCover3;

  @NonNull
  public final LiveTitleView livetitleView1;

  @NonNull
  public final LiveTitleView livetitleView2;

  @NonNull
  public final LiveTitleView livetitleView3;

  @NonNull
  public final StatusView statusView1;

  @NonNull
  public final StatusView statusView2;

  @NonNull
  public final StatusView statusView3;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final LinearLayout user1PLL;

  @NonNull
  public final RelativeLayout user1RL;

  @NonNull
  public final LinearLayout user2PLL;

  @NonNull
  public final RelativeLayout user2RL;

  @NonNull
  public final LinearLayout user3PLL;

  @NonNull
  public final RelativeLayout user3RL;

  /**
   * Stores views that bind has already found and checked; it does no checks of its own, so the
   * non-null guarantee on the fields rests on bind.
   */
  private LayoutSpecTaglineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cateLL,
      @NonNull AutoSizeRelativeLayout cover1RL, @NonNull AutoSizeRelativeLayout cover2RL,
      @NonNull AutoSizeRelativeLayout cover3RL, @NonNull CoverIconsView coverIconsView1,
      @NonNull CoverIconsView coverIconsView2, @NonNull CoverIconsView coverIconsView3,
      @NonNull XfermodeImageView ivCover1, @NonNull XfermodeImageView ivCover2,
      @NonNull XfermodeImageView ivCover3, @NonNull LiveTitleView livetitleView1,
      @NonNull LiveTitleView livetitleView2, @NonNull LiveTitleView livetitleView3,
      @NonNull StatusView statusView1, @NonNull StatusView statusView2, @NonNull StatusView statusView3,
      @NonNull TextView tvCate, @NonNull LinearLayout user1PLL, @NonNull RelativeLayout user1RL,
      @NonNull LinearLayout user2PLL, @NonNull RelativeLayout user2RL,
      @NonNull LinearLayout user3PLL, @NonNull RelativeLayout user3RL) {
    this.rootView = rootView;
    this.cateLL = cateLL;
    this.cover1RL = cover1RL;
    this.cover2RL = cover2RL;
    this.cover3RL = cover3RL;
    this.coverIconsView1 = coverIconsView1;
    this.coverIconsView2 = coverIconsView2;
    this.coverIconsView3 = coverIconsView3;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.livetitleView1 = livetitleView1;
    this.livetitleView2 = livetitleView2;
    this.livetitleView3 = livetitleView3;
    this.statusView1 = statusView1;
    this.statusView2 = statusView2;
    this.statusView3 = statusView3;
    this.tvCate = tvCate;
    this.user1PLL = user1PLL;
    this.user1RL = user1RL;
    this.user2PLL = user2PLL;
    this.user2RL = user2RL;
    this.user3PLL = user3PLL;
    this.user3RL = user3RL;
  }

  /**
   * Returns the same root object on every call, because the binding never rebuilds its tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot to a view group itself.
   */
  @NonNull
  public static LayoutSpecTaglineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecTaglineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.layout_spec_tagline, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so they share one lookup sequence and one failure path.
    return bind(root);
  }

  /**
   * Accepts a tree from any source; rootView must be a LinearLayout that contains a view for each
   * id below, each of the type its local variable expects.
   */
  @NonNull
  public static LayoutSpecTaglineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each successful lookup falls through to the next, and the first null leaves this labelled
    // block with id still holding the id that failed. Example: if cateLL and cover1RL are found
    // but cover2RL is not, the block exits with id equal to R.id.cover2RL, and no later id is
    // looked up.
    missingId: {
      id = R.id.cateLL;
      // findChildViewById returns null when no view with this id is found, and that null is the
      // only way out of the block before the return.
      LinearLayout cateLL = ViewBindings.findChildViewById(rootView, id);
      if (cateLL == null) {
        break missingId;
      }

      id = R.id.cover1RL;
      // The result is assigned as an AutoSizeRelativeLayout; a view with this id but of another
      // type throws ClassCastException here instead of reaching the missing-id message.
      AutoSizeRelativeLayout cover1RL = ViewBindings.findChildViewById(rootView, id);
      if (cover1RL == null) {
        break missingId;
      }

      id = R.id.cover2RL;
      AutoSizeRelativeLayout cover2RL = ViewBindings.findChildViewById(rootView, id);
      if (cover2RL == null) {
        break missingId;
      }

      id = R.id.cover3RL;
      AutoSizeRelativeLayout cover3RL = ViewBindings.findChildViewById(rootView, id);
      if (cover3RL == null) {
        break missingId;
      }

      id = R.id.coverIconsView1;
      CoverIconsView coverIconsView1 = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView1 == null) {
        break missingId;
      }

      id = R.id.coverIconsView2;
      CoverIconsView coverIconsView2 = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView2 == null) {
        break missingId;
      }

      id = R.id.coverIconsView3;
      CoverIconsView coverIconsView3 = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView3 == null) {
        break missingId;
      }

      // The lookup uses R.id.iv_cover1 while the field is ivCover1, so searching for the field
      // name will not find the id in the layout.
      id = R.id.iv_cover1;
      XfermodeImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      XfermodeImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      XfermodeImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.livetitleView1;
      LiveTitleView livetitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (livetitleView1 == null) {
        break missingId;
      }

      id = R.id.livetitleView2;
      LiveTitleView livetitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (livetitleView2 == null) {
        break missingId;
      }

      id = R.id.livetitleView3;
      LiveTitleView livetitleView3 = ViewBindings.findChildViewById(rootView, id);
      if (livetitleView3 == null) {
        break missingId;
      }

      id = R.id.statusView1;
      StatusView statusView1 = ViewBindings.findChildViewById(rootView, id);
      if (statusView1 == null) {
        break missingId;
      }

      id = R.id.statusView2;
      StatusView statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.statusView3;
      StatusView statusView3 = ViewBindings.findChildViewById(rootView, id);
      if (statusView3 == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.user1PLL;
      LinearLayout user1PLL = ViewBindings.findChildViewById(rootView, id);
      if (user1PLL == null) {
        break missingId;
      }

      id = R.id.user1RL;
      RelativeLayout user1RL = ViewBindings.findChildViewById(rootView, id);
      if (user1RL == null) {
        break missingId;
      }

      id = R.id.user2PLL;
      LinearLayout user2PLL = ViewBindings.findChildViewById(rootView, id);
      if (user2PLL == null) {
        break missingId;
      }

      id = R.id.user2RL;
      RelativeLayout user2RL = ViewBindings.findChildViewById(rootView, id);
      if (user2RL == null) {
        break missingId;
      }

      id = R.id.user3PLL;
      LinearLayout user3PLL = ViewBindings.findChildViewById(rootView, id);
      if (user3PLL == null) {
        break missingId;
      }

      id = R.id.user3RL;
      RelativeLayout user3RL = ViewBindings.findChildViewById(rootView, id);
      if (user3RL == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutSpecTaglineBinding((LinearLayout) rootView, cateLL, cover1RL, cover2RL,
          cover3RL, coverIconsView1, coverIconsView2, coverIconsView3, ivCover1, ivCover2, ivCover3,
          livetitleView1, livetitleView2, livetitleView3, statusView1, statusView2, statusView3,
          tvCate, user1PLL, user1RL, user2PLL, user2RL, user3PLL, user3RL);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
