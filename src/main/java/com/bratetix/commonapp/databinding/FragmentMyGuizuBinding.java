/*
 * Gives typed access to the views of the fragment_my_guizu layout, whose root must be a
 * RelativeLayout. Building a binding inflates the layout, optionally adds it to parent, and then
 * calls bind. bind resolves eleven child views by id, reuses the root as rlParent and calls the
 * private constructor. A missing view or a root of another type stops bind with an exception, so
 * no binding exists with null fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.shop.fragment.guizu.topview.GuiZuTopView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

import lib.viewpager.banner.ConvenientBanner;

/**
 * Only bind creates instances; the constructor is private.
 */
public final class FragmentMyGuizuBinding implements ViewBinding {
  /**
   * Same object as rlParent; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerRL;

  @NonNull
  public final Button btnBeGuizu;

  @NonNull
  public final Button btnGuizuRenew;

  @NonNull
  public final ConvenientBanner cbImg;

  @NonNull
  public final GuiZuTopView guizuTopView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlMyGuizu;

  @NonNull
  public final RelativeLayout rlMyGuizuNo;

  /**
   * Holds the root RelativeLayout itself, not a descendant.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final MyRecyclerView rvTq;

  @NonNull
  public final SwitchButton sbHide;

  @NonNull
  public final TextView tvGuizuIndate;

  private FragmentMyGuizuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerRL,
      @NonNull Button btnBeGuizu, @NonNull Button btnGuizuRenew, @NonNull ConvenientBanner cbImg,
      @NonNull GuiZuTopView guizuTopView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout rlMyGuizu, @NonNull RelativeLayout rlMyGuizuNo,
      @NonNull RelativeLayout rlParent, @NonNull MyRecyclerView rvTq, @NonNull SwitchButton sbHide,
      @NonNull TextView tvGuizuIndate) {
    this.rootView = rootView;
    this.bannerRL = bannerRL;
    this.btnBeGuizu = btnBeGuizu;
    this.btnGuizuRenew = btnGuizuRenew;
    this.cbImg = cbImg;
    this.guizuTopView = guizuTopView;
    this.ivBg = ivBg;
    this.rlMyGuizu = rlMyGuizu;
    this.rlMyGuizuNo = rlMyGuizuNo;
    this.rlParent = rlParent;
    this.rvTq = rvTq;
    this.sbHide = sbHide;
    this.tvGuizuIndate = tvGuizuIndate;
  }

  /**
   * Declared as RelativeLayout so callers get the root's concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGuizuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGuizuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params built for parent while
    // returning the root itself.
    View root = inflater.inflate(R.layout.fragment_my_guizu, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGuizuBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out here with id still naming the view that was not found.
    missingId: {
      id = R.id.bannerRL;
      RelativeLayout bannerRL = ViewBindings.findChildViewById(rootView, id);
      if (bannerRL == null) {
        break missingId;
      }

      id = R.id.btn_be_guizu;
      Button btnBeGuizu = ViewBindings.findChildViewById(rootView, id);
      if (btnBeGuizu == null) {
        break missingId;
      }

      id = R.id.btn_guizu_renew;
      Button btnGuizuRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnGuizuRenew == null) {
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

      id = R.id.rl_my_guizu;
      RelativeLayout rlMyGuizu = ViewBindings.findChildViewById(rootView, id);
      if (rlMyGuizu == null) {
        break missingId;
      }

      id = R.id.rl_my_guizu_no;
      RelativeLayout rlMyGuizuNo = ViewBindings.findChildViewById(rootView, id);
      if (rlMyGuizuNo == null) {
        break missingId;
      }

      // The root cannot come from findChildViewById, which skips the starting view. Because this
      // cast precedes the rv_tq lookup, a root of another type throws ClassCastException even if
      // rv_tq is also missing.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_tq;
      MyRecyclerView rvTq = ViewBindings.findChildViewById(rootView, id);
      if (rvTq == null) {
        break missingId;
      }

      id = R.id.sb_hide;
      SwitchButton sbHide = ViewBindings.findChildViewById(rootView, id);
      if (sbHide == null) {
        break missingId;
      }

      id = R.id.tv_guizu_indate;
      TextView tvGuizuIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvGuizuIndate == null) {
        break missingId;
      }

      return new FragmentMyGuizuBinding((RelativeLayout) rootView, bannerRL, btnBeGuizu,
          btnGuizuRenew, cbImg, guizuTopView, ivBg, rlMyGuizu, rlMyGuizuNo, rlParent, rvTq, sbHide,
          tvGuizuIndate);
    }
    // Builds the reported name from the id that failed, for example the rv_tq entry if that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
