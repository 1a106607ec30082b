/*
 * Gives typed access to four LinearLayout children of the pop_dynamic_top_mode layout, whose root
 * is a RelativeLayout. inflate creates the layout, attaches it when asked, and passes the root to
 * bind; bind can also wrap a root inflated by other means. bind finds piconlyLL, popLL,
 * videoonlyLL and videopicLL in that order and builds the binding only when all four are present.
 * The first missing one ends the search with a NullPointerException naming its id, so every field
 * of a returned binding holds a real view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class PopDynamicTopModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout piconlyLL;

  @NonNull
  public final LinearLayout popLL;

  @NonNull
  public final LinearLayout videoonlyLL;

  @NonNull
  public final LinearLayout videopicLL;

  private PopDynamicTopModeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout piconlyLL,
      @NonNull LinearLayout popLL, @NonNull LinearLayout videoonlyLL,
      @NonNull LinearLayout videopicLL) {
    this.rootView = rootView;
    this.piconlyLL = piconlyLL;
    this.popLL = popLL;
    this.videoonlyLL = videoonlyLL;
    this.videopicLL = videopicLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDynamicTopModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDynamicTopModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the root is attached solely by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dynamic_top_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDynamicTopModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If piconlyLL and popLL are found but videoonlyLL is not, id is R.id.videoonlyLL when the
      // block is left, and videopicLL is not looked up.
      id = R.id.piconlyLL;
      LinearLayout piconlyLL = ViewBindings.findChildViewById(rootView, id);
      if (piconlyLL == null) {
        break missingId;
      }

      id = R.id.popLL;
      LinearLayout popLL = ViewBindings.findChildViewById(rootView, id);
      if (popLL == null) {
        break missingId;
      }

      id = R.id.videoonlyLL;
      LinearLayout videoonlyLL = ViewBindings.findChildViewById(rootView, id);
      if (videoonlyLL == null) {
        break missingId;
      }

      id = R.id.videopicLL;
      LinearLayout videopicLL = ViewBindings.findChildViewById(rootView, id);
      if (videopicLL == null) {
        break missingId;
      }

      // Reached only when all four containers exist; the cast throws ClassCastException if bind
      // was given a root that is not a RelativeLayout.
      return new PopDynamicTopModeBinding((RelativeLayout) rootView, piconlyLL, popLL, videoonlyLL,
          videopicLL);
    }
    // Converts the id of the first missing container into its resource name, so the exception
    // message states which one the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
