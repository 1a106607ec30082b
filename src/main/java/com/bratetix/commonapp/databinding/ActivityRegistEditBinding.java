/*
 * Maps the activity_regist_edit layout onto thirteen typed fields under a LinearLayout root,
 * covering containers such as avatarRL, birthLL and genderLL, the views ivAvatar, ivAddavatar and
 * ivBack, etNick and four TextViews. inflate creates the view tree and bind does the lookups, in
 * alphabetical field order, before any binding exists. bind either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the first id not found. The fields are
 * final and assigned once in the constructor, so a binding keeps pointing at the same views for
 * its lifetime.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ActivityRegistEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be the LinearLayout root of the layout or bind's cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarRL;

  @NonNull
  public final LinearLayout birthLL;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final LinearLayout genderLL;

  @NonNull
  public final ImageView ivAddavatar;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes thirteen views it has already checked for null.
   */
  private ActivityRegistEditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarRL, @NonNull LinearLayout birthLL, @NonNull EditText etNick,
      @NonNull LinearLayout genderLL, @NonNull ImageView ivAddavatar,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL, @NonNull TextView tvBirth,
      @NonNull TextView tvGender, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarRL = avatarRL;
    this.birthLL = birthLL;
    this.etNick = etNick;
    this.genderLL = genderLL;
    this.ivAddavatar = ivAddavatar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvBirth = tvBirth;
    this.tvGender = tvGender;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root, not parent;
    // parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_regist_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each step records the id before searching, so after a break the variable identifies the
    // failed view; for example a missing ivAvatar leaves id equal to R.id.iv_avatar and stops
    // before ivBack.
    missingId: {
      id = R.id.avatarRL;
      RelativeLayout avatarRL = ViewBindings.findChildViewById(rootView, id);
      if (avatarRL == null) {
        break missingId;
      }

      id = R.id.birthLL;
      LinearLayout birthLL = ViewBindings.findChildViewById(rootView, id);
      if (birthLL == null) {
        break missingId;
      }

      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.genderLL;
      LinearLayout genderLL = ViewBindings.findChildViewById(rootView, id);
      if (genderLL == null) {
        break missingId;
      }

      id = R.id.iv_addavatar;
      ImageView ivAddavatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddavatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a LinearLayout.
      return new ActivityRegistEditBinding((LinearLayout) rootView, avatarRL, birthLL, etNick,
          genderLL, ivAddavatar, ivAvatar, ivBack, leftRL, rightRL, tvBirth, tvGender, tvSubmit,
          tvTitle);
    }
    // The resource name comes from the root's Resources, so the error reads like "Missing required
    // view with ID: ...:id/iv_avatar" rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
