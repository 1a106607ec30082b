/*
 * Binds the item_exchange_value layout, a RelativeLayout root holding four TextViews, to typed
 * fields. The inflate overloads expand the layout and hand it to bind. bind looks up tv_point,
 * tv_pointname, tv_shell and tv_unit in that order and throws on the first that is missing. A
 * caller therefore either gets all four views or an exception naming the id that failed.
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

public final class ItemExchangeValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvShell;

  @NonNull
  public final TextView tvUnit;

  private ItemExchangeValueBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPoint,
      @NonNull TextView tvPointname, @NonNull TextView tvShell, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvShell = tvShell;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params without attaching; addView below attaches only when
    // requested.
    View view = inflater.inflate(R.layout.item_exchange_value, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemExchangeValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If, for example, only tv_shell is missing, tv_point and tv_pointname resolve, the third
    // lookup breaks, and the message names tv_shell.
    missingId: {
      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_shell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field is non-null; the root cast fails if the layout
      // root is not a RelativeLayout.
      return new ItemExchangeValueBinding((RelativeLayout) rootView, tvPoint, tvPointname, tvShell,
          tvUnit);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
