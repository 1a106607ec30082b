/*
 * Binds the dialog_shengao_selections layout, whose root is a RelativeLayout, to two text views
 * and two WheelView widgets, wvMin and wvMax. inflate builds the tree and passes the root to bind.
 * bind resolves all four by id in a fixed order and returns the binding, or throws for the first
 * missing one.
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

import lib.wheelview.one.widget.WheelView;

public final class DialogShengaoSelectionsBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so this binding only fits a layout whose root is
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wvMax;

  @NonNull
  public final WheelView wvMin;

  private DialogShengaoSelectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull WheelView wvMax,
      @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wvMax = wvMax;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShengaoSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShengaoSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shengao_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShengaoSelectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wv_max;
      // findChildViewById is generic in its return type, so the WheelView type is checked only by
      // the implicit cast at this assignment; a view with this id but of another class throws
      // ClassCastException rather than taking the missing-view path.
      WheelView wvMax = ViewBindings.findChildViewById(rootView, id);
      if (wvMax == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      return new DialogShengaoSelectionsBinding((RelativeLayout) rootView, tvCancel, tvOk, wvMax,
          wvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
