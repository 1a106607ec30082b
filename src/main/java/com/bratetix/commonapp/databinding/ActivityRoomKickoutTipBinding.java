/*
 * Turns the activity_room_kickout_tip layout into a holder of typed view references. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * either builds the holder or throws, naming the first id it could not find. The root
 * RelativeLayout is kept twice, as the private value returned by getRoot and as the public
 * parentRL, so both refer to the same view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityRoomKickoutTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final View vLineNo;

  private ActivityRoomKickoutTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentRL, @NonNull TextView tvNo, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvYes, @NonNull View vLineNo) {
    this.rootView = rootView;
    this.parentRL = parentRL;
    this.tvNo = tvNo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.vLineNo = vLineNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomKickoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomKickoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the explicit addView below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_kickout_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomKickoutTipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a lookup fails the code after the
    // labeled block can name exactly that id.
    int id;
    missingId: {
      // parentRL is the root itself, so it is taken by a cast rather than by a search of the
      // descendants.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.vLineNo;
      View vLineNo = ViewBindings.findChildViewById(rootView, id);
      if (vLineNo == null) {
        break missingId;
      }

      return new ActivityRoomKickoutTipBinding((RelativeLayout) rootView, parentRL, tvNo, tvTip,
          tvTitle, tvYes, vLineNo);
    }
    // Example: if tv_no and tv_tip are found but tvTitle is not, id still holds R.id.tvTitle here,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
