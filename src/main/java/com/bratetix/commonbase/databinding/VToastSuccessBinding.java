/*
 * Wraps the toast-success layout and exposes its LinearLayout root plus the one required TextView,
 * which is looked up by ID inside it. inflate builds the view tree and hands it to bind. bind can
 * also be called on a tree that already exists. Both paths end in the private constructor, so
 * every instance holds non-null views.
 */
package com.bratetix.commonbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonbase.R;

public final class VToastSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionToastSuccess;

  private VToastSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionToastSuccess) {
    this.rootView = rootView;
    this.tvActionToastSuccess = tvActionToastSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // the parent only supplies layout params. Attaching happens afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.v_toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VToastSuccessBinding bind(@NonNull View rootView) {
    // Falls through to report the resource name of the missing required child view.
    int id;
    // The labeled block lets a failed lookup break out to the shared error reporting below.
    missingId: {
      id = R.id.tv_action_toast_success;
      TextView tvActionToastSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActionToastSuccess == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new VToastSuccessBinding((LinearLayout) rootView, tvActionToastSuccess);
    }
    // getResourceName returns the full package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
