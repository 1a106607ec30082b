/*
 * Wraps the layout z_z_z_layout_no_use_5 so callers reach its root RelativeLayout and 20 child
 * views through typed final fields instead of repeated lookups. Both inflate methods build the
 * view tree and hand it to bind. bind is the single place that resolves every id and calls the
 * private constructor, and code that already holds an inflated tree may call it directly. Each
 * field is set once during construction and never reassigned, so an instance stays tied to one
 * view tree. Binding either fills every field or throws, so no field is ever left null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.home.topview.HomeTopView;
import com.bratetix.commonapp.module.home.topview.HomeTopView_B;
import com.bratetix.commonapp.module.hot.recommendview_b.HotRecView_B;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ZZZLayoutNoUse5Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind's cast guarantees that type before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aliRL;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final LinearLayout facebookLL;

  @NonNull
  public final RelativeLayout googleRL;

  @NonNull
  public final HomeTopView homeTopView;

  @NonNull
  public final HomeTopView_B homeTopViewB;

  @NonNull
  public final HotRecView_B hotrecviewB;

  @NonNull
  public final ImageView ivClauseStatus;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivPointrecord;

  @NonNull
  public final ImageView ivWithdrawrecord;

  @NonNull
  public final MainBottomView mainBottom;

  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final LinearLayout mobileLL;

  @NonNull
  public final LinearLayout otoPriceLL;

  /**
   * Declared as plain View, so bind accepts any widget under this id and checks only that it is
   * present; the other fields also require the declared class.
   */
  @NonNull
  public final View recyclerTopTransView;

  @NonNull
  public final MyRecyclerView rvSimplelist;

  @NonNull
  public final TextView tv1v1price;

  @NonNull
  public final TextView tvWithdrawrecord;

  @NonNull
  public final RelativeLayout wxRL;

  private ZZZLayoutNoUse5Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aliRL,
      @NonNull EditText etPwdConfirm, @NonNull LinearLayout facebookLL,
      @NonNull RelativeLayout googleRL, @NonNull HomeTopView homeTopView,
      @NonNull HomeTopView_B homeTopViewB, @NonNull HotRecView_B hotrecviewB,
      @NonNull ImageView ivClauseStatus, @NonNull ImageView ivKefu, @NonNull ImageView ivPointrecord,
      @NonNull ImageView ivWithdrawrecord, @NonNull MainBottomView mainBottom,
      @NonNull MainBottomView_B mainBottomB, @NonNull LinearLayout mobileLL,
      @NonNull LinearLayout otoPriceLL, @NonNull View recyclerTopTransView,
      @NonNull MyRecyclerView rvSimplelist, @NonNull TextView tv1v1price,
      @NonNull TextView tvWithdrawrecord, @NonNull RelativeLayout wxRL) {
    this.rootView = rootView;
    this.aliRL = aliRL;
    this.etPwdConfirm = etPwdConfirm;
    this.facebookLL = facebookLL;
    this.googleRL = googleRL;
    this.homeTopView = homeTopView;
    this.homeTopViewB = homeTopViewB;
    this.hotrecviewB = hotrecviewB;
    this.ivClauseStatus = ivClauseStatus;
    this.ivKefu = ivKefu;
    this.ivPointrecord = ivPointrecord;
    this.ivWithdrawrecord = ivWithdrawrecord;
    this.mainBottom = mainBottom;
    this.mainBottomB = mainBottomB;
    this.mobileLL = mobileLL;
    this.otoPriceLL = otoPriceLL;
    this.recyclerTopTransView = recyclerTopTransView;
    this.rvSimplelist = rvSimplelist;
    this.tv1v1price = tv1v1price;
    this.tvWithdrawrecord = tvWithdrawrecord;
    this.wxRL = wxRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached
    // anywhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; passing parent still lets the root take LayoutParams generated
    // by that parent.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so a layout edit that drops a required id fails here, at
    // inflation time, rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.aliRL;
      // The generic lookup is cast to the local's declared type, so a view found under this id but
      // of another class throws ClassCastException here, not the missing-view message.
      RelativeLayout aliRL = ViewBindings.findChildViewById(rootView, id);
      if (aliRL == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      EditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.facebookLL;
      LinearLayout facebookLL = ViewBindings.findChildViewById(rootView, id);
      if (facebookLL == null) {
        break missingId;
      }

      id = R.id.googleRL;
      RelativeLayout googleRL = ViewBindings.findChildViewById(rootView, id);
      if (googleRL == null) {
        break missingId;
      }

      id = R.id.homeTopView;
      HomeTopView homeTopView = ViewBindings.findChildViewById(rootView, id);
      if (homeTopView == null) {
        break missingId;
      }

      id = R.id.homeTopView_B;
      HomeTopView_B homeTopViewB = ViewBindings.findChildViewById(rootView, id);
      if (homeTopViewB == null) {
        break missingId;
      }

      id = R.id.hotrecview_b;
      HotRecView_B hotrecviewB = ViewBindings.findChildViewById(rootView, id);
      if (hotrecviewB == null) {
        break missingId;
      }

      id = R.id.iv_clause_status;
      ImageView ivClauseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivClauseStatus == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_pointrecord;
      ImageView ivPointrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPointrecord == null) {
        break missingId;
      }

      id = R.id.iv_withdrawrecord;
      ImageView ivWithdrawrecord = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawrecord == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      MainBottomView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.mobileLL;
      LinearLayout mobileLL = ViewBindings.findChildViewById(rootView, id);
      if (mobileLL == null) {
        break missingId;
      }

      id = R.id.otoPriceLL;
      LinearLayout otoPriceLL = ViewBindings.findChildViewById(rootView, id);
      if (otoPriceLL == null) {
        break missingId;
      }

      id = R.id.recyclerTopTransView;
      View recyclerTopTransView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopTransView == null) {
        break missingId;
      }

      id = R.id.rv_simplelist;
      MyRecyclerView rvSimplelist = ViewBindings.findChildViewById(rootView, id);
      if (rvSimplelist == null) {
        break missingId;
      }

      id = R.id.tv_1v1price;
      TextView tv1v1price = ViewBindings.findChildViewById(rootView, id);
      if (tv1v1price == null) {
        break missingId;
      }

      id = R.id.tv_withdrawrecord;
      TextView tvWithdrawrecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawrecord == null) {
        break missingId;
      }

      id = R.id.wxRL;
      RelativeLayout wxRL = ViewBindings.findChildViewById(rootView, id);
      if (wxRL == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null. The cast also requires the root itself
      // to be a RelativeLayout; any other root type throws ClassCastException instead of
      // NullPointerException.
      return new ZZZLayoutNoUse5Binding((RelativeLayout) rootView, aliRL, etPwdConfirm, facebookLL,
          googleRL, homeTopView, homeTopViewB, hotrecviewB, ivClauseStatus, ivKefu, ivPointrecord,
          ivWithdrawrecord, mainBottom, mainBottomB, mobileLL, otoPriceLL, recyclerTopTransView,
          rvSimplelist, tv1v1price, tvWithdrawrecord, wxRL);
    }
    // Example: if aliRL and etPwdConfirm are found but facebookLL is not, id still holds
    // R.id.facebookLL and the 17 later lookups are skipped. The message then ends with that id's
    // full name in package:type/entry form. getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
