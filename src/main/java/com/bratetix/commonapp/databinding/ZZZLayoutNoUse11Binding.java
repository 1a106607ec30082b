/*
 * Binds the views of the z_z_z_layout_no_use_11 layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind resolves each of the 19 child IDs in a fixed order and hands
 * them to the private constructor. A binding exists only once every child was found; otherwise
 * bind throws a NullPointerException naming the first ID it could not find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.livelist.hot.guide.HotGuideView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.MarryLoveView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.PKZhuanPanWebRL;

/**
 * Holds one RelativeLayout root plus 19 child references, all final. Instances come only through
 * bind, so every field is non-null once a caller has one.
 */
public final class ZZZLayoutNoUse11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOp1;

  @NonNull
  public final CheckBox cbOp2;

  @NonNull
  public final CheckBox cbOp3;

  @NonNull
  public final HotGuideView hotGuideView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivModeChange;

  /**
   * Held as a plain View, as are rvPaytype, tvPayPrice, tvPkName and tvShellNoUnit, so
   * type-specific methods on them need a cast by the caller.
   */
  @NonNull
  public final View ivPkTopuserBg;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final MarryLoveView marryLoveView;

  @NonNull
  public final PKZhuanPanWebRL pkzhuanpanView;

  @NonNull
  public final View rvPaytype;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOp1;

  @NonNull
  public final TextView tvOp2;

  @NonNull
  public final TextView tvOp3;

  @NonNull
  public final View tvPayPrice;

  @NonNull
  public final View tvPkName;

  @NonNull
  public final View tvShellNoUnit;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * it stores references and does no lookups.
   */
  private ZZZLayoutNoUse11Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOp1,
      @NonNull CheckBox cbOp2, @NonNull CheckBox cbOp3, @NonNull HotGuideView hotGuideView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGuide1, @NonNull ImageView ivModeChange,
      @NonNull View ivPkTopuserBg, @NonNull ImageView ivReport,
      @NonNull MarryLoveView marryLoveView, @NonNull PKZhuanPanWebRL pkzhuanpanView,
      @NonNull View rvPaytype, @NonNull TextView tvFeedback, @NonNull TextView tvOp1,
      @NonNull TextView tvOp2, @NonNull TextView tvOp3, @NonNull View tvPayPrice,
      @NonNull View tvPkName, @NonNull View tvShellNoUnit) {
    this.rootView = rootView;
    this.cbOp1 = cbOp1;
    this.cbOp2 = cbOp2;
    this.cbOp3 = cbOp3;
    this.hotGuideView = hotGuideView;
    this.ivDelete = ivDelete;
    this.ivGuide1 = ivGuide1;
    this.ivModeChange = ivModeChange;
    this.ivPkTopuserBg = ivPkTopuserBg;
    this.ivReport = ivReport;
    this.marryLoveView = marryLoveView;
    this.pkzhuanpanView = pkzhuanpanView;
    this.rvPaytype = rvPaytype;
    this.tvFeedback = tvFeedback;
    this.tvOp1 = tvOp1;
    this.tvOp2 = tvOp2;
    this.tvOp3 = tvOp3;
    this.tvPayPrice = tvPayPrice;
    this.tvPkName = tvPkName;
    this.tvShellNoUnit = tvShellNoUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, so it is the top of the bound tree and the view a
    // caller adds to a container.
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root. attachToRoot is
    // always false, so the returned view is the layout root and not the parent; attaching happens
    // below instead.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_11, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then relies on parent being non-null. The
      // root is appended as the parent's last child before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse11Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of the labeled block past the return, while id still holds the
    // ID that failed. Lookup order decides which ID is reported: if both cb_op2 and tv_op1 are
    // absent, cb_op2 is checked first and named.
    missingId: {
      id = R.id.cb_op1;
      CheckBox cbOp1 = ViewBindings.findChildViewById(rootView, id);
      if (cbOp1 == null) {
        break missingId;
      }

      id = R.id.cb_op2;
      CheckBox cbOp2 = ViewBindings.findChildViewById(rootView, id);
      if (cbOp2 == null) {
        break missingId;
      }

      id = R.id.cb_op3;
      CheckBox cbOp3 = ViewBindings.findChildViewById(rootView, id);
      if (cbOp3 == null) {
        break missingId;
      }

      id = R.id.hotGuideView;
      HotGuideView hotGuideView = ViewBindings.findChildViewById(rootView, id);
      if (hotGuideView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_guide_1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_mode_change;
      ImageView ivModeChange = ViewBindings.findChildViewById(rootView, id);
      if (ivModeChange == null) {
        break missingId;
      }

      id = R.id.iv_pk_topuser_bg;
      View ivPkTopuserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPkTopuserBg == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.marryLoveView;
      MarryLoveView marryLoveView = ViewBindings.findChildViewById(rootView, id);
      if (marryLoveView == null) {
        break missingId;
      }

      id = R.id.pkzhuanpanView;
      PKZhuanPanWebRL pkzhuanpanView = ViewBindings.findChildViewById(rootView, id);
      if (pkzhuanpanView == null) {
        break missingId;
      }

      id = R.id.rv_paytype;
      View rvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (rvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_op1;
      TextView tvOp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOp1 == null) {
        break missingId;
      }

      id = R.id.tv_op2;
      TextView tvOp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOp2 == null) {
        break missingId;
      }

      id = R.id.tv_op3;
      TextView tvOp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOp3 == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      View tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      View tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.tv_shell_no_unit;
      View tvShellNoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvShellNoUnit == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast requires rootView to be a
      // RelativeLayout, so any other root type throws ClassCastException here.
      return new ZZZLayoutNoUse11Binding((RelativeLayout) rootView, cbOp1, cbOp2, cbOp3,
          hotGuideView, ivDelete, ivGuide1, ivModeChange, ivPkTopuserBg, ivReport, marryLoveView,
          pkzhuanpanView, rvPaytype, tvFeedback, tvOp1, tvOp2, tvOp3, tvPayPrice, tvPkName,
          tvShellNoUnit);
    }
    // Turns the numeric ID into its resource name, in the package:type/entry form, so the message
    // names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
