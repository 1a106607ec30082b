/*
 * Binds the fragment_guizu layout, whose root is a ConstraintLayout, to nineteen typed child
 * views. These include banner, top-view and list widgets from the app and from libraries, plus
 * many text and image views. Either inflate overload produces a tree and routes it through bind,
 * the single place where views are looked up and checked. bind walks the nineteen IDs in a fixed
 * order and stops at the first absent one, reporting it by resource name. Otherwise it builds one
 * instance whose fields all point into that same tree. Nothing is cached, so each call to bind or
 * inflate searches the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.GuiZuTopView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.viewpager.banner.ConvenientBanner;

public final class FragmentGuizuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerRL;

  @NonNull
  public final ConvenientBanner cbImg;

  @NonNull
  public final GuiZuTopView guizuTopView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClause;

  @NonNull
  public final ImageView ivFullBg;

  /**
   * The same ConstraintLayout type as the root, but a separate descendant found by its own ID, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout rlGzBottom;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final MyRecyclerView rvTq;

  @NonNull
  public final LinearLayout shouyueLL;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvClausePre;

  @NonNull
  public final TextView tvIntr;

  @NonNull
  public final TextView tvKaitong;

  @NonNull
  public final TextView tvPointname1;

  @NonNull
  public final TextView tvPointname2;

  @NonNull
  public final TextView tvShouyue;

  @NonNull
  public final TextView tvShouyueKt;

  @NonNull
  public final TextView tvXufei;

  @NonNull
  public final LinearLayout xufeiintrLL;

  private FragmentGuizuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerRL, @NonNull ConvenientBanner cbImg,
      @NonNull GuiZuTopView guizuTopView, @NonNull ImageView ivBg, @NonNull ImageView ivClause,
      @NonNull ImageView ivFullBg, @NonNull ConstraintLayout rlGzBottom,
      @NonNull RelativeLayout rlParent, @NonNull MyRecyclerView rvTq,
      @NonNull LinearLayout shouyueLL, @NonNull TextView tvClause, @NonNull TextView tvClausePre,
      @NonNull TextView tvIntr, @NonNull TextView tvKaitong, @NonNull TextView tvPointname1,
      @NonNull TextView tvPointname2, @NonNull TextView tvShouyue, @NonNull TextView tvShouyueKt,
      @NonNull TextView tvXufei, @NonNull LinearLayout xufeiintrLL) {
    this.rootView = rootView;
    this.bannerRL = bannerRL;
    this.cbImg = cbImg;
    this.guizuTopView = guizuTopView;
    this.ivBg = ivBg;
    this.ivClause = ivClause;
    this.ivFullBg = ivFullBg;
    this.rlGzBottom = rlGzBottom;
    this.rlParent = rlParent;
    this.rvTq = rvTq;
    this.shouyueLL = shouyueLL;
    this.tvClause = tvClause;
    this.tvClausePre = tvClausePre;
    this.tvIntr = tvIntr;
    this.tvKaitong = tvKaitong;
    this.tvPointname1 = tvPointname1;
    this.tvPointname2 = tvPointname2;
    this.tvShouyue = tvShouyue;
    this.tvShouyueKt = tvShouyueKt;
    this.tvXufei = tvXufei;
    this.xufeiintrLL = xufeiintrLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuizuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; the caller must add the
    // returned root to one before it is laid out as intended.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuizuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can create matching layout params while
    // leaving attachment to the explicit addView below. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_guizu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuizuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A labeled block: each failed lookup breaks out to the code after it, with id still set to
    // the ID that failed; the only way to leave normally is the return at its end.
    missingId: {
      // Each lookup searches only the root's descendants, so the root's own ID would not match
      // here.
      id = R.id.bannerRL;
      RelativeLayout bannerRL = ViewBindings.findChildViewById(rootView, id);
      if (bannerRL == null) {
        break missingId;
      }

      id = R.id.cb_img;
      ConvenientBanner cbImg = ViewBindings.findChildViewById(rootView, id);
      if (cbImg == null) {
        break missingId;
      }

      id = R.id.guizuTopView;
      // findChildViewById is generic and takes its type from the variable, so a view of a
      // different class at this ID fails with ClassCastException on assignment rather than
      // returning null.
      GuiZuTopView guizuTopView = ViewBindings.findChildViewById(rootView, id);
      if (guizuTopView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClause;
      ImageView ivClause = ViewBindings.findChildViewById(rootView, id);
      if (ivClause == null) {
        break missingId;
      }

      id = R.id.iv_full_bg;
      ImageView ivFullBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBg == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported; if both rl_gz_bottom and rv_tq are absent, the
      // message names rl_gz_bottom because it is checked first.
      id = R.id.rl_gz_bottom;
      ConstraintLayout rlGzBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlGzBottom == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rv_tq;
      MyRecyclerView rvTq = ViewBindings.findChildViewById(rootView, id);
      if (rvTq == null) {
        break missingId;
      }

      id = R.id.shouyueLL;
      LinearLayout shouyueLL = ViewBindings.findChildViewById(rootView, id);
      if (shouyueLL == null) {
        break missingId;
      }

      id = R.id.tvClause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tvClausePre;
      TextView tvClausePre = ViewBindings.findChildViewById(rootView, id);
      if (tvClausePre == null) {
        break missingId;
      }

      id = R.id.tv_intr;
      TextView tvIntr = ViewBindings.findChildViewById(rootView, id);
      if (tvIntr == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      TextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      id = R.id.tv_pointname1;
      TextView tvPointname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname1 == null) {
        break missingId;
      }

      id = R.id.tv_pointname2;
      TextView tvPointname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname2 == null) {
        break missingId;
      }

      id = R.id.tv_shouyue;
      TextView tvShouyue = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyue == null) {
        break missingId;
      }

      id = R.id.tv_shouyue_kt;
      TextView tvShouyueKt = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyueKt == null) {
        break missingId;
      }

      id = R.id.tv_xufei;
      TextView tvXufei = ViewBindings.findChildViewById(rootView, id);
      if (tvXufei == null) {
        break missingId;
      }

      id = R.id.xufeiintrLL;
      LinearLayout xufeiintrLL = ViewBindings.findChildViewById(rootView, id);
      if (xufeiintrLL == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException only after all nineteen lookups have succeeded.
      return new FragmentGuizuBinding((ConstraintLayout) rootView, bannerRL, cbImg, guizuTopView,
          ivBg, ivClause, ivFullBg, rlGzBottom, rlParent, rvTq, shouyueLL, tvClause, tvClausePre,
          tvIntr, tvKaitong, tvPointname1, tvPointname2, tvShouyue, tvShouyueKt, tvXufei,
          xufeiintrLL);
    }
    // Reached only through a break, so id is always a real looked-up ID here and getResourceName
    // can resolve it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
