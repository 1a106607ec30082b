/*
 * Binds the layout_hot_voice_rec_content views. inflate builds the tree and passes its root to
 * bind, which requires three HotRecItemView children. The LinearLayout root is exposed both as
 * getRoot() and as contentLL. A missing child stops binding with an exception naming the first
 * absent ID.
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
import com.bratetix.commonapp.module.hot.recommendview.HotRecItemView;

public final class LayoutHotVoiceRecContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final HotRecItemView hriv1;

  @NonNull
  public final HotRecItemView hriv2;

  @NonNull
  public final HotRecItemView hriv3;

  private LayoutHotVoiceRecContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull HotRecItemView hriv1,
      @NonNull HotRecItemView hriv2, @NonNull HotRecItemView hriv3) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.hriv1 = hriv1;
    this.hriv2 = hriv2;
    this.hriv3 = hriv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotVoiceRecContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotVoiceRecContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added to it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_voice_rec_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotVoiceRecContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLL is the root itself, so it needs no lookup. A non-LinearLayout root throws
      // ClassCastException here, before any child is checked.
      LinearLayout contentLL = (LinearLayout) rootView;

      // Slots are checked in the order hriv_1, hriv_2, hriv_3. For example, a layout that lacks
      // only hriv_3 passes the first two checks and reports hriv_3.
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

      return new LayoutHotVoiceRecContentBinding((LinearLayout) rootView, contentLL, hriv1, hriv2,
          hriv3);
    }
    // The message joins the fixed prefix with the full resource name of the ID that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
