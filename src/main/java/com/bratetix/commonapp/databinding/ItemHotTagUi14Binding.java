/*
 * Binds the item_hot_tag_ui14 layout, a LinearLayout root with a name label and an underline
 * image, to typed fields. The inflate overloads create the tree and hand it to bind. bind looks up
 * tv_name and then underline, and throws NullPointerException naming the first id it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemHotTagUi14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView, so the element with the underline id in this layout must be an ImageView
   * or the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView underline;

  private ItemHotTagUi14Binding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView underline) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTagUi14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTagUi14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params during inflation; adding the root to it
    // is a separate step guarded by attachToParent.
    View root = inflater.inflate(R.layout.item_hot_tag_ui14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTagUi14Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a LinearLayout.
      return new ItemHotTagUi14Binding((LinearLayout) rootView, tvName, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
