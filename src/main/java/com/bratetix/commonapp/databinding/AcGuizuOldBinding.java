/*
 * Binds the ac_guizu_old layout, whose FrameLayout root holds twenty required child views of
 * several types, including a ConvenientBanner, a GuiZuTopView, a ConstraintLayout and a
 * MyRecyclerView. The inflate overloads inflate the layout unattached and pass its root to bind.
 * bind resolves every child id in a fixed order and either returns an object holding all of them
 * or throws, naming the first id that is missing. All references are set once in the constructor,
 * and the class does nothing with the views beyond exposing them.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class AcGuizuOldBinding implements ViewBinding {
  /**
   * The root of the tree, cast to FrameLayout in bind. No public field refers to it, so getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final ConstraintLayout rlGzBottom;

  /**
   * A LinearLayout found by id among the root's descendants, so it is a separate view from the
   * root.
   */
  @NonNull
  public final LinearLayout rlParent;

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

  /**
   * Takes the views in the same order bind passes them. Nine are TextViews and three each are
   * ImageViews or LinearLayouts, so swapping two same-typed arguments would still compile but
   * attach each field to the wrong view.
   */
  private AcGuizuOldBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bannerRL,
      @NonNull ConvenientBanner cbImg, @NonNull GuiZuTopView guizuTopView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClause, @NonNull ImageView ivFullBg,
      @NonNull ConstraintLayout rlGzBottom, @NonNull LinearLayout rlParent,
      @NonNull MyRecyclerView rvTq, @NonNull LinearLayout shouyueLL, @NonNull TextView tvClause,
      @NonNull TextView tvClausePre, @NonNull TextView tvIntr, @NonNull TextView tvKaitong,
      @NonNull TextView tvPointname1, @NonNull TextView tvPointname2, @NonNull TextView tvShouyue,
      @NonNull TextView tvShouyueKt, @NonNull TextView tvXufei, @NonNull LinearLayout xufeiintrLL) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGuizuOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are ignored and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGuizuOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_guizu_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGuizuOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found. For example, if tv_kaitong is missing, thirteen earlier lookups succeed, the
    // remaining six are skipped, and the exception reports R.id.tv_kaitong.
    missingId: {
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

      id = R.id.rl_gz_bottom;
      ConstraintLayout rlGzBottom = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast happens only after all twenty lookups succeed, so missing views are reported
      // before any ClassCastException for a root that is not a FrameLayout.
      return new AcGuizuOldBinding((FrameLayout) rootView, bannerRL, cbImg, guizuTopView, ivBg,
          ivClause, ivFullBg, rlGzBottom, rlParent, rvTq, shouyueLL, tvClause, tvClausePre, tvIntr,
          tvKaitong, tvPointname1, tvPointname2, tvShouyue, tvShouyueKt, tvXufei, xufeiintrLL);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
