/*
 * Binds the dialog_startshow_gamelist layout, a RelativeLayout root containing a LinearLayout
 * indeLL and a MyRecyclerView rvGamelist. inflate creates the tree and passes it to bind, which
 * finds both by id and returns them in one binding, or throws for the first one missing.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class DialogStartshowGamelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indeLL;

  /**
   * Typed as MyRecyclerView, so bind expects the view with id rv_gamelist to be that class; a
   * different class there fails at the assignment in bind rather than when the field is used.
   */
  @NonNull
  public final MyRecyclerView rvGamelist;

  private DialogStartshowGamelistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indeLL, @NonNull MyRecyclerView rvGamelist) {
    this.rootView = rootView;
    this.indeLL = indeLL;
    this.rvGamelist = rvGamelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartshowGamelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartshowGamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_startshow_gamelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartshowGamelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indeLL;
      LinearLayout indeLL = ViewBindings.findChildViewById(rootView, id);
      if (indeLL == null) {
        break missingId;
      }

      id = R.id.rv_gamelist;
      MyRecyclerView rvGamelist = ViewBindings.findChildViewById(rootView, id);
      if (rvGamelist == null) {
        break missingId;
      }

      // Both child lookups have succeeded by this point; the root is cast to RelativeLayout to
      // match the type getRoot returns.
      return new DialogStartshowGamelistBinding((RelativeLayout) rootView, indeLL, rvGamelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
