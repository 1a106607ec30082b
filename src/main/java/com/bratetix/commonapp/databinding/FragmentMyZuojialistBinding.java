/*
 * Gives typed, final access to the twelve child views and the root of
 * R.layout.fragment_my_zuojialist. Both inflate overloads pass the new tree to bind, which can
 * also wrap a tree inflated elsewhere. bind searches for children by ID in a fixed order, and the
 * first absent one ends the search with an exception naming its resource. Every field of a
 * returned binding is therefore non-null. The root and rlParent are the same ConstraintLayout.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentMyZuojialistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnMyCarRenew;

  @NonNull
  public final ConstraintLayout equipCL;

  /**
   * Typed only as View, like id2, so callers get just the base View API for both.
   */
  @NonNull
  public final View id1;

  @NonNull
  public final View id2;

  @NonNull
  public final ImageView ivMyCarNow;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final ConstraintLayout rlMyCarNow;

  /**
   * Filled by casting the root, not by an ID search, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final MyRecyclerView rvHorselist;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMyCarIndate;

  @NonNull
  public final TextView tvMyCarName;

  /**
   * Private, so every instance comes from bind once all twelve lookups have returned non-null.
   */
  private FragmentMyZuojialistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMyCarRenew, @NonNull ConstraintLayout equipCL, @NonNull View id1,
      @NonNull View id2, @NonNull ImageView ivMyCarNow, @NonNull PullLayout pullView,
      @NonNull ConstraintLayout rlMyCarNow, @NonNull ConstraintLayout rlParent,
      @NonNull MyRecyclerView rvHorselist, @NonNull TextView tvCancel,
      @NonNull TextView tvMyCarIndate, @NonNull TextView tvMyCarName) {
    this.rootView = rootView;
    this.btnMyCarRenew = btnMyCarRenew;
    this.equipCL = equipCL;
    this.id1 = id1;
    this.id2 = id2;
    this.ivMyCarNow = ivMyCarNow;
    this.pullView = pullView;
    this.rlMyCarNow = rlMyCarNow;
    this.rlParent = rlParent;
    this.rvHorselist = rvHorselist;
    this.tvCancel = tvCancel;
    this.tvMyCarIndate = tvMyCarIndate;
    this.tvMyCarName = tvMyCarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyZuojialistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyZuojialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent can supply layout params, then attaches by hand
    // only when asked. A null parent together with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_zuojialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyZuojialistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so whichever check breaks out of this block leaves id naming
    // that view. For example, if equipCL is found but id_1 is not, id is R.id.id_1 when control
    // reaches the message code. Checks run in the order written and stop at the first failure.
    missingId: {
      id = R.id.btn_my_car_renew;
      TextView btnMyCarRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCarRenew == null) {
        break missingId;
      }

      id = R.id.equipCL;
      ConstraintLayout equipCL = ViewBindings.findChildViewById(rootView, id);
      if (equipCL == null) {
        break missingId;
      }

      id = R.id.id_1;
      View id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id_2;
      View id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.iv_my_car_now;
      ImageView ivMyCarNow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCarNow == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rl_my_car_now;
      ConstraintLayout rlMyCarNow = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCarNow == null) {
        break missingId;
      }

      // A cast rather than a search; throws ClassCastException if the inflated root is some other
      // type.
      ConstraintLayout rlParent = (ConstraintLayout) rootView;

      id = R.id.rv_horselist;
      MyRecyclerView rvHorselist = ViewBindings.findChildViewById(rootView, id);
      if (rvHorselist == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_my_car_indate;
      TextView tvMyCarIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCarIndate == null) {
        break missingId;
      }

      id = R.id.tv_my_car_name;
      TextView tvMyCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCarName == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root field and rlParent hold the same
      // ConstraintLayout.
      return new FragmentMyZuojialistBinding((ConstraintLayout) rootView, btnMyCarRenew, equipCL,
          id1, id2, ivMyCarNow, pullView, rlMyCarNow, rlParent, rvHorselist, tvCancel,
          tvMyCarIndate, tvMyCarName);
    }
    // Only a break reaches this line. getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
