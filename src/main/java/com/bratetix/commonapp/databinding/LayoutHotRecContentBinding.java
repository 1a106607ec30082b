/*
 * Binds the layout_hot_rec_content views. inflate builds the tree and passes its root to bind,
 * which requires three HotRecItemView children. The ConstraintLayout root is exposed both as
 * getRoot() and as contentLL. A missing child ends binding with an exception naming the first
 * absent ID.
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

public final class LayoutHotRecContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLL;

  @NonNull
  public final HotRecItemView hriv1;

  @NonNull
  public final HotRecItemView hriv2;

  @NonNull
  public final HotRecItemView hriv3;

  private LayoutHotRecContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLL, @NonNull HotRecItemView hriv1,
      @NonNull HotRecItemView hriv2, @NonNull HotRecItemView hriv3) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.hriv1 = hriv1;
    this.hriv2 = hriv2;
    this.hriv3 = hriv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRecContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRecContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_rec_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRecContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLL is the root itself, so it needs no lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any child check runs.
      ConstraintLayout contentLL = (ConstraintLayout) rootView;

      // The three item slots are checked in order hriv_1, hriv_2, hriv_3. id tracks the current
      // one, so a break reports the first slot that is absent.
      id = R.id.hriv_1;
      HotRecItemView hriv1 = ViewBindings.findChildViewById(rootView, id);
      if (hriv1 == null) {
        break missingId;
      }

      id = R.id.hriv_2;
      HotRecItemView hriv2 = ViewBindings.findChildViewById(rootView, id);
      if (hriv2 == null) {
        break missingId;
      }

      id = R.id.hriv_3;
      HotRecItemView hriv3 = ViewBindings.findChildViewById(rootView, id);
      if (hriv3 == null) {
        break missingId;
      }

      return new LayoutHotRecContentBinding((ConstraintLayout) rootView, contentLL, hriv1, hriv2,
          hriv3);
    }
    // The message is the fixed prefix joined to the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
