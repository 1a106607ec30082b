/*
 * Binds item_guizu_tequan, whose root is an AttrConstraintLayout, to typed fields for its icon,
 * name text and body text. inflate produces the view tree and hands it to bind. bind looks up each
 * required child in a fixed order and either returns the finished holder or throws, naming the
 * first child not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public final class ItemGuizuTequanBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTxt;

  private ItemGuizuTequanBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public AttrConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuizuTequanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuizuTequanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guizu_tequan, parent, false);
    // parent is only dereferenced here, so a null parent is allowed only with attachToParent
    // false, as the one-argument overload passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuizuTequanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // id is set before each lookup so a break always carries the ID that failed. For example, if
      // iv_icon exists but tv_name does not, the exception names tv_name and tv_txt is never
      // searched.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, R.id.tv_txt);
      if (tvTxt == null) {
        break missingId;
      }

      return new ItemGuizuTequanBinding((AttrConstraintLayout) rootView, attrCL, ivIcon, tvName,
          tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
