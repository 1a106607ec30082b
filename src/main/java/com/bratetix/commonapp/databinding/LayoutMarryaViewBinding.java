/*
 * Gives typed, named access to the views of the layout_marrya_view layout, so callers can skip
 * repeated id lookups. Callers either use one of the two inflate methods, which both end in bind,
 * or pass an already inflated root straight to bind. bind searches for every listed id under the
 * root in a fixed order and, only when all are found, hands them to the private constructor, which
 * stores them in final public fields. A single missing id makes bind throw a NullPointerException
 * naming that id, so a binding object exists only when every view was found.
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
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;
import lib.shapeview.autosize.AutoSizeRelativeLayout;
import lib.shapeview.xfer.XfermodeImageView;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other view is reached
 * through the public fields. The class is final and its constructor private, so instances come
 * only from bind, either directly or through inflate. This class sets no listeners, text, images
 * or visibility on any view, so all behaviour seen on screen comes from whoever holds the binding.
 */
public final class LayoutMarryaViewBinding implements ViewBinding {
  /**
   * The exact object given to bind, cast to RelativeLayout once every lookup has succeeded. It is
   * private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only the View API for it, and bind accepts a view of any
   * class under this id. The typed fields below work differently: their lookups fail with
   * ClassCastException if the layout holds a view of another class under the id.
   */
  @NonNull
  public final View base;

  /**
   * One of seven AutoSizeRelativeLayout fields, together with the four cpNvalueRL containers,
   * loverLargeRL and usersRL. Each must be that class or a subclass in the layout, because bind
   * assigns the lookup result to a local of this type.
   */
  @NonNull
  public final AutoSizeRelativeLayout bgProgressRL;

  /**
   * A plain RelativeLayout, unlike the AutoSizeRelativeLayout containers around it, so a layout
   * change that swaps its class must also change this declaration and the lookup type in bind.
   */
  @NonNull
  public final RelativeLayout controlRL;

  /**
   * First of four numbered cp groups, 1 to 4. Each group is a cpNvalueRL container, an ivCpNSweet
   * image and a tvCpNValue text. There is no array or list of groups in this class, so code that
   * treats all four alike must name each field set by hand.
   */
  @NonNull
  public final AutoSizeRelativeLayout cp1valueRL;

  @NonNull
  public final AutoSizeRelativeLayout cp2valueRL;

  @NonNull
  public final AutoSizeRelativeLayout cp3valueRL;

  @NonNull
  public final AutoSizeRelativeLayout cp4valueRL;

  /**
   * First of the standalone ImageViews, which also include ivByegame, ivJoingame, ivPubHeart,
   * ivPublic, ivStartWedding and ivStartgame. None of them belongs to a numbered slot or to the
   * zhuchi group.
   */
  @NonNull
  public final ImageView ivAgainGame;

  /**
   * ivAniAvatarA and ivAniAvatarB are the only XfermodeImageView fields outside the numbered slots
   * and the zhuchi group. Both are found in bind right after ivAgainGame, in A then B order.
   */
  @NonNull
  public final XfermodeImageView ivAniAvatarA;

  @NonNull
  public final XfermodeImageView ivAniAvatarB;

  /**
   * Held as a plain ImageView even though bgProgressRL beside it in the list is an
   * AutoSizeRelativeLayout; the two fields have separate ids and separate lookups.
   */
  @NonNull
  public final ImageView ivBgProgress;

  @NonNull
  public final ImageView ivByegame;

  /**
   * The four ivCpNSweet images are declared and looked up together rather than next to their
   * cpNvalueRL container, so a group's three views are spread across the field list and across
   * bind.
   */
  @NonNull
  public final ImageView ivCp1Sweet;

  @NonNull
  public final ImageView ivCp2Sweet;

  @NonNull
  public final ImageView ivCp3Sweet;

  @NonNull
  public final ImageView ivCp4Sweet;

  @NonNull
  public final ImageView ivJoingame;

  /**
   * Start of slot 1 of eight numbered slots, 1 to 8. Every slot has the same fourteen views: seven
   * image views with the suffixes Avatar, Bor, Btm, Choose, Mvp, Selflove and Shengbo, three texts
   * Name, Select and Value, plus micuserNValueLL, svgaEmojiUserN, userNCL and userNbtmLL.
   */
  @NonNull
  public final XfermodeImageView ivMicuser1Avatar;

  /**
   * AutoSizeImageView, not plain ImageView, as are Choose and Selflove in every slot; Btm and Mvp
   * are plain ImageView. The class of each suffix is the same in all eight slots, so per-slot code
   * can rely on it.
   */
  @NonNull
  public final AutoSizeImageView ivMicuser1Bor;

  @NonNull
  public final ImageView ivMicuser1Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser1Choose;

  @NonNull
  public final ImageView ivMicuser1Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser1Selflove;

  /**
   * AnimationImageView from the likeyy view package. Each of the eight slots and the zhuchi group
   * holds exactly one, under an id ending in shengbo.
   */
  @NonNull
  public final AnimationImageView ivMicuser1Shengbo;

  /**
   * Slot 2 repeats slot 1's seven image fields in the same order and with the same classes; slots
   * 3 to 8 below follow the identical pattern, so a new per-slot image view needs eight fields,
   * eight lookups and eight constructor parameters.
   */
  @NonNull
  public final XfermodeImageView ivMicuser2Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser2Bor;

  @NonNull
  public final ImageView ivMicuser2Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser2Choose;

  @NonNull
  public final ImageView ivMicuser2Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser2Selflove;

  @NonNull
  public final AnimationImageView ivMicuser2Shengbo;

  /**
   * Slot 3 images, same seven suffixes and classes as slots 1 and 2.
   */
  @NonNull
  public final XfermodeImageView ivMicuser3Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser3Bor;

  @NonNull
  public final ImageView ivMicuser3Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser3Choose;

  @NonNull
  public final ImageView ivMicuser3Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser3Selflove;

  @NonNull
  public final AnimationImageView ivMicuser3Shengbo;

  /**
   * Slot 4 images, same pattern.
   */
  @NonNull
  public final XfermodeImageView ivMicuser4Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser4Bor;

  @NonNull
  public final ImageView ivMicuser4Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser4Choose;

  @NonNull
  public final ImageView ivMicuser4Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser4Selflove;

  @NonNull
  public final AnimationImageView ivMicuser4Shengbo;

  /**
   * Slot 5 images, same pattern.
   */
  @NonNull
  public final XfermodeImageView ivMicuser5Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser5Bor;

  @NonNull
  public final ImageView ivMicuser5Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser5Choose;

  @NonNull
  public final ImageView ivMicuser5Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser5Selflove;

  @NonNull
  public final AnimationImageView ivMicuser5Shengbo;

  /**
   * Slot 6 images, same pattern.
   */
  @NonNull
  public final XfermodeImageView ivMicuser6Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser6Bor;

