/*
 * Wraps one inflated layout_marrylove_view tree so callers can reach 112 of its descendant views
 * through typed final fields instead of repeated findViewById calls. Control enters through one of
 * the two inflate methods, which inflate the layout resource and hand its root to bind, or goes
 * straight to bind when the caller already holds an inflated root. bind resolves every id in a
 * fixed order, stops at the first one it cannot find, and throws with that id's resource name.
 * Only when all ids are found does it call the private constructor, which stores each reference
 * once; after that the object holds no other state, and getRoot hands back the RelativeLayout
 * root.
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
 * Implements ViewBinding, whose contract is the single getRoot method. Every view field is public
 * and final, so callers read views directly and none can be swapped after construction. Because
 * the constructor is private, instances come only from bind. The binding holds strong references
 * to every view it names, so keeping it alive also keeps the whole view tree reachable.
 */
public final class LayoutMarryloveViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot so the return type
   * can be RelativeLayout rather than the interface's plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind's assignment for this id can never fail on type. Only the null
   * check applies to it.
   */
  @NonNull
  public final View base;

  /**
   * Typed as the library's AutoSizeRelativeLayout. bind's assignment casts to that class, so if
   * the layout gives this id a different widget class, bind fails with ClassCastException rather
   * than a caller failing later.
   */
  @NonNull
  public final AutoSizeRelativeLayout bgProgressRL;

  /**
   * A LinearLayout field, so only LinearLayout members are reachable without a cast.
   */
  @NonNull
  public final LinearLayout coverLL;

  /**
   * First of four numbered groups, cp1 to cp4. Each number appears in a valueRL container here, an
   * ivCpNSweet ImageView and a tvCpNValue TextView further down, so code that walks these groups
   * must pick all three fields by the same number.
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
   * Several standalone views here and further down (ivAgainGame, ivBgProgress, ivByegame, ivCover,
   * ivJoingame, ivOverWedding, ivPubHeart, ivPublic, ivStartWedding, ivStartgame) are plain
   * ImageView. Callers get only ImageView methods on them without a cast.
   */
  @NonNull
  public final ImageView ivAgainGame;

  /**
   * One of a pair, A and B, typed as XfermodeImageView, the same class used for each numbered
   * slot's Avatar field below.
   */
  @NonNull
  public final XfermodeImageView ivAniAvatarA;

  @NonNull
  public final XfermodeImageView ivAniAvatarB;

  @NonNull
  public final ImageView ivBgProgress;

  @NonNull
  public final ImageView ivByegame;

  @NonNull
  public final ImageView ivCover;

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
   * Start of eight numbered slot groups, micuser1 to micuser8. Each slot has the same six image
   * fields in the same order: Avatar is XfermodeImageView, Bor and Selflove are AutoSizeImageView,
   * Btm and Mvp are plain ImageView, and Shengbo is AnimationImageView. tvMicuserNName,
   * tvMicuserNSelect, userNCL and userNbtmLL further down complete each slot.
   */
  @NonNull
  public final XfermodeImageView ivMicuser1Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser1Bor;

  @NonNull
  public final ImageView ivMicuser1Btm;

  @NonNull
  public final ImageView ivMicuser1Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser1Selflove;

  /**
   * AnimationImageView is imported from this app's own room module package. The other custom
   * widget types come from lib.shapeview or the svgaplayer library.
   */
  @NonNull
  public final AnimationImageView ivMicuser1Shengbo;

  /**
   * Slot 2 repeats slot 1's six field types exactly, and so does each slot through 8. Code written
   * against one slot's fields can therefore be reused with any other slot's fields.
   */
  @NonNull
  public final XfermodeImageView ivMicuser2Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser2Bor;

  @NonNull
  public final ImageView ivMicuser2Btm;

  @NonNull
  public final ImageView ivMicuser2Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser2Selflove;

  @NonNull
  public final AnimationImageView ivMicuser2Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser3Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser3Bor;

  @NonNull
  public final ImageView ivMicuser3Btm;

  @NonNull
  public final ImageView ivMicuser3Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser3Selflove;

  @NonNull
  public final AnimationImageView ivMicuser3Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser4Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser4Bor;

  @NonNull
  public final ImageView ivMicuser4Btm;

  @NonNull
  public final ImageView ivMicuser4Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser4Selflove;

  @NonNull
  public final AnimationImageView ivMicuser4Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser5Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser5Bor;

  @NonNull
  public final ImageView ivMicuser5Btm;

  @NonNull
  public final ImageView ivMicuser5Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser5Selflove;

  @NonNull
  public final AnimationImageView ivMicuser5Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser6Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser6Bor;

  @NonNull
  public final ImageView ivMicuser6Btm;

  @NonNull
  public final ImageView ivMicuser6Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser6Selflove;

  @NonNull
  public final AnimationImageView ivMicuser6Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser7Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser7Bor;

  @NonNull
  public final ImageView ivMicuser7Btm;

  @NonNull
  public final ImageView ivMicuser7Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser7Selflove;

  @NonNull
  public final AnimationImageView ivMicuser7Shengbo;

  @NonNull
  public final XfermodeImageView ivMicuser8Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser8Bor;

  @NonNull
  public final ImageView ivMicuser8Btm;

  @NonNull
  public final ImageView ivMicuser8Mvp;

  @NonNull
  public final AutoSizeImageView ivMicuser8Selflove;

  /**
   * Last of the 48 per-slot image fields (8 slots times 6).
   */
  @NonNull
  public final AnimationImageView ivMicuser8Shengbo;

  @NonNull
  public final ImageView ivOverWedding;

  @NonNull
  public final ImageView ivPubHeart;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivStartWedding;

  @NonNull
  public final ImageView ivStartgame;

  /**
   * Another AutoSizeRelativeLayout. Like bgProgressRL, cp1valueRL to cp4valueRL and usersRL, it is
   * checked for that exact class when bind assigns it.
   */
  @NonNull
  public final AutoSizeRelativeLayout loverLargeRL;

  /**
   * The only SVGAImageView in the binding. Like every field, it is non-null once bind returns.
   */
  @NonNull
  public final SVGAImageView marryWeddingSvga;

  /**
   * Value TextViews for the four cp groups, in number order 1 to 4.
   */
  @NonNull
  public final TextView tvCp1Value;

  @NonNull
  public final TextView tvCp2Value;

  @NonNull
  public final TextView tvCp3Value;

  @NonNull
  public final TextView tvCp4Value;

  @NonNull
  public final TextView tvLianmaiPkTitle;

  /**
   * Name and Select TextViews alternate per slot from 1 to 8, giving sixteen TextView fields in
   * all.
   */
  @NonNull
  public final TextView tvMicuser1Name;

  @NonNull
  public final TextView tvMicuser1Select;

  @NonNull
  public final TextView tvMicuser2Name;

  @NonNull
  public final TextView tvMicuser2Select;

  @NonNull
  public final TextView tvMicuser3Name;

  @NonNull
  public final TextView tvMicuser3Select;

  @NonNull
  public final TextView tvMicuser4Name;

  @NonNull
  public final TextView tvMicuser4Select;

  @NonNull
  public final TextView tvMicuser5Name;

  @NonNull
  public final TextView tvMicuser5Select;

  @NonNull
  public final TextView tvMicuser6Name;

  @NonNull
  public final TextView tvMicuser6Select;

  @NonNull
  public final TextView tvMicuser7Name;

  @NonNull
  public final TextView tvMicuser7Select;

  @NonNull
  public final TextView tvMicuser8Name;

  @NonNull
  public final TextView tvMicuser8Select;

  /**
   * Last standalone TextView before the per-slot containers.
   */
  @NonNull
  public final TextView tvTeampkGuize;

  /**
   * Each slot's ConstraintLayout and its btmLL LinearLayout alternate from slot 1 to slot 8,
   * giving sixteen container fields.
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
   * Final field, and also the last id bind looks up.
   */
  @NonNull
  public final AutoSizeRelativeLayout usersRL;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null. The
   * parameter order matches both the field order and bind's argument list. Many parameters share a
   * type, so swapping two of the same type would still compile but would attach the wrong view to
   * a field.
   */
  private LayoutMarryloveViewBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull AutoSizeRelativeLayout bgProgressRL, @NonNull LinearLayout coverLL,
      @NonNull AutoSizeRelativeLayout cp1valueRL, @NonNull AutoSizeRelativeLayout cp2valueRL,
      @NonNull AutoSizeRelativeLayout cp3valueRL, @NonNull AutoSizeRelativeLayout cp4valueRL,
      @NonNull ImageView ivAgainGame, @NonNull XfermodeImageView ivAniAvatarA,
      @NonNull XfermodeImageView ivAniAvatarB, @NonNull ImageView ivBgProgress,
      @NonNull ImageView ivByegame, @NonNull ImageView ivCover, @NonNull ImageView ivCp1Sweet,
      @NonNull ImageView ivCp2Sweet, @NonNull ImageView ivCp3Sweet, @NonNull ImageView ivCp4Sweet,
      @NonNull ImageView ivJoingame, @NonNull XfermodeImageView ivMicuser1Avatar,
      @NonNull AutoSizeImageView ivMicuser1Bor, @NonNull ImageView ivMicuser1Btm,
      @NonNull ImageView ivMicuser1Mvp, @NonNull AutoSizeImageView ivMicuser1Selflove,
      @NonNull AnimationImageView ivMicuser1Shengbo, @NonNull XfermodeImageView ivMicuser2Avatar,
      @NonNull AutoSizeImageView ivMicuser2Bor, @NonNull ImageView ivMicuser2Btm,
      @NonNull ImageView ivMicuser2Mvp, @NonNull AutoSizeImageView ivMicuser2Selflove,
      @NonNull AnimationImageView ivMicuser2Shengbo, @NonNull XfermodeImageView ivMicuser3Avatar,
      @NonNull AutoSizeImageView ivMicuser3Bor, @NonNull ImageView ivMicuser3Btm,
      @NonNull ImageView ivMicuser3Mvp, @NonNull AutoSizeImageView ivMicuser3Selflove,
      @NonNull AnimationImageView ivMicuser3Shengbo, @NonNull XfermodeImageView ivMicuser4Avatar,
      @NonNull AutoSizeImageView ivMicuser4Bor, @NonNull ImageView ivMicuser4Btm,
      @NonNull ImageView ivMicuser4Mvp, @NonNull AutoSizeImageView ivMicuser4Selflove,
      @NonNull AnimationImageView ivMicuser4Shengbo, @NonNull XfermodeImageView ivMicuser5Avatar,
      @NonNull AutoSizeImageView ivMicuser5Bor, @NonNull ImageView ivMicuser5Btm,
      @NonNull ImageView ivMicuser5Mvp, @NonNull AutoSizeImageView ivMicuser5Selflove,
      @NonNull AnimationImageView ivMicuser5Shengbo, @NonNull XfermodeImageView ivMicuser6Avatar,
      @NonNull AutoSizeImageView ivMicuser6Bor, @NonNull ImageView ivMicuser6Btm,
      @NonNull ImageView ivMicuser6Mvp, @NonNull AutoSizeImageView ivMicuser6Selflove,
      @NonNull AnimationImageView ivMicuser6Shengbo, @NonNull XfermodeImageView ivMicuser7Avatar,
      @NonNull AutoSizeImageView ivMicuser7Bor, @NonNull ImageView ivMicuser7Btm,
      @NonNull ImageView ivMicuser7Mvp, @NonNull AutoSizeImageView ivMicuser7Selflove,
      @NonNull AnimationImageView ivMicuser7Shengbo, @NonNull XfermodeImageView ivMicuser8Avatar,
      @NonNull AutoSizeImageView ivMicuser8Bor, @NonNull ImageView ivMicuser8Btm,
      @NonNull ImageView ivMicuser8Mvp, @NonNull AutoSizeImageView ivMicuser8Selflove,
      @NonNull AnimationImageView ivMicuser8Shengbo, @NonNull ImageView ivOverWedding,
      @NonNull ImageView ivPubHeart, @NonNull ImageView ivPublic,
      @NonNull ImageView ivStartWedding, @NonNull ImageView ivStartgame,
      @NonNull AutoSizeRelativeLayout loverLargeRL, @NonNull SVGAImageView marryWeddingSvga,
      @NonNull TextView tvCp1Value, @NonNull TextView tvCp2Value, @NonNull TextView tvCp3Value,
      @NonNull TextView tvCp4Value, @NonNull TextView tvLianmaiPkTitle,
      @NonNull TextView tvMicuser1Name, @NonNull TextView tvMicuser1Select,
      @NonNull TextView tvMicuser2Name, @NonNull TextView tvMicuser2Select,
      @NonNull TextView tvMicuser3Name, @NonNull TextView tvMicuser3Select,
      @NonNull TextView tvMicuser4Name, @NonNull TextView tvMicuser4Select,
      @NonNull TextView tvMicuser5Name, @NonNull TextView tvMicuser5Select,
      @NonNull TextView tvMicuser6Name, @NonNull TextView tvMicuser6Select,
      @NonNull TextView tvMicuser7Name, @NonNull TextView tvMicuser7Select,
      @NonNull TextView tvMicuser8Name, @NonNull TextView tvMicuser8Select,
      @NonNull TextView tvTeampkGuize, @NonNull ConstraintLayout user1CL,
      @NonNull LinearLayout user1btmLL, @NonNull ConstraintLayout user2CL,
      @NonNull LinearLayout user2btmLL, @NonNull ConstraintLayout user3CL,
      @NonNull LinearLayout user3btmLL, @NonNull ConstraintLayout user4CL,
      @NonNull LinearLayout user4btmLL, @NonNull ConstraintLayout user5CL,
      @NonNull LinearLayout user5btmLL, @NonNull ConstraintLayout user6CL,
      @NonNull LinearLayout user6btmLL, @NonNull ConstraintLayout user7CL,
      @NonNull LinearLayout user7btmLL, @NonNull ConstraintLayout user8CL,
      @NonNull LinearLayout user8btmLL, @NonNull AutoSizeRelativeLayout usersRL) {
    // Constructor body only assigns references. No view is configured here, so any listeners, text
    // or visibility must be set by callers after bind returns.
    this.rootView = rootView;
    this.base = base;
    this.bgProgressRL = bgProgressRL;
    this.coverLL = coverLL;
    this.cp1valueRL = cp1valueRL;
    this.cp2valueRL = cp2valueRL;
    this.cp3valueRL = cp3valueRL;
    this.cp4valueRL = cp4valueRL;
    this.ivAgainGame = ivAgainGame;
    this.ivAniAvatarA = ivAniAvatarA;
    this.ivAniAvatarB = ivAniAvatarB;
    this.ivBgProgress = ivBgProgress;
    this.ivByegame = ivByegame;
    this.ivCover = ivCover;
    this.ivCp1Sweet = ivCp1Sweet;
    this.ivCp2Sweet = ivCp2Sweet;
    this.ivCp3Sweet = ivCp3Sweet;
    this.ivCp4Sweet = ivCp4Sweet;
    this.ivJoingame = ivJoingame;
    // Slot assignments run in slot order 1 to 8, six image fields each, in the same order as the
    // parameters.
    this.ivMicuser1Avatar = ivMicuser1Avatar;
    this.ivMicuser1Bor = ivMicuser1Bor;
    this.ivMicuser1Btm = ivMicuser1Btm;
    this.ivMicuser1Mvp = ivMicuser1Mvp;
    this.ivMicuser1Selflove = ivMicuser1Selflove;
    this.ivMicuser1Shengbo = ivMicuser1Shengbo;
    this.ivMicuser2Avatar = ivMicuser2Avatar;
    this.ivMicuser2Bor = ivMicuser2Bor;
    this.ivMicuser2Btm = ivMicuser2Btm;
    this.ivMicuser2Mvp = ivMicuser2Mvp;
    this.ivMicuser2Selflove = ivMicuser2Selflove;
    this.ivMicuser2Shengbo = ivMicuser2Shengbo;
    this.ivMicuser3Avatar = ivMicuser3Avatar;
    this.ivMicuser3Bor = ivMicuser3Bor;
    this.ivMicuser3Btm = ivMicuser3Btm;
    this.ivMicuser3Mvp = ivMicuser3Mvp;
    this.ivMicuser3Selflove = ivMicuser3Selflove;
    this.ivMicuser3Shengbo = ivMicuser3Shengbo;
    this.ivMicuser4Avatar = ivMicuser4Avatar;
    this.ivMicuser4Bor = ivMicuser4Bor;
    this.ivMicuser4Btm = ivMicuser4Btm;
    this.ivMicuser4Mvp = ivMicuser4Mvp;
    this.ivMicuser4Selflove = ivMicuser4Selflove;
    this.ivMicuser4Shengbo = ivMicuser4Shengbo;
    this.ivMicuser5Avatar = ivMicuser5Avatar;
    this.ivMicuser5Bor = ivMicuser5Bor;
    this.ivMicuser5Btm = ivMicuser5Btm;
    this.ivMicuser5Mvp = ivMicuser5Mvp;
    this.ivMicuser5Selflove = ivMicuser5Selflove;
    this.ivMicuser5Shengbo = ivMicuser5Shengbo;
    this.ivMicuser6Avatar = ivMicuser6Avatar;
    this.ivMicuser6Bor = ivMicuser6Bor;
    this.ivMicuser6Btm = ivMicuser6Btm;
    this.ivMicuser6Mvp = ivMicuser6Mvp;
    this.ivMicuser6Selflove = ivMicuser6Selflove;
    this.ivMicuser6Shengbo = ivMicuser6Shengbo;
    this.ivMicuser7Avatar = ivMicuser7Avatar;
    this.ivMicuser7Bor = ivMicuser7Bor;
    this.ivMicuser7Btm = ivMicuser7Btm;
    this.ivMicuser7Mvp = ivMicuser7Mvp;
    this.ivMicuser7Selflove = ivMicuser7Selflove;
    this.ivMicuser7Shengbo = ivMicuser7Shengbo;
    this.ivMicuser8Avatar = ivMicuser8Avatar;
    this.ivMicuser8Bor = ivMicuser8Bor;
    this.ivMicuser8Btm = ivMicuser8Btm;
    this.ivMicuser8Mvp = ivMicuser8Mvp;
    this.ivMicuser8Selflove = ivMicuser8Selflove;
    this.ivMicuser8Shengbo = ivMicuser8Shengbo;
    this.ivOverWedding = ivOverWedding;
    this.ivPubHeart = ivPubHeart;
    this.ivPublic = ivPublic;
    this.ivStartWedding = ivStartWedding;
    this.ivStartgame = ivStartgame;
    this.loverLargeRL = loverLargeRL;
    this.marryWeddingSvga = marryWeddingSvga;
    this.tvCp1Value = tvCp1Value;
    this.tvCp2Value = tvCp2Value;
    this.tvCp3Value = tvCp3Value;
    this.tvCp4Value = tvCp4Value;
    this.tvLianmaiPkTitle = tvLianmaiPkTitle;
    // Text fields for slots are assigned Name then Select for each number, matching the lookup
    // order in bind.
    this.tvMicuser1Name = tvMicuser1Name;
    this.tvMicuser1Select = tvMicuser1Select;
    this.tvMicuser2Name = tvMicuser2Name;
    this.tvMicuser2Select = tvMicuser2Select;
    this.tvMicuser3Name = tvMicuser3Name;
    this.tvMicuser3Select = tvMicuser3Select;
    this.tvMicuser4Name = tvMicuser4Name;
    this.tvMicuser4Select = tvMicuser4Select;
    this.tvMicuser5Name = tvMicuser5Name;
    this.tvMicuser5Select = tvMicuser5Select;
    this.tvMicuser6Name = tvMicuser6Name;
    this.tvMicuser6Select = tvMicuser6Select;
    this.tvMicuser7Name = tvMicuser7Name;
    this.tvMicuser7Select = tvMicuser7Select;
    this.tvMicuser8Name = tvMicuser8Name;
    this.tvMicuser8Select = tvMicuser8Select;
    this.tvTeampkGuize = tvTeampkGuize;
    // Container fields for slots are assigned CL then btmLL for each number, 1 through 8.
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
  }

  /**
   * Returns the same object passed to bind, cast once there. The covariant RelativeLayout return
   * type narrows ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience path with no parent. It delegates with parent null and attachToParent false, so
   * the inflater builds no LayoutParams from the root's layout_ attributes. The caller must place
   * the returned root into a container itself, for example through setContentView(getRoot()).
   */
  @NonNull
  public static LayoutMarryloveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. With attachToParent false, parent may be null and is only used for
   * LayoutParams.
   */
  @NonNull
  public static LayoutMarryloveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. inflate with
    // true would return parent instead of the layout root, and bind needs the root itself. Passing
    // parent still lets the inflater build LayoutParams of the parent's type from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.layout_marrylove_view, parent, false);
    // The caller's flag is honoured by adding the root by hand, so the root is already in parent
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here while attachToParent was true, the root has already been added to parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Resolves all 112 ids under rootView in a fixed order and returns a binding only if every one
   * is found; otherwise it throws. rootView must be a RelativeLayout, because the final
   * constructor call casts it and fails with ClassCastException for any other class.
   */
  @NonNull
  public static LayoutMarryloveViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When the block is left by break, it still holds the failing
    // id, and the code after the block uses it to name the missing view.
    int id;
    // A labeled block rather than a loop. Each break jumps past the constructor call straight to
    // the throw, and the only normal exit is the return inside, so reaching the code after the
    // block always means one lookup returned null.
    missingId: {
      id = R.id.base;
      // findChildViewById searches the root's children and their descendants, never rootView
      // itself. It returns null at once if rootView is not a ViewGroup, so this first check would
      // then fail. If two descendants share an id, the first one found in child order wins.
      View base = ViewBindings.findChildViewById(rootView, id);
      // For base, only a null result can stop binding, because View is the declared type and the
      // implied cast cannot fail.
      if (base == null) {
        break missingId;
      }

      id = R.id.bgProgressRL;
      // The generic return type is taken from the local's declared class, and the checked cast
      // happens at this assignment. A view of another class under this id throws
      // ClassCastException here, not the missing-view error.
      AutoSizeRelativeLayout bgProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (bgProgressRL == null) {
        break missingId;
      }

      id = R.id.coverLL;
      LinearLayout coverLL = ViewBindings.findChildViewById(rootView, id);
      if (coverLL == null) {
        break missingId;
      }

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

      // From here on, resource ids are snake_case while field names are camelCase, for example
      // iv_again_game is stored in ivAgainGame. The earlier ids matched their field names exactly.
      id = R.id.iv_again_game;
      ImageView ivAgainGame = ViewBindings.findChildViewById(rootView, id);
      if (ivAgainGame == null) {
        break missingId;
      }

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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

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

      // Slot 1 lookups follow the field order Avatar, Bor, Btm, Mvp, Selflove, Shengbo, and slots
      // 2 to 8 repeat it. The view reported missing is therefore in the lowest-numbered slot that
      // has a gap, and within that slot it is the earliest of these six.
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

      id = R.id.iv_micuser1_shengbo;
      AnimationImageView ivMicuser1Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Shengbo == null) {
        break missingId;
      }

      // Example: if both slot 3 and slot 5 lack their mvp view, the error names iv_micuser3_mvp.
      // Slot 3 is searched first, and the break ends the search before slot 5 is reached.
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

      // Views looked up after the slot images. If this one is absent, all 66 views found so far
      // are dropped along with the exception; no partial binding is ever returned.
      id = R.id.iv_over_wedding;
      ImageView ivOverWedding = ViewBindings.findChildViewById(rootView, id);
      if (ivOverWedding == null) {
        break missingId;
      }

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

      id = R.id.loverLargeRL;
      AutoSizeRelativeLayout loverLargeRL = ViewBindings.findChildViewById(rootView, id);
      if (loverLargeRL == null) {
        break missingId;
      }

      // SVGAImageView lookup, with the same null-then-cast rule as every other id.
      id = R.id.marry_wedding_svga;
      SVGAImageView marryWeddingSvga = ViewBindings.findChildViewById(rootView, id);
      if (marryWeddingSvga == null) {
        break missingId;
      }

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

      id = R.id.tv_lianmai_pk_title;
      TextView tvLianmaiPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLianmaiPkTitle == null) {
        break missingId;
      }

      // Per-slot Name and Select text views are looked up only after all 48 slot image views
      // succeed. A missing text view is reported only when every slot's six images exist.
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

      id = R.id.tv_teampk_guize;
      TextView tvTeampkGuize = ViewBindings.findChildViewById(rootView, id);
      if (tvTeampkGuize == null) {
        break missingId;
      }

      // Per-slot containers come last among the slot views. A missing userNCL or userNbtmLL is
      // reported only after every image and text id has been found.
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

      // usersRL is the 112th and final lookup; success here means every constructor argument is
      // non-null.
      id = R.id.usersRL;
      AutoSizeRelativeLayout usersRL = ViewBindings.findChildViewById(rootView, id);
      if (usersRL == null) {
        break missingId;
      }

      // Reached only when all 112 lookups succeeded. The RelativeLayout cast is the last check and
      // throws ClassCastException if the inflated root is another class. Arguments follow the
      // constructor's parameter order exactly.
      return new LayoutMarryloveViewBinding((RelativeLayout) rootView, base, bgProgressRL, coverLL,
          cp1valueRL, cp2valueRL, cp3valueRL, cp4valueRL, ivAgainGame, ivAniAvatarA, ivAniAvatarB,
          ivBgProgress, ivByegame, ivCover, ivCp1Sweet, ivCp2Sweet, ivCp3Sweet, ivCp4Sweet,
          ivJoingame, ivMicuser1Avatar, ivMicuser1Bor, ivMicuser1Btm, ivMicuser1Mvp,
          ivMicuser1Selflove, ivMicuser1Shengbo, ivMicuser2Avatar, ivMicuser2Bor, ivMicuser2Btm,
          ivMicuser2Mvp, ivMicuser2Selflove, ivMicuser2Shengbo, ivMicuser3Avatar, ivMicuser3Bor,
          ivMicuser3Btm, ivMicuser3Mvp, ivMicuser3Selflove, ivMicuser3Shengbo, ivMicuser4Avatar,
          ivMicuser4Bor, ivMicuser4Btm, ivMicuser4Mvp, ivMicuser4Selflove, ivMicuser4Shengbo,
          ivMicuser5Avatar, ivMicuser5Bor, ivMicuser5Btm, ivMicuser5Mvp, ivMicuser5Selflove,
          ivMicuser5Shengbo, ivMicuser6Avatar, ivMicuser6Bor, ivMicuser6Btm, ivMicuser6Mvp,
          ivMicuser6Selflove, ivMicuser6Shengbo, ivMicuser7Avatar, ivMicuser7Bor, ivMicuser7Btm,
          ivMicuser7Mvp, ivMicuser7Selflove, ivMicuser7Shengbo, ivMicuser8Avatar, ivMicuser8Bor,
          ivMicuser8Btm, ivMicuser8Mvp, ivMicuser8Selflove, ivMicuser8Shengbo, ivOverWedding,
          ivPubHeart, ivPublic, ivStartWedding, ivStartgame, loverLargeRL, marryWeddingSvga,
          tvCp1Value, tvCp2Value, tvCp3Value, tvCp4Value, tvLianmaiPkTitle, tvMicuser1Name,
          tvMicuser1Select, tvMicuser2Name, tvMicuser2Select, tvMicuser3Name, tvMicuser3Select,
          tvMicuser4Name, tvMicuser4Select, tvMicuser5Name, tvMicuser5Select, tvMicuser6Name,
          tvMicuser6Select, tvMicuser7Name, tvMicuser7Select, tvMicuser8Name, tvMicuser8Select,
          tvTeampkGuize, user1CL, user1btmLL, user2CL, user2btmLL, user3CL, user3btmLL, user4CL,
          user4btmLL, user5CL, user5btmLL, user6CL, user6btmLL, user7CL, user7btmLL, user8CL,
          user8btmLL, usersRL);
    }
    // id still holds the failing id. getResourceName returns the full name in package:type/entry
    // form, so for a missing iv_micuser3_mvp the text ends in id/iv_micuser3_mvp. It throws
    // Resources.NotFoundException if the id is not found in rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name in its message reports the missing view right
    // away. A caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
