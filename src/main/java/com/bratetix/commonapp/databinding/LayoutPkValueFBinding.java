/*
 * Holds typed references to the views of the layout_pk_value_f layout, so callers can reach them
 * without doing their own id lookups. Either inflate builds the layout from XML and passes its
 * root to bind, or a caller hands an existing root straight to bind. bind looks up the 38 child
 * ids in a fixed order and constructs an instance only when every one is found; otherwise it
 * throws, naming the first missing id. After that, every public field is final and points at a
 * view inside the tree returned by getRoot, so the object stays valid as long as that tree is
 * kept.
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
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

import lib.shapeview.xfer.XfermodeImageView;

/**
 * Satisfies the ViewBinding contract through getRoot. The constructor is private, so the static
 * bind is the only way to get an instance, and bind has already checked every view against null by
 * then.
 */
public final class LayoutPkValueFBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to RelativeLayout, so a
   * layout whose top-level tag is another type fails with ClassCastException in bind rather than
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Views typed as plain View, such as this one and pkTopuserMid, prLeft and prRight, accept any
   * tag at their id. Narrower fields need the XML element to be that class or a subclass.
   */
  @NonNull
  public final View base;

  @NonNull
  public final LinearLayout coverLL;

  @NonNull
  public final ImageView ivCoverLeft;

  @NonNull
  public final ImageView ivCoverRight;

  @NonNull
  public final ImageView ivMid;

  @NonNull
  public final ImageView ivPkTopuserBg;

  @NonNull
  public final ImageView ivStatusLeft;

  @NonNull
  public final ImageView ivStatusRight;

  /**
   * The six border ImageViews are looked up one by one, so a layout variant lacking any single one
   * of them makes bind fail for the whole layout.
   */
  @NonNull
  public final ImageView ivTop3BorLeftOne;

  @NonNull
  public final ImageView ivTop3BorLeftThree;

  @NonNull
  public final ImageView ivTop3BorLeftTwo;

  @NonNull
  public final ImageView ivTop3BorRightOne;

  @NonNull
  public final ImageView ivTop3BorRightThree;

  @NonNull
  public final ImageView ivTop3BorRightTwo;

  /**
   * Each XfermodeImageView field here has a ConstraintLayout field with the same name plus CL. The
   * two are separate ids and are checked independently, so either member of a pair can be the one
   * reported missing.
   */
  @NonNull
  public final XfermodeImageView pkTop3AvatarLeftOne;

  @NonNull
  public final ConstraintLayout pkTop3AvatarLeftOneCL;

  @NonNull
  public final XfermodeImageView pkTop3AvatarLeftThree;

  @NonNull
  public final ConstraintLayout pkTop3AvatarLeftThreeCL;

  @NonNull
  public final XfermodeImageView pkTop3AvatarLeftTwo;

  @NonNull
  public final ConstraintLayout pkTop3AvatarLeftTwoCL;

  @NonNull
  public final XfermodeImageView pkTop3AvatarRightOne;

  @NonNull
  public final ConstraintLayout pkTop3AvatarRightOneCL;

  @NonNull
  public final XfermodeImageView pkTop3AvatarRightThree;

  @NonNull
  public final ConstraintLayout pkTop3AvatarRightThreeCL;

  @NonNull
  public final XfermodeImageView pkTop3AvatarRightTwo;

  @NonNull
  public final ConstraintLayout pkTop3AvatarRightTwoCL;

  @NonNull
  public final View pkTopuserMid;

  @NonNull
  public final LinearLayout prBgLl;

  @NonNull
  public final RelativeLayout prBgRl;

  @NonNull
  public final View prLeft;

  @NonNull
  public final RelativeLayout prRL;

  @NonNull
  public final View prRight;

  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final LinearLayout timeLL;

  @NonNull
  public final TextView tvFqrv;

  @NonNull
  public final TextView tvJsrv;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared with the app's own AttrConstraintLayout type, so the view at R.id.usersCL must be
   * that class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final AttrConstraintLayout usersCL;

  /**
   * Only bind calls this, after a lookup has returned each argument non-null. The argument order
   * must match the call in bind exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private LayoutPkValueFBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull LinearLayout coverLL, @NonNull ImageView ivCoverLeft,
      @NonNull ImageView ivCoverRight, @NonNull ImageView ivMid, @NonNull ImageView ivPkTopuserBg,
      @NonNull ImageView ivStatusLeft, @NonNull ImageView ivStatusRight,
      @NonNull ImageView ivTop3BorLeftOne, @NonNull ImageView ivTop3BorLeftThree,
      @NonNull ImageView ivTop3BorLeftTwo, @NonNull ImageView ivTop3BorRightOne,
      @NonNull ImageView ivTop3BorRightThree, @NonNull ImageView ivTop3BorRightTwo,
      @NonNull XfermodeImageView pkTop3AvatarLeftOne,
      @NonNull ConstraintLayout pkTop3AvatarLeftOneCL,
      @NonNull XfermodeImageView pkTop3AvatarLeftThree,
      @NonNull ConstraintLayout pkTop3AvatarLeftThreeCL,
      @NonNull XfermodeImageView pkTop3AvatarLeftTwo,
      @NonNull ConstraintLayout pkTop3AvatarLeftTwoCL,
      @NonNull XfermodeImageView pkTop3AvatarRightOne,
      @NonNull ConstraintLayout pkTop3AvatarRightOneCL,
      @NonNull XfermodeImageView pkTop3AvatarRightThree,
      @NonNull ConstraintLayout pkTop3AvatarRightThreeCL,
      @NonNull XfermodeImageView pkTop3AvatarRightTwo,
      @NonNull ConstraintLayout pkTop3AvatarRightTwoCL, @NonNull View pkTopuserMid,
      @NonNull LinearLayout prBgLl, @NonNull RelativeLayout prBgRl, @NonNull View prLeft,
      @NonNull RelativeLayout prRL, @NonNull View prRight, @NonNull LinearLayout statusLL,
      @NonNull LinearLayout timeLL, @NonNull TextView tvFqrv, @NonNull TextView tvJsrv,
      @NonNull TextView tvTime, @NonNull AttrConstraintLayout usersCL) {
    // Stores the references as given. The views themselves stay owned by the view tree, and this
    // object only points into it.
    this.rootView = rootView;
    this.base = base;
    this.coverLL = coverLL;
    this.ivCoverLeft = ivCoverLeft;
    this.ivCoverRight = ivCoverRight;
    this.ivMid = ivMid;
    this.ivPkTopuserBg = ivPkTopuserBg;
    this.ivStatusLeft = ivStatusLeft;
    this.ivStatusRight = ivStatusRight;
    this.ivTop3BorLeftOne = ivTop3BorLeftOne;
    this.ivTop3BorLeftThree = ivTop3BorLeftThree;
    this.ivTop3BorLeftTwo = ivTop3BorLeftTwo;
    this.ivTop3BorRightOne = ivTop3BorRightOne;
    this.ivTop3BorRightThree = ivTop3BorRightThree;
    this.ivTop3BorRightTwo = ivTop3BorRightTwo;
    this.pkTop3AvatarLeftOne = pkTop3AvatarLeftOne;
    this.pkTop3AvatarLeftOneCL = pkTop3AvatarLeftOneCL;
    this.pkTop3AvatarLeftThree = pkTop3AvatarLeftThree;
    this.pkTop3AvatarLeftThreeCL = pkTop3AvatarLeftThreeCL;
    this.pkTop3AvatarLeftTwo = pkTop3AvatarLeftTwo;
    this.pkTop3AvatarLeftTwoCL = pkTop3AvatarLeftTwoCL;
    this.pkTop3AvatarRightOne = pkTop3AvatarRightOne;
    this.pkTop3AvatarRightOneCL = pkTop3AvatarRightOneCL;
    this.pkTop3AvatarRightThree = pkTop3AvatarRightThree;
    this.pkTop3AvatarRightThreeCL = pkTop3AvatarRightThreeCL;
    this.pkTop3AvatarRightTwo = pkTop3AvatarRightTwo;
    this.pkTop3AvatarRightTwoCL = pkTop3AvatarRightTwoCL;
    this.pkTopuserMid = pkTopuserMid;
    this.prBgLl = prBgLl;
    this.prBgRl = prBgRl;
    this.prLeft = prLeft;
    this.prRL = prRL;
    this.prRight = prRight;
    this.statusLL = statusLL;
    this.timeLL = timeLL;
    this.tvFqrv = tvFqrv;
    this.tvJsrv = tvJsrv;
    this.tvTime = tvTime;
    this.usersCL = usersCL;
  }

  /**
   * Returns the same RelativeLayout that inflate produced or that bind received, so a caller
   * typically passes it to setContentView or adds it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build LayoutParams, and the
   * root's layout_ attributes are not applied until some later parent assigns params.
   */
  @NonNull
  public static LayoutPkValueFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, because the add
   * step calls parent.addView directly.
   */
  @NonNull
  public static LayoutPkValueFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The inflater still uses parent
    // to build LayoutParams, but it returns the inflated root instead of the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.layout_pk_value_f, parent, false);
    // Attaching after inflation adds the root as the last child of parent, using the LayoutParams
    // the inflater built from it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so an XML change that drops or renames a required id surfaces
    // here as an exception.
    return bind(root);
  }

  @NonNull
  public static LayoutPkValueFBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // error path with id still set to the id it was checking. For example, if both tv_time and
    // usersCL are absent, the walk stops at tv_time first, and that is the id reported.
    missingId: {
      id = R.id.base;
      // The lookup is generic and its result is cast to the declared local type at assignment. A
      // view that exists but has the wrong class therefore throws ClassCastException on that line,
      // not the missing-view exception below.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.coverLL;
      // The order of these checks decides which id is named when several are missing. Reordering
      // them changes the message but not which layouts succeed.
      LinearLayout coverLL = ViewBindings.findChildViewById(rootView, id);
      if (coverLL == null) {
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

      id = R.id.iv_mid;
      ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.iv_pk_topuser_bg;
      ImageView ivPkTopuserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPkTopuserBg == null) {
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

      id = R.id.iv_top3_bor_left_one;
      ImageView ivTop3BorLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3BorLeftOne == null) {
        break missingId;
      }

      id = R.id.iv_top3_bor_left_three;
      ImageView ivTop3BorLeftThree = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3BorLeftThree == null) {
        break missingId;
      }

      id = R.id.iv_top3_bor_left_two;
      ImageView ivTop3BorLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3BorLeftTwo == null) {
        break missingId;
      }

      id = R.id.iv_top3_bor_right_one;
      ImageView ivTop3BorRightOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3BorRightOne == null) {
        break missingId;
      }

      id = R.id.iv_top3_bor_right_three;
      ImageView ivTop3BorRightThree = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3BorRightThree == null) {
        break missingId;
      }

      id = R.id.iv_top3_bor_right_two;
      ImageView ivTop3BorRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3BorRightTwo == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_one;
      XfermodeImageView pkTop3AvatarLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftOne == null) {
        break missingId;
      }

      // Ids ending in CL are separate entries from the avatar ids above, so the layout must define
      // both the avatar view and its container.
      id = R.id.pk_top3_avatar_left_oneCL;
      ConstraintLayout pkTop3AvatarLeftOneCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftOneCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_three;
      XfermodeImageView pkTop3AvatarLeftThree = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftThree == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_threeCL;
      ConstraintLayout pkTop3AvatarLeftThreeCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftThreeCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_two;
      XfermodeImageView pkTop3AvatarLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftTwo == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_twoCL;
      ConstraintLayout pkTop3AvatarLeftTwoCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftTwoCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_one;
      XfermodeImageView pkTop3AvatarRightOne = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightOne == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_oneCL;
      ConstraintLayout pkTop3AvatarRightOneCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightOneCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_three;
      XfermodeImageView pkTop3AvatarRightThree = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightThree == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_threeCL;
      ConstraintLayout pkTop3AvatarRightThreeCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightThreeCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_two;
      XfermodeImageView pkTop3AvatarRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightTwo == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_twoCL;
      ConstraintLayout pkTop3AvatarRightTwoCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightTwoCL == null) {
        break missingId;
      }

      id = R.id.pk_topuser_mid;
      View pkTopuserMid = ViewBindings.findChildViewById(rootView, id);
      if (pkTopuserMid == null) {
        break missingId;
      }

      id = R.id.pr_bg_ll;
      LinearLayout prBgLl = ViewBindings.findChildViewById(rootView, id);
      if (prBgLl == null) {
        break missingId;
      }

      id = R.id.pr_bg_rl;
      RelativeLayout prBgRl = ViewBindings.findChildViewById(rootView, id);
      if (prBgRl == null) {
        break missingId;
      }

      id = R.id.pr_left;
      View prLeft = ViewBindings.findChildViewById(rootView, id);
      if (prLeft == null) {
        break missingId;
      }

      id = R.id.pr_RL;
      RelativeLayout prRL = ViewBindings.findChildViewById(rootView, id);
      if (prRL == null) {
        break missingId;
      }

      id = R.id.pr_right;
      View prRight = ViewBindings.findChildViewById(rootView, id);
      if (prRight == null) {
        break missingId;
      }

      id = R.id.statusLL;
      LinearLayout statusLL = ViewBindings.findChildViewById(rootView, id);
      if (statusLL == null) {
        break missingId;
      }

      id = R.id.timeLL;
      LinearLayout timeLL = ViewBindings.findChildViewById(rootView, id);
      if (timeLL == null) {
        break missingId;
      }

      id = R.id.tv_fqrv;
      TextView tvFqrv = ViewBindings.findChildViewById(rootView, id);
      if (tvFqrv == null) {
        break missingId;
      }

      id = R.id.tv_jsrv;
      TextView tvJsrv = ViewBindings.findChildViewById(rootView, id);
      if (tvJsrv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.usersCL;
      AttrConstraintLayout usersCL = ViewBindings.findChildViewById(rootView, id);
      if (usersCL == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast of rootView is the one place where
      // the root's own type is checked.
      return new LayoutPkValueFBinding((RelativeLayout) rootView, base, coverLL, ivCoverLeft,
          ivCoverRight, ivMid, ivPkTopuserBg, ivStatusLeft, ivStatusRight, ivTop3BorLeftOne,
          ivTop3BorLeftThree, ivTop3BorLeftTwo, ivTop3BorRightOne, ivTop3BorRightThree,
          ivTop3BorRightTwo, pkTop3AvatarLeftOne, pkTop3AvatarLeftOneCL, pkTop3AvatarLeftThree,
          pkTop3AvatarLeftThreeCL, pkTop3AvatarLeftTwo, pkTop3AvatarLeftTwoCL,
          pkTop3AvatarRightOne, pkTop3AvatarRightOneCL, pkTop3AvatarRightThree,
          pkTop3AvatarRightThreeCL, pkTop3AvatarRightTwo, pkTop3AvatarRightTwoCL, pkTopuserMid,
          prBgLl, prBgRl, prLeft, prRL, prRight, statusLL, timeLL, tvFqrv, tvJsrv, tvTime, usersCL);
    }
    // Converts the failing numeric id back to its resource name in the package:type/entry form,
    // for example one ending in id/tv_time, so the message points at the XML entry instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null because every field is declared non-null. Callers never get
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
