/*
 * Binds the it_browse_history_1 layout, a LinearLayout root with one required TextView. inflate
 * passes the inflated root to bind, which either builds the binding or throws a
 * NullPointerException naming tv_user_date when that view is absent.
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

public final class ItBrowseHistory1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUserDate;

  private ItBrowseHistory1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvUserDate) {
    this.rootView = rootView;
    this.tvUserDate = tvUserDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItBrowseHistory1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItBrowseHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_browse_history_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItBrowseHistory1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // With a single lookup, tv_user_date is the only id that can reach the error below.
    missingId: {
      id = R.id.tv_user_date;
      TextView tvUserDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDate == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new ItBrowseHistory1Binding((LinearLayout) rootView, tvUserDate);
    }
    // The resource name, not the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