  @NonNull
  public final ImageView ivMicuser6Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser6Choose;

  @NonNull
  public final ImageView ivMicuser6Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser6Selflove;

  @NonNull
  public final AnimationImageView ivMicuser6Shengbo;

  /**
   * Slot 7 images, same pattern.
   */
  @NonNull
  public final XfermodeImageView ivMicuser7Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser7Bor;

  @NonNull
  public final ImageView ivMicuser7Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser7Choose;

  @NonNull
  public final ImageView ivMicuser7Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser7Selflove;

  @NonNull
  public final AnimationImageView ivMicuser7Shengbo;

  /**
   * Slot 8 images, the last numbered slot.
   */
  @NonNull
  public final XfermodeImageView ivMicuser8Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser8Bor;

  @NonNull
  public final ImageView ivMicuser8Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser8Choose;

  @NonNull
  public final ImageView ivMicuser8Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser8Selflove;

  @NonNull
  public final AnimationImageView ivMicuser8Shengbo;

  /**
   * ivPubHeart and ivPublic are plain ImageViews tied to no slot; they are looked up after all
   * eight slots.
   */
  @NonNull
  public final ImageView ivPubHeart;

  @NonNull
  public final ImageView ivPublic;

  /**
   * ivStartWedding and ivStartgame are separate views with separate ids, so showing or hiding one
   * has no effect on the other unless the caller does both.
   */
  @NonNull
  public final ImageView ivStartWedding;

  @NonNull
  public final ImageView ivStartgame;

  /**
   * The zhuchi group only partly mirrors a slot. It has an avatar, a bor, a shengbo, a name and a
   * value text, an svga emoji, a value LinearLayout, and two ConstraintLayouts, zhuchiCL and
   * zhuchiParentCL. It has no Btm, Choose, Mvp, Selflove or Select view and no bottom
   * LinearLayout.
   */
  @NonNull
  public final XfermodeImageView ivZhuchiAvatar;

  @NonNull
  public final AutoSizeImageView ivZhuchiBor;

  @NonNull
  public final AnimationImageView ivZhuchiShengbo;

  /**
   * AutoSizeRelativeLayout under id loverLargeRL; it is not part of any numbered slot or cp group.
   */
  @NonNull
  public final AutoSizeRelativeLayout loverLargeRL;

  /**
   * SVGAImageView from the SVGA player library. This class only stores it, and nothing here loads,
   * starts or stops an animation.
   */
  @NonNull
  public final SVGAImageView marryWeddingSvga;

  /**
   * The eight micuserNValueLL fields are declared together, apart from their slot's other views.
   * The number N matches the iv_micuserN and tv_micuserN views of the same slot.
   */
  @NonNull
  public final LinearLayout micuser1ValueLL;

  @NonNull
  public final LinearLayout micuser2ValueLL;

  @NonNull
  public final LinearLayout micuser3ValueLL;

  @NonNull
  public final LinearLayout micuser4ValueLL;

  @NonNull
  public final LinearLayout micuser5ValueLL;

  @NonNull
  public final LinearLayout micuser6ValueLL;

  @NonNull
  public final LinearLayout micuser7ValueLL;

  @NonNull
  public final LinearLayout micuser8ValueLL;

  /**
   * svgaEmojiUser1 to svgaEmojiUser8 follow slot numbering, and svgaEmojiZhuchi belongs to the
   * zhuchi group. That makes nine SVGAImageView fields besides marryWeddingSvga.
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
   * The four cp value texts, numbered 1 to 4 like their cpNvalueRL containers and ivCpNSweet
   * images.
   */
  @NonNull
  public final TextView tvCp1Value;

  @NonNull
  public final TextView tvCp2Value;

  @NonNull
  public final TextView tvCp3Value;

  @NonNull
  public final TextView tvCp4Value;

  /**
   * Plain TextView under id tv_lianmai_pk_title. It and tvTeampkGuize are the only text fields
   * that belong neither to a numbered slot, nor to a cp group, nor to the zhuchi group.
   */
  @NonNull
  public final TextView tvLianmaiPkTitle;

  /**
   * The three texts of each slot are declared Name, Select, Value, the same order as their lookups
   * in bind, and this order repeats for slots 2 to 8.
   */
  @NonNull
  public final TextView tvMicuser1Name;

  @NonNull
  public final TextView tvMicuser1Select;

  @NonNull
  public final TextView tvMicuser1Value;

  @NonNull
  public final TextView tvMicuser2Name;

  @NonNull
  public final TextView tvMicuser2Select;

  @NonNull
  public final TextView tvMicuser2Value;

  @NonNull
  public final TextView tvMicuser3Name;

  @NonNull
  public final TextView tvMicuser3Select;

  @NonNull
  public final TextView tvMicuser3Value;

  @NonNull
  public final TextView tvMicuser4Name;

  @NonNull
  public final TextView tvMicuser4Select;

  @NonNull
  public final TextView tvMicuser4Value;

  @NonNull
  public final TextView tvMicuser5Name;

  @NonNull
  public final TextView tvMicuser5Select;

  @NonNull
  public final TextView tvMicuser5Value;

  @NonNull
  public final TextView tvMicuser6Name;

  @NonNull
  public final TextView tvMicuser6Select;

  @NonNull
  public final TextView tvMicuser6Value;

  @NonNull
  public final TextView tvMicuser7Name;

  @NonNull
  public final TextView tvMicuser7Select;

  @NonNull
  public final TextView tvMicuser7Value;

  @NonNull
  public final TextView tvMicuser8Name;

  @NonNull
  public final TextView tvMicuser8Select;

  @NonNull
  public final TextView tvMicuser8Value;

  /**
   * Plain TextView under id tv_teampk_guize, looked up after every slot text and before the zhuchi
   * texts.
   */
  @NonNull
  public final TextView tvTeampkGuize;

  /**
   * tvZhuchiName and tvZhuchiValue are the zhuchi group's only texts; unlike a slot, the group has
   * no Select text.
   */
  @NonNull
  public final TextView tvZhuchiName;

  @NonNull
  public final TextView tvZhuchiValue;

  /**
   * For each N from 1 to 8, userNCL is a ConstraintLayout and userNbtmLL a LinearLayout. The pairs
   * alternate CL, btmLL in both the field list and bind, so adding a slot means inserting a pair
   * in each place.
   */
  @NonNull
  public final ConstraintLayout user1CL;

  @NonNull
  public final LinearLayout user1btmLL;

  @NonNull
  public final ConstraintLayout user2CL;

  @NonNull
  public final LinearLayout user2btmLL;

  @NonNull
  public final ConstraintLayout user3CL;

  @NonNull
  public final LinearLayout user3btmLL;

  @NonNull
  public final ConstraintLayout user4CL;

  @NonNull
  public final LinearLayout user4btmLL;

  @NonNull
  public final ConstraintLayout user5CL;

