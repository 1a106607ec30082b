/*
 * Binds the item_roomguizu_list_empty layout, a LinearLayout root holding three plain Views named
 * vTop, vBottom and vRealbottom, so callers can reach them without repeated id lookups. inflate
 * builds the tree and passes it to bind. bind checks v_bottom, v_realbottom and v_top in that
 * order, then either returns a holder with all three or throws for the first one that is missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemRoomguizuListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vRealbottom;

  @NonNull
  public final View vTop;

  private ItemRoomguizuListEmptyBinding(@NonNull LinearLayout rootView, @NonNull View vBottom,
      @NonNull View vRealbottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.vBottom = vBottom;
    this.vRealbottom = vRealbottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomguizuListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomguizuListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. The root is added next only when asked, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_roomguizu_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomguizuListEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_realbottom;
      View vRealbottom = ViewBindings.findChildViewById(rootView, id);
      if (vRealbottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemRoomguizuListEmptyBinding((LinearLayout) rootView, vBottom, vRealbottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
