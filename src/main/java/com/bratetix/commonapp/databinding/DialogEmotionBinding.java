/*
 * Builds the dialog_emotion layout and hands back typed references to its three TextViews under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind, which finds each
 * view by id and stores it in a new instance. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class DialogEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvYuehui;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private DialogEmotionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSecret,
      @NonNull TextView tvSingle, @NonNull TextView tvYuehui) {
    this.rootView = rootView;
    this.tvSecret = tvSecret;
    this.tvSingle = tvSingle;
    this.tvYuehui = tvYuehui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it, and the inflater
   * never attaches it. Attaching happens by hand below, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static DialogEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmotionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null jumps past the return with id still set to
    // that view. For example, if tv_single is absent, the message names tv_single and tv_yuehui is
    // never searched.
    missingId: {
      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_yuehui;
      TextView tvYuehui = ViewBindings.findChildViewById(rootView, id);
      if (tvYuehui == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException.
      return new DialogEmotionBinding((LinearLayout) rootView, tvSecret, tvSingle, tvYuehui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
