/*
 * Typed holder for item_home_top_func, exposing its LinearLayout root and tv_name, which the
 * layout declares as a MediumBoldTextView. inflate creates the views, attaching them to a parent
 * only when asked, and bind resolves tv_name once so callers avoid repeated lookups.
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

import lib.textview.MediumBoldTextView;

public final class ItemHomeTopFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvName;

  private ItemHomeTopFuncBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopFuncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is generic, so the result is assigned as MediumBoldTextView without an explicit
      // cast. A tv_name of another type in the layout would fail here with a ClassCastException.
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemHomeTopFuncBinding((LinearLayout) rootView, tvName);
    }
    // Reached only when tv_name was not found, and the message names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
