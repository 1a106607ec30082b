/*
 * Binds the layout_hot_new_content views. inflate builds the tree and passes the root to bind,
 * which requires four children: three HotNewItemView slots and a title LinearLayout. The returned
 * holder exposes all four plus the LinearLayout root. A missing child stops binding with an
 * exception that names the first absent ID.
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
import com.bratetix.commonapp.module.hot.news.HotNewItemView;

public final class LayoutHotNewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HotNewItemView hriv1;

  @NonNull
  public final HotNewItemView hriv2;

  @NonNull
  public final HotNewItemView hriv3;

  @NonNull
  public final LinearLayout titleLL;

  private LayoutHotNewContentBinding(@NonNull LinearLayout rootView,
      @NonNull HotNewItemView hriv1, @NonNull HotNewItemView hriv2, @NonNull HotNewItemView hriv3,
      @NonNull LinearLayout titleLL) {
    this.rootView = rootView;
    this.hriv1 = hriv1;
    this.hriv2 = hriv2;
    this.hriv3 = hriv3;
    this.titleLL = titleLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params without the view being attached. The add below runs only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_new_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotNewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order hriv_1, hriv_2, hriv_3, titleLL, and id is updated before each
      // one. For example, if hriv_2 and titleLL are both absent, the break happens with id set to
      // hriv_2, so only hriv_2 is reported.
      id = R.id.hriv_1;
      HotNewItemView hriv1 = ViewBindings.findChildViewById(rootView, id);
      if (hriv1 == null) {
        break missingId;
      }

      id = R.id.hriv_2;
      HotNewItemView hriv2 = ViewBindings.findChildViewById(rootView, id);
      if (hriv2 == null) {
        break missingId;
      }

      id = R.id.hriv_3;
      HotNewItemView hriv3 = ViewBindings.findChildViewById(rootView, id);
      if (hriv3 == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      return new LayoutHotNewContentBinding((LinearLayout) rootView, hriv1, hriv2, hriv3, titleLL);
    }
    // The resource name is resolved from the root's resources, giving the readable name of the ID
    // that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
