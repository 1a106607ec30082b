/*
 * Gives typed access to the list view of the layout_userinfo_giftlist layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds rv_ugfitlist under the root
 * and wraps both, or throws a NullPointerException naming the id when that view is absent.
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

public final class LayoutUserinfoGiftlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvUgfitlist;

  private LayoutUserinfoGiftlistBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvUgfitlist) {
    this.rootView = rootView;
    this.rvUgfitlist = rvUgfitlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserinfoGiftlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserinfoGiftlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned. Attaching to parent is done
    // afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_userinfo_giftlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserinfoGiftlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.rv_ugfitlist;
      // The generic result is cast to MyRecyclerView on assignment. A view with this id of an
      // unrelated type would throw ClassCastException rather than report a missing view.
      MyRecyclerView rvUgfitlist = ViewBindings.findChildViewById(rootView, id);
      if (rvUgfitlist == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here.
      return new LayoutUserinfoGiftlistBinding((LinearLayout) rootView, rvUgfitlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
