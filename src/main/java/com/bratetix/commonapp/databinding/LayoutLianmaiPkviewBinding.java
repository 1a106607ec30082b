/*
 * Binds one inflated layout to typed fields. The inflate overloads build the view tree from
 * R.layout.layout_lianmai_pkview and pass its root to bind. bind then looks up 134 child views by
 * id under that root, in a fixed order, and hands them all to a private constructor that stores
 * them in final public fields. The lookups run one after another inside a labeled block. The first
 * id that finds no view leaves the block, is turned into its resource name and is thrown inside a
 * NullPointerException, so a binding object exists only when every view was found. Callers reach
 * the root through getRoot and each child through its field, and no field changes after
 * construction.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.shapeview.autosize.AutoSizeImageView;
import lib.shapeview.autosize.AutoSizeRelativeLayout;
import lib.shapeview.xfer.XfermodeImageView;

/**
 * Holds the root RelativeLayout and one final reference per child view of the layout. Instances
 * come only from the static bind method, because the constructor is private and both inflate
 * overloads end in bind. The class keeps no other state, so a binding is a fixed record of which
 * view object sat at each id when bind ran. If a view is later removed and another added with the
 * same id, the field still points at the old one.
 */
public final class LayoutLianmaiPkviewBinding implements ViewBinding {
  /**
   * This is the exact object passed to bind, stored after bind cast it to RelativeLayout. It is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is declared as a plain View, so bind accepts a view of any class under R.id.base.
   * It is also the first id looked up, so a layout that lacks it fails before any other view is
   * checked.
   */
  @NonNull
  public final View base;

  /**
   * This is one of four AutoSizeRelativeLayout fields, with skillLeftRL, skillRightRL and usersRL.
   * The layout must declare that class or a subclass at this id; otherwise the assignment in bind
   * throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AutoSizeRelativeLayout bgProgressRL;

  @NonNull
  public final LinearLayout coverLL;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final ImageView ivAddtime;

  @NonNull
  public final ImageView ivBgProgress;

  /**
   * ivByegame, ivJoingame and ivStartgame are three separate ImageViews. Nothing in this class
   * links them, so any visibility or click handling is up to whoever holds the binding.
   */
  @NonNull
  public final ImageView ivByegame;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverLeft;

  @NonNull
  public final ImageView ivCoverRight;

  @NonNull
  public final ImageView ivJoingame;

  @NonNull
  public final ImageView ivLeftAdd;

  /**
   * The left anchor and avatar, their right-hand counterparts and every slot avatar are typed as
   * XfermodeImageView rather than ImageView. Code that uses these fields can therefore call that
   * library type's own methods without a cast.
   */
  @NonNull
  public final XfermodeImageView ivLeftAnchor;

  @NonNull
  public final XfermodeImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivLeftLevelbg;

  /**
   * This is slot 1 of eight numbered slots, and each slot owns the same eleven views. Eight are
   * images: Avatar, Bor, Btm, Danger, Mubei, Mvp, Shengbo and Wuqi. The others are a name TextView
   * further down and the userNCL and userNbtmLL containers. The slots are separate named fields,
   * not an array, so code that treats slots alike must pick fields by number itself; for example,
   * slot 3's avatar is ivMicuser3Avatar.
   */
  @NonNull
  public final XfermodeImageView ivMicuser1Avatar;

  /**
   * In every slot, Bor, Danger, Mubei and Wuqi are AutoSizeImageView, while Btm and Mvp are plain
   * ImageView. When editing either the layout or this class, keep the layout's classes matching
   * these declared types.
   */
  @NonNull
  public final AutoSizeImageView ivMicuser1Bor;

  @NonNull
  public final ImageView ivMicuser1Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser1Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser1Mubei;

  @NonNull
  public final ImageView ivMicuser1Mvp;

  /**
   * Each slot's Shengbo view is an AnimationImageView from the app's own module, and eight such
   * fields exist, one per slot. The binding only holds the reference and does nothing to start or
   * stop it.
   */
  @NonNull
  public final AnimationImageView ivMicuser1Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser1Wuqi;

  /**
   * Slot 2 repeats slot 1's eight image fields, with the same types in the same order. The same
   * holds for slots 3 through 8 below.
   */
  @NonNull
  public final XfermodeImageView ivMicuser2Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser2Bor;

  @NonNull
  public final ImageView ivMicuser2Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser2Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser2Mubei;

  @NonNull
  public final ImageView ivMicuser2Mvp;

  @NonNull
  public final AnimationImageView ivMicuser2Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser2Wuqi;

  @NonNull
  public final XfermodeImageView ivMicuser3Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser3Bor;

  @NonNull
  public final ImageView ivMicuser3Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser3Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser3Mubei;

  @NonNull
  public final ImageView ivMicuser3Mvp;

  @NonNull
  public final AnimationImageView ivMicuser3Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser3Wuqi;

  @NonNull
  public final XfermodeImageView ivMicuser4Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser4Bor;

  @NonNull
  public final ImageView ivMicuser4Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser4Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser4Mubei;

  @NonNull
  public final ImageView ivMicuser4Mvp;

