/*
 * Holds direct references to the seven id-bearing views of the activity_xiaquchoose layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id, throws a NullPointerException naming the
 * first absent id, and otherwise passes every view to the private constructor. The layout's root
 * must be a LinearLayout, and getRoot returns it, for example as an activity's content view.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.recyclerview.quickguide.QuickSideBarTipsView;
import lib.recyclerview.quickguide.QuickSideBarView;

public final class ActivityXiaquchooseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final QuickSideBarView qsbSidebar;

  @NonNull
  public final QuickSideBarTipsView qsbTip;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvCitys;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field has already passed its
   * null check. Arguments are positional: leftRL and rightRL share a type, so swapping them in
   * bind's call would compile yet point each field at the other view.
   */
  private ActivityXiaquchooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull QuickSideBarView qsbSidebar,
      @NonNull QuickSideBarTipsView qsbTip, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvCitys, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.qsbSidebar = qsbSidebar;
    this.qsbTip = qsbTip;
    this.rightRL = rightRL;
    this.rvCitys = rvCitys;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiaquchooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaquchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent rather than
    // the layout root, and bind would then search from the wrong view. Attaching is done by hand
    // below, and passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_xiaquchoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiaquchooseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.qsb_sidebar;
      QuickSideBarView qsbSidebar = ViewBindings.findChildViewById(rootView, id);
      if (qsbSidebar == null) {
        break missingId;
      }

      id = R.id.qsb_tip;
      QuickSideBarTipsView qsbTip = ViewBindings.findChildViewById(rootView, id);
      if (qsbTip == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_citys;
      MyRecyclerView rvCitys = ViewBindings.findChildViewById(rootView, id);
      if (rvCitys == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityXiaquchooseBinding((LinearLayout) rootView, ivBack, leftRL, qsbSidebar,
          qsbTip, rightRL, rvCitys, tvTitle);
    }
    // Example: if rv_citys and tv_title are both absent, id still holds R.id.rv_citys, so the
    // message names rv_citys alone, because lookups stop at the first failure in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
