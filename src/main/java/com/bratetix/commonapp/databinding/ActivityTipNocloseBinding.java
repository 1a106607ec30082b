/*
 * Binds the views of the activity_tip_noclose layout into typed fields so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and hands it to bind. bind finds the
 * tv_tip child, wraps the root, and throws if the child is absent. The resulting object then
 * exposes that root through getRoot.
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

public final class ActivityTipNocloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, because bind casts the root itself to fill this field.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final TextView tvTip;

  private ActivityTipNocloseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentRL, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.parentRL = parentRL;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipNocloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so layout parameters come from it, but the root is
   * attached by hand afterward. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivityTipNocloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tip_noclose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipNocloseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      RelativeLayout parentRL = (RelativeLayout) rootView;

    id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityTipNocloseBinding((RelativeLayout) rootView, parentRL, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
