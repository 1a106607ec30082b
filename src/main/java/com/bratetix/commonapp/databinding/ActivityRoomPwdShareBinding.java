/*
 * Turns the activity_room_pwd_share layout into a holder of eighteen public view references plus
 * the root. Seventeen of them are descendants found by id in bind. The eighteenth, parentRL, is
 * the root RelativeLayout itself. inflate creates the tree from the layout resource and delegates
 * to bind, so both entry points give the same guarantee: either every field is non-null or
 * construction throws. The holder stores references only and keeps no other state, so the activity
 * owns the views through getRoot.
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

public final class ActivityRoomPwdShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardRL;

  @NonNull
  public final LinearLayout fzLL;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final LinearLayout qqLL;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final View vP1;

  @NonNull
  public final View vP2;

  @NonNull
  public final View vP3;

  @NonNull
  public final View vP4;

  @NonNull
  public final View vP5;

  @NonNull
  public final LinearLayout wxLL;

  /**
   * Private, so bind is the only way to build an instance. Its argument order must match the call
   * at the end of bind field for field, since many parameters share a type and a swap would still
   * compile.
   */
  private ActivityRoomPwdShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardRL, @NonNull LinearLayout fzLL, @NonNull ImageView ivCard,
      @NonNull ImageView ivClose, @NonNull RelativeLayout parentRL, @NonNull LinearLayout qqLL,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull View vP1, @NonNull View vP2,
      @NonNull View vP3, @NonNull View vP4, @NonNull View vP5, @NonNull LinearLayout wxLL) {
    this.rootView = rootView;
    this.cardRL = cardRL;
    this.fzLL = fzLL;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.parentRL = parentRL;
    this.qqLL = qqLL;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.vP1 = vP1;
    this.vP2 = vP2;
    this.vP3 = vP3;
    this.vP4 = vP4;
    this.vP5 = vP5;
    this.wxLL = wxLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomPwdShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets default layout params, and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomPwdShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params. Attaching is done by addView below when
    // asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_pwd_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomPwdShareBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so that after any break it names the view that
    // was not found.
    int id;
    // The labeled block lets every null check share one exit path instead of repeating the
    // exception code seventeen times.
    missingId: {
      id = R.id.cardRL;
      RelativeLayout cardRL = ViewBindings.findChildViewById(rootView, id);
      if (cardRL == null) {
        break missingId;
      }

      id = R.id.fzLL;
      LinearLayout fzLL = ViewBindings.findChildViewById(rootView, id);
      if (fzLL == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // parentRL is taken from the root by a cast, not by a search. A layout whose root is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.qqLL;
      LinearLayout qqLL = ViewBindings.findChildViewById(rootView, id);
      if (qqLL == null) {
        break missingId;
      }

      // The six numbered text views are looked up in order from tv_1 to tv_6, so if several are
      // absent the message names the lowest-numbered one.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // The five plain View references follow the same pattern. Their type is View, so any widget
      // class with these ids satisfies the lookup.
      id = R.id.v_p_1;
      View vP1 = ViewBindings.findChildViewById(rootView, id);
      if (vP1 == null) {
        break missingId;
      }

      id = R.id.v_p_2;
      View vP2 = ViewBindings.findChildViewById(rootView, id);
      if (vP2 == null) {
        break missingId;
      }

      id = R.id.v_p_3;
      View vP3 = ViewBindings.findChildViewById(rootView, id);
      if (vP3 == null) {
        break missingId;
      }

      id = R.id.v_p_4;
      View vP4 = ViewBindings.findChildViewById(rootView, id);
      if (vP4 == null) {
        break missingId;
      }

      id = R.id.v_p_5;
      View vP5 = ViewBindings.findChildViewById(rootView, id);
      if (vP5 == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root is cast again, so the
      // private root field and parentRL hold the same object.
      return new ActivityRoomPwdShareBinding((RelativeLayout) rootView, cardRL, fzLL, ivCard,
          ivClose, parentRL, qqLL, tv1, tv2, tv3, tv4, tv5, tv6, vP1, vP2, vP3, vP4,
          vP5, wxLL);
    }
    // For example, if tv_3 is missing, id holds R.id.tv_3 here and the thrown message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
