/*
 * Binds the layout_hot_rec_scroll views. inflate builds the tree and passes its root to bind,
 * which requires a MyRecyclerView list, a title LinearLayout and a TextView. The returned holder
 * exposes all three under the ConstraintLayout root. Absence of any child ends binding with an
 * exception naming it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutHotRecScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView rvUsers;

  @NonNull
  public final LinearLayout titleLL;

  @NonNull
  public final TextView tvMore;

  private LayoutHotRecScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView rvUsers, @NonNull LinearLayout titleLL, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvUsers = rvUsers;
    this.titleLL = titleLL;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRecScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRecScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while the view stays detached; it is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_rec_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRecScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order rv_users, titleLL, tv_more. For example, if only tv_more
      // is missing, both earlier lookups succeed and the break leaves id at tv_more.
      id = R.id.rv_users;
      MyRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutHotRecScrollBinding((ConstraintLayout) rootView, rvUsers, titleLL, tvMore);
    }
    // The missing ID is turned into its resource name for the message, so the failure names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
