/*
 * Binds the item_my_lianghao_list layout: a RelativeLayout root with a plain View, an ImageView
 * and three TextViews. Both inflate overloads end in bind, which resolves each child by ID in
 * field order. If a child is missing, bind throws with that ID's resource name, so a returned
 * binding has every field filled.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemMyLianghaoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ImageView ivValid;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ItemMyLianghaoListBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull ImageView ivValid, @NonNull TextView tvDay, @NonNull TextView tvName,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivValid = ivValid;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLianghaoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLianghaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_lianghao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLianghaoListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if bottom and tv_unit were both absent the exception would
      // name bottom.
      View bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      ImageView ivValid = ViewBindings.findChildViewById(rootView, R.id.iv_valid);
      if (ivValid == null) {
        id = R.id.iv_valid;
        break missingId;
      }
      TextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tv_day);
      if (tvDay == null) {
        id = R.id.tv_day;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        id = R.id.tv_unit;
        break missingId;
      }
      // The cast requires a RelativeLayout root; another root type fails here after all children
      // were found.
      return new ItemMyLianghaoListBinding((RelativeLayout) rootView, bottom, ivValid, tvDay,
          tvName, tvUnit);
    }
    // id holds the first ID not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
