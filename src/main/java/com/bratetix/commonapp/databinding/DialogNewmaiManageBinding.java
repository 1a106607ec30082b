/*
 * Binds the dialog_newmai_manage layout, a LinearLayout root with nineteen required descendants:
 * nine AutoSizeLinearLayout containers, a ShapeLinearLayout, a SeekBar, two ImageView icons, five
 * TextView labels and a ConstraintLayout Flow helper. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks the children up one by one in alphabetical order of field
 * name and, once all are found, hands them to the private constructor. A binding therefore never
 * holds a null view; the first absent child stops the process with an exception naming its ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeLinearLayout;

public final class DialogNewmaiManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeLinearLayout changeMaiLL;

  /**
   * Flow is a ConstraintLayout helper rather than a content view. It is still looked up by ID and
   * must be present for binding to succeed.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AutoSizeLinearLayout infoLL;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMute;

  /**
   * llVolumeSet comes from the com.hjq.shape library, unlike the AutoSizeLinearLayout containers
   * from lib.shapeview.
   */
  @NonNull
  public final ShapeLinearLayout llVolumeSet;

  @NonNull
  public final AutoSizeLinearLayout lockLL;

  @NonNull
  public final AutoSizeLinearLayout moveLL;

  @NonNull
  public final AutoSizeLinearLayout muteLL;

  @NonNull
  public final AutoSizeLinearLayout paidanLL;

  /**
   * This binding only exposes the SeekBar, so any range or listener is set by the code that uses
   * the binding.
   */
  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final AutoSizeLinearLayout setmicLL;

  @NonNull
  public final AutoSizeLinearLayout shangmaiLL;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvSetmic;

  @NonNull
  public final AutoSizeLinearLayout volumeLL;

  /**
   * Nine parameters share the AutoSizeLinearLayout type and five share TextView, so the order here
   * and in the call at the end of bind must match exactly. Swapped arguments of one type would
   * compile and wire the wrong views.
   */
  private DialogNewmaiManageBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeLinearLayout changeMaiLL, @NonNull Flow flow,
      @NonNull AutoSizeLinearLayout infoLL, @NonNull ImageView ivLock, @NonNull ImageView ivMute,
      @NonNull ShapeLinearLayout llVolumeSet, @NonNull AutoSizeLinearLayout lockLL,
      @NonNull AutoSizeLinearLayout moveLL, @NonNull AutoSizeLinearLayout muteLL,
      @NonNull AutoSizeLinearLayout paidanLL, @NonNull SeekBar sbVolume,
      @NonNull AutoSizeLinearLayout setmicLL, @NonNull AutoSizeLinearLayout shangmaiLL,
      @NonNull TextView tvInfo, @NonNull TextView tvLock, @NonNull TextView tvMove,
      @NonNull TextView tvMute, @NonNull TextView tvSetmic,
      @NonNull AutoSizeLinearLayout volumeLL) {
    this.rootView = rootView;
    this.changeMaiLL = changeMaiLL;
    this.flow = flow;
    this.infoLL = infoLL;
    this.ivLock = ivLock;
    this.ivMute = ivMute;
    this.llVolumeSet = llVolumeSet;
    this.lockLL = lockLL;
    this.moveLL = moveLL;
    this.muteLL = muteLL;
    this.paidanLL = paidanLL;
    this.sbVolume = sbVolume;
    this.setmicLL = setmicLL;
    this.shangmaiLL = shangmaiLL;
    this.tvInfo = tvInfo;
    this.tvLock = tvLock;
    this.tvMove = tvMove;
    this.tvMute = tvMute;
    this.tvSetmic = tvSetmic;
    this.volumeLL = volumeLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewmaiManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewmaiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout parameters. The
    // conditional add below does the attaching and assumes parent is non-null when the flag is
    // set.
    View root = inflater.inflate(R.layout.dialog_newmai_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewmaiManageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.changeMaiLL;
      AutoSizeLinearLayout changeMaiLL = ViewBindings.findChildViewById(rootView, id);
      if (changeMaiLL == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.infoLL;
      AutoSizeLinearLayout infoLL = ViewBindings.findChildViewById(rootView, id);
      if (infoLL == null) {
        break missingId;
      }

      // IDs are mixed: iv_lock, iv_mute and the tv_ entries are snake_case in the layout and
      // camelCase as fields, while IDs such as lockLL keep the field's spelling.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.llVolumeSet;
      ShapeLinearLayout llVolumeSet = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeSet == null) {
        break missingId;
      }

      id = R.id.lockLL;
      AutoSizeLinearLayout lockLL = ViewBindings.findChildViewById(rootView, id);
      if (lockLL == null) {
        break missingId;
      }

      id = R.id.moveLL;
      AutoSizeLinearLayout moveLL = ViewBindings.findChildViewById(rootView, id);
      if (moveLL == null) {
        break missingId;
      }

      id = R.id.muteLL;
      AutoSizeLinearLayout muteLL = ViewBindings.findChildViewById(rootView, id);
      if (muteLL == null) {
        break missingId;
      }

      id = R.id.paidanLL;
      AutoSizeLinearLayout paidanLL = ViewBindings.findChildViewById(rootView, id);
      if (paidanLL == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.setmicLL;
      AutoSizeLinearLayout setmicLL = ViewBindings.findChildViewById(rootView, id);
      if (setmicLL == null) {
        break missingId;
      }

      id = R.id.shangmaiLL;
      AutoSizeLinearLayout shangmaiLL = ViewBindings.findChildViewById(rootView, id);
      if (shangmaiLL == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_setmic;
      TextView tvSetmic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetmic == null) {
        break missingId;
      }

      // volumeLL is checked last, so a missing volumeLL is reported only after all eighteen other
      // lookups succeed.
      id = R.id.volumeLL;
      AutoSizeLinearLayout volumeLL = ViewBindings.findChildViewById(rootView, id);
      if (volumeLL == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type fails here with ClassCastException.
      return new DialogNewmaiManageBinding((LinearLayout) rootView, changeMaiLL, flow, infoLL,
          ivLock, ivMute, llVolumeSet, lockLL, moveLL, muteLL, paidanLL, sbVolume, setmicLL,
          shangmaiLL, tvInfo, tvLock, tvMove, tvMute, tvSetmic, volumeLL);
    }
    // Only the first missing view in lookup order is reported. If both tv_mute and volumeLL are
    // absent, the break comes at tv_mute and the message names tv_mute alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
