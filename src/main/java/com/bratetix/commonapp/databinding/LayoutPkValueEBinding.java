/*
 * Gives typed access to the views of the layout_pk_value_e layout, whose root is a RelativeLayout,
 * so callers use fields instead of repeated ID lookups. Callers start with one of the inflate
 * overloads or call bind on a view tree that already exists. inflate builds the tree, adds it to a
 * parent if asked, and then passes the root to bind. bind looks up every required child by ID in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first ID it could not find. After that, every field is final and points into the same tree
 * that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

/**
 * Instances exist only after bind has found all thirty child views, so a caller holding a binding
 * can use any field without a null check. The object holds no state apart from these references.
 */
public final class LayoutPkValueEBinding implements ViewBinding {
  /**
   * This field is reachable only through getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with a ClassCastException before this field
   * is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * base, mid, prLeft and prRight are typed only as View, so callers get no widget-specific
   * methods on them without a cast of their own.
   */
  @NonNull
  public final View base;

  @NonNull
  public final ImageView ivDjsNumber;

  @NonNull
  public final ImageView ivStatusLeft;

  @NonNull
  public final ImageView ivStatusRight;

  @NonNull
  public final View mid;

  /**
   * The six AvatarView fields each have a matching RelativeLayout field whose name ends in RL.
   * There are three pairs on the left and three on the right, and every one of the twelve views is
   * required by bind.
   */
  @NonNull
  public final AvatarView pkTop3AvatarLeftOne;

  @NonNull
  public final RelativeLayout pkTop3AvatarLeftOneRL;

  @NonNull
  public final AvatarView pkTop3AvatarLeftThree;

  @NonNull
  public final RelativeLayout pkTop3AvatarLeftThreeRL;

  @NonNull
  public final AvatarView pkTop3AvatarLeftTwo;

  @NonNull
  public final RelativeLayout pkTop3AvatarLeftTwoRL;

  @NonNull
  public final AvatarView pkTop3AvatarRightOne;

  @NonNull
  public final RelativeLayout pkTop3AvatarRightOneRL;

  @NonNull
  public final AvatarView pkTop3AvatarRightThree;

  @NonNull
  public final RelativeLayout pkTop3AvatarRightThreeRL;

  @NonNull
  public final AvatarView pkTop3AvatarRightTwo;

  @NonNull
  public final RelativeLayout pkTop3AvatarRightTwoRL;

  @NonNull
  public final View prLeft;

  @NonNull
  public final RelativeLayout prRL;

  @NonNull
  public final View prRight;

  /**
   * statusLL, timeLL and usersLL are all LinearLayout references, and bind requires each of them
   * in turn.
   */
  @NonNull
  public final LinearLayout statusLL;

  @NonNull
  public final LinearLayout timeLL;

  /**
   * The six TextView fields are looked up last in bind. If any of them is absent, binding fails
   * even when all the earlier lookups succeeded.
   */
  @NonNull
  public final TextView tvFqr;

  @NonNull
  public final TextView tvFqrv;

  @NonNull
  public final TextView tvJsr;

  @NonNull
  public final TextView tvJsrv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final LinearLayout usersLL;

  /**
   * The constructor is private so that bind is the only way to create a binding. The argument
   * order must match the call at the end of bind, field for field.
   */
  private LayoutPkValueEBinding(@NonNull RelativeLayout rootView, @NonNull View base,
      @NonNull ImageView ivDjsNumber, @NonNull ImageView ivStatusLeft,
      @NonNull ImageView ivStatusRight, @NonNull View mid, @NonNull AvatarView pkTop3AvatarLeftOne,
      @NonNull RelativeLayout pkTop3AvatarLeftOneRL, @NonNull AvatarView pkTop3AvatarLeftThree,
      @NonNull RelativeLayout pkTop3AvatarLeftThreeRL, @NonNull AvatarView pkTop3AvatarLeftTwo,
      @NonNull RelativeLayout pkTop3AvatarLeftTwoRL, @NonNull AvatarView pkTop3AvatarRightOne,
      @NonNull RelativeLayout pkTop3AvatarRightOneRL, @NonNull AvatarView pkTop3AvatarRightThree,
      @NonNull RelativeLayout pkTop3AvatarRightThreeRL, @NonNull AvatarView pkTop3AvatarRightTwo,
      @NonNull RelativeLayout pkTop3AvatarRightTwoRL, @NonNull View prLeft,
      @NonNull RelativeLayout prRL, @NonNull View prRight, @NonNull LinearLayout statusLL,
      @NonNull LinearLayout timeLL, @NonNull TextView tvFqr, @NonNull TextView tvFqrv,
      @NonNull TextView tvJsr, @NonNull TextView tvJsrv, @NonNull TextView tvTime,
      @NonNull TextView tvTimeName, @NonNull LinearLayout usersLL) {
    this.rootView = rootView;
    this.base = base;
    this.ivDjsNumber = ivDjsNumber;
    this.ivStatusLeft = ivStatusLeft;
    this.ivStatusRight = ivStatusRight;
    this.mid = mid;
    this.pkTop3AvatarLeftOne = pkTop3AvatarLeftOne;
    this.pkTop3AvatarLeftOneRL = pkTop3AvatarLeftOneRL;
    this.pkTop3AvatarLeftThree = pkTop3AvatarLeftThree;
    this.pkTop3AvatarLeftThreeRL = pkTop3AvatarLeftThreeRL;
    this.pkTop3AvatarLeftTwo = pkTop3AvatarLeftTwo;
    this.pkTop3AvatarLeftTwoRL = pkTop3AvatarLeftTwoRL;
    this.pkTop3AvatarRightOne = pkTop3AvatarRightOne;
    this.pkTop3AvatarRightOneRL = pkTop3AvatarRightOneRL;
    this.pkTop3AvatarRightThree = pkTop3AvatarRightThree;
    this.pkTop3AvatarRightThreeRL = pkTop3AvatarRightThreeRL;
    this.pkTop3AvatarRightTwo = pkTop3AvatarRightTwo;
    this.pkTop3AvatarRightTwoRL = pkTop3AvatarRightTwoRL;
    this.prLeft = prLeft;
    this.prRL = prRL;
    this.prRight = prRight;
    this.statusLL = statusLL;
    this.timeLL = timeLL;
    this.tvFqr = tvFqr;
    this.tvFqrv = tvFqrv;
    this.tvJsr = tvJsr;
    this.tvJsrv = tvJsrv;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.usersLL = usersLL;
  }

