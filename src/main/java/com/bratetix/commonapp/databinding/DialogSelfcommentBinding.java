/*
 * Binds the dialog_selfcomment layout to six typed view fields. inflate builds the view tree,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The fields are final, so a binding keeps the views it was built with.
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

public final class DialogSelfcommentBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so a layout with any other root type fails
   * with a ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineHuifu;

  @NonNull
  public final View linePass;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final TextView tvPass;

  private DialogSelfcommentBinding(@NonNull LinearLayout rootView, @NonNull View lineHuifu,
      @NonNull View linePass, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvHuifu, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.lineHuifu = lineHuifu;
    this.linePass = linePass;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvHuifu = tvHuifu;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfcommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfcommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params derived from
    // parent while still returning the root itself, which bind needs; attaching, when asked for,
    // happens afterwards.
    View root = inflater.inflate(R.layout.dialog_selfcomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfcommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that on a miss it names the view that failed; lookups go
      // in field order, so if both line_huifu and tv_pass are absent the message names line_huifu.
      id = R.id.line_huifu;
      View lineHuifu = ViewBindings.findChildViewById(rootView, id);
      if (lineHuifu == null) {
        break missingId;
      }

      id = R.id.line_pass;
      View linePass = ViewBindings.findChildViewById(rootView, id);
      if (linePass == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      return new DialogSelfcommentBinding((LinearLayout) rootView, lineHuifu, linePass, tvCancel,
          tvDelete, tvHuifu, tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
