/*
 * Binds the item_scroll_recview layout, a ConstraintLayout root wrapping one HotRecItemView
 * exposed as hriv. inflate produces the tree and delegates to bind, which looks up hriv. bind then
 * either wraps it with the root or throws a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.recommendview.HotRecItemView;

public final class ItemScrollRecviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once the holder exists, because bind constructs it only after the lookup succeeds.
   */
  @NonNull
  public final HotRecItemView hriv;

  private ItemScrollRecviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HotRecItemView hriv) {
    this.rootView = rootView;
    this.hriv = hriv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollRecviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollRecviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scroll_recview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollRecviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If hriv is absent, the break skips the constructor. The code below then turns the id into
      // a name, giving a message of the form Missing required view with ID: package:id/hriv.
      id = R.id.hriv;
      HotRecItemView hriv = ViewBindings.findChildViewById(rootView, id);
      if (hriv == null) {
        break missingId;
      }

      return new ItemScrollRecviewBinding((ConstraintLayout) rootView, hriv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
