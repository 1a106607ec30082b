/*
 * Holds a RelativeLayout row from item_sys_list with two TextViews, tvTime and tvTxt. inflate
 * turns the layout into views and hands the root to bind. bind resolves tv_time first and tv_txt
 * second, so a binding exists only when both are found.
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

public final class ItemSysListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxt;

  private ItemSysListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTime,
      @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root, and the optional addView below is
    // the only place the row joins parent.
    View root = inflater.inflate(R.layout.item_sys_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup and a break carries the current value out. For example,
    // with tv_time present but tv_txt absent, id equals R.id.tv_txt and the message names it.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // The cast requires the root element of item_sys_list to be a RelativeLayout.
      return new ItemSysListBinding((RelativeLayout) rootView, tvTime, tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
