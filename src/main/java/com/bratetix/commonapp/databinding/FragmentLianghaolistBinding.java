/*
 * Exposes the eighteen views of the fragment_lianghaolist layout. The RelativeLayout root holds a
 * search field, a button, two arrow images, several LinearLayout and RelativeLayout containers, a
 * pull layout, a cancel text and four lists. inflate builds the tree and always ends in bind. bind
 * looks up seventeen children by ID in field order and takes rlParent from the root itself. It
 * constructs the holder only if every lookup succeeds; otherwise it throws with the name of the
 * first missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentLianghaolistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyLianghao;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAsc;

  @NonNull
  public final ImageView ivDes;

  @NonNull
  public final LinearLayout llFilterBottom;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rlLhFilter;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final MyRecyclerView rvHaoma;

  @NonNull
  public final MyRecyclerView rvLianghaoPrice;

  @NonNull
  public final MyRecyclerView rvLianghaoSize;

  @NonNull
  public final MyRecyclerView rvLianghaoSort;

  @NonNull
  public final LinearLayout sizeLL;

  @NonNull
  public final LinearLayout sortLL;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewClickBack;

  /**
   * Parameters follow field order. rlParent receives the root again, so both references point at
   * one view.
   */
  private FragmentLianghaolistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuyLianghao, @NonNull EditText etSearch, @NonNull ImageView ivAsc,
      @NonNull ImageView ivDes, @NonNull LinearLayout llFilterBottom,
      @NonNull LinearLayout priceLL, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rlLhFilter, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlTop, @NonNull MyRecyclerView rvHaoma,
      @NonNull MyRecyclerView rvLianghaoPrice, @NonNull MyRecyclerView rvLianghaoSize,
      @NonNull MyRecyclerView rvLianghaoSort, @NonNull LinearLayout sizeLL,
      @NonNull LinearLayout sortLL, @NonNull TextView tvSearchCancel, @NonNull View viewClickBack) {
    this.rootView = rootView;
    this.btnBuyLianghao = btnBuyLianghao;
    this.etSearch = etSearch;
    this.ivAsc = ivAsc;
    this.ivDes = ivDes;
    this.llFilterBottom = llFilterBottom;
    this.priceLL = priceLL;
    this.pullView = pullView;
    this.rlLhFilter = rlLhFilter;
    this.rlParent = rlParent;
    this.rlTop = rlTop;
    this.rvHaoma = rvHaoma;
    this.rvLianghaoPrice = rvLianghaoPrice;
    this.rvLianghaoSize = rvLianghaoSize;
    this.rvLianghaoSort = rvLianghaoSort;
    this.sizeLL = sizeLL;
    this.sortLL = sortLL;
    this.tvSearchCancel = tvSearchCancel;
    this.viewClickBack = viewClickBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLianghaolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is returned unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLianghaolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout params. Attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_lianghaolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLianghaolistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's ID,
    // and the lookups after it never run.
    missingId: {
      id = R.id.btn_buy_lianghao;
      Button btnBuyLianghao = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyLianghao == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_asc;
      ImageView ivAsc = ViewBindings.findChildViewById(rootView, id);
      if (ivAsc == null) {
        break missingId;
      }

      id = R.id.iv_des;
      ImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.ll_filter_bottom;
      LinearLayout llFilterBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBottom == null) {
        break missingId;
      }

      id = R.id.priceLL;
      LinearLayout priceLL = ViewBindings.findChildViewById(rootView, id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rl_lh_filter;
      RelativeLayout rlLhFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlLhFilter == null) {
        break missingId;
      }

      // No lookup here: rlParent is the root view itself, so id keeps its previous value. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_haoma;
      MyRecyclerView rvHaoma = ViewBindings.findChildViewById(rootView, id);
      if (rvHaoma == null) {
        break missingId;
      }

      id = R.id.rv_lianghao_price;
      MyRecyclerView rvLianghaoPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaoPrice == null) {
        break missingId;
      }

      id = R.id.rv_lianghao_size;
      MyRecyclerView rvLianghaoSize = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaoSize == null) {
        break missingId;
      }

      id = R.id.rv_lianghao_sort;
      MyRecyclerView rvLianghaoSort = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaoSort == null) {
        break missingId;
      }

      id = R.id.sizeLL;
      LinearLayout sizeLL = ViewBindings.findChildViewById(rootView, id);
      if (sizeLL == null) {
        break missingId;
      }

      id = R.id.sortLL;
      LinearLayout sortLL = ViewBindings.findChildViewById(rootView, id);
      if (sortLL == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.view_click_back;
      // Found as a plain View, so any view type carrying this ID satisfies the check.
      View viewClickBack = ViewBindings.findChildViewById(rootView, id);
      if (viewClickBack == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order must match the
      // constructor's, because many adjacent parameters share a type and a swap would still
      // compile.
      return new FragmentLianghaolistBinding((RelativeLayout) rootView, btnBuyLianghao, etSearch,
          ivAsc, ivDes, llFilterBottom, priceLL, pullView, rlLhFilter, rlParent, rlTop, rvHaoma,
          rvLianghaoPrice, rvLianghaoSize, rvLianghaoSort, sizeLL, sortLL, tvSearchCancel,
          viewClickBack);
    }
    // For example, with rl_top missing but everything before it present, the lookups pass
    // rl_lh_filter and take rlParent from the root. They then break with id equal to R.id.rl_top,
    // so the message names rl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
