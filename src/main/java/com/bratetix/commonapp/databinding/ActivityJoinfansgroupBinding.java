/*
 * Gives typed access to the activity_joinfansgroup layout: a ConstraintLayout root and fifteen
 * child fields. bind finds fourteen of these by ID. The fifteenth, parentCL, is the root itself,
 * so that field and getRoot return the same object. The inflate overloads build the tree and pass
 * its root to bind, which throws for the first missing ID and otherwise creates an immutable
 * instance through the private constructor.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;

public final class ActivityJoinfansgroupBinding implements ViewBinding {
  /**
   * Holds the same object as parentCL. It is kept private and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFanlist;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTqTitle;

  @NonNull
  public final LevelView levelView;

  /**
   * Filled with the root view rather than a looked-up child, so changes made through this field
   * apply to the whole layout root.
   */
  @NonNull
  public final ConstraintLayout parentCL;

  @NonNull
  public final RelativeLayout topRL;

  @NonNull
  public final TextView tvBlanceback;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStatusOn;

  @NonNull
  public final SummaryView tvSumary;

  /**
   * Private, so instances come only from bind after each looked-up view has been checked as
   * non-null.
   */
  private ActivityJoinfansgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout contentCL, @NonNull ImageView ivBg,
      @NonNull ImageView ivFanlist, @NonNull ImageView ivJoin, @NonNull ImageView ivStatus,
      @NonNull ImageView ivTqTitle, @NonNull LevelView levelView,
      @NonNull ConstraintLayout parentCL, @NonNull RelativeLayout topRL,
      @NonNull TextView tvBlanceback, @NonNull TextView tvHelp, @NonNull TextView tvNick,
      @NonNull TextView tvStatusOn, @NonNull SummaryView tvSumary) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentCL = contentCL;
    this.ivBg = ivBg;
    this.ivFanlist = ivFanlist;
    this.ivJoin = ivJoin;
    this.ivStatus = ivStatus;
    this.ivTqTitle = ivTqTitle;
    this.levelView = levelView;
    this.parentCL = parentCL;
    this.topRL = topRL;
    this.tvBlanceback = tvBlanceback;
    this.tvHelp = tvHelp;
    this.tvNick = tvNick;
    this.tvStatusOn = tvStatusOn;
    this.tvSumary = tvSumary;
  }

  /**
   * Returns the root ConstraintLayout, the same object as parentCL.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attachment, the caller receives a detached root without parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityJoinfansgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinfansgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the inflater returns this layout's root for bind. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_joinfansgroup, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. If bind
    // fails after the add, the root remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinfansgroupBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // A failed lookup jumps past the return to the error path, with id naming that view.
    missingId: {
      id = R.id.avatarView;
      // A view with this ID but of a different class throws ClassCastException at this assignment
      // rather than counting as missing.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_fanlist;
      ImageView ivFanlist = ViewBindings.findChildViewById(rootView, id);
      if (ivFanlist == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_tq_title;
      ImageView ivTqTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTqTitle == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // No lookup here: the root fills this field directly. A root that isn't a ConstraintLayout
      // throws ClassCastException at this cast, before topRL and the later children are checked.
      // id still holds levelView's ID at this point, which is harmless because it is reassigned
      // before the next break.
      ConstraintLayout parentCL = (ConstraintLayout) rootView;

      id = R.id.topRL;
      RelativeLayout topRL = ViewBindings.findChildViewById(rootView, id);
      if (topRL == null) {
        break missingId;
      }

      id = R.id.tv_blanceback;
      TextView tvBlanceback = ViewBindings.findChildViewById(rootView, id);
      if (tvBlanceback == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_status_on;
      TextView tvStatusOn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOn == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      // Casts the same root a second time, so rootView and parentCL end up holding one object.
      return new ActivityJoinfansgroupBinding((ConstraintLayout) rootView, avatarView, contentCL,
          ivBg, ivFanlist, ivJoin, ivStatus, ivTqTitle, levelView, parentCL, topRL, tvBlanceback,
          tvHelp, tvNick, tvStatusOn, tvSumary);
    }
    // Converts the missing numeric ID into its package:type/entry resource name. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
