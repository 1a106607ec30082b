/*
 * Binds the dialog_emotion_selections layout, whose root is a RelativeLayout, to six TextView
 * fields. Calls flow from inflate to bind, which looks up each view in a fixed order and builds an
 * instance only when all six are found. The first view that cannot be found ends the lookups, and
 * bind throws a NullPointerException naming it. The fields are final and set once, so a binding
 * keeps pointing at the same views for as long as it is held.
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

public final class DialogEmotionSelectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDanshen;

  @NonNull
  public final TextView tvNanyou;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYuehui;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which keeps the non-null
   * field annotations true.
   */
  private DialogEmotionSelectionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvDanshen, @NonNull TextView tvNanyou,
      @NonNull TextView tvOk, @NonNull TextView tvYuehui) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvDanshen = tvDanshen;
    this.tvNanyou = tvNanyou;
    this.tvOk = tvOk;
    this.tvYuehui = tvYuehui;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmotionSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater, so the manual addView
   * below attaches it at most once. Passing attachToParent true with no parent is not supported.
   */
  @NonNull
  public static DialogEmotionSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_emotion_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmotionSelectionsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Order matters only for the error: tv_all is checked first and tv_yuehui last. If both
    // tv_cancel and tv_ok are absent, only tv_cancel is reported, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_danshen;
      TextView tvDanshen = ViewBindings.findChildViewById(rootView, id);
      if (tvDanshen == null) {
        break missingId;
      }

      id = R.id.tv_nanyou;
      TextView tvNanyou = ViewBindings.findChildViewById(rootView, id);
      if (tvNanyou == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_yuehui;
      TextView tvYuehui = ViewBindings.findChildViewById(rootView, id);
      if (tvYuehui == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogEmotionSelectionsBinding((RelativeLayout) rootView, tvAll, tvCancel,
          tvDanshen, tvNanyou, tvOk, tvYuehui);
    }
    // Resources.getResourceName gives a package:type/entry name, so the message shows the readable
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
