/*
 * Binds the dialog_startshow_taglist layout, a LinearLayout root with one MyRecyclerView,
 * rvTaglist. inflate builds the tree and passes its root to bind, which returns the binding if
 * rv_taglist is found and otherwise throws with that id's resource name.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class DialogStartshowTaglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvTaglist;

  private DialogStartshowTaglistBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvTaglist) {
    this.rootView = rootView;
    this.rvTaglist = rvTaglist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartshowTaglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartshowTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; the returned view is the inflated root
    // itself, not parent.
    View root = inflater.inflate(R.layout.dialog_startshow_taglist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartshowTaglistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, id can only be rv_taglist when the block is left early, so the error
      // always names that view.
      id = R.id.rv_taglist;
      MyRecyclerView rvTaglist = ViewBindings.findChildViewById(rootView, id);
      if (rvTaglist == null) {
        break missingId;
      }

      return new DialogStartshowTaglistBinding((LinearLayout) rootView, rvTaglist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
