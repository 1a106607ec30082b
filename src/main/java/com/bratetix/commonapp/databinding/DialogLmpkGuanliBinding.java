/*
 * Holds typed references into the dialog_lmpk_guanli layout: a RelativeLayout root with thirteen
 * required children, namely six LinearLayouts, two ImageViews and five TextViews. Callers either
 * inflate the layout or pass an existing root to bind, and both routes end in bind. bind looks up
 * the thirteen ids in a fixed order and builds the binding only if every one is found. The fields
 * are final and public, so callers read the views directly and none can be replaced after binding.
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

public final class DialogLmpkGuanliBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LinearLayout lockLL;

  @NonNull
  public final LinearLayout moveLL;

  @NonNull
  public final LinearLayout muteLL;

  @NonNull
  public final LinearLayout nouserLL;

  @NonNull
  public final LinearLayout setmicLL;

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

  /**
   * Only bind calls this, after checking every argument is non-null.
   */
  private DialogLmpkGuanliBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout infoLL,
      @NonNull ImageView ivLock, @NonNull ImageView ivMute, @NonNull LinearLayout lockLL,
      @NonNull LinearLayout moveLL, @NonNull LinearLayout muteLL, @NonNull LinearLayout nouserLL,
      @NonNull LinearLayout setmicLL, @NonNull TextView tvInfo, @NonNull TextView tvLock,
      @NonNull TextView tvMove, @NonNull TextView tvMute, @NonNull TextView tvSetmic) {
    this.rootView = rootView;
    this.infoLL = infoLL;
    this.ivLock = ivLock;
    this.ivMute = ivMute;
    this.lockLL = lockLL;
    this.moveLL = moveLL;
    this.muteLL = muteLL;
    this.nouserLL = nouserLL;
    this.setmicLL = setmicLL;
    this.tvInfo = tvInfo;
    this.tvLock = tvLock;
    this.tvMove = tvMove;
    this.tvMute = tvMute;
    this.tvSetmic = tvSetmic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLmpkGuanliBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLmpkGuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return parent instead of
    // the layout's root, and bind would then receive parent as the root. The root is added
    // afterwards instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lmpk_guanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLmpkGuanliBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups follow the listed order, so only the first missing id is reported; with lockLL and
    // tv_mute both absent, the exception names lockLL and the later lookups are skipped.
    missingId: {
      id = R.id.infoLL;
      LinearLayout infoLL = ViewBindings.findChildViewById(rootView, id);
      if (infoLL == null) {
        break missingId;
      }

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

      id = R.id.lockLL;
      LinearLayout lockLL = ViewBindings.findChildViewById(rootView, id);
      if (lockLL == null) {
        break missingId;
      }

      id = R.id.moveLL;
      LinearLayout moveLL = ViewBindings.findChildViewById(rootView, id);
      if (moveLL == null) {
        break missingId;
      }

      id = R.id.muteLL;
      LinearLayout muteLL = ViewBindings.findChildViewById(rootView, id);
      if (muteLL == null) {
        break missingId;
      }

      id = R.id.nouserLL;
      LinearLayout nouserLL = ViewBindings.findChildViewById(rootView, id);
      if (nouserLL == null) {
        break missingId;
      }

      id = R.id.setmicLL;
      LinearLayout setmicLL = ViewBindings.findChildViewById(rootView, id);
      if (setmicLL == null) {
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

      // Reached only after all thirteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new DialogLmpkGuanliBinding((RelativeLayout) rootView, infoLL, ivLock, ivMute, lockLL,
          moveLL, muteLL, nouserLL, setmicLL, tvInfo, tvLock, tvMove, tvMute, tvSetmic);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
