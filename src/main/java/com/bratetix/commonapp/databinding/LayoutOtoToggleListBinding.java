/*
 * Binds the layout_oto_toggle_list layout, rooted at a LinearLayout, to a nested LinearLayout, a
 * SwitchButton and a TextView. inflate creates the tree and delegates to bind. bind looks the
 * three views up in order and throws on the first one it cannot find.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class LayoutOtoToggleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otoPriceLL;

  @NonNull
  public final SwitchButton sb1v1;

  @NonNull
  public final TextView tv1v1price;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private LayoutOtoToggleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otoPriceLL, @NonNull SwitchButton sb1v1, @NonNull TextView tv1v1price) {
    this.rootView = rootView;
    this.otoPriceLL = otoPriceLL;
    this.sb1v1 = sb1v1;
    this.tv1v1price = tv1v1price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtoToggleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtoToggleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_oto_toggle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtoToggleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order and stop at the first miss, so only one missing ID is
      // reported even if several are absent.
      id = R.id.otoPriceLL;
      LinearLayout otoPriceLL = ViewBindings.findChildViewById(rootView, id);
      if (otoPriceLL == null) {
        break missingId;
      }

      id = R.id.sb_1v1;
      SwitchButton sb1v1 = ViewBindings.findChildViewById(rootView, id);
      if (sb1v1 == null) {
        break missingId;
      }

      id = R.id.tv_1v1price;
      TextView tv1v1price = ViewBindings.findChildViewById(rootView, id);
      if (tv1v1price == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutOtoToggleListBinding((LinearLayout) rootView, otoPriceLL, sb1v1, tv1v1price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