  @NonNull
  public final LinearLayout user5btmLL;

  @NonNull
  public final ConstraintLayout user6CL;

  @NonNull
  public final LinearLayout user6btmLL;

  @NonNull
  public final ConstraintLayout user7CL;

  @NonNull
  public final LinearLayout user7btmLL;

  @NonNull
  public final ConstraintLayout user8CL;

  @NonNull
  public final LinearLayout user8btmLL;

  /**
   * The last AutoSizeRelativeLayout field; its lookup comes after all the userNCL and userNbtmLL
   * pairs.
   */
  @NonNull
  public final AutoSizeRelativeLayout usersRL;

  /**
   * zhuchiCL and zhuchiParentCL are separate ConstraintLayouts with their own ids. Nothing in this
   * class says how they nest; only the layout file decides that.
   */
  @NonNull
  public final ConstraintLayout zhuchiCL;

  @NonNull
  public final ConstraintLayout zhuchiParentCL;

  /**
   * Last field, last lookup and last constructor argument. The constructor matches arguments by
   * position, and many neighbouring parameters share a type, so a swap of two same-typed arguments
   * in bind would compile and bind a field to the wrong view.
   */
  @NonNull
  public final LinearLayout zhuchiValueLL;

  private LayoutMarryaViewBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull AutoSizeRelativeLayout bgProgressRL, @NonNull RelativeLayout controlRL,
      @NonNull AutoSizeRelativeLayout cp1valueRL, @NonNull AutoSizeRelativeLayout cp2valueRL,
      @NonNull AutoSizeRelativeLayout cp3valueRL, @NonNull AutoSizeRelativeLayout cp4valueRL,
      @NonNull ImageView ivAgainGame, @NonNull XfermodeImageView ivAniAvatarA,
      @NonNull XfermodeImageView ivAniAvatarB, @NonNull ImageView ivBgProgress,
      @NonNull ImageView ivByegame, @NonNull ImageView ivCp1Sweet, @NonNull ImageView ivCp2Sweet,
      @NonNull ImageView ivCp3Sweet, @NonNull ImageView ivCp4Sweet, @NonNull ImageView ivJoingame,
      @NonNull XfermodeImageView ivMicuser1Avatar, @NonNull AutoSizeImageView ivMicuser1Bor,
      @NonNull ImageView ivMicuser1Btm, @NonNull AutoSizeImageView ivMicuser1Choose,
      @NonNull ImageView ivMicuser1Mvp, @NonNull AutoSizeImageView ivMicuser1Selflove,
      @NonNull AnimationImageView ivMicuser1Shengbo, @NonNull XfermodeImageView ivMicuser2Avatar,
      @NonNull AutoSizeImageView ivMicuser2Bor, @NonNull ImageView ivMicuser2Btm,
      @NonNull AutoSizeImageView ivMicuser2Choose, @NonNull ImageView ivMicuser2Mvp,
      @NonNull AutoSizeImageView ivMicuser2Selflove, @NonNull AnimationImageView ivMicuser2Shengbo,
      @NonNull XfermodeImageView ivMicuser3Avatar, @NonNull AutoSizeImageView ivMicuser3Bor,
      @NonNull ImageView ivMicuser3Btm, @NonNull AutoSizeImageView ivMicuser3Choose,
      @NonNull ImageView ivMicuser3Mvp, @NonNull AutoSizeImageView ivMicuser3Selflove,
      @NonNull AnimationImageView ivMicuser3Shengbo, @NonNull XfermodeImageView ivMicuser4Avatar,
      @NonNull AutoSizeImageView ivMicuser4Bor, @NonNull ImageView ivMicuser4Btm,
      @NonNull AutoSizeImageView ivMicuser4Choose, @NonNull ImageView ivMicuser4Mvp,
      @NonNull AutoSizeImageView ivMicuser4Selflove, @NonNull AnimationImageView ivMicuser4Shengbo,
      @NonNull XfermodeImageView ivMicuser5Avatar, @NonNull AutoSizeImageView ivMicuser5Bor,
      @NonNull ImageView ivMicuser5Btm, @NonNull AutoSizeImageView ivMicuser5Choose,
      @NonNull ImageView ivMicuser5Mvp, @NonNull AutoSizeImageView ivMicuser5Selflove,
      @NonNull AnimationImageView ivMicuser5Shengbo, @NonNull XfermodeImageView ivMicuser6Avatar,
      @NonNull AutoSizeImageView ivMicuser6Bor, @NonNull ImageView ivMicuser6Btm,
      @NonNull AutoSizeImageView ivMicuser6Choose, @NonNull ImageView ivMicuser6Mvp,
      @NonNull AutoSizeImageView ivMicuser6Selflove, @NonNull AnimationImageView ivMicuser6Shengbo,
      @NonNull XfermodeImageView ivMicuser7Avatar, @NonNull AutoSizeImageView ivMicuser7Bor,
      @NonNull ImageView ivMicuser7Btm, @NonNull AutoSizeImageView ivMicuser7Choose,
      @NonNull ImageView ivMicuser7Mvp, @NonNull AutoSizeImageView ivMicuser7Selflove,
      @NonNull AnimationImageView ivMicuser7Shengbo, @NonNull XfermodeImageView ivMicuser8Avatar,
      @NonNull AutoSizeImageView ivMicuser8Bor, @NonNull ImageView ivMicuser8Btm,
      @NonNull AutoSizeImageView ivMicuser8Choose, @NonNull ImageView ivMicuser8Mvp,
      @NonNull AutoSizeImageView ivMicuser8Selflove, @NonNull AnimationImageView ivMicuser8Shengbo,
      @NonNull ImageView ivPubHeart, @NonNull ImageView ivPublic,
      @NonNull ImageView ivStartWedding, @NonNull ImageView ivStartgame,
      @NonNull XfermodeImageView ivZhuchiAvatar, @NonNull AutoSizeImageView ivZhuchiBor,
      @NonNull AnimationImageView ivZhuchiShengbo, @NonNull AutoSizeRelativeLayout loverLargeRL,
      @NonNull SVGAImageView marryWeddingSvga, @NonNull LinearLayout micuser1ValueLL,
      @NonNull LinearLayout micuser2ValueLL, @NonNull LinearLayout micuser3ValueLL,
      @NonNull LinearLayout micuser4ValueLL, @NonNull LinearLayout micuser5ValueLL,
      @NonNull LinearLayout micuser6ValueLL, @NonNull LinearLayout micuser7ValueLL,
      @NonNull LinearLayout micuser8ValueLL, @NonNull SVGAImageView svgaEmojiUser1,
      @NonNull SVGAImageView svgaEmojiUser2, @NonNull SVGAImageView svgaEmojiUser3,
      @NonNull SVGAImageView svgaEmojiUser4, @NonNull SVGAImageView svgaEmojiUser5,
      @NonNull SVGAImageView svgaEmojiUser6, @NonNull SVGAImageView svgaEmojiUser7,
      @NonNull SVGAImageView svgaEmojiUser8, @NonNull SVGAImageView svgaEmojiZhuchi,
      @NonNull TextView tvCp1Value, @NonNull TextView tvCp2Value, @NonNull TextView tvCp3Value,
      @NonNull TextView tvCp4Value, @NonNull TextView tvLianmaiPkTitle,
      @NonNull TextView tvMicuser1Name, @NonNull TextView tvMicuser1Select,
      @NonNull TextView tvMicuser1Value, @NonNull TextView tvMicuser2Name,
      @NonNull TextView tvMicuser2Select, @NonNull TextView tvMicuser2Value,
      @NonNull TextView tvMicuser3Name, @NonNull TextView tvMicuser3Select,
      @NonNull TextView tvMicuser3Value, @NonNull TextView tvMicuser4Name,
      @NonNull TextView tvMicuser4Select, @NonNull TextView tvMicuser4Value,
      @NonNull TextView tvMicuser5Name, @NonNull TextView tvMicuser5Select,
      @NonNull TextView tvMicuser5Value, @NonNull TextView tvMicuser6Name,
      @NonNull TextView tvMicuser6Select, @NonNull TextView tvMicuser6Value,
      @NonNull TextView tvMicuser7Name, @NonNull TextView tvMicuser7Select,
      @NonNull TextView tvMicuser7Value, @NonNull TextView tvMicuser8Name,
      @NonNull TextView tvMicuser8Select, @NonNull TextView tvMicuser8Value,
      @NonNull TextView tvTeampkGuize, @NonNull TextView tvZhuchiName,
      @NonNull TextView tvZhuchiValue, @NonNull ConstraintLayout user1CL,
      @NonNull LinearLayout user1btmLL, @NonNull ConstraintLayout user2CL,
      @NonNull LinearLayout user2btmLL, @NonNull ConstraintLayout user3CL,
      @NonNull LinearLayout user3btmLL, @NonNull ConstraintLayout user4CL,
      @NonNull LinearLayout user4btmLL, @NonNull ConstraintLayout user5CL,
      @NonNull LinearLayout user5btmLL, @NonNull ConstraintLayout user6CL,
      @NonNull LinearLayout user6btmLL, @NonNull ConstraintLayout user7CL,
      @NonNull LinearLayout user7btmLL, @NonNull ConstraintLayout user8CL,
      @NonNull LinearLayout user8btmLL, @NonNull AutoSizeRelativeLayout usersRL,
      @NonNull ConstraintLayout zhuchiCL, @NonNull ConstraintLayout zhuchiParentCL,
      @NonNull LinearLayout zhuchiValueLL) {
    // Plain assignments with no checks, so each field refers to the same view object that bind
    // found. Changes made through a field act directly on the live view tree under the root.
    this.rootView = rootView;
    // Order of these assignments carries no meaning; each one only copies a parameter into the
    // field of the same name.
    this.base = base;
    this.bgProgressRL = bgProgressRL;
    this.controlRL = controlRL;
    this.cp1valueRL = cp1valueRL;
    this.cp2valueRL = cp2valueRL;
    this.cp3valueRL = cp3valueRL;
    this.cp4valueRL = cp4valueRL;
    this.ivAgainGame = ivAgainGame;
    this.ivAniAvatarA = ivAniAvatarA;
    this.ivAniAvatarB = ivAniAvatarB;
    this.ivBgProgress = ivBgProgress;
    this.ivByegame = ivByegame;
    this.ivCp1Sweet = ivCp1Sweet;
    this.ivCp2Sweet = ivCp2Sweet;
    this.ivCp3Sweet = ivCp3Sweet;
    this.ivCp4Sweet = ivCp4Sweet;
    this.ivJoingame = ivJoingame;
    this.ivMicuser1Avatar = ivMicuser1Avatar;
    this.ivMicuser1Bor = ivMicuser1Bor;
    this.ivMicuser1Btm = ivMicuser1Btm;
    this.ivMicuser1Choose = ivMicuser1Choose;
    this.ivMicuser1Mvp = ivMicuser1Mvp;
    this.ivMicuser1Selflove = ivMicuser1Selflove;
    this.ivMicuser1Shengbo = ivMicuser1Shengbo;
    this.ivMicuser2Avatar = ivMicuser2Avatar;
    this.ivMicuser2Bor = ivMicuser2Bor;
    this.ivMicuser2Btm = ivMicuser2Btm;
    this.ivMicuser2Choose = ivMicuser2Choose;
    this.ivMicuser2Mvp = ivMicuser2Mvp;
    this.ivMicuser2Selflove = ivMicuser2Selflove;
    this.ivMicuser2Shengbo = ivMicuser2Shengbo;
    this.ivMicuser3Avatar = ivMicuser3Avatar;
    this.ivMicuser3Bor = ivMicuser3Bor;
    this.ivMicuser3Btm = ivMicuser3Btm;
    this.ivMicuser3Choose = ivMicuser3Choose;
    this.ivMicuser3Mvp = ivMicuser3Mvp;
    this.ivMicuser3Selflove = ivMicuser3Selflove;
    this.ivMicuser3Shengbo = ivMicuser3Shengbo;
    this.ivMicuser4Avatar = ivMicuser4Avatar;
    this.ivMicuser4Bor = ivMicuser4Bor;
    this.ivMicuser4Btm = ivMicuser4Btm;
    this.ivMicuser4Choose = ivMicuser4Choose;
    this.ivMicuser4Mvp = ivMicuser4Mvp;
    this.ivMicuser4Selflove = ivMicuser4Selflove;
    this.ivMicuser4Shengbo = ivMicuser4Shengbo;
    this.ivMicuser5Avatar = ivMicuser5Avatar;
    this.ivMicuser5Bor = ivMicuser5Bor;
    this.ivMicuser5Btm = ivMicuser5Btm;
    this.ivMicuser5Choose = ivMicuser5Choose;
    this.ivMicuser5Mvp = ivMicuser5Mvp;
    this.ivMicuser5Selflove = ivMicuser5Selflove;
    this.ivMicuser5Shengbo = ivMicuser5Shengbo;
    this.ivMicuser6Avatar = ivMicuser6Avatar;
    this.ivMicuser6Bor = ivMicuser6Bor;
    this.ivMicuser6Btm = ivMicuser6Btm;
    this.ivMicuser6Choose = ivMicuser6Choose;
    this.ivMicuser6Mvp = ivMicuser6Mvp;
    this.ivMicuser6Selflove = ivMicuser6Selflove;
    this.ivMicuser6Shengbo = ivMicuser6Shengbo;
    this.ivMicuser7Avatar = ivMicuser7Avatar;
    this.ivMicuser7Bor = ivMicuser7Bor;
    this.ivMicuser7Btm = ivMicuser7Btm;
    this.ivMicuser7Choose = ivMicuser7Choose;
    this.ivMicuser7Mvp = ivMicuser7Mvp;
    this.ivMicuser7Selflove = ivMicuser7Selflove;
    this.ivMicuser7Shengbo = ivMicuser7Shengbo;
    this.ivMicuser8Avatar = ivMicuser8Avatar;
    this.ivMicuser8Bor = ivMicuser8Bor;
    this.ivMicuser8Btm = ivMicuser8Btm;
    this.ivMicuser8Choose = ivMicuser8Choose;
    this.ivMicuser8Mvp = ivMicuser8Mvp;
    this.ivMicuser8Selflove = ivMicuser8Selflove;
    this.ivMicuser8Shengbo = ivMicuser8Shengbo;
    this.ivPubHeart = ivPubHeart;
    this.ivPublic = ivPublic;
    this.ivStartWedding = ivStartWedding;
    this.ivStartgame = ivStartgame;
    this.ivZhuchiAvatar = ivZhuchiAvatar;
    this.ivZhuchiBor = ivZhuchiBor;
    this.ivZhuchiShengbo = ivZhuchiShengbo;
    this.loverLargeRL = loverLargeRL;
    this.marryWeddingSvga = marryWeddingSvga;
    this.micuser1ValueLL = micuser1ValueLL;
    this.micuser2ValueLL = micuser2ValueLL;
    this.micuser3ValueLL = micuser3ValueLL;
    this.micuser4ValueLL = micuser4ValueLL;
    this.micuser5ValueLL = micuser5ValueLL;
    this.micuser6ValueLL = micuser6ValueLL;
    this.micuser7ValueLL = micuser7ValueLL;
    this.micuser8ValueLL = micuser8ValueLL;
    this.svgaEmojiUser1 = svgaEmojiUser1;
    this.svgaEmojiUser2 = svgaEmojiUser2;
    this.svgaEmojiUser3 = svgaEmojiUser3;
    this.svgaEmojiUser4 = svgaEmojiUser4;
    this.svgaEmojiUser5 = svgaEmojiUser5;
    this.svgaEmojiUser6 = svgaEmojiUser6;
    this.svgaEmojiUser7 = svgaEmojiUser7;
    this.svgaEmojiUser8 = svgaEmojiUser8;
    this.svgaEmojiZhuchi = svgaEmojiZhuchi;
    this.tvCp1Value = tvCp1Value;
    this.tvCp2Value = tvCp2Value;
    this.tvCp3Value = tvCp3Value;
    this.tvCp4Value = tvCp4Value;
    this.tvLianmaiPkTitle = tvLianmaiPkTitle;
    this.tvMicuser1Name = tvMicuser1Name;
    this.tvMicuser1Select = tvMicuser1Select;
    this.tvMicuser1Value = tvMicuser1Value;
    this.tvMicuser2Name = tvMicuser2Name;
    this.tvMicuser2Select = tvMicuser2Select;
    this.tvMicuser2Value = tvMicuser2Value;
    this.tvMicuser3Name = tvMicuser3Name;
    this.tvMicuser3Select = tvMicuser3Select;
    this.tvMicuser3Value = tvMicuser3Value;
    this.tvMicuser4Name = tvMicuser4Name;
    this.tvMicuser4Select = tvMicuser4Select;
    this.tvMicuser4Value = tvMicuser4Value;
    this.tvMicuser5Name = tvMicuser5Name;
    this.tvMicuser5Select = tvMicuser5Select;
    this.tvMicuser5Value = tvMicuser5Value;
    this.tvMicuser6Name = tvMicuser6Name;
    this.tvMicuser6Select = tvMicuser6Select;
    this.tvMicuser6Value = tvMicuser6Value;
    this.tvMicuser7Name = tvMicuser7Name;
    this.tvMicuser7Select = tvMicuser7Select;
    this.tvMicuser7Value = tvMicuser7Value;
    this.tvMicuser8Name = tvMicuser8Name;
    this.tvMicuser8Select = tvMicuser8Select;
    this.tvMicuser8Value = tvMicuser8Value;
    this.tvTeampkGuize = tvTeampkGuize;
    this.tvZhuchiName = tvZhuchiName;
    this.tvZhuchiValue = tvZhuchiValue;
    this.user1CL = user1CL;
    this.user1btmLL = user1btmLL;
    this.user2CL = user2CL;
    this.user2btmLL = user2btmLL;
    this.user3CL = user3CL;
    this.user3btmLL = user3btmLL;
    this.user4CL = user4CL;
    this.user4btmLL = user4btmLL;
    this.user5CL = user5CL;
    this.user5btmLL = user5btmLL;
    this.user6CL = user6CL;
    this.user6btmLL = user6btmLL;
    this.user7CL = user7CL;
    this.user7btmLL = user7btmLL;
    this.user8CL = user8CL;
    this.user8btmLL = user8btmLL;
    this.usersRL = usersRL;
    this.zhuchiCL = zhuchiCL;
    this.zhuchiParentCL = zhuchiParentCL;
    // Once this last assignment runs, every final field is set, and none of them is reassigned for
    // the life of the binding.
    this.zhuchiValueLL = zhuchiValueLL;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object given to bind. After inflate it is the newly inflated root, and when
    // attachToParent was true it is already a child of parent.
    return rootView;
  }

  /**
   * For callers without a parent container: the root comes back detached, and whoever later adds
   * getRoot() to a container decides its layout params.
   */
  @NonNull
  public static LayoutMarryaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means LayoutInflater has no parent from which to build layout
    // params, so the layout_ attributes on the layout's root element are not applied to the
    // returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_marrya_view and binds it. parent may be null only when attachToParent is
   * false, because the attach branch calls parent.addView with no null check and would throw
   * NullPointerException.
   */
  @NonNull
  public static LayoutMarryaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand: with true, LayoutInflater.inflate returns parent
    // instead of the new root, and bind would then search and cast the wrong view. A non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.layout_marrya_view, parent, false);
    // When false, the root is returned detached but already carries layout params built from
    // parent, if one was given.
    if (attachToParent) {
      // Adds the root as parent's last child, using the layout params made by the inflate call
      // above.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the
    // inflated tree is already a child of parent.
    return bind(root);
  }

  /**
   * Binds a root that is already inflated. Every listed id must resolve under rootView to a view
   * of the declared class, and rootView itself must be a RelativeLayout. Otherwise this throws,
   * and no partial binding is ever returned.
   */
  @NonNull
  public static LayoutMarryaViewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block with its id.
    int id;
    // A labelled block, not a loop: break missingId jumps past the return to the error path below.
    // Locals declared inside go out of scope there, which is why id is declared before the block.
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the id that failed.
      // Example: rootView has base and bgProgressRL but no controlRL. The third lookup returns
      // null, the break leaves id equal to R.id.controlRL, and the exception names that id.
      id = R.id.base;
      // findChildViewById searches the views below rootView. If several views there share an id,
      // only the first one the search meets is bound.
      View base = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks at the first null, so later ids are never searched. When several views
      // are missing, only the earliest in this sequence is reported.
      if (base == null) {
        break missingId;
      }

      id = R.id.bgProgressRL;
      // The generic result is cast to AutoSizeRelativeLayout by this assignment, so a view of
      // another class under this id throws ClassCastException here rather than the missing-view
      // error.
      AutoSizeRelativeLayout bgProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (bgProgressRL == null) {
        break missingId;
      }

      id = R.id.controlRL;
      // Declared as RelativeLayout, so any RelativeLayout subclass under controlRL also passes
      // this assignment.
      RelativeLayout controlRL = ViewBindings.findChildViewById(rootView, id);
      if (controlRL == null) {
        break missingId;
      }

      // The four cpNvalueRL containers are searched here near the start, while their ivCpNSweet
      // images and tvCpNValue texts are searched much later.
      id = R.id.cp1valueRL;
      AutoSizeRelativeLayout cp1valueRL = ViewBindings.findChildViewById(rootView, id);
      if (cp1valueRL == null) {
        break missingId;
      }

      id = R.id.cp2valueRL;
      AutoSizeRelativeLayout cp2valueRL = ViewBindings.findChildViewById(rootView, id);
      if (cp2valueRL == null) {
        break missingId;
      }

      id = R.id.cp3valueRL;
      AutoSizeRelativeLayout cp3valueRL = ViewBindings.findChildViewById(rootView, id);
      if (cp3valueRL == null) {
        break missingId;
      }

      id = R.id.cp4valueRL;
      AutoSizeRelativeLayout cp4valueRL = ViewBindings.findChildViewById(rootView, id);
      if (cp4valueRL == null) {
        break missingId;
      }

      // Standalone image lookups begin here; they run before any numbered slot is searched.
      id = R.id.iv_again_game;
      ImageView ivAgainGame = ViewBindings.findChildViewById(rootView, id);
      if (ivAgainGame == null) {
        break missingId;
      }

      // Two XfermodeImageView lookups in a row, A then B; the class of both views must match for
      // the assignments to succeed.
      id = R.id.iv_ani_avatar_a;
      XfermodeImageView ivAniAvatarA = ViewBindings.findChildViewById(rootView, id);
      if (ivAniAvatarA == null) {
        break missingId;
      }

      id = R.id.iv_ani_avatar_b;
      XfermodeImageView ivAniAvatarB = ViewBindings.findChildViewById(rootView, id);
      if (ivAniAvatarB == null) {
        break missingId;
      }

      id = R.id.iv_bg_progress;
      ImageView ivBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBgProgress == null) {
        break missingId;
      }

      id = R.id.iv_byegame;
      ImageView ivByegame = ViewBindings.findChildViewById(rootView, id);
      if (ivByegame == null) {
        break missingId;
      }

      // The four ivCpNSweet lookups, numbered 1 to 4 and searched before the slots.
      id = R.id.iv_cp1_sweet;
      ImageView ivCp1Sweet = ViewBindings.findChildViewById(rootView, id);
      if (ivCp1Sweet == null) {
        break missingId;
      }

      id = R.id.iv_cp2_sweet;
      ImageView ivCp2Sweet = ViewBindings.findChildViewById(rootView, id);
      if (ivCp2Sweet == null) {
        break missingId;
      }

      id = R.id.iv_cp3_sweet;
      ImageView ivCp3Sweet = ViewBindings.findChildViewById(rootView, id);
      if (ivCp3Sweet == null) {
        break missingId;
      }

      id = R.id.iv_cp4_sweet;
      ImageView ivCp4Sweet = ViewBindings.findChildViewById(rootView, id);
      if (ivCp4Sweet == null) {
        break missingId;
      }

      id = R.id.iv_joingame;
      ImageView ivJoingame = ViewBindings.findChildViewById(rootView, id);
      if (ivJoingame == null) {
        break missingId;
      }

      // Slot lookups start here and run slot by slot, seven image ids per slot in the suffix order
      // avatar, bor, btm, choose, mvp, selflove, shengbo. All slot images are searched before any
      // slot text, so when both an image and a text are missing, the image's id is reported.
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

      id = R.id.iv_micuser1_btm;
      ImageView ivMicuser1Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_choose;
      AutoSizeImageView ivMicuser1Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_mvp;
      ImageView ivMicuser1Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_selflove;
      AutoSizeImageView ivMicuser1Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Selflove == null) {
        break missingId;
      }

      // Last of slot 1's image lookups; a wrong class under this id fails the AnimationImageView
      // assignment.
      id = R.id.iv_micuser1_shengbo;
      AnimationImageView ivMicuser1Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Shengbo == null) {
        break missingId;
      }

      // Slot 2 lookups, same seven suffixes and classes as slot 1.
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

      id = R.id.iv_micuser2_btm;
      ImageView ivMicuser2Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_choose;
      AutoSizeImageView ivMicuser2Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_mvp;
      ImageView ivMicuser2Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_selflove;
      AutoSizeImageView ivMicuser2Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_shengbo;
      AnimationImageView ivMicuser2Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Shengbo == null) {
        break missingId;
      }

      // Slot 3 lookups, same pattern.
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

      id = R.id.iv_micuser3_btm;
      ImageView ivMicuser3Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_choose;
      AutoSizeImageView ivMicuser3Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_mvp;
      ImageView ivMicuser3Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_selflove;
      AutoSizeImageView ivMicuser3Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_shengbo;
      AnimationImageView ivMicuser3Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Shengbo == null) {
        break missingId;
      }

      // Slot 4 lookups, same pattern.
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

      id = R.id.iv_micuser4_btm;
      ImageView ivMicuser4Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_choose;
      AutoSizeImageView ivMicuser4Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_mvp;
      ImageView ivMicuser4Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_selflove;
      AutoSizeImageView ivMicuser4Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_shengbo;
      AnimationImageView ivMicuser4Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Shengbo == null) {
        break missingId;
      }

      // Slot 5 lookups, same pattern.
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

      id = R.id.iv_micuser5_btm;
      ImageView ivMicuser5Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_choose;
      AutoSizeImageView ivMicuser5Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_mvp;
      ImageView ivMicuser5Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_selflove;
      AutoSizeImageView ivMicuser5Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_shengbo;
      AnimationImageView ivMicuser5Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Shengbo == null) {
        break missingId;
      }

      // Slot 6 lookups, same pattern.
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

      id = R.id.iv_micuser6_btm;
      ImageView ivMicuser6Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_choose;
      AutoSizeImageView ivMicuser6Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_mvp;
      ImageView ivMicuser6Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_selflove;
      AutoSizeImageView ivMicuser6Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_shengbo;
      AnimationImageView ivMicuser6Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Shengbo == null) {
        break missingId;
      }

      // Slot 7 lookups, same pattern.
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

      id = R.id.iv_micuser7_btm;
      ImageView ivMicuser7Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_choose;
      AutoSizeImageView ivMicuser7Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_mvp;
      ImageView ivMicuser7Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_selflove;
      AutoSizeImageView ivMicuser7Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_shengbo;
      AnimationImageView ivMicuser7Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Shengbo == null) {
        break missingId;
      }

      // Slot 8 lookups; after the shengbo lookup below, no more slot image ids are searched.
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

      id = R.id.iv_micuser8_btm;
      ImageView ivMicuser8Btm = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Btm == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_choose;
      AutoSizeImageView ivMicuser8Choose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Choose == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_mvp;
      ImageView ivMicuser8Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_selflove;
      AutoSizeImageView ivMicuser8Selflove = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Selflove == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_shengbo;
      AnimationImageView ivMicuser8Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Shengbo == null) {
        break missingId;
      }

      // Standalone image lookups after all eight slots: pub heart, public, start wedding, start
      // game.
      id = R.id.iv_pub_heart;
      ImageView ivPubHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivPubHeart == null) {
        break missingId;
      }

      id = R.id.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.iv_start_wedding;
      ImageView ivStartWedding = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWedding == null) {
        break missingId;
      }

      id = R.id.iv_startgame;
      ImageView ivStartgame = ViewBindings.findChildViewById(rootView, id);
      if (ivStartgame == null) {
        break missingId;
      }

      // Image lookups of the zhuchi group: avatar, bor and shengbo only, with no btm, choose, mvp
      // or selflove ids.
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

      // Searched after the zhuchi images and before the wedding SVGA view; like every lookup here
      // its failure stops binding.
      id = R.id.loverLargeRL;
      AutoSizeRelativeLayout loverLargeRL = ViewBindings.findChildViewById(rootView, id);
      if (loverLargeRL == null) {
        break missingId;
      }

      // The lookup result must be an SVGAImageView, the same class as the nine emoji views
      // searched below.
      id = R.id.marry_wedding_svga;
      SVGAImageView marryWeddingSvga = ViewBindings.findChildViewById(rootView, id);
      if (marryWeddingSvga == null) {
        break missingId;
      }

      // The eight value LinearLayouts, numbered by slot. Their id names end in LL with a capital,
      // so the ids differ from the field names in case and underscores.
      id = R.id.micuser1_value_LL;
      LinearLayout micuser1ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser2_value_LL;
      LinearLayout micuser2ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser3_value_LL;
      LinearLayout micuser3ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser4_value_LL;
      LinearLayout micuser4ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser5_value_LL;
      LinearLayout micuser5ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser5ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser6_value_LL;
      LinearLayout micuser6ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser6ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser7_value_LL;
      LinearLayout micuser7ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser7ValueLL == null) {
        break missingId;
      }

      id = R.id.micuser8_value_LL;
      LinearLayout micuser8ValueLL = ViewBindings.findChildViewById(rootView, id);
      if (micuser8ValueLL == null) {
        break missingId;
      }

      // The svga emoji lookups, slots 1 to 8, then the zhuchi one.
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

      // The cp value texts, the last part of each cp group, searched long after their containers
      // and images.
      id = R.id.tv_cp1_value;
      TextView tvCp1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCp1Value == null) {
        break missingId;
      }

      id = R.id.tv_cp2_value;
      TextView tvCp2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCp2Value == null) {
        break missingId;
      }

      id = R.id.tv_cp3_value;
      TextView tvCp3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCp3Value == null) {
        break missingId;
      }

      id = R.id.tv_cp4_value;
      TextView tvCp4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvCp4Value == null) {
        break missingId;
      }

      // One of the two texts tied to no slot or group; searched between the cp texts and the slot
      // texts.
      id = R.id.tv_lianmai_pk_title;
      TextView tvLianmaiPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLianmaiPkTitle == null) {
        break missingId;
      }

      // Slot text lookups, three per slot in the order name, select, value, for slots 1 to 8.
      id = R.id.tv_micuser1_name;
      TextView tvMicuser1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser1_select;
      TextView tvMicuser1Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser1_value;
      TextView tvMicuser1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser1Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_name;
      TextView tvMicuser2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_select;
      TextView tvMicuser2Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser2_value;
      TextView tvMicuser2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser2Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser3_name;
      TextView tvMicuser3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser3Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser3_select;
      TextView tvMicuser3Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser3Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser3_value;
      TextView tvMicuser3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser3Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser4_name;
      TextView tvMicuser4Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser4Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser4_select;
      TextView tvMicuser4Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser4Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser4_value;
      TextView tvMicuser4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser4Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser5_name;
      TextView tvMicuser5Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser5Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser5_select;
      TextView tvMicuser5Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser5Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser5_value;
      TextView tvMicuser5Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser5Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser6_name;
      TextView tvMicuser6Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser6Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser6_select;
      TextView tvMicuser6Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser6Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser6_value;
      TextView tvMicuser6Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser6Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser7_name;
      TextView tvMicuser7Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser7Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser7_select;
      TextView tvMicuser7Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser7Select == null) {
        break missingId;
      }

      id = R.id.tv_micuser7_value;
      TextView tvMicuser7Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser7Value == null) {
        break missingId;
      }

      id = R.id.tv_micuser8_name;
      TextView tvMicuser8Name = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser8Name == null) {
        break missingId;
      }

      id = R.id.tv_micuser8_select;
      TextView tvMicuser8Select = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser8Select == null) {
        break missingId;
      }

      // Last slot text lookup; after it only the unattached rule text, the zhuchi texts and the
      // containers remain.
      id = R.id.tv_micuser8_value;
      TextView tvMicuser8Value = ViewBindings.findChildViewById(rootView, id);
      if (tvMicuser8Value == null) {
        break missingId;
      }

      // The second unattached text, searched after every slot text.
      id = R.id.tv_teampk_guize;
      TextView tvTeampkGuize = ViewBindings.findChildViewById(rootView, id);
      if (tvTeampkGuize == null) {
        break missingId;
      }

      // The zhuchi group's two texts; it has no select text.
      id = R.id.tv_zhuchi_name;
      TextView tvZhuchiName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiName == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi_value;
      TextView tvZhuchiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiValue == null) {
        break missingId;
      }

      // Container lookups for the slots, alternating userNCL and userNbtmLL for N from 1 to 8.
      id = R.id.user1CL;
      ConstraintLayout user1CL = ViewBindings.findChildViewById(rootView, id);
      if (user1CL == null) {
        break missingId;
      }

      id = R.id.user1btmLL;
      LinearLayout user1btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user1btmLL == null) {
        break missingId;
      }

      id = R.id.user2CL;
      ConstraintLayout user2CL = ViewBindings.findChildViewById(rootView, id);
      if (user2CL == null) {
        break missingId;
      }

      id = R.id.user2btmLL;
      LinearLayout user2btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user2btmLL == null) {
        break missingId;
      }

      id = R.id.user3CL;
      ConstraintLayout user3CL = ViewBindings.findChildViewById(rootView, id);
      if (user3CL == null) {
        break missingId;
      }

      id = R.id.user3btmLL;
      LinearLayout user3btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user3btmLL == null) {
        break missingId;
      }

      id = R.id.user4CL;
      ConstraintLayout user4CL = ViewBindings.findChildViewById(rootView, id);
      if (user4CL == null) {
        break missingId;
      }

      id = R.id.user4btmLL;
      LinearLayout user4btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user4btmLL == null) {
        break missingId;
      }

      id = R.id.user5CL;
      ConstraintLayout user5CL = ViewBindings.findChildViewById(rootView, id);
      if (user5CL == null) {
        break missingId;
      }

      id = R.id.user5btmLL;
      LinearLayout user5btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user5btmLL == null) {
        break missingId;
      }

      id = R.id.user6CL;
      ConstraintLayout user6CL = ViewBindings.findChildViewById(rootView, id);
      if (user6CL == null) {
        break missingId;
      }

      id = R.id.user6btmLL;
      LinearLayout user6btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user6btmLL == null) {
        break missingId;
      }

      id = R.id.user7CL;
      ConstraintLayout user7CL = ViewBindings.findChildViewById(rootView, id);
      if (user7CL == null) {
        break missingId;
      }

      id = R.id.user7btmLL;
      LinearLayout user7btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user7btmLL == null) {
        break missingId;
      }

      id = R.id.user8CL;
      ConstraintLayout user8CL = ViewBindings.findChildViewById(rootView, id);
      if (user8CL == null) {
        break missingId;
      }

      id = R.id.user8btmLL;
      LinearLayout user8btmLL = ViewBindings.findChildViewById(rootView, id);
      if (user8btmLL == null) {
        break missingId;
      }

      // The last AutoSizeRelativeLayout lookup.
      id = R.id.usersRL;
      AutoSizeRelativeLayout usersRL = ViewBindings.findChildViewById(rootView, id);
      if (usersRL == null) {
        break missingId;
      }

      // zhuchiCL and zhuchiParentCL are searched separately; finding one says nothing about
      // whether the other is present.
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

      // Final lookup. If it succeeds, no break has fired and every local above is non-null.
      id = R.id.zhuchi_value_LL;
      LinearLayout zhuchiValueLL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiValueLL == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The RelativeLayout cast
      // runs only now, so a root of another class fails with ClassCastException after all lookups
      // succeeded, not with the missing-view NullPointerException.
      return new LayoutMarryaViewBinding((RelativeLayout) rootView, base, bgProgressRL, controlRL,
          cp1valueRL, cp2valueRL, cp3valueRL, cp4valueRL, ivAgainGame, ivAniAvatarA, ivAniAvatarB,
          ivBgProgress, ivByegame, ivCp1Sweet, ivCp2Sweet, ivCp3Sweet, ivCp4Sweet, ivJoingame,
          ivMicuser1Avatar, ivMicuser1Bor, ivMicuser1Btm, ivMicuser1Choose, ivMicuser1Mvp,
          ivMicuser1Selflove, ivMicuser1Shengbo, ivMicuser2Avatar, ivMicuser2Bor, ivMicuser2Btm,
          ivMicuser2Choose, ivMicuser2Mvp, ivMicuser2Selflove, ivMicuser2Shengbo, ivMicuser3Avatar,
          ivMicuser3Bor, ivMicuser3Btm, ivMicuser3Choose, ivMicuser3Mvp, ivMicuser3Selflove,
          ivMicuser3Shengbo, ivMicuser4Avatar, ivMicuser4Bor, ivMicuser4Btm, ivMicuser4Choose,
          ivMicuser4Mvp, ivMicuser4Selflove, ivMicuser4Shengbo, ivMicuser5Avatar, ivMicuser5Bor,
          ivMicuser5Btm, ivMicuser5Choose, ivMicuser5Mvp, ivMicuser5Selflove, ivMicuser5Shengbo,
          ivMicuser6Avatar, ivMicuser6Bor, ivMicuser6Btm, ivMicuser6Choose, ivMicuser6Mvp,
          ivMicuser6Selflove, ivMicuser6Shengbo, ivMicuser7Avatar, ivMicuser7Bor, ivMicuser7Btm,
          ivMicuser7Choose, ivMicuser7Mvp, ivMicuser7Selflove, ivMicuser7Shengbo, ivMicuser8Avatar,
          ivMicuser8Bor, ivMicuser8Btm, ivMicuser8Choose, ivMicuser8Mvp, ivMicuser8Selflove,
          ivMicuser8Shengbo, ivPubHeart, ivPublic, ivStartWedding, ivStartgame, ivZhuchiAvatar,
          ivZhuchiBor, ivZhuchiShengbo, loverLargeRL, marryWeddingSvga, micuser1ValueLL,
          micuser2ValueLL, micuser3ValueLL, micuser4ValueLL, micuser5ValueLL, micuser6ValueLL,
          micuser7ValueLL, micuser8ValueLL, svgaEmojiUser1, svgaEmojiUser2, svgaEmojiUser3,
          svgaEmojiUser4, svgaEmojiUser5, svgaEmojiUser6, svgaEmojiUser7, svgaEmojiUser8,
          svgaEmojiZhuchi, tvCp1Value, tvCp2Value, tvCp3Value, tvCp4Value, tvLianmaiPkTitle,
          tvMicuser1Name, tvMicuser1Select, tvMicuser1Value, tvMicuser2Name, tvMicuser2Select,
          tvMicuser2Value, tvMicuser3Name, tvMicuser3Select, tvMicuser3Value, tvMicuser4Name,
          tvMicuser4Select, tvMicuser4Value, tvMicuser5Name, tvMicuser5Select, tvMicuser5Value,
          tvMicuser6Name, tvMicuser6Select, tvMicuser6Value, tvMicuser7Name, tvMicuser7Select,
          tvMicuser7Value, tvMicuser8Name, tvMicuser8Select, tvMicuser8Value, tvTeampkGuize,
          tvZhuchiName, tvZhuchiValue, user1CL, user1btmLL, user2CL, user2btmLL, user3CL,
          user3btmLL, user4CL, user4btmLL, user5CL, user5btmLL, user6CL, user6btmLL, user7CL,
          user7btmLL, user8CL, user8btmLL, usersRL, zhuchiCL, zhuchiParentCL, zhuchiValueLL);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for the earlier example package:id/controlRL, so the message names
    // the view rather than a number. It throws Resources.NotFoundException if id is not known to
    // rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id name in the message. Callers of either inflate
    // method or of bind should expect this exception whenever the layout and this class disagree
    // on a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
