/*
 * Binds the old_v_rank_list layout, whose LinearLayout root must contain a MyRecyclerView with id
 * rank_top_rv_list. inflate creates the layout and passes its root to bind. bind looks up that one
 * child and either returns a binding that holds it or throws a NullPointerException naming the
 * missing id.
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

public final class OldVRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rankTopRvList;

  private OldVRankListBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rankTopRvList) {
    this.rootView = rootView;
    this.rankTopRvList = rankTopRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldVRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldVRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_v_rank_list, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and no parent, addView throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldVRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rank_top_rv_list;
      MyRecyclerView rankTopRvList = ViewBindings.findChildViewById(rootView, id);
      if (rankTopRvList == null) {
        break missingId;
      }

      // The only lookup succeeded; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new OldVRankListBinding((LinearLayout) rootView, rankTopRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
