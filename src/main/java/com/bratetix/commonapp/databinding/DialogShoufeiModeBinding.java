/*
 * Binds the dialog_shoufei_mode layout to its two text views, tvShow and tvTime, under a
 * LinearLayout root. The inflate overloads create the tree and call bind, which either returns a
 * binding with both views or throws naming the absent one.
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

public final class DialogShoufeiModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvTime;

  private DialogShoufeiModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShow,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvShow = tvShow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoufeiModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so no parent's layout params apply and
    // nothing is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoufeiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shoufei_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoufeiModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With tv_show present but tv_time absent, the first check passes and id becomes tv_time.
      // The second lookup then returns null, and the break leaves id set to tv_time for the
      // message.
      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogShoufeiModeBinding((LinearLayout) rootView, tvShow, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
