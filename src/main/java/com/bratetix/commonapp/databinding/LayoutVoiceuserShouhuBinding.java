/*
 * Gives typed, non-null access to the views of the R.layout.layout_voiceuser_shouhu layout, whose
 * root must be a RelativeLayout. Both inflate overloads lead to bind. The layout is inflated
 * without attaching, optionally added to a parent by hand, and then bind looks up 46 descendant
 * views by id in a fixed order. Lookup stops at the first missing id and throws with that id's
 * resource name. Only when all 46 are found does bind build the binding through the private
 * constructor, which stores each view in a final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.audio.value.MicValueTextView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;
import lib.shapeview.xfer.XfermodeImageView;

/**
 * Instances come only from bind, since the constructor is private, so callers reach the views
 * through these fields instead of searching the tree again.
 */
public final class LayoutVoiceuserShouhuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Slot 1 views are avatar, Bor, Novoice and Shengbo images, and slots 2 to 4 below repeat the
   * same four field types in the same order.
   */
  @NonNull
  public final XfermodeImageView ivMicuser1Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser1Bor;

  @NonNull
  public final ImageView ivMicuser1Novoice;

  @NonNull
  public final AnimationImageView ivMicuser1Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser2Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser2Bor;

  @NonNull
  public final ImageView ivMicuser2Novoice;

  @NonNull
  public final AnimationImageView ivMicuser2Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser3Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser3Bor;

  @NonNull
  public final ImageView ivMicuser3Novoice;

  @NonNull
  public final AnimationImageView ivMicuser3Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser4Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser4Bor;

  @NonNull
  public final ImageView ivMicuser4Novoice;

  @NonNull
  public final AnimationImageView ivMicuser4Shengbo;

  /**
   * The Zhuchi set has avatar, Bor and Shengbo images but, unlike the numbered slots, no Novoice
   * view.
   */
  @NonNull
  public final XfermodeImageView ivZhuchiAvatar;

  @NonNull
  public final AutoSizeImageView ivZhuchiBor;

  @NonNull
  public final AnimationImageView ivZhuchiShengbo;

  /**
   * Each numbered slot has a ConstraintLayout named CL and a LinearLayout named ValueLL; both are
   * looked up against rootView separately, so bind never checks that one sits inside the other.
   */
  @NonNull
  public final ConstraintLayout micuser1CL;

  @NonNull
  public final LinearLayout micuser1ValueLL;

  @NonNull
  public final ConstraintLayout micuser2CL;

  @NonNull
  public final LinearLayout micuser2ValueLL;

  @NonNull
  public final ConstraintLayout micuser3CL;

  @NonNull
  public final LinearLayout micuser3ValueLL;

  @NonNull
  public final ConstraintLayout micuser4CL;

  @NonNull
  public final LinearLayout micuser4ValueLL;

  @NonNull
  public final LinearLayout shouhuLL;

  /**
   * There is one SVGAImageView per numbered slot plus one for Zhuchi, five in all.
   */
  @NonNull
  public final SVGAImageView svgaEmojiUser1;

  @NonNull
  public final SVGAImageView svgaEmojiUser2;

  @NonNull
  public final SVGAImageView svgaEmojiUser3;

  @NonNull
  public final SVGAImageView svgaEmojiUser4;

  @NonNull
  public final SVGAImageView svgaEmojiZhuchi;

  /**
   * Names are plain TextViews while values use MicValueTextView; a plain TextView under a value id
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final TextView tvMicuser1Name;

  @NonNull
  public final MicValueTextView tvMicuser1Value;

  @NonNull
  public final TextView tvMicuser2Name;

  @NonNull
  public final MicValueTextView tvMicuser2Value;

  @NonNull
  public final TextView tvMicuser3Name;

  @NonNull
  public final MicValueTextView tvMicuser3Value;

  @NonNull
  public final TextView tvMicuser4Name;

  @NonNull
  public final MicValueTextView tvMicuser4Value;

  @NonNull
  public final TextView tvZhuchiName;

  @NonNull
  public final MicValueTextView tvZhuchiValue;

  /**
   * zhuchiCL and zhuchiParentCL are separate lookups, and which one contains the other is set by
   * the layout resource, not by this class.
   */
  @NonNull
  public final ConstraintLayout zhuchiCL;

  @NonNull
  public final ConstraintLayout zhuchiParentCL;

  @NonNull
  public final LinearLayout zhuchiValueLL;

  private LayoutVoiceuserShouhuBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivMicuser1Avatar, @NonNull AutoSizeImageView ivMicuser1Bor,
      @NonNull ImageView ivMicuser1Novoice, @NonNull AnimationImageView ivMicuser1Shengbo,
      @NonNull XfermodeImageView ivMicuser2Avatar, @NonNull AutoSizeImageView ivMicuser2Bor,
      @NonNull ImageView ivMicuser2Novoice, @NonNull AnimationImageView ivMicuser2Shengbo,
      @NonNull XfermodeImageView ivMicuser3Avatar, @NonNull AutoSizeImageView ivMicuser3Bor,
      @NonNull ImageView ivMicuser3Novoice, @NonNull AnimationImageView ivMicuser3Shengbo,
      @NonNull XfermodeImageView ivMicuser4Avatar, @NonNull AutoSizeImageView ivMicuser4Bor,
      @NonNull ImageView ivMicuser4Novoice, @NonNull AnimationImageView ivMicuser4Shengbo,
      @NonNull XfermodeImageView ivZhuchiAvatar, @NonNull AutoSizeImageView ivZhuchiBor,
      @NonNull AnimationImageView ivZhuchiShengbo, @NonNull ConstraintLayout micuser1CL,
      @NonNull LinearLayout micuser1ValueLL, @NonNull ConstraintLayout micuser2CL,
      @NonNull LinearLayout micuser2ValueLL, @NonNull ConstraintLayout micuser3CL,
      @NonNull LinearLayout micuser3ValueLL, @NonNull ConstraintLayout micuser4CL,
      @NonNull LinearLayout micuser4ValueLL, @NonNull LinearLayout shouhuLL,
      @NonNull SVGAImageView svgaEmojiUser1, @NonNull SVGAImageView svgaEmojiUser2,
      @NonNull SVGAImageView svgaEmojiUser3, @NonNull SVGAImageView svgaEmojiUser4,
      @NonNull SVGAImageView svgaEmojiZhuchi, @NonNull TextView tvMicuser1Name,
      @NonNull MicValueTextView tvMicuser1Value, @NonNull TextView tvMicuser2Name,
      @NonNull MicValueTextView tvMicuser2Value, @NonNull TextView tvMicuser3Name,
      @NonNull MicValueTextView tvMicuser3Value, @NonNull TextView tvMicuser4Name,
      @NonNull MicValueTextView tvMicuser4Value, @NonNull TextView tvZhuchiName,
      @NonNull MicValueTextView tvZhuchiValue, @NonNull ConstraintLayout zhuchiCL,
      @NonNull ConstraintLayout zhuchiParentCL, @NonNull LinearLayout zhuchiValueLL) {
    // Plain field copies with no further checks; the argument order must match the call in bind
    // exactly, because many neighbouring parameters share a type and a swap would compile without
    // error.
    this.rootView = rootView;
    this.ivMicuser1Avatar = ivMicuser1Avatar;
    this.ivMicuser1Bor = ivMicuser1Bor;
    this.ivMicuser1Novoice = ivMicuser1Novoice;
    this.ivMicuser1Shengbo = ivMicuser1Shengbo;
    this.ivMicuser2Avatar = ivMicuser2Avatar;
    this.ivMicuser2Bor = ivMicuser2Bor;
    this.ivMicuser2Novoice = ivMicuser2Novoice;
    this.ivMicuser2Shengbo = ivMicuser2Shengbo;
    this.ivMicuser3Avatar = ivMicuser3Avatar;
    this.ivMicuser3Bor = ivMicuser3Bor;
    this.ivMicuser3Novoice = ivMicuser3Novoice;
    this.ivMicuser3Shengbo = ivMicuser3Shengbo;
    this.ivMicuser4Avatar = ivMicuser4Avatar;
    this.ivMicuser4Bor = ivMicuser4Bor;
    this.ivMicuser4Novoice = ivMicuser4Novoice;
    this.ivMicuser4Shengbo = ivMicuser4Shengbo;
    this.ivZhuchiAvatar = ivZhuchiAvatar;
    this.ivZhuchiBor = ivZhuchiBor;
    this.ivZhuchiShengbo = ivZhuchiShengbo;
    this.micuser1CL = micuser1CL;
    this.micuser1ValueLL = micuser1ValueLL;
    this.micuser2CL = micuser2CL;
    this.micuser2ValueLL = micuser2ValueLL;
    this.micuser3CL = micuser3CL;
    this.micuser3ValueLL = micuser3ValueLL;
    this.micuser4CL = micuser4CL;
    this.micuser4ValueLL = micuser4ValueLL;
    this.shouhuLL = shouhuLL;
    this.svgaEmojiUser1 = svgaEmojiUser1;
    this.svgaEmojiUser2 = svgaEmojiUser2;
    this.svgaEmojiUser3 = svgaEmojiUser3;
    this.svgaEmojiUser4 = svgaEmojiUser4;
    this.svgaEmojiZhuchi = svgaEmojiZhuchi;
    this.tvMicuser1Name = tvMicuser1Name;
    this.tvMicuser1Value = tvMicuser1Value;
    this.tvMicuser2Name = tvMicuser2Name;
    this.tvMicuser2Value = tvMicuser2Value;
    this.tvMicuser3Name = tvMicuser3Name;
    this.tvMicuser3Value = tvMicuser3Value;
    this.tvMicuser4Name = tvMicuser4Name;
    this.tvMicuser4Value = tvMicuser4Value;
    this.tvZhuchiName = tvZhuchiName;
    this.tvZhuchiValue = tvZhuchiValue;
    this.zhuchiCL = zhuchiCL;
    this.zhuchiParentCL = zhuchiParentCL;
    this.zhuchiValueLL = zhuchiValueLL;
  }

  /**
   * Returns the view that was passed to bind, so for a binding made by inflate it is the freshly
   * inflated layout root, whether or not it was attached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater builds no LayoutParams
   * for the root, so the root's own layout_ attributes from the resource are not applied.
   */
  @NonNull
  public static LayoutVoiceuserShouhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceuserShouhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_voiceuser_shouhu, parent, false);
    // Attachment happens by hand after inflation, and a true flag with a null parent reaches
    // parent.addView and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If bind throws, an attached root stays in
    // parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one from inflate. The root must be a
   * RelativeLayout, or the cast at the end throws ClassCastException, and that happens only after
   * all 46 lookups have succeeded.
   */
  @NonNull
  public static LayoutVoiceuserShouhuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block stands in for 46 nested ifs. Any break leaves the block and falls through
    // to the throw below, while full success returns from inside it.
    missingId: {
      // findChildViewById is generic, so each assignment casts to the declared type. A view
      // present under the id but of another class throws ClassCastException here instead of taking
      // the missing-id path.
      id = R.id.iv_micuser1_avatar;
      XfermodeImageView ivMicuser1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_bor;
      AutoSizeImageView ivMicuser1Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_novoice;
      ImageView ivMicuser1Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_shengbo;
      AnimationImageView ivMicuser1Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Shengbo == null) {
        break missingId;
      }

      // Slots 2, 3 and 4 repeat the slot 1 pattern with their own ids, each in the order avatar,
      // Bor, Novoice, Shengbo.
      id = R.id.iv_micuser2_avatar;
      XfermodeImageView ivMicuser2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_bor;
      AutoSizeImageView ivMicuser2Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_novoice;
      ImageView ivMicuser2Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_shengbo;
      AnimationImageView ivMicuser2Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_avatar;
      XfermodeImageView ivMicuser3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_bor;
      AutoSizeImageView ivMicuser3Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_novoice;
      ImageView ivMicuser3Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_shengbo;
      AnimationImageView ivMicuser3Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_avatar;
      XfermodeImageView ivMicuser4Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_bor;
      AutoSizeImageView ivMicuser4Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_novoice;
      ImageView ivMicuser4Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_shengbo;
      AnimationImageView ivMicuser4Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Shengbo == null) {
        break missingId;
      }

      // Only three Zhuchi image ids are looked up here, so no Novoice view is required for Zhuchi.
      id = R.id.iv_zhuchi_avatar;
      XfermodeImageView ivZhuchiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiAvatar == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi_bor;
      AutoSizeImageView ivZhuchiBor = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiBor == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi_shengbo;
      AnimationImageView ivZhuchiShengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiShengbo == null) {
        break missingId;
      }

      // Container lookups alternate CL and ValueLL per slot. The ids mix naming styles, micuser1CL
      // against micuser1_value_LL, so a rename in the layout must match these R.id constants
      // exactly.
      id = R.id.micuser1CL;
      ConstraintLayout micuser1CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1CL == null) {
        break missingId;
      }

      id = R.id.micuser1_value_LL;
      LinearLayout micuser1ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser2CL;
      ConstraintLayout micuser2CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2CL == null) {
        break missingId;
      }

      id = R.id.micuser2_value_LL;
      LinearLayout micuser2ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser3CL;
      ConstraintLayout micuser3CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3CL == null) {
        break missingId;
      }

      id = R.id.micuser3_value_LL;
      LinearLayout micuser3ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser4CL;
      ConstraintLayout micuser4CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4CL == null) {
        break missingId;
      }

      id = R.id.micuser4_value_LL;
      LinearLayout micuser4ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4ValueLL == null) {
        break missingId;
      }

      id = R.id.shouhuLL;
      LinearLayout shouhuLL = ViewBindings.findChildViewById(rootView, id);
      if (shouhuLL == null) {
        break missingId;
      }

      // A failure here after earlier successes leaves nothing to undo, because the views found so
      // far are only locals and are dropped when the block exits.
      id = R.id.svga_emoji_user1;
      SVGAImageView svgaEmojiUser1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser1 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user2;
      SVGAImageView svgaEmojiUser2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser2 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user3;
      SVGAImageView svgaEmojiUser3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser3 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user4;
      SVGAImageView svgaEmojiUser4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser4 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_zhuchi;
      SVGAImageView svgaEmojiZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiZhuchi == null) {
        break missingId;
      }

      // Name and value lookups alternate per slot, and the value ids must resolve to
      // MicValueTextView.
      id = R.id.tv_micuser1_name;
      TextView tvMicuser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser1_value;
      MicValueTextView tvMicuser1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_name;
      TextView tvMicuser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_value;
      MicValueTextView tvMicuser2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser3_name;
      TextView tvMicuser3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser3Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser3_value;
      MicValueTextView tvMicuser3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser3Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser4_name;
      TextView tvMicuser4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser4Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser4_value;
      MicValueTextView tvMicuser4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser4Value == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi_name;
      TextView tvZhuchiName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiName == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi_value;
      MicValueTextView tvZhuchiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiValue == null) {
        break missingId;
      }

      // The last three lookups are the Zhuchi containers. When several views are missing, the
      // message names the earliest in this sequence: with zhuchiCL and zhuchi_value_LL both
      // absent, zhuchiCL is reported.
      id = R.id.zhuchiCL;
      ConstraintLayout zhuchiCL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiCL == null) {
        break missingId;
      }

      id = R.id.zhuchiParentCL;
      ConstraintLayout zhuchiParentCL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiParentCL == null) {
        break missingId;
      }

      id = R.id.zhuchi_value_LL;
      LinearLayout zhuchiValueLL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiValueLL == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView is the one check
      // left, and it is made here rather than at entry.
      return new LayoutVoiceuserShouhuBinding((RelativeLayout) rootView, ivMicuser1Avatar,
          ivMicuser1Bor, ivMicuser1Novoice, ivMicuser1Shengbo, ivMicuser2Avatar, ivMicuser2Bor,
          ivMicuser2Novoice, ivMicuser2Shengbo, ivMicuser3Avatar, ivMicuser3Bor, ivMicuser3Novoice,
          ivMicuser3Shengbo, ivMicuser4Avatar, ivMicuser4Bor, ivMicuser4Novoice, ivMicuser4Shengbo,
          ivZhuchiAvatar, ivZhuchiBor, ivZhuchiShengbo, micuser1CL, micuser1ValueLL, micuser2CL,
          micuser2ValueLL, micuser3CL, micuser3ValueLL, micuser4CL, micuser4ValueLL, shouhuLL,
          svgaEmojiUser1, svgaEmojiUser2, svgaEmojiUser3, svgaEmojiUser4, svgaEmojiZhuchi,
          tvMicuser1Name, tvMicuser1Value, tvMicuser2Name, tvMicuser2Value, tvMicuser3Name,
          tvMicuser3Value, tvMicuser4Name, tvMicuser4Value, tvZhuchiName, tvZhuchiValue, zhuchiCL,
          zhuchiParentCL, zhuchiValueLL);
    }
    // getResourceName gives the package:type/entry form, so when the very first lookup fails the
    // name ends in id/iv_micuser1_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view; callers of inflate see
    // the same exception, since inflate returns bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
