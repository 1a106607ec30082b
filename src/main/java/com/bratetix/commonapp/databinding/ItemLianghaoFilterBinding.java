/*
 * Binds the item_lianghao_filter layout, a LinearLayout root with one text child. bind only needs
 * tv_text to be found, because the root itself also serves as llFilterItem.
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

public final class ItemLianghaoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout llFilterItem;

  @NonNull
  public final TextView tvText;

  private ItemLianghaoFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llFilterItem = llFilterItem;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLianghaoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLianghaoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lianghao_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLianghaoFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than looked up, so it can never be reported as missing.
      // id is first set on the next line, and the only break follows the tv_text lookup, so on the
      // error path id is always R.id.tv_text.
      LinearLayout llFilterItem = (LinearLayout) rootView;
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemLianghaoFilterBinding((LinearLayout) rootView, llFilterItem, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
