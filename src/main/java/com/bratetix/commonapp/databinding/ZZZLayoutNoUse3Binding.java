/*
 * Holds typed references to the child views of layout z_z_z_layout_no_use_3, so callers reach them
 * as fields instead of repeating id lookups. The two inflate methods build the view tree from that
 * layout, attach it to a parent only when asked, and pass the result to bind. bind looks up all
 * twenty-three required children under the root in a fixed order. It either builds the holder
 * through the private constructor or throws, naming the first id it could not find. Every
 * reference is final and set once, so a holder always points into the tree it was bound to.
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
import com.bratetix.commonapp.module.attention.sp_live.LiveUserView_A;
import com.bratetix.commonapp.module.hot.recommendview_a.HotRecItemView;
import com.bratetix.commonapp.module.hot.recommendview_a.HotRecView_A;
import com.bratetix.commonapp.widget.view.live.GenderView;

public final class ZZZLayoutNoUse3Binding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. It is typed
   * ConstraintLayout because bind casts the incoming root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cityLL;

  @NonNull
  public final LinearLayout costLL;

  /**
   * Declared as plain View, as are tvVisitorLogin, vScreenbg and vUnderList, so callers who need
   * methods of a subclass must cast it themselves.
   */
  @NonNull
  public final View disableEditCover;

  @NonNull
  public final RelativeLayout emptyTxtRL;

  @NonNull
  public final HotRecView_A hotrecviewA;

  @NonNull
  public final HotRecItemView hriv4;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final GenderView ivGender1;

  @NonNull
  public final GenderView ivGender2;

  @NonNull
  public final GenderView ivGender3;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivStatusIn;

  @NonNull
  public final LiveUserView_A liveUserViewA;

  @NonNull
  public final LinearLayout recContent1LL;

  @NonNull
  public final LinearLayout recContent2LL;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCosttip;

  @NonNull
  public final TextView tvStatusIn;

  @NonNull
  public final View tvVisitorLogin;

  @NonNull
  public final View vScreenbg;

  @NonNull
  public final View vUnderList;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself just stores them.
   */
  private ZZZLayoutNoUse3Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cityLL,
      @NonNull LinearLayout costLL, @NonNull View disableEditCover,
      @NonNull RelativeLayout emptyTxtRL, @NonNull HotRecView_A hotrecviewA,
      @NonNull HotRecItemView hriv4, @NonNull ImageView ivBill, @NonNull GenderView ivGender1,
      @NonNull GenderView ivGender2, @NonNull GenderView ivGender3, @NonNull ImageView ivGou,
      @NonNull ImageView ivStatusIn, @NonNull LiveUserView_A liveUserViewA,
      @NonNull LinearLayout recContent1LL, @NonNull LinearLayout recContent2LL,
      @NonNull TextView tvBack, @NonNull TextView tvBill, @NonNull TextView tvCost,
      @NonNull TextView tvCosttip, @NonNull TextView tvStatusIn, @NonNull View tvVisitorLogin,
      @NonNull View vScreenbg, @NonNull View vUnderList) {
    this.rootView = rootView;
    this.cityLL = cityLL;
    this.costLL = costLL;
    this.disableEditCover = disableEditCover;
    this.emptyTxtRL = emptyTxtRL;
    this.hotrecviewA = hotrecviewA;
    this.hriv4 = hriv4;
    this.ivBill = ivBill;
    this.ivGender1 = ivGender1;
    this.ivGender2 = ivGender2;
    this.ivGender3 = ivGender3;
    this.ivGou = ivGou;
    this.ivStatusIn = ivStatusIn;
    this.liveUserViewA = liveUserViewA;
    this.recContent1LL = recContent1LL;
    this.recContent2LL = recContent2LL;
    this.tvBack = tvBack;
    this.tvBill = tvBill;
    this.tvCost = tvCost;
    this.tvCosttip = tvCosttip;
    this.tvStatusIn = tvStatusIn;
    this.tvVisitorLogin = tvVisitorLogin;
    this.vScreenbg = vScreenbg;
    this.vUnderList = vUnderList;
  }

  /**
   * Returns the same root instance that bind received, so attaching or removing it moves every
   * view that the fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root gets no layout params from a parent and stays detached, to be
   * placed in a hierarchy by the caller.
   */
  @NonNull
  public static ZZZLayoutNoUse3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater use parent only to build the
    // root's layout params. Attaching is done explicitly below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, and that root must be a ConstraintLayout, or the cast in the
   * final constructor call throws ClassCastException.
   */
  @NonNull
  public static ZZZLayoutNoUse3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the missing view's id. The return inside the block is reached only when every lookup
    // succeeds.
    missingId: {
      // Lookups stop at the first miss. If cityLL is found but costLL is not, id holds R.id.costLL
      // when the block is left, and only that name is reported, even if later views are absent
      // too.
      id = R.id.cityLL;
      LinearLayout cityLL = ViewBindings.findChildViewById(rootView, id);
      if (cityLL == null) {
        break missingId;
      }

      id = R.id.costLL;
      LinearLayout costLL = ViewBindings.findChildViewById(rootView, id);
      if (costLL == null) {
        break missingId;
      }

      id = R.id.disableEditCover;
      View disableEditCover = ViewBindings.findChildViewById(rootView, id);
      if (disableEditCover == null) {
        break missingId;
      }

      id = R.id.emptyTxtRL;
      RelativeLayout emptyTxtRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxtRL == null) {
        break missingId;
      }

      id = R.id.hotrecview_a;
      HotRecView_A hotrecviewA = ViewBindings.findChildViewById(rootView, id);
      if (hotrecviewA == null) {
        break missingId;
      }

      id = R.id.hriv_4;
      HotRecItemView hriv4 = ViewBindings.findChildViewById(rootView, id);
      if (hriv4 == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.iv_gender1;
      GenderView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.iv_gender2;
      GenderView ivGender2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender2 == null) {
        break missingId;
      }

      id = R.id.iv_gender3;
      GenderView ivGender3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender3 == null) {
        break missingId;
      }

      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.iv_status_in;
      ImageView ivStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIn == null) {
        break missingId;
      }

      id = R.id.liveUserView_a;
      LiveUserView_A liveUserViewA = ViewBindings.findChildViewById(rootView, id);
      if (liveUserViewA == null) {
        break missingId;
      }

      id = R.id.rec_content_1LL;
      LinearLayout recContent1LL = ViewBindings.findChildViewById(rootView, id);
      if (recContent1LL == null) {
        break missingId;
      }

      id = R.id.rec_content_2LL;
      LinearLayout recContent2LL = ViewBindings.findChildViewById(rootView, id);
      if (recContent2LL == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_costtip;
      TextView tvCosttip = ViewBindings.findChildViewById(rootView, id);
      if (tvCosttip == null) {
        break missingId;
      }

      id = R.id.tv_status_in;
      TextView tvStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusIn == null) {
        break missingId;
      }

      id = R.id.tv_visitor_login;
      View tvVisitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorLogin == null) {
        break missingId;
      }

      id = R.id.v_screenbg;
      View vScreenbg = ViewBindings.findChildViewById(rootView, id);
      if (vScreenbg == null) {
        break missingId;
      }

      id = R.id.v_under_list;
      View vUnderList = ViewBindings.findChildViewById(rootView, id);
      if (vUnderList == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null, so every field of the new
      // holder is set.
      return new ZZZLayoutNoUse3Binding((ConstraintLayout) rootView, cityLL, costLL,
          disableEditCover, emptyTxtRL, hotrecviewA, hriv4, ivBill, ivGender1, ivGender2,
          ivGender3, ivGou, ivStatusIn, liveUserViewA, recContent1LL, recContent2LL, tvBack, tvBill,
          tvCost, tvCosttip, tvStatusIn, tvVisitorLogin, vScreenbg, vUnderList);
    }
    // getResourceName turns the numeric id left by the break into its full package:id/name form,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with NullPointerException instead of returning a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
