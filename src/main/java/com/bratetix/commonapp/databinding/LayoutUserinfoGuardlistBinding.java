/*
 * Gives typed access to the list view and the text view of the layout_userinfo_guardlist layout.
 * Both inflate overloads inflate that layout and give its root to bind. bind looks up rv_ugvlist
 * and then tv_ugv_buyguard, and builds the instance only when both exist.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutUserinfoGuardlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rvUgvlist;

  @NonNull
  public final TextView tvUgvBuyguard;

  private LayoutUserinfoGuardlistBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rvUgvlist, @NonNull TextView tvUgvBuyguard) {
    this.rootView = rootView;
    this.rvUgvlist = rvUgvlist;
    this.tvUgvBuyguard = tvUgvBuyguard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserinfoGuardlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserinfoGuardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not parent. The addView below then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_userinfo_guardlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserinfoGuardlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // The lookup order decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.rv_ugvlist;
      MyRecyclerView rvUgvlist = ViewBindings.findChildViewById(rootView, id);
      if (rvUgvlist == null) {
        break missingId;
      }

      id = R.id.tv_ugv_buyguard;
      TextView tvUgvBuyguard = ViewBindings.findChildViewById(rootView, id);
      if (tvUgvBuyguard == null) {
        break missingId;
      }

      // The root itself is not looked up but is cast to LinearLayout, which fails for any other
      // root type.
      return new LayoutUserinfoGuardlistBinding((LinearLayout) rootView, rvUgvlist, tvUgvBuyguard);
    }
    // Example: if rv_ugvlist is absent, id holds R.id.rv_ugvlist, and tv_ugv_buyguard is never
    // looked up or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
