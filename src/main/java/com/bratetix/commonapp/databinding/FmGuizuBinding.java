/*
 * Binds the fm_guizu layout, whose root is a FrameLayout, to eleven typed fields. These include a
 * ConvenientBanner, a GuiZuTopView, several LinearLayouts, a MyRecyclerView, a Button, three text
 * views and a nested PopUserVipConfirmBinding for the ll_confirm_pop subtree. The inflate
 * overloads build the tree and call bind, and bind can also run on an existing tree. bind looks up
 * ids in field order and builds the nested binding as soon as its view is found. It returns only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.GuiZuTopView;
import com.bratetix.commonapp.module.user.LinearGradientTextView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.viewpager.banner.ConvenientBanner;

public final class FmGuizuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConvenientBanner cbImg;

  @NonNull
  public final GuiZuTopView guizuTopView;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Holds a binding object for the sub-layout, not a view. Callers reach its root view through
   * that binding.
   */
  @NonNull
  public final PopUserVipConfirmBinding llConfirmPop;

  @NonNull
  public final LinearLayout rlGzBottom;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final MyRecyclerView rvTq;

  /**
   * Declared as a Button even though the name starts with tv, so the lookup requires a Button (or
   * subclass) under tv_kaitong.
   */
  @NonNull
  public final Button tvKaitong;

  @NonNull
  public final TextView tvShouyue;

  /**
   * LinearGradientTextView is required at this id. A plain TextView here would fail the typed
   * lookup with ClassCastException.
   */
  @NonNull
  public final LinearGradientTextView tvVipCategory;

  @NonNull
  public final TextView tvXufei;

  private FmGuizuBinding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner cbImg,
      @NonNull GuiZuTopView guizuTopView, @NonNull LinearLayout llConfirm,
      @NonNull PopUserVipConfirmBinding llConfirmPop, @NonNull LinearLayout rlGzBottom,
      @NonNull LinearLayout rlParent, @NonNull MyRecyclerView rvTq, @NonNull Button tvKaitong,
      @NonNull TextView tvShouyue, @NonNull LinearGradientTextView tvVipCategory,
      @NonNull TextView tvXufei) {
    this.rootView = rootView;
    this.cbImg = cbImg;
    this.guizuTopView = guizuTopView;
    this.llConfirm = llConfirm;
    this.llConfirmPop = llConfirmPop;
    this.rlGzBottom = rlGzBottom;
    this.rlParent = rlParent;
    this.rvTq = rvTq;
    this.tvKaitong = tvKaitong;
    this.tvShouyue = tvShouyue;
    this.tvVipCategory = tvVipCategory;
    this.tvXufei = tvXufei;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmGuizuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmGuizuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fm_guizu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmGuizuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven lookups follow in field order, from cb_img to tv_xufei. The reported id is the
      // earliest absent one in that order, regardless of how many later ones are also missing.
      id = R.id.cb_img;
      ConvenientBanner cbImg = ViewBindings.findChildViewById(rootView, id);
      if (cbImg == null) {
        break missingId;
      }

      id = R.id.guizuTopView;
      GuiZuTopView guizuTopView = ViewBindings.findChildViewById(rootView, id);
      if (guizuTopView == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_confirm_pop;
      // Fetched as a plain View since only the nested binding needs its concrete type.
      View llConfirmPop = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPop == null) {
        break missingId;
      }
      // The nested bind runs before rl_gz_bottom is looked up, so anything it throws propagates
      // ahead of every later id check.
      PopUserVipConfirmBinding binding_llConfirmPop = PopUserVipConfirmBinding.bind(llConfirmPop);

      id = R.id.rl_gz_bottom;
      LinearLayout rlGzBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlGzBottom == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      LinearLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rv_tq;
      MyRecyclerView rvTq = ViewBindings.findChildViewById(rootView, id);
      if (rvTq == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      // The inferred Button type inserts a cast, so a non-Button with this id throws
      // ClassCastException rather than breaking out as missing.
      Button tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      id = R.id.tv_shouyue;
      TextView tvShouyue = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyue == null) {
        break missingId;
      }

      id = R.id.tv_vip_category;
      LinearGradientTextView tvVipCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCategory == null) {
        break missingId;
      }

      id = R.id.tv_xufei;
      TextView tvXufei = ViewBindings.findChildViewById(rootView, id);
      if (tvXufei == null) {
        break missingId;
      }

      // The FrameLayout cast must match the root of the tree handed to bind. The nested binding,
      // not the raw ll_confirm_pop view, goes into the constructor.
      return new FmGuizuBinding((FrameLayout) rootView, cbImg, guizuTopView, llConfirm,
          binding_llConfirmPop, rlGzBottom, rlParent, rvTq, tvKaitong, tvShouyue, tvVipCategory,
          tvXufei);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
