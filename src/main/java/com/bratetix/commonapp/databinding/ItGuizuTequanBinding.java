/*
 * Binds the it_guizu_tequan layout, whose AttrConstraintLayout root is exposed both through
 * getRoot and as attrCL, along with an icon and two TextViews. The inflate overloads load the
 * layout and hand the root to bind, which casts it first and then resolves the three children by
 * ID.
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

public final class ItGuizuTequanBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTxt;

  /**
   * rootView and attrCL receive the same object from bind.
   */
  private ItGuizuTequanBinding(@NonNull AttrConstraintLayout rootView,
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
  public static ItGuizuTequanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItGuizuTequanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView call; the inflater itself
    // never attaches.
    View root = inflater.inflate(R.layout.it_guizu_tequan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItGuizuTequanBinding bind(@NonNull View rootView) {
    // The root layout is itself the attrCL view.
    AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when all children exist. After it, the first missing child among
    // iv_icon, tv_name and tv_txt ends the block.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      // Reached once all three children are found; attrCL is passed alongside the root it aliases.
      return new ItGuizuTequanBinding((AttrConstraintLayout) rootView, attrCL, ivIcon, tvName,
          tvTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
