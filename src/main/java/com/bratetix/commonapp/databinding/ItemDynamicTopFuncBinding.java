/*
 * Binds the item_dynamic_top_func layout, a RelativeLayout root holding a TextView and a plain
 * View. The inflate overloads build the root and pass it to bind, which looks up the two children
 * in order. bind constructs the binding when both are present, and otherwise throws naming the
 * first missing id.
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

public final class ItemDynamicTopFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only the base View methods can be used on it without a cast.
   */
  @NonNull
  public final View underline;

  private ItemDynamicTopFuncBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull View underline) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTopFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTopFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; the addView that follows requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_top_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTopFuncBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.underline;
      // Checked after tv_name, so when both are missing the error reports tv_name.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root class throws ClassCastException at this
      // cast.
      return new ItemDynamicTopFuncBinding((RelativeLayout) rootView, tvName, underline);
    }
    // id holds whichever lookup failed, expanded into package:type/entry form by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
