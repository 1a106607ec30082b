/*
 * Binds the item_hot_tag_ui3 layout, a LinearLayout root holding a medium-bold name label and an
 * underline image, to typed fields. Whichever inflate overload is used, the tree goes through
 * bind. bind resolves both children by id before building the instance, so no field is ever left
 * null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class ItemHotTagUi3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MediumBoldTextView rather than TextView, so the tv_name element in this layout must
   * be of that class for the lookup in bind to succeed.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final ImageView underline;

  private ItemHotTagUi3Binding(@NonNull LinearLayout rootView, @NonNull MediumBoldTextView tvName,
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
  public static ItemHotTagUi3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTagUi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_tag_ui3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTagUi3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemHotTagUi3Binding((LinearLayout) rootView, tvName, underline);
    }
    // Only a failing lookup's id reaches this line, because the successful path returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
