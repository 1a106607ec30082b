/*
 * Gives typed access to the views of the fragment_my_chengweilist layout, whose root must be a
 * NestedScrollView. The inflate overloads inflate that layout and pass its root to bind. bind
 * resolves eighteen child views by id, takes the root itself as rlParent, and hands everything to
 * the private constructor. Fields are final and set once, and rootView and rlParent end up as the
 * same object, so either reference reaches the top of the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei.ChengweiItemView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

/**
 * Built only through bind: a binding either holds every listed view or is never created.
 */
public final class FragmentMyChengweilistBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnMyCarRenew;

  @NonNull
  public final ChengweiItemView chengwei1;

  @NonNull
  public final ChengweiItemView chengwei2;

  @NonNull
  public final ChengweiItemView chengwei3;

  @NonNull
  public final ChengweiItemView chengwei4;

  @NonNull
  public final ChengweiItemView chengwei5;

  @NonNull
  public final ConstraintLayout equipCL;

  /**
   * Typed as plain View, so bind accepts any view class under id_1 and callers get only the View
   * API; the same holds for id2.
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
  public final RecyclerView rcyActive;

  @NonNull
  public final ConstraintLayout rlMyCarNow;

  /**
   * Points at the same NestedScrollView as rootView rather than at a view found below it.
   */
  @NonNull
  public final NestedScrollView rlParent;

  @NonNull
  public final MyRecyclerView rvHorselist;

  @NonNull
  public final MyRecyclerView rvHorselist2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMyCarIndate;

  @NonNull
  public final TextView tvMyCarName;

  /**
   * Stores views that bind has already resolved and null-checked; it performs no lookups itself.
   */
  private FragmentMyChengweilistBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnMyCarRenew, @NonNull ChengweiItemView chengwei1,
      @NonNull ChengweiItemView chengwei2, @NonNull ChengweiItemView chengwei3,
      @NonNull ChengweiItemView chengwei4, @NonNull ChengweiItemView chengwei5,
      @NonNull ConstraintLayout equipCL, @NonNull View id1, @NonNull View id2,
      @NonNull ImageView ivMyCarNow, @NonNull PullLayout pullView, @NonNull RecyclerView rcyActive,
      @NonNull ConstraintLayout rlMyCarNow, @NonNull NestedScrollView rlParent,
      @NonNull MyRecyclerView rvHorselist, @NonNull MyRecyclerView rvHorselist2,
      @NonNull TextView tvCancel, @NonNull TextView tvMyCarIndate, @NonNull TextView tvMyCarName) {
    this.rootView = rootView;
    this.btnMyCarRenew = btnMyCarRenew;
    this.chengwei1 = chengwei1;
    this.chengwei2 = chengwei2;
    this.chengwei3 = chengwei3;
    this.chengwei4 = chengwei4;
    this.chengwei5 = chengwei5;
    this.equipCL = equipCL;
    this.id1 = id1;
    this.id2 = id2;
    this.ivMyCarNow = ivMyCarNow;
    this.pullView = pullView;
    this.rcyActive = rcyActive;
    this.rlMyCarNow = rlMyCarNow;
    this.rlParent = rlParent;
    this.rvHorselist = rvHorselist;
    this.rvHorselist2 = rvHorselist2;
    this.tvCancel = tvCancel;
    this.tvMyCarIndate = tvMyCarIndate;
    this.tvMyCarName = tvMyCarName;
  }

  /**
   * Returns the NestedScrollView type, so callers can use scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's own layout_ attributes have nothing to resolve
   * against and nothing is attached.
   */
  @NonNull
  public static FragmentMyChengweilistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyChengweilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false makes the inflater return the inflated root instead of
    // parent, while still using parent to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_chengweilist, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyChengweilistBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id set to the id
    // that failed.
    missingId: {
      id = R.id.btn_my_car_renew;
      // findChildViewById looks only at descendants of rootView and returns null when the id is
      // absent.
      TextView btnMyCarRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCarRenew == null) {
        break missingId;
      }

      id = R.id.chengwei1;
      ChengweiItemView chengwei1 = ViewBindings.findChildViewById(rootView, id);
      if (chengwei1 == null) {
        break missingId;
      }

      id = R.id.chengwei2;
      ChengweiItemView chengwei2 = ViewBindings.findChildViewById(rootView, id);
      if (chengwei2 == null) {
        break missingId;
      }

      id = R.id.chengwei3;
      ChengweiItemView chengwei3 = ViewBindings.findChildViewById(rootView, id);
      if (chengwei3 == null) {
        break missingId;
      }

      id = R.id.chengwei4;
      ChengweiItemView chengwei4 = ViewBindings.findChildViewById(rootView, id);
      if (chengwei4 == null) {
        break missingId;
      }

      id = R.id.chengwei5;
      ChengweiItemView chengwei5 = ViewBindings.findChildViewById(rootView, id);
      if (chengwei5 == null) {
        break missingId;
      }

      id = R.id.equipCL;
      ConstraintLayout equipCL = ViewBindings.findChildViewById(rootView, id);
      if (equipCL == null) {
        break missingId;
      }

      // The order is fixed. If id_2 and tv_cancel were both missing, bind would break at id_2
      // first, and only id_2 would be named.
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

      id = R.id.rcy_active;
      RecyclerView rcyActive = ViewBindings.findChildViewById(rootView, id);
      if (rcyActive == null) {
        break missingId;
      }

      id = R.id.rl_my_car_now;
      ConstraintLayout rlMyCarNow = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCarNow == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root is taken directly. This cast
      // runs before the remaining lookups and throws ClassCastException if the root is not a
      // NestedScrollView.
      NestedScrollView rlParent = (NestedScrollView) rootView;

      id = R.id.rv_horselist;
      MyRecyclerView rvHorselist = ViewBindings.findChildViewById(rootView, id);
      if (rvHorselist == null) {
        break missingId;
      }

      id = R.id.rv_horselist2;
      MyRecyclerView rvHorselist2 = ViewBindings.findChildViewById(rootView, id);
      if (rvHorselist2 == null) {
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

      // The root is cast again for the constructor. It already passed the cast above, so rootView
      // and rlParent receive one and the same object.
      return new FragmentMyChengweilistBinding((NestedScrollView) rootView, btnMyCarRenew,
          chengwei1, chengwei2, chengwei3, chengwei4, chengwei5, equipCL, id1, id2, ivMyCarNow,
          pullView, rcyActive, rlMyCarNow, rlParent, rvHorselist, rvHorselist2, tvCancel,
          tvMyCarIndate, tvMyCarName);
    }
    // Converts the failing id into its full resource name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
