/*
 * Wraps a LinearLayout row from item_skilltype_view that holds an AutoSizeImageView and a
 * TextView. inflate builds the view hierarchy and hands it to bind, which looks up both children
 * by ID and throws if either is absent, so any binding it returns has non-null fields.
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

import lib.shapeview.autosize.AutoSizeImageView;

public final class ItemSkilltypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSizeImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemSkilltypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkilltypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkilltypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs; passing true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.item_skilltype_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkilltypeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each lookup leave early with id still holding the ID that failed, so
    // the code after the block can name it. Only the path where every lookup succeeds returns from
    // inside the block.
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the local's type. A view with this ID but of another class therefore fails with
      // ClassCastException instead of reaching the missing-view path.
      AutoSizeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSkilltypeViewBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message, so an
    // absent tv_name is reported by its package-qualified id/tv_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