  @NonNull
  public final AnimationImageView ivMicuser4Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser4Wuqi;

  @NonNull
  public final XfermodeImageView ivMicuser5Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser5Bor;

  @NonNull
  public final ImageView ivMicuser5Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser5Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser5Mubei;

  @NonNull
  public final ImageView ivMicuser5Mvp;

  @NonNull
  public final AnimationImageView ivMicuser5Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser5Wuqi;

  @NonNull
  public final XfermodeImageView ivMicuser6Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser6Bor;

  @NonNull
  public final ImageView ivMicuser6Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser6Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser6Mubei;

  @NonNull
  public final ImageView ivMicuser6Mvp;

  @NonNull
  public final AnimationImageView ivMicuser6Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser6Wuqi;

  @NonNull
  public final XfermodeImageView ivMicuser7Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser7Bor;

  @NonNull
  public final ImageView ivMicuser7Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser7Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser7Mubei;

  @NonNull
  public final ImageView ivMicuser7Mvp;

  @NonNull
  public final AnimationImageView ivMicuser7Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser7Wuqi;

  @NonNull
  public final XfermodeImageView ivMicuser8Avatar;

  @NonNull
  public final AutoSizeImageView ivMicuser8Bor;

  @NonNull
  public final ImageView ivMicuser8Btm;

  @NonNull
  public final AutoSizeImageView ivMicuser8Danger;

  @NonNull
  public final AutoSizeImageView ivMicuser8Mubei;

  @NonNull
  public final ImageView ivMicuser8Mvp;

  @NonNull
  public final AnimationImageView ivMicuser8Shengbo;

  @NonNull
  public final AutoSizeImageView ivMicuser8Wuqi;

  @NonNull
  public final ImageView ivOverPk;

  @NonNull
  public final ImageView ivRightAdd;

  @NonNull
  public final XfermodeImageView ivRightAnchor;

  @NonNull
  public final XfermodeImageView ivRightAvatar;

  @NonNull
  public final ImageView ivRightLevelbg;

  /**
   * ivSkillleft matches prSkillleft and skillLeftRL by name, and ivSkillright matches prSkillright
   * and skillRightRL. This class stores them as independent fields and never relates them.
   */
  @NonNull
  public final ImageView ivSkillleft;

  @NonNull
  public final ImageView ivSkillright;

  @NonNull
  public final ImageView ivStartgame;

  @NonNull
  public final ImageView ivStatusLeft;

  @NonNull
  public final ImageView ivStatusRight;

  @NonNull
  public final ImageView ivTimeBg;

  /**
   * prLeft and prRight are framework ProgressBar views, while prSkillleft and prSkillright below
   * are the library CircleProgressBar. Because the field types differ, what can be called without
   * a cast depends on which field is used.
   */
  @NonNull
  public final ProgressBar prLeft;

  @NonNull
  public final ProgressBar prRight;

  @NonNull
  public final CircleProgressBar prSkillleft;

  @NonNull
  public final CircleProgressBar prSkillright;

  @NonNull
  public final AutoSizeRelativeLayout skillLeftRL;

  @NonNull
  public final AutoSizeRelativeLayout skillRightRL;

  /**
   * Field names come from ids by dropping each underscore and capitalising the letter after it, as
   * iv_over_pk becomes ivOverPk. Ids without underscores, such as statusLL or user1btmLL, keep
   * their exact spelling. Use this rule to find a field's id in the layout.
   */
  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final LinearLayout teamNumLL;

  @NonNull
  public final TextView tvLeftAnchor;

  @NonNull
  public final TextView tvLeftLevel;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvLianmaiPkTime;

  @NonNull
  public final TextView tvLianmaiPkTitle;

  /**
   * The eight slot name TextViews are grouped here rather than next to their slot's images. bind
   * still finds each one by its own id, so this grouping has no effect on lookup.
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
  public final TextView tvRightAnchor;

  @NonNull
  public final TextView tvRightLevel;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvTeamnumLeft;

  @NonNull
  public final TextView tvTeamnumRight;

  @NonNull
  public final TextView tvTeampkGuize;

  /**
   * The slot containers are found by id under the root like every other view. bind therefore does
   * not require a slot's images to sit inside its userNCL or userNbtmLL, because each field is
   * found independently of any nesting.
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
   * usersRL is the last id bind checks. Reaching it means the 133 lookups before it all succeeded.
   */
  @NonNull
  public final AutoSizeRelativeLayout usersRL;

  private LayoutLianmaiPkviewBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull AutoSizeRelativeLayout bgProgressRL, @NonNull LinearLayout coverLL,
      @NonNull RelativeLayout coverRL, @NonNull ImageView ivAddtime,
      @NonNull ImageView ivBgProgress, @NonNull ImageView ivByegame, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverLeft, @NonNull ImageView ivCoverRight,
      @NonNull ImageView ivJoingame, @NonNull ImageView ivLeftAdd,
      @NonNull XfermodeImageView ivLeftAnchor, @NonNull XfermodeImageView ivLeftAvatar,
      @NonNull ImageView ivLeftLevelbg, @NonNull XfermodeImageView ivMicuser1Avatar,
      @NonNull AutoSizeImageView ivMicuser1Bor, @NonNull ImageView ivMicuser1Btm,
      @NonNull AutoSizeImageView ivMicuser1Danger, @NonNull AutoSizeImageView ivMicuser1Mubei,
      @NonNull ImageView ivMicuser1Mvp, @NonNull AnimationImageView ivMicuser1Shengbo,
      @NonNull AutoSizeImageView ivMicuser1Wuqi, @NonNull XfermodeImageView ivMicuser2Avatar,
      @NonNull AutoSizeImageView ivMicuser2Bor, @NonNull ImageView ivMicuser2Btm,
      @NonNull AutoSizeImageView ivMicuser2Danger, @NonNull AutoSizeImageView ivMicuser2Mubei,
      @NonNull ImageView ivMicuser2Mvp, @NonNull AnimationImageView ivMicuser2Shengbo,
      @NonNull AutoSizeImageView ivMicuser2Wuqi, @NonNull XfermodeImageView ivMicuser3Avatar,
      @NonNull AutoSizeImageView ivMicuser3Bor, @NonNull ImageView ivMicuser3Btm,
      @NonNull AutoSizeImageView ivMicuser3Danger, @NonNull AutoSizeImageView ivMicuser3Mubei,
      @NonNull ImageView ivMicuser3Mvp, @NonNull AnimationImageView ivMicuser3Shengbo,
      @NonNull AutoSizeImageView ivMicuser3Wuqi, @NonNull XfermodeImageView ivMicuser4Avatar,
      @NonNull AutoSizeImageView ivMicuser4Bor, @NonNull ImageView ivMicuser4Btm,
      @NonNull AutoSizeImageView ivMicuser4Danger, @NonNull AutoSizeImageView ivMicuser4Mubei,
      @NonNull ImageView ivMicuser4Mvp, @NonNull AnimationImageView ivMicuser4Shengbo,
      @NonNull AutoSizeImageView ivMicuser4Wuqi, @NonNull XfermodeImageView ivMicuser5Avatar,
      @NonNull AutoSizeImageView ivMicuser5Bor, @NonNull ImageView ivMicuser5Btm,
      @NonNull AutoSizeImageView ivMicuser5Danger, @NonNull AutoSizeImageView ivMicuser5Mubei,
      @NonNull ImageView ivMicuser5Mvp, @NonNull AnimationImageView ivMicuser5Shengbo,
      @NonNull AutoSizeImageView ivMicuser5Wuqi, @NonNull XfermodeImageView ivMicuser6Avatar,
      @NonNull AutoSizeImageView ivMicuser6Bor, @NonNull ImageView ivMicuser6Btm,
      @NonNull AutoSizeImageView ivMicuser6Danger, @NonNull AutoSizeImageView ivMicuser6Mubei,
      @NonNull ImageView ivMicuser6Mvp, @NonNull AnimationImageView ivMicuser6Shengbo,
      @NonNull AutoSizeImageView ivMicuser6Wuqi, @NonNull XfermodeImageView ivMicuser7Avatar,
      @NonNull AutoSizeImageView ivMicuser7Bor, @NonNull ImageView ivMicuser7Btm,
      @NonNull AutoSizeImageView ivMicuser7Danger, @NonNull AutoSizeImageView ivMicuser7Mubei,
      @NonNull ImageView ivMicuser7Mvp, @NonNull AnimationImageView ivMicuser7Shengbo,
      @NonNull AutoSizeImageView ivMicuser7Wuqi, @NonNull XfermodeImageView ivMicuser8Avatar,
      @NonNull AutoSizeImageView ivMicuser8Bor, @NonNull ImageView ivMicuser8Btm,
      @NonNull AutoSizeImageView ivMicuser8Danger, @NonNull AutoSizeImageView ivMicuser8Mubei,
      @NonNull ImageView ivMicuser8Mvp, @NonNull AnimationImageView ivMicuser8Shengbo,
      @NonNull AutoSizeImageView ivMicuser8Wuqi, @NonNull ImageView ivOverPk,
      @NonNull ImageView ivRightAdd, @NonNull XfermodeImageView ivRightAnchor,
      @NonNull XfermodeImageView ivRightAvatar, @NonNull ImageView ivRightLevelbg,
      @NonNull ImageView ivSkillleft, @NonNull ImageView ivSkillright,
      @NonNull ImageView ivStartgame, @NonNull ImageView ivStatusLeft,
      @NonNull ImageView ivStatusRight, @NonNull ImageView ivTimeBg, @NonNull ProgressBar prLeft,
      @NonNull ProgressBar prRight, @NonNull CircleProgressBar prSkillleft,
      @NonNull CircleProgressBar prSkillright, @NonNull AutoSizeRelativeLayout skillLeftRL,
      @NonNull AutoSizeRelativeLayout skillRightRL, @NonNull LinearLayout statusLL,
      @NonNull LinearLayout teamNumLL, @NonNull TextView tvLeftAnchor, @NonNull TextView tvLeftLevel,
      @NonNull TextView tvLeftValue, @NonNull TextView tvLianmaiPkTime,
      @NonNull TextView tvLianmaiPkTitle, @NonNull TextView tvMicuser1Name,
      @NonNull TextView tvMicuser2Name, @NonNull TextView tvMicuser3Name,
      @NonNull TextView tvMicuser4Name, @NonNull TextView tvMicuser5Name,
      @NonNull TextView tvMicuser6Name, @NonNull TextView tvMicuser7Name,
      @NonNull TextView tvMicuser8Name, @NonNull TextView tvRightAnchor,
      @NonNull TextView tvRightLevel, @NonNull TextView tvRightValue,
      @NonNull TextView tvTeamnumLeft, @NonNull TextView tvTeamnumRight,
      @NonNull TextView tvTeampkGuize, @NonNull ConstraintLayout user1CL,
      @NonNull LinearLayout user1btmLL, @NonNull ConstraintLayout user2CL,
      @NonNull LinearLayout user2btmLL, @NonNull ConstraintLayout user3CL,
      @NonNull LinearLayout user3btmLL, @NonNull ConstraintLayout user4CL,
      @NonNull LinearLayout user4btmLL, @NonNull ConstraintLayout user5CL,
      @NonNull LinearLayout user5btmLL, @NonNull ConstraintLayout user6CL,
      @NonNull LinearLayout user6btmLL, @NonNull ConstraintLayout user7CL,
      @NonNull LinearLayout user7btmLL, @NonNull ConstraintLayout user8CL,
      @NonNull LinearLayout user8btmLL, @NonNull AutoSizeRelativeLayout usersRL) {
    // The cast to RelativeLayout has already happened at the call in bind, so this stores the root
    // unchanged.
    this.rootView = rootView;
    this.base = base;
    this.bgProgressRL = bgProgressRL;
    this.coverLL = coverLL;
    this.coverRL = coverRL;
    this.ivAddtime = ivAddtime;
    this.ivBgProgress = ivBgProgress;
    this.ivByegame = ivByegame;
    this.ivCover = ivCover;
    this.ivCoverLeft = ivCoverLeft;
    this.ivCoverRight = ivCoverRight;
    this.ivJoingame = ivJoingame;
    this.ivLeftAdd = ivLeftAdd;
    this.ivLeftAnchor = ivLeftAnchor;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivLeftLevelbg = ivLeftLevelbg;
    // Slot fields are assigned per slot in the declared order: Avatar, Bor, Btm, Danger, Mubei,
    // Mvp, Shengbo, Wuqi, then the next slot. Keeping that order makes a wrong pairing easy to
    // spot against the parameter list.
    this.ivMicuser1Avatar = ivMicuser1Avatar;
    this.ivMicuser1Bor = ivMicuser1Bor;
    this.ivMicuser1Btm = ivMicuser1Btm;
    this.ivMicuser1Danger = ivMicuser1Danger;
    this.ivMicuser1Mubei = ivMicuser1Mubei;
    this.ivMicuser1Mvp = ivMicuser1Mvp;
    this.ivMicuser1Shengbo = ivMicuser1Shengbo;
    this.ivMicuser1Wuqi = ivMicuser1Wuqi;
    this.ivMicuser2Avatar = ivMicuser2Avatar;
    this.ivMicuser2Bor = ivMicuser2Bor;
    this.ivMicuser2Btm = ivMicuser2Btm;
    this.ivMicuser2Danger = ivMicuser2Danger;
    this.ivMicuser2Mubei = ivMicuser2Mubei;
    this.ivMicuser2Mvp = ivMicuser2Mvp;
    this.ivMicuser2Shengbo = ivMicuser2Shengbo;
    this.ivMicuser2Wuqi = ivMicuser2Wuqi;
    this.ivMicuser3Avatar = ivMicuser3Avatar;
    this.ivMicuser3Bor = ivMicuser3Bor;
    this.ivMicuser3Btm = ivMicuser3Btm;
    this.ivMicuser3Danger = ivMicuser3Danger;
    this.ivMicuser3Mubei = ivMicuser3Mubei;
    this.ivMicuser3Mvp = ivMicuser3Mvp;
    this.ivMicuser3Shengbo = ivMicuser3Shengbo;
    this.ivMicuser3Wuqi = ivMicuser3Wuqi;
    this.ivMicuser4Avatar = ivMicuser4Avatar;
    this.ivMicuser4Bor = ivMicuser4Bor;
    this.ivMicuser4Btm = ivMicuser4Btm;
    this.ivMicuser4Danger = ivMicuser4Danger;
    this.ivMicuser4Mubei = ivMicuser4Mubei;
    this.ivMicuser4Mvp = ivMicuser4Mvp;
    this.ivMicuser4Shengbo = ivMicuser4Shengbo;
    this.ivMicuser4Wuqi = ivMicuser4Wuqi;
    this.ivMicuser5Avatar = ivMicuser5Avatar;
    this.ivMicuser5Bor = ivMicuser5Bor;
    this.ivMicuser5Btm = ivMicuser5Btm;
    this.ivMicuser5Danger = ivMicuser5Danger;
    this.ivMicuser5Mubei = ivMicuser5Mubei;
    this.ivMicuser5Mvp = ivMicuser5Mvp;
    this.ivMicuser5Shengbo = ivMicuser5Shengbo;
    this.ivMicuser5Wuqi = ivMicuser5Wuqi;
    this.ivMicuser6Avatar = ivMicuser6Avatar;
    this.ivMicuser6Bor = ivMicuser6Bor;
    this.ivMicuser6Btm = ivMicuser6Btm;
    this.ivMicuser6Danger = ivMicuser6Danger;
    this.ivMicuser6Mubei = ivMicuser6Mubei;
    this.ivMicuser6Mvp = ivMicuser6Mvp;
    this.ivMicuser6Shengbo = ivMicuser6Shengbo;
    this.ivMicuser6Wuqi = ivMicuser6Wuqi;
    this.ivMicuser7Avatar = ivMicuser7Avatar;
    this.ivMicuser7Bor = ivMicuser7Bor;
    this.ivMicuser7Btm = ivMicuser7Btm;
    this.ivMicuser7Danger = ivMicuser7Danger;
    this.ivMicuser7Mubei = ivMicuser7Mubei;
    this.ivMicuser7Mvp = ivMicuser7Mvp;
    this.ivMicuser7Shengbo = ivMicuser7Shengbo;
    this.ivMicuser7Wuqi = ivMicuser7Wuqi;
    this.ivMicuser8Avatar = ivMicuser8Avatar;
    this.ivMicuser8Bor = ivMicuser8Bor;
    this.ivMicuser8Btm = ivMicuser8Btm;
    this.ivMicuser8Danger = ivMicuser8Danger;
    this.ivMicuser8Mubei = ivMicuser8Mubei;
    this.ivMicuser8Mvp = ivMicuser8Mvp;
    this.ivMicuser8Shengbo = ivMicuser8Shengbo;
    this.ivMicuser8Wuqi = ivMicuser8Wuqi;
    this.ivOverPk = ivOverPk;
    this.ivRightAdd = ivRightAdd;
    this.ivRightAnchor = ivRightAnchor;
    this.ivRightAvatar = ivRightAvatar;
    this.ivRightLevelbg = ivRightLevelbg;
    this.ivSkillleft = ivSkillleft;
    this.ivSkillright = ivSkillright;
    this.ivStartgame = ivStartgame;
    this.ivStatusLeft = ivStatusLeft;
    this.ivStatusRight = ivStatusRight;
    this.ivTimeBg = ivTimeBg;
    this.prLeft = prLeft;
    this.prRight = prRight;
    this.prSkillleft = prSkillleft;
    this.prSkillright = prSkillright;
    this.skillLeftRL = skillLeftRL;
    this.skillRightRL = skillRightRL;
    this.statusLL = statusLL;
    this.teamNumLL = teamNumLL;
    this.tvLeftAnchor = tvLeftAnchor;
    this.tvLeftLevel = tvLeftLevel;
    this.tvLeftValue = tvLeftValue;
    this.tvLianmaiPkTime = tvLianmaiPkTime;
    this.tvLianmaiPkTitle = tvLianmaiPkTitle;
    this.tvMicuser1Name = tvMicuser1Name;
    this.tvMicuser2Name = tvMicuser2Name;
    this.tvMicuser3Name = tvMicuser3Name;
    this.tvMicuser4Name = tvMicuser4Name;
    this.tvMicuser5Name = tvMicuser5Name;
    this.tvMicuser6Name = tvMicuser6Name;
    this.tvMicuser7Name = tvMicuser7Name;
    this.tvMicuser8Name = tvMicuser8Name;
    this.tvRightAnchor = tvRightAnchor;
    this.tvRightLevel = tvRightLevel;
    this.tvRightValue = tvRightValue;
    this.tvTeamnumLeft = tvTeamnumLeft;
    this.tvTeamnumRight = tvTeamnumRight;
    this.tvTeampkGuize = tvTeampkGuize;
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
    // After this last assignment every field holds the non-null view bind found, which is what
    // lets callers use them without null checks.
    this.usersRL = usersRL;
  }

  /**
   * getRoot returns the same object on every call: the RelativeLayout that bind was given. After
   * the single-argument inflate, or any inflate with attachToParent false, this root is not in any
   * hierarchy until the caller adds it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and without attaching. With no parent, the inflater has
   * nothing to build layout params from, so the root's own layout_ attributes are not applied
   * until the caller adds the root somewhere with params of its own.
   */
  @NonNull
  public static LayoutLianmaiPkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it. Passing a parent with attachToParent false still lets the inflater build layout params for
   * the root from that parent without adding it. That suits containers that attach views later.
   */
  @NonNull
  public static LayoutLianmaiPkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and attaching is done separately below. With true, the
    // inflater returns the parent instead of the inflated root, and bind needs the root itself to
    // cast to RelativeLayout and search under.
    View root = inflater.inflate(R.layout.layout_lianmai_pkview, parent, false);
    if (attachToParent) {
      // addView with no params keeps the layout params the inflater set on root from parent in the
      // previous step.
      parent.addView(root);
    }
    // bind runs after any attach, so when the layout lacks a required view the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * bind works on any view tree whose root is a RelativeLayout and which holds all 134 ids below
   * that root, whether or not the tree came from inflate. Each lookup checks both that the view is
   * present and, through the declared local type, what class it is. The order decides only which
   * id is reported when several are absent: the first one in this sequence.
   */
  @NonNull
  public static LayoutLianmaiPkviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // missingId labels a plain block, not a loop. break missingId jumps straight to the line after
    // the block, with id still holding the id that failed. The return at the end of the block is
    // the only way out with a result, so reaching the code after the block means a lookup failed.
    // The label and the String declared later share a name, but Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      id = R.id.base;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set on the root never matches. If rootView is not a ViewGroup, every
      // lookup returns null and bind fails on base.
      View base = ViewBindings.findChildViewById(rootView, id);
      // Testing for null right after each lookup, before the next id is assigned, is what keeps id
      // equal to the failing id when the block is left.
      if (base == null) {
        break missingId;
      }

      id = R.id.bgProgressRL;
      // The result reaches an AutoSizeRelativeLayout local through the generic return type. A view
      // of another class at this id therefore throws ClassCastException here instead of breaking
      // out. Only absence reaches the missing-view message, never a wrong type.
      AutoSizeRelativeLayout bgProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (bgProgressRL == null) {
        break missingId;
      }

      id = R.id.coverLL;
      LinearLayout coverLL = ViewBindings.findChildViewById(rootView, id);
      if (coverLL == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_addtime;
      ImageView ivAddtime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddtime == null) {
        break missingId;
      }

      id = R.id.iv_bg_progress;
      ImageView ivBgProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBgProgress == null) {
        break missingId;
      }

      // Worked case: suppose a layout has every id except iv_byegame. The six lookups from base
      // through iv_bg_progress succeed, id becomes R.id.iv_byegame, this check breaks out, and the
      // thrown message names iv_byegame.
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

      id = R.id.iv_cover_left;
      ImageView ivCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverLeft == null) {
        break missingId;
      }

      id = R.id.iv_cover_right;
      ImageView ivCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverRight == null) {
        break missingId;
      }

      id = R.id.iv_joingame;
      ImageView ivJoingame = ViewBindings.findChildViewById(rootView, id);
      if (ivJoingame == null) {
        break missingId;
      }

      id = R.id.iv_left_add;
      ImageView ivLeftAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAdd == null) {
        break missingId;
      }

      id = R.id.iv_left_anchor;
      XfermodeImageView ivLeftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAnchor == null) {
        break missingId;
      }

      id = R.id.iv_left_avatar;
      XfermodeImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_levelbg;
      ImageView ivLeftLevelbg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLevelbg == null) {
        break missingId;
      }

      // From here the eight slots are checked in order, eight image ids per slot. The slot name
      // TextViews and the userNCL and userNbtmLL containers are checked much later, so a slot
      // missing only its containers fails after all 64 slot images have passed.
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

      id = R.id.iv_micuser1_danger;
      AutoSizeImageView ivMicuser1Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_mubei;
      AutoSizeImageView ivMicuser1Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_mvp;
      ImageView ivMicuser1Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_shengbo;
      // The AnimationImageView is checked only for presence and type. bind neither starts nor
      // configures any animation on it.
      AnimationImageView ivMicuser1Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_wuqi;
      AutoSizeImageView ivMicuser1Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1Wuqi == null) {
        break missingId;
      }

      // Slot 2 starts here and follows slot 1's sequence exactly. A layout missing only
      // iv_micuser2_bor would report that id after slot 1's eight images and slot 2's avatar
      // succeeded.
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

      id = R.id.iv_micuser2_danger;
      AutoSizeImageView ivMicuser2Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_mubei;
      AutoSizeImageView ivMicuser2Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_mvp;
      ImageView ivMicuser2Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_shengbo;
      AnimationImageView ivMicuser2Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_wuqi;
      AutoSizeImageView ivMicuser2Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2Wuqi == null) {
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

      id = R.id.iv_micuser3_danger;
      AutoSizeImageView ivMicuser3Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_mubei;
      AutoSizeImageView ivMicuser3Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_mvp;
      ImageView ivMicuser3Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_shengbo;
      AnimationImageView ivMicuser3Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_wuqi;
      AutoSizeImageView ivMicuser3Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3Wuqi == null) {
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

      id = R.id.iv_micuser4_danger;
      AutoSizeImageView ivMicuser4Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_mubei;
      AutoSizeImageView ivMicuser4Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_mvp;
      ImageView ivMicuser4Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_shengbo;
      AnimationImageView ivMicuser4Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_wuqi;
      AutoSizeImageView ivMicuser4Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4Wuqi == null) {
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

      id = R.id.iv_micuser5_danger;
      AutoSizeImageView ivMicuser5Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_mubei;
      AutoSizeImageView ivMicuser5Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_mvp;
      ImageView ivMicuser5Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_shengbo;
      AnimationImageView ivMicuser5Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_wuqi;
      AutoSizeImageView ivMicuser5Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5Wuqi == null) {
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

      id = R.id.iv_micuser6_danger;
      AutoSizeImageView ivMicuser6Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_mubei;
      AutoSizeImageView ivMicuser6Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_mvp;
      ImageView ivMicuser6Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_shengbo;
      AnimationImageView ivMicuser6Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_wuqi;
      AutoSizeImageView ivMicuser6Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6Wuqi == null) {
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

      id = R.id.iv_micuser7_danger;
      AutoSizeImageView ivMicuser7Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_mubei;
      AutoSizeImageView ivMicuser7Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_mvp;
      ImageView ivMicuser7Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_shengbo;
      AnimationImageView ivMicuser7Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_wuqi;
      AutoSizeImageView ivMicuser7Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7Wuqi == null) {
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

      id = R.id.iv_micuser8_danger;
      AutoSizeImageView ivMicuser8Danger = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Danger == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_mubei;
      AutoSizeImageView ivMicuser8Mubei = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Mubei == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_mvp;
      ImageView ivMicuser8Mvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Mvp == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_shengbo;
      AnimationImageView ivMicuser8Shengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Shengbo == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_wuqi;
      AutoSizeImageView ivMicuser8Wuqi = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8Wuqi == null) {
        break missingId;
      }

      // The slot images end here. The remaining ids cover the right-hand images, the skill and
      // progress views, the status and team containers, the text fields, the slot containers and
      // usersRL.
      id = R.id.iv_over_pk;
      ImageView ivOverPk = ViewBindings.findChildViewById(rootView, id);
      if (ivOverPk == null) {
        break missingId;
      }

      id = R.id.iv_right_add;
      ImageView ivRightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAdd == null) {
        break missingId;
      }

      id = R.id.iv_right_anchor;
      XfermodeImageView ivRightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAnchor == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      XfermodeImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_levelbg;
      ImageView ivRightLevelbg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightLevelbg == null) {
        break missingId;
      }

      id = R.id.iv_skillleft;
      ImageView ivSkillleft = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillleft == null) {
        break missingId;
      }

      id = R.id.iv_skillright;
      ImageView ivSkillright = ViewBindings.findChildViewById(rootView, id);
      if (ivSkillright == null) {
        break missingId;
      }

      id = R.id.iv_startgame;
      ImageView ivStartgame = ViewBindings.findChildViewById(rootView, id);
      if (ivStartgame == null) {
        break missingId;
      }

      id = R.id.iv_status_left;
      ImageView ivStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLeft == null) {
        break missingId;
      }

      id = R.id.iv_status_right;
      ImageView ivStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRight == null) {
        break missingId;
      }

      id = R.id.iv_time_bg;
      ImageView ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      // The ProgressBar is checked by presence and type only. bind leaves its progress value and
      // range as the layout set them.
      id = R.id.pr_left;
      ProgressBar prLeft = ViewBindings.findChildViewById(rootView, id);
      if (prLeft == null) {
        break missingId;
      }

      id = R.id.pr_right;
      ProgressBar prRight = ViewBindings.findChildViewById(rootView, id);
      if (prRight == null) {
        break missingId;
      }

      // A CircleProgressBar is required at this id. A plain ProgressBar at pr_skillleft would be
      // found but would then fail the assignment with ClassCastException.
      id = R.id.pr_skillleft;
      CircleProgressBar prSkillleft = ViewBindings.findChildViewById(rootView, id);
      if (prSkillleft == null) {
        break missingId;
      }

      id = R.id.pr_skillright;
      CircleProgressBar prSkillright = ViewBindings.findChildViewById(rootView, id);
      if (prSkillright == null) {
        break missingId;
      }

      id = R.id.skillLeftRL;
      AutoSizeRelativeLayout skillLeftRL = ViewBindings.findChildViewById(rootView, id);
      if (skillLeftRL == null) {
        break missingId;
      }

      id = R.id.skillRightRL;
      AutoSizeRelativeLayout skillRightRL = ViewBindings.findChildViewById(rootView, id);
      if (skillRightRL == null) {
        break missingId;
      }

      id = R.id.statusLL;
      LinearLayout statusLL = ViewBindings.findChildViewById(rootView, id);
      if (statusLL == null) {
        break missingId;
      }

      // The id team_num_LL maps to the field teamNumLL by the underscore rule. Search the layout
      // for team_num_LL, not for the field name.
      id = R.id.team_num_LL;
      LinearLayout teamNumLL = ViewBindings.findChildViewById(rootView, id);
      if (teamNumLL == null) {
        break missingId;
      }

      id = R.id.tv_left_anchor;
      TextView tvLeftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAnchor == null) {
        break missingId;
      }

      id = R.id.tv_left_level;
      TextView tvLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLevel == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_lianmai_pk_time;
      TextView tvLianmaiPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLianmaiPkTime == null) {
        break missingId;
      }

      id = R.id.tv_lianmai_pk_title;
      TextView tvLianmaiPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLianmaiPkTitle == null) {
        break missingId;
      }

      // The eight name views are looked up one after another in slot order, so a missing name for
      // slot 5 is reported only after the names for slots 1 to 4 are found.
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

      id = R.id.tv_right_anchor;
      TextView tvRightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnchor == null) {
        break missingId;
      }

      id = R.id.tv_right_level;
      TextView tvRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLevel == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_teamnum_left;
      TextView tvTeamnumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamnumLeft == null) {
        break missingId;
      }

      id = R.id.tv_teamnum_right;
      TextView tvTeamnumRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamnumRight == null) {
        break missingId;
      }

      id = R.id.tv_teampk_guize;
      TextView tvTeampkGuize = ViewBindings.findChildViewById(rootView, id);
      if (tvTeampkGuize == null) {
        break missingId;
      }

      // The slot containers come last, alternating userNCL and userNbtmLL for N from 1 to 8. Their
      // ids contain no underscores, so each maps to a field of the same spelling.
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

      // This is the 134th and last lookup. When it succeeds, every local holds a non-null view of
      // its declared type.
      id = R.id.usersRL;
      AutoSizeRelativeLayout usersRL = ViewBindings.findChildViewById(rootView, id);
      if (usersRL == null) {
        break missingId;
      }

      // The root is only cast to RelativeLayout at this line. A root of another class can pass all
      // 134 lookups and still throw ClassCastException here, so bind needs both every child and a
      // RelativeLayout root. Arguments go by position in the constructor's order.
      return new LayoutLianmaiPkviewBinding((RelativeLayout) rootView, base, bgProgressRL, coverLL,
          coverRL, ivAddtime, ivBgProgress, ivByegame, ivCover, ivCoverLeft, ivCoverRight,
          ivJoingame, ivLeftAdd, ivLeftAnchor, ivLeftAvatar, ivLeftLevelbg, ivMicuser1Avatar,
          ivMicuser1Bor, ivMicuser1Btm, ivMicuser1Danger, ivMicuser1Mubei, ivMicuser1Mvp,
          ivMicuser1Shengbo, ivMicuser1Wuqi, ivMicuser2Avatar, ivMicuser2Bor, ivMicuser2Btm,
          ivMicuser2Danger, ivMicuser2Mubei, ivMicuser2Mvp, ivMicuser2Shengbo, ivMicuser2Wuqi,
          ivMicuser3Avatar, ivMicuser3Bor, ivMicuser3Btm, ivMicuser3Danger, ivMicuser3Mubei,
          ivMicuser3Mvp, ivMicuser3Shengbo, ivMicuser3Wuqi, ivMicuser4Avatar, ivMicuser4Bor,
          ivMicuser4Btm, ivMicuser4Danger, ivMicuser4Mubei, ivMicuser4Mvp, ivMicuser4Shengbo,
          ivMicuser4Wuqi, ivMicuser5Avatar, ivMicuser5Bor, ivMicuser5Btm, ivMicuser5Danger,
          ivMicuser5Mubei, ivMicuser5Mvp, ivMicuser5Shengbo, ivMicuser5Wuqi, ivMicuser6Avatar,
          ivMicuser6Bor, ivMicuser6Btm, ivMicuser6Danger, ivMicuser6Mubei, ivMicuser6Mvp,
          ivMicuser6Shengbo, ivMicuser6Wuqi, ivMicuser7Avatar, ivMicuser7Bor, ivMicuser7Btm,
          ivMicuser7Danger, ivMicuser7Mubei, ivMicuser7Mvp, ivMicuser7Shengbo, ivMicuser7Wuqi,
          ivMicuser8Avatar, ivMicuser8Bor, ivMicuser8Btm, ivMicuser8Danger, ivMicuser8Mubei,
          ivMicuser8Mvp, ivMicuser8Shengbo, ivMicuser8Wuqi, ivOverPk, ivRightAdd, ivRightAnchor,
          ivRightAvatar, ivRightLevelbg, ivSkillleft, ivSkillright, ivStartgame, ivStatusLeft,
          ivStatusRight, ivTimeBg, prLeft, prRight, prSkillleft, prSkillright, skillLeftRL,
          skillRightRL, statusLL, teamNumLL, tvLeftAnchor, tvLeftLevel, tvLeftValue, tvLianmaiPkTime,
          tvLianmaiPkTitle, tvMicuser1Name, tvMicuser2Name, tvMicuser3Name, tvMicuser4Name,
          tvMicuser5Name, tvMicuser6Name, tvMicuser7Name, tvMicuser8Name, tvRightAnchor,
          tvRightLevel, tvRightValue, tvTeamnumLeft, tvTeamnumRight, tvTeampkGuize, user1CL,
          user1btmLL, user2CL, user2btmLL, user3CL, user3btmLL, user4CL, user4btmLL, user5CL,
          user5btmLL, user6CL, user6btmLL, user7CL, user7btmLL, user8CL, user8btmLL, usersRL);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form. For
    // the case traced above, the name would end in id/iv_byegame. This call itself throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, which is why bind and both inflate
    // overloads are marked @NonNull. No partial binding is ever made, so callers that want to
    // tolerate a missing view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
