/*
 * Exposes the children of the activity_my_videotoplist layout as public final fields, resolved
 * once by id so callers skip their own lookups. The inflate overloads inflate that layout and pass
 * its root to bind. bind checks advbanner, iv_back, leftRL, rightRL, rv_list and tv_title in that
 * order and throws on the first missing one. No binding is created unless all six views were
 * found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityMyVideotoplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HotBannerView, so bind casts the view found under advbanner to that class.
   */
  @NonNull
  public final HotBannerView advbanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyVideotoplistBinding(@NonNull LinearLayout rootView,
      @NonNull HotBannerView advbanner, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.advbanner = advbanner;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideotoplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout attributes are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideotoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent, and
    // that root is what bind receives.
    View root = inflater.inflate(R.layout.activity_my_videotoplist, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in inflate. If attachToParent is true, parent must not
      // be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because advbanner is looked up first, its absence is reported even if later views are missing
   * too.
   */
  @NonNull
  public static ActivityMyVideotoplistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.advbanner;
      // A view with the advbanner id that is not a HotBannerView throws ClassCastException on
      // assignment instead of being reported as missing.
      HotBannerView advbanner = ViewBindings.findChildViewById(rootView, id);
      if (advbanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityMyVideotoplistBinding((LinearLayout) rootView, advbanner, ivBack, leftRL,
          rightRL, rvList, tvTitle);
    }
    // Example: if rv_list is absent, id still holds R.id.rv_list, so the resource name appended to
    // the message ends with id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