  /**
   * Returns the RelativeLayout passed to bind. This is the same object on every call and the top
   * of the tree that every other field sits under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to turn the root's layout_*
   * attributes into layout params, and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutPkValueEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static LayoutPkValueEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it can supply layout params for the
    // root. root is then the inflated layout itself rather than the parent, and bind needs that
    // view.
    View root = inflater.inflate(R.layout.layout_pk_value_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view tree that came from this layout resource passes every lookup, unless the resource and
    // the fields have drifted apart.
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root. A failed lookup ends with a
   * NullPointerException, while a root of another type ends with a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static LayoutPkValueEBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block is used as a single exit for failures: each break skips the return and
    // falls through to the throw below it. Since id is assigned before each lookup, it still holds
    // the ID that failed. For example, if tv_jsr is absent, the first twenty-five lookups succeed,
    // id is set to R.id.tv_jsr, the lookup returns null, and the message names tv_jsr.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_djs_number;
      ImageView ivDjsNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDjsNumber == null) {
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

      id = R.id.mid;
      View mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_one;
      AvatarView pkTop3AvatarLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftOne == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_oneRL;
      RelativeLayout pkTop3AvatarLeftOneRL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftOneRL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_three;
      AvatarView pkTop3AvatarLeftThree = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftThree == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_threeRL;
      RelativeLayout pkTop3AvatarLeftThreeRL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftThreeRL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_two;
      AvatarView pkTop3AvatarLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftTwo == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_twoRL;
      RelativeLayout pkTop3AvatarLeftTwoRL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftTwoRL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_one;
      AvatarView pkTop3AvatarRightOne = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightOne == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_oneRL;
      RelativeLayout pkTop3AvatarRightOneRL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightOneRL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_three;
      AvatarView pkTop3AvatarRightThree = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightThree == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_threeRL;
      RelativeLayout pkTop3AvatarRightThreeRL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightThreeRL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_two;
      AvatarView pkTop3AvatarRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightTwo == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_twoRL;
      RelativeLayout pkTop3AvatarRightTwoRL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightTwoRL == null) {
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

      id = R.id.tv_fqr;
      TextView tvFqr = ViewBindings.findChildViewById(rootView, id);
      if (tvFqr == null) {
        break missingId;
      }

      id = R.id.tv_fqrv;
      TextView tvFqrv = ViewBindings.findChildViewById(rootView, id);
      if (tvFqrv == null) {
        break missingId;
      }

      id = R.id.tv_jsr;
      TextView tvJsr = ViewBindings.findChildViewById(rootView, id);
      if (tvJsr == null) {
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

      id = R.id.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.usersLL;
      LinearLayout usersLL = ViewBindings.findChildViewById(rootView, id);
      if (usersLL == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null views. The cast is the last check,
      // and it requires the root itself to be a RelativeLayout.
      return new LayoutPkValueEBinding((RelativeLayout) rootView, base, ivDjsNumber, ivStatusLeft,
          ivStatusRight, mid, pkTop3AvatarLeftOne, pkTop3AvatarLeftOneRL, pkTop3AvatarLeftThree,
          pkTop3AvatarLeftThreeRL, pkTop3AvatarLeftTwo, pkTop3AvatarLeftTwoRL, pkTop3AvatarRightOne,
          pkTop3AvatarRightOneRL, pkTop3AvatarRightThree, pkTop3AvatarRightThreeRL,
          pkTop3AvatarRightTwo, pkTop3AvatarRightTwoRL, prLeft, prRL, prRight, statusLL, timeLL,
          tvFqr, tvFqrv, tvJsr, tvJsrv, tvTime, tvTimeName, usersLL);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The ID
    // always comes from R, so the name exists in this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced here. A
    // caller that wants to recover from a layout without one of these views has to catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
