/*
 * Holds typed references to the views of the pop_zt layout: a LinearLayout root with two
 * TextViews, tv_tuhao and tv_zhubo. inflate creates the tree and calls bind, which finds both ids
 * below the root and throws with the resource name of the first one that is missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class PopZtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTuhao;

  @NonNull
  public final TextView tvZhubo;

  private PopZtBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTuhao,
      @NonNull TextView tvZhubo) {
    this.rootView = rootView;
    this.tvTuhao = tvTuhao;
    this.tvZhubo = tvZhubo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopZtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopZtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root, not parent; when a
    // parent is given, it is used only for LayoutParams before the explicit addView.
    View root = inflater.inflate(R.layout.pop_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopZtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order, tv_tuhao first; if both are missing, only tv_tuhao is reported,
    // because the break happens before tv_zhubo is tried.
    missingId: {
      id = R.id.tv_tuhao;
      TextView tvTuhao = ViewBindings.findChildViewById(rootView, id);
      if (tvTuhao == null) {
        break missingId;
      }

      id = R.id.tv_zhubo;
      TextView tvZhubo = ViewBindings.findChildViewById(rootView, id);
      if (tvZhubo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new PopZtBinding((LinearLayout) rootView, tvTuhao, tvZhubo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
