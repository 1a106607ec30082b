/*
 * Binds the dialog_chat_zhuanfa layout, whose root is a CardView, to two typed TextView fields.
 * inflate turns the layout resource into views and hands the root to bind. bind checks for tv_copy
 * and then tv_zhuanfa, and builds the instance only when both exist.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class DialogChatZhuanfaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvZhuanfa;

  private DialogChatZhuanfaBinding(@NonNull CardView rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvZhuanfa) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvZhuanfa = tvZhuanfa;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatZhuanfaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatZhuanfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_zhuanfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatZhuanfaBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_zhuanfa;
      TextView tvZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanfa == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException instead of the missing-view error below.
      return new DialogChatZhuanfaBinding((CardView) rootView, tvCopy, tvZhuanfa);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
