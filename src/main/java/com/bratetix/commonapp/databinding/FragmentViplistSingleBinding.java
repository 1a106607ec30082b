/*
 * Binds the fragment_viplist_single layout, a LinearLayout root with four required descendants
 * found by id. inflate creates the tree and passes its root to bind. bind looks up each view,
 * stops at the first missing one with a NullPointerException, and otherwise passes everything to
 * the constructor. llParent is the root itself, the same object getRoot returns.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class FragmentViplistSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final MyRecyclerView rvViplist;

  @NonNull
  public final TextView tvViptime;

  @NonNull
  public final LinearLayout viptimeLL;

  /**
   * Private, so it is called only after bind has checked every view for null.
   */
  private FragmentViplistSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llParent, @NonNull MyRecyclerView rvViplist,
      @NonNull TextView tvViptime, @NonNull LinearLayout viptimeLL) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llParent = llParent;
    this.rvViplist = rvViplist;
    this.tvViptime = tvViptime;
    this.viptimeLL = viptimeLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViplistSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViplistSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_viplist_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViplistSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no break can happen here and id still holds
      // R.id.iv_top. A non-LinearLayout root throws a ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rv_viplist;
      MyRecyclerView rvViplist = ViewBindings.findChildViewById(rootView, id);
      if (rvViplist == null) {
        break missingId;
      }

      id = R.id.tv_viptime;
      TextView tvViptime = ViewBindings.findChildViewById(rootView, id);
      if (tvViptime == null) {
        break missingId;
      }

      id = R.id.viptimeLL;
      LinearLayout viptimeLL = ViewBindings.findChildViewById(rootView, id);
      if (viptimeLL == null) {
        break missingId;
      }

      return new FragmentViplistSingleBinding((LinearLayout) rootView, ivTop, llParent, rvViplist,
          tvViptime, viptimeLL);
    }
    // Only a failed lookup reaches this point; the missing id's resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
