/*
 * Wraps the view tree inflated from R.layout.layout_orderuser_view and keeps a typed reference to
 * each named child view, so callers reach those views through fields instead of repeated id
 * lookups. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or by calling bind directly on a tree already built from the same layout. bind looks up
 * every required id in a fixed order and builds the object only when all of them resolve. The
 * first id that cannot be found ends the search and raises a NullPointerException that names that
 * id. Once built, the object never changes: every field is final and set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;
import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutOrderuserViewBinding implements ViewBinding {
  /**
   * The layout's outermost view, private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container of the boss slot, found by R.id.bossCL. It is the first id bind checks, so a tree
   * holding none of this layout's views fails with this id in the message.
   */
  @NonNull
  public final ConstraintLayout bossCL;

  /**
   * Avatar of the boss slot. All ten avatar fields, for boss, micuser 1 to 8 and zhuchi, share
   * this XfermodeImageView type.
   */
  @NonNull
  public final XfermodeImageView ivBossAvatar;

  /**
   * Bor image of the boss slot, an AutoSizeImageView like the Bor field of every micuser slot and
   * of the zhuchi slot.
   */
  @NonNull
  public final AutoSizeImageView ivBossBor;

  /**
   * A plain ImageView. The boss slot and the eight micuser slots each have a Novoice view, but the
   * zhuchi slot has none, so code that walks every slot must leave this field out for zhuchi.
   */
  @NonNull
  public final ImageView ivBossNovoice;

  /**
   * The same AnimationImageView type backs the Shengbo field of every slot, zhuchi included.
   */
  @NonNull
  public final AnimationImageView ivBossShengbo;

  /**
   * First of eight numbered micuser slots. Slots 1 to 8 repeat the same four image fields, Avatar,
   * Bor, Novoice and Shengbo, and their ids differ only in the digit, for example
   * R.id.iv_micuser1_avatar and R.id.iv_micuser8_avatar.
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

  @NonNull
  public final XfermodeImageView ivMicuser5Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser5Bor;

  @NonNull
  public final ImageView ivMicuser5Novoice;

  @NonNull
  public final AnimationImageView ivMicuser5Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser6Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser6Bor;

  @NonNull
  public final ImageView ivMicuser6Novoice;

  @NonNull
  public final AnimationImageView ivMicuser6Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser7Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser7Bor;

  @NonNull
  public final ImageView ivMicuser7Novoice;

  @NonNull
  public final AnimationImageView ivMicuser7Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser8Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser8Bor;

  @NonNull
  public final ImageView ivMicuser8Novoice;

  @NonNull
  public final AnimationImageView ivMicuser8Shengbo;

  /**
   * The zhuchi slot has three image fields instead of four: it has Avatar, Bor and Shengbo, but no
   * Novoice.
   */
  @NonNull
  public final XfermodeImageView ivZhuchiAvatar;

  @NonNull
  public final AutoSizeImageView ivZhuchiBor;

  @NonNull
  public final AnimationImageView ivZhuchiShengbo;

  /**
   * One container per micuser slot, 1 to 8. Their ids, such as R.id.micuser1CL, are camel case,
   * while the image view ids are snake case, so id names cannot be built from one pattern for
   * both.
   */
  @NonNull
  public final ConstraintLayout micuser1CL;

  @NonNull
  public final ConstraintLayout micuser2CL;

  @NonNull
  public final ConstraintLayout micuser3CL;

  @NonNull
  public final ConstraintLayout micuser4CL;

  @NonNull
  public final ConstraintLayout micuser5CL;

  @NonNull
  public final ConstraintLayout micuser6CL;

  @NonNull
  public final ConstraintLayout micuser7CL;

  @NonNull
  public final ConstraintLayout micuser8CL;

  /**
   * One SVGAImageView per slot, declared as boss, user 1 to 8, then zhuchi. The numbered ones are
   * named svgaEmojiUserN rather than after micuser, and they match the micuser slots only by their
   * digit.
   */
  @NonNull
  public final SVGAImageView svgaEmojiBoss;

  @NonNull
  public final SVGAImageView svgaEmojiUser1;

  @NonNull
  public final SVGAImageView svgaEmojiUser2;

  @NonNull
  public final SVGAImageView svgaEmojiUser3;

  @NonNull
  public final SVGAImageView svgaEmojiUser4;

  @NonNull
  public final SVGAImageView svgaEmojiUser5;

  @NonNull
  public final SVGAImageView svgaEmojiUser6;

  @NonNull
  public final SVGAImageView svgaEmojiUser7;

  @NonNull
  public final SVGAImageView svgaEmojiUser8;

  @NonNull
  public final SVGAImageView svgaEmojiZhuchi;

  /**
   * Boss-slot text views: the name, plus tvBossWait and tvBossXia, which no other slot has.
   */
  @NonNull
  public final TextView tvBossName;

  @NonNull
  public final TextView tvBossWait;

  @NonNull
  public final TextView tvBossXia;

  /**
   * tvDian and tvPai are the only text views whose names tie them to no slot.
   */
  @NonNull
  public final TextView tvDian;

  /**
   * Name text for each micuser slot; the digit matches micuserNCL and the image fields of the same
   * slot.
   */
  @NonNull
  public final TextView tvMicuser1Name;

  @NonNull
  public final TextView tvMicuser2Name;

  @NonNull
  public final TextView tvMicuser3Name;

  @NonNull
  public final TextView tvMicuser4Name;

  @NonNull
  public final TextView tvMicuser5Name;

  @NonNull
  public final TextView tvMicuser6Name;

  @NonNull
  public final TextView tvMicuser7Name;

  @NonNull
  public final TextView tvMicuser8Name;

  @NonNull
  public final TextView tvPai;

  @NonNull
  public final TextView tvZhuchiName;

  /**
   * A ConstraintLayout whose name ties it to no single slot; bind checks its id after every text
   * view.
   */
  @NonNull
  public final ConstraintLayout usersCL;

  /**
   * zhuchiCL and zhuchiParentCL are separate views with separate ids, and both must exist.
   * zhuchiParentCL is the last id bind checks.
   */
  @NonNull
  public final ConstraintLayout zhuchiCL;

  @NonNull
  public final ConstraintLayout zhuchiParentCL;

  /**
   * Takes the root and every child view in field order and only stores them; it checks nothing, so
   * it stays private and is reached only from bind after every lookup has succeeded. Many
   * neighbouring parameters share a type, such as the eight ConstraintLayout containers or the
   * runs of TextView. Swapping two of them here or in bind's call would still compile but would
   * bind the wrong view, so a new view needs a field, a parameter, an assignment, a lookup and an
   * argument, all placed at the same position.
   */
  private LayoutOrderuserViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bossCL, @NonNull XfermodeImageView ivBossAvatar,
      @NonNull AutoSizeImageView ivBossBor, @NonNull ImageView ivBossNovoice,
      @NonNull AnimationImageView ivBossShengbo, @NonNull XfermodeImageView ivMicuser1Avatar,
      @NonNull AutoSizeImageView ivMicuser1Bor, @NonNull ImageView ivMicuser1Novoice,
      @NonNull AnimationImageView ivMicuser1Shengbo, @NonNull XfermodeImageView ivMicuser2Avatar,
      @NonNull AutoSizeImageView ivMicuser2Bor, @NonNull ImageView ivMicuser2Novoice,
      @NonNull AnimationImageView ivMicuser2Shengbo, @NonNull XfermodeImageView ivMicuser3Avatar,
      @NonNull AutoSizeImageView ivMicuser3Bor, @NonNull ImageView ivMicuser3Novoice,
      @NonNull AnimationImageView ivMicuser3Shengbo, @NonNull XfermodeImageView ivMicuser4Avatar,
      @NonNull AutoSizeImageView ivMicuser4Bor, @NonNull ImageView ivMicuser4Novoice,
      @NonNull AnimationImageView ivMicuser4Shengbo, @NonNull XfermodeImageView ivMicuser5Avatar,
      @NonNull AutoSizeImageView ivMicuser5Bor, @NonNull ImageView ivMicuser5Novoice,
      @NonNull AnimationImageView ivMicuser5Shengbo, @NonNull XfermodeImageView ivMicuser6Avatar,
      @NonNull AutoSizeImageView ivMicuser6Bor, @NonNull ImageView ivMicuser6Novoice,
      @NonNull AnimationImageView ivMicuser6Shengbo, @NonNull XfermodeImageView ivMicuser7Avatar,
      @NonNull AutoSizeImageView ivMicuser7Bor, @NonNull ImageView ivMicuser7Novoice,
      @NonNull AnimationImageView ivMicuser7Shengbo, @NonNull XfermodeImageView ivMicuser8Avatar,
      @NonNull AutoSizeImageView ivMicuser8Bor, @NonNull ImageView ivMicuser8Novoice,
      @NonNull AnimationImageView ivMicuser8Shengbo, @NonNull XfermodeImageView ivZhuchiAvatar,
      @NonNull AutoSizeImageView ivZhuchiBor, @NonNull AnimationImageView ivZhuchiShengbo,
      @NonNull ConstraintLayout micuser1CL, @NonNull ConstraintLayout micuser2CL,
      @NonNull ConstraintLayout micuser3CL, @NonNull ConstraintLayout micuser4CL,
      @NonNull ConstraintLayout micuser5CL, @NonNull ConstraintLayout micuser6CL,
      @NonNull ConstraintLayout micuser7CL, @NonNull ConstraintLayout micuser8CL,
      @NonNull SVGAImageView svgaEmojiBoss, @NonNull SVGAImageView svgaEmojiUser1,
      @NonNull SVGAImageView svgaEmojiUser2, @NonNull SVGAImageView svgaEmojiUser3,
      @NonNull SVGAImageView svgaEmojiUser4, @NonNull SVGAImageView svgaEmojiUser5,
      @NonNull SVGAImageView svgaEmojiUser6, @NonNull SVGAImageView svgaEmojiUser7,
      @NonNull SVGAImageView svgaEmojiUser8, @NonNull SVGAImageView svgaEmojiZhuchi,
      @NonNull TextView tvBossName, @NonNull TextView tvBossWait, @NonNull TextView tvBossXia,
      @NonNull TextView tvDian, @NonNull TextView tvMicuser1Name, @NonNull TextView tvMicuser2Name,
      @NonNull TextView tvMicuser3Name, @NonNull TextView tvMicuser4Name,
      @NonNull TextView tvMicuser5Name, @NonNull TextView tvMicuser6Name,
      @NonNull TextView tvMicuser7Name, @NonNull TextView tvMicuser8Name, @NonNull TextView tvPai,
      @NonNull TextView tvZhuchiName, @NonNull ConstraintLayout usersCL,
      @NonNull ConstraintLayout zhuchiCL, @NonNull ConstraintLayout zhuchiParentCL) {
    // Plain field stores with no validation. A null here would be kept as is, but bind throws
    // before this point if any view is missing.
    this.rootView = rootView;
    this.bossCL = bossCL;
    this.ivBossAvatar = ivBossAvatar;
    this.ivBossBor = ivBossBor;
    this.ivBossNovoice = ivBossNovoice;
    this.ivBossShengbo = ivBossShengbo;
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
    this.ivMicuser5Avatar = ivMicuser5Avatar;
    this.ivMicuser5Bor = ivMicuser5Bor;
    this.ivMicuser5Novoice = ivMicuser5Novoice;
    this.ivMicuser5Shengbo = ivMicuser5Shengbo;
    this.ivMicuser6Avatar = ivMicuser6Avatar;
    this.ivMicuser6Bor = ivMicuser6Bor;
    this.ivMicuser6Novoice = ivMicuser6Novoice;
    this.ivMicuser6Shengbo = ivMicuser6Shengbo;
    this.ivMicuser7Avatar = ivMicuser7Avatar;
    this.ivMicuser7Bor = ivMicuser7Bor;
    this.ivMicuser7Novoice = ivMicuser7Novoice;
    this.ivMicuser7Shengbo = ivMicuser7Shengbo;
    this.ivMicuser8Avatar = ivMicuser8Avatar;
    this.ivMicuser8Bor = ivMicuser8Bor;
    this.ivMicuser8Novoice = ivMicuser8Novoice;
    this.ivMicuser8Shengbo = ivMicuser8Shengbo;
    this.ivZhuchiAvatar = ivZhuchiAvatar;
    this.ivZhuchiBor = ivZhuchiBor;
    this.ivZhuchiShengbo = ivZhuchiShengbo;
    this.micuser1CL = micuser1CL;
    this.micuser2CL = micuser2CL;
    this.micuser3CL = micuser3CL;
    this.micuser4CL = micuser4CL;
    this.micuser5CL = micuser5CL;
    this.micuser6CL = micuser6CL;
    this.micuser7CL = micuser7CL;
    this.micuser8CL = micuser8CL;
    this.svgaEmojiBoss = svgaEmojiBoss;
    this.svgaEmojiUser1 = svgaEmojiUser1;
    this.svgaEmojiUser2 = svgaEmojiUser2;
    this.svgaEmojiUser3 = svgaEmojiUser3;
    this.svgaEmojiUser4 = svgaEmojiUser4;
    this.svgaEmojiUser5 = svgaEmojiUser5;
    this.svgaEmojiUser6 = svgaEmojiUser6;
    this.svgaEmojiUser7 = svgaEmojiUser7;
    this.svgaEmojiUser8 = svgaEmojiUser8;
    this.svgaEmojiZhuchi = svgaEmojiZhuchi;
    this.tvBossName = tvBossName;
    this.tvBossWait = tvBossWait;
    this.tvBossXia = tvBossXia;
    this.tvDian = tvDian;
    this.tvMicuser1Name = tvMicuser1Name;
    this.tvMicuser2Name = tvMicuser2Name;
    this.tvMicuser3Name = tvMicuser3Name;
    this.tvMicuser4Name = tvMicuser4Name;
    this.tvMicuser5Name = tvMicuser5Name;
    this.tvMicuser6Name = tvMicuser6Name;
    this.tvMicuser7Name = tvMicuser7Name;
    this.tvMicuser8Name = tvMicuser8Name;
    this.tvPai = tvPai;
    this.tvZhuchiName = tvZhuchiName;
    this.usersCL = usersCL;
    this.zhuchiCL = zhuchiCL;
    this.zhuchiParentCL = zhuchiParentCL;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast; every call returns the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and LayoutInflater builds no layout
   * params for it from a container. The caller must still put getRoot() into a container, or set
   * it as content, before it shows.
   */
  @NonNull
  public static LayoutOrderuserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent and then binds. parent may be null only when attachToParent is false,
   * since attaching calls parent.addView.
   */
  @NonNull
  public static LayoutOrderuserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is wanted. With true, LayoutInflater would return
    // parent instead of the new view, and bind needs the layout's own root. Passing parent still
    // lets the root's layout params be built for that kind of container.
    View root = inflater.inflate(R.layout.layout_orderuser_view, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing id, the view has already
      // been added to parent.
      parent.addView(root);
    }
    // The same path as calling bind on a tree built elsewhere, so both routes check the same ids.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and builds the binding only when all of them are
   * found. rootView must be the root of a tree built from this layout, or one with the same ids
   * and view types. findChildViewById is generic, so the cast to each local's type happens at its
   * assignment: a view with the right id but another type fails there with ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  public static LayoutOrderuserViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs. Any break jumps past the return to the
    // error path at the end, with id still holding the id that failed. The lookups run in
    // alphabetical order of the id names (bossCL, the iv_ ids, the micuser containers, the svga_
    // ids, the tv_ ids, then usersCL and the two zhuchi containers), which is also the field
    // order.
    missingId: {
      id = R.id.bossCL;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no such id exists there; a rootView that is not a ViewGroup therefore fails on this
      // first id.
      ConstraintLayout bossCL = ViewBindings.findChildViewById(rootView, id);
      if (bossCL == null) {
        break missingId;
      }

      id = R.id.iv_boss_avatar;
      XfermodeImageView ivBossAvatar = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the tree has bossCL but lacks iv_boss_avatar, the check above passes and
      // id becomes R.id.iv_boss_avatar. This check then breaks, the message names iv_boss_avatar,
      // and no later id is looked up.
      if (ivBossAvatar == null) {
        break missingId;
      }

      id = R.id.iv_boss_bor;
      AutoSizeImageView ivBossBor = ViewBindings.findChildViewById(rootView, id);
      if (ivBossBor == null) {
        break missingId;
      }

      id = R.id.iv_boss_novoice;
      ImageView ivBossNovoice = ViewBindings.findChildViewById(rootView, id);
      if (ivBossNovoice == null) {
        break missingId;
      }

      id = R.id.iv_boss_shengbo;
      AnimationImageView ivBossShengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivBossShengbo == null) {
        break missingId;
      }

      // From here the same four lookups repeat for micuser slots 1 to 8 in slot order. Only the
      // first missing id is reported, so when several views are absent, this order decides which
      // one the message names.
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

      id = R.id.iv_micuser5_avatar;
      XfermodeImageView ivMicuser5Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_bor;
      AutoSizeImageView ivMicuser5Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_novoice;
      ImageView ivMicuser5Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_shengbo;
      AnimationImageView ivMicuser5Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_avatar;
      XfermodeImageView ivMicuser6Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_bor;
      AutoSizeImageView ivMicuser6Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_novoice;
      ImageView ivMicuser6Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_shengbo;
      AnimationImageView ivMicuser6Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_avatar;
      XfermodeImageView ivMicuser7Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_bor;
      AutoSizeImageView ivMicuser7Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_novoice;
      ImageView ivMicuser7Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_shengbo;
      AnimationImageView ivMicuser7Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_avatar;
      XfermodeImageView ivMicuser8Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Avatar == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_bor;
      AutoSizeImageView ivMicuser8Bor = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Bor == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_novoice;
      ImageView ivMicuser8Novoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Novoice == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_shengbo;
      AnimationImageView ivMicuser8Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Shengbo == null) {
        break missingId;
      }

      // The zhuchi image lookups come after all eight micuser slots and end at Shengbo, matching
      // its three image fields.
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

      // Containers are checked after all image views, so a tree that lacks both an image and a
      // container reports the image id.
      id = R.id.micuser1CL;
      ConstraintLayout micuser1CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1CL == null) {
        break missingId;
      }

      id = R.id.micuser2CL;
      ConstraintLayout micuser2CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2CL == null) {
        break missingId;
      }

      id = R.id.micuser3CL;
      ConstraintLayout micuser3CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3CL == null) {
        break missingId;
      }

      id = R.id.micuser4CL;
      ConstraintLayout micuser4CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4CL == null) {
        break missingId;
      }

      id = R.id.micuser5CL;
      ConstraintLayout micuser5CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser5CL == null) {
        break missingId;
      }

      id = R.id.micuser6CL;
      ConstraintLayout micuser6CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser6CL == null) {
        break missingId;
      }

      id = R.id.micuser7CL;
      ConstraintLayout micuser7CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser7CL == null) {
        break missingId;
      }

      id = R.id.micuser8CL;
      ConstraintLayout micuser8CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser8CL == null) {
        break missingId;
      }

      // SVGA views are checked in the order boss, user1 to user8, zhuchi.
      id = R.id.svga_emoji_boss;
      SVGAImageView svgaEmojiBoss = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiBoss == null) {
        break missingId;
      }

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

      id = R.id.svga_emoji_user5;
      SVGAImageView svgaEmojiUser5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser5 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user6;
      SVGAImageView svgaEmojiUser6 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser6 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user7;
      SVGAImageView svgaEmojiUser7 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser7 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user8;
      SVGAImageView svgaEmojiUser8 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser8 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_zhuchi;
      SVGAImageView svgaEmojiZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiZhuchi == null) {
        break missingId;
      }

      // Text views follow, boss texts first, then tv_dian, the eight micuser names, tv_pai and the
      // zhuchi name.
      id = R.id.tv_boss_name;
      TextView tvBossName = ViewBindings.findChildViewById(rootView, id);
      if (tvBossName == null) {
        break missingId;
      }

      id = R.id.tv_boss_wait;
      TextView tvBossWait = ViewBindings.findChildViewById(rootView, id);
      if (tvBossWait == null) {
        break missingId;
      }

      id = R.id.tv_boss_xia;
      TextView tvBossXia = ViewBindings.findChildViewById(rootView, id);
      if (tvBossXia == null) {
        break missingId;
      }

      id = R.id.tv_dian;
      TextView tvDian = ViewBindings.findChildViewById(rootView, id);
      if (tvDian == null) {
        break missingId;
      }

      id = R.id.tv_micuser1_name;
      TextView tvMicuser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_name;
      TextView tvMicuser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser3_name;
      TextView tvMicuser3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser3Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser4_name;
      TextView tvMicuser4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser4Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser5_name;
      TextView tvMicuser5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser5Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser6_name;
      TextView tvMicuser6Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser6Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser7_name;
      TextView tvMicuser7Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser7Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser8_name;
      TextView tvMicuser8Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser8Name == null) {
        break missingId;
      }

      id = R.id.tv_pai;
      TextView tvPai = ViewBindings.findChildViewById(rootView, id);
      if (tvPai == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi_name;
      TextView tvZhuchiName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiName == null) {
        break missingId;
      }

      id = R.id.usersCL;
      ConstraintLayout usersCL = ViewBindings.findChildViewById(rootView, id);
      if (usersCL == null) {
        break missingId;
      }

      id = R.id.zhuchiCL;
      ConstraintLayout zhuchiCL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiCL == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.zhuchiParentCL;
      ConstraintLayout zhuchiParentCL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiParentCL == null) {
        break missingId;
      }

      // Passes the views by position in field order. The cast of rootView to RelativeLayout runs
      // only here, after every lookup, so a tree that has every id under a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new LayoutOrderuserViewBinding((RelativeLayout) rootView, bossCL, ivBossAvatar,
          ivBossBor, ivBossNovoice, ivBossShengbo, ivMicuser1Avatar, ivMicuser1Bor,
          ivMicuser1Novoice, ivMicuser1Shengbo, ivMicuser2Avatar, ivMicuser2Bor, ivMicuser2Novoice,
          ivMicuser2Shengbo, ivMicuser3Avatar, ivMicuser3Bor, ivMicuser3Novoice, ivMicuser3Shengbo,
          ivMicuser4Avatar, ivMicuser4Bor, ivMicuser4Novoice, ivMicuser4Shengbo, ivMicuser5Avatar,
          ivMicuser5Bor, ivMicuser5Novoice, ivMicuser5Shengbo, ivMicuser6Avatar, ivMicuser6Bor,
          ivMicuser6Novoice, ivMicuser6Shengbo, ivMicuser7Avatar, ivMicuser7Bor, ivMicuser7Novoice,
          ivMicuser7Shengbo, ivMicuser8Avatar, ivMicuser8Bor, ivMicuser8Novoice, ivMicuser8Shengbo,
          ivZhuchiAvatar, ivZhuchiBor, ivZhuchiShengbo, micuser1CL, micuser2CL, micuser3CL,
          micuser4CL, micuser5CL, micuser6CL, micuser7CL, micuser8CL, svgaEmojiBoss, svgaEmojiUser1,
          svgaEmojiUser2, svgaEmojiUser3, svgaEmojiUser4, svgaEmojiUser5, svgaEmojiUser6,
          svgaEmojiUser7, svgaEmojiUser8, svgaEmojiZhuchi, tvBossName, tvBossWait, tvBossXia,
          tvDian, tvMicuser1Name, tvMicuser2Name, tvMicuser3Name, tvMicuser4Name, tvMicuser5Name,
          tvMicuser6Name, tvMicuser7Name, tvMicuser8Name, tvPai, tvZhuchiName, usersCL, zhuchiCL,
          zhuchiParentCL);
    }
    // Reached only through a break. getResourceName turns the stored int id back into its full
    // resource name (package, type and entry), so the message names the view instead of showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
