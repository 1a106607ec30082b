/*
 * Exposes the layout z_z_z_layout_no_use_6 as one object holding its RelativeLayout root and 26
 * typed child views. These mix platform widgets, app-specific views and two SwitchButton toggles.
 * Control runs one way: either inflate overload builds the tree and delegates to bind, and bind
 * resolves each id in a fixed sequence before it calls the private constructor. The fields are
 * final and assigned once, so binding a different tree needs a new instance. A missing view aborts
 * the whole bind with an exception naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopView;
import com.bratetix.commonapp.module.dynamic.topview.DynamicTopView_B;
import com.bratetix.commonapp.module.personalfunc.widget.BindMobileTipView;
import com.bratetix.commonapp.widget.view.balance.PayTypeView;
import com.bratetix.commonapp.widget.view.dynamic.ninepic.DynamicNinePicView;
import com.bratetix.commonapp.widget.view.lianmai.LianMaiIconView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ZZZLayoutNoUse6Binding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; bind casts the root to that type before
   * construction, so the narrowed return type always holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountanquanLL;

  @NonNull
  public final LinearLayout bindLL;

  @NonNull
  public final BindMobileTipView bindMobileTip;

  @NonNull
  public final LinearLayout blackLL;

  @NonNull
  public final DynamicTopView dynamicTopView;

  @NonNull
  public final DynamicTopView_B dynamicTopViewB;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final ImageView ivAsc;

  @NonNull
  public final ImageView ivDes;

  /**
   * Typed as View, so any widget may carry this id and bind enforces only its presence;
   * tvLocationStartview follows the same rule.
   */
  @NonNull
  public final View ivDisablelocationStartview;

  @NonNull
  public final LianMaiIconView lianmaiIconView;

  @NonNull
  public final DynamicNinePicView ninepicView;

  @NonNull
  public final PayTypeView payTypeView;

  /**
   * SwitchButton comes from a library, so the layout must declare that class or a subclass under
   * sb_account_protect, and likewise under sb_private; otherwise bind throws ClassCastException at
   * the lookup.
   */
  @NonNull
  public final SwitchButton sbAccountProtect;

  @NonNull
  public final SwitchButton sbPrivate;

  @NonNull
  public final LinearLayout setpwdLL;

  @NonNull
  public final LinearLayout sizeLL;

  @NonNull
  public final LinearLayout sortLL;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvListtitle;

  @NonNull
  public final TextView tvLoadmore;

  @NonNull
  public final View tvLocationStartview;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMycar;

  @NonNull
  public final TextView tvMyliang;

  @NonNull
  public final TextView tvWx;

  /**
   * Parameters follow the same order as bind's lookups and the field declarations. Many share a
   * type (two ImageViews, two SwitchButtons, several LinearLayouts and TextViews), so swapping
   * arguments in the call would still compile but bind the wrong views.
   */
  private ZZZLayoutNoUse6Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountanquanLL, @NonNull LinearLayout bindLL,
      @NonNull BindMobileTipView bindMobileTip, @NonNull LinearLayout blackLL,
      @NonNull DynamicTopView dynamicTopView, @NonNull DynamicTopView_B dynamicTopViewB,
      @NonNull LinearLayout helpLL, @NonNull ImageView ivAsc, @NonNull ImageView ivDes,
      @NonNull View ivDisablelocationStartview, @NonNull LianMaiIconView lianmaiIconView,
      @NonNull DynamicNinePicView ninepicView, @NonNull PayTypeView payTypeView,
      @NonNull SwitchButton sbAccountProtect, @NonNull SwitchButton sbPrivate,
      @NonNull LinearLayout setpwdLL, @NonNull LinearLayout sizeLL, @NonNull LinearLayout sortLL,
      @NonNull TextView tvChange, @NonNull TextView tvListtitle, @NonNull TextView tvLoadmore,
      @NonNull View tvLocationStartview, @NonNull TextView tvMobile, @NonNull TextView tvMycar,
      @NonNull TextView tvMyliang, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.accountanquanLL = accountanquanLL;
    this.bindLL = bindLL;
    this.bindMobileTip = bindMobileTip;
    this.blackLL = blackLL;
    this.dynamicTopView = dynamicTopView;
    this.dynamicTopViewB = dynamicTopViewB;
    this.helpLL = helpLL;
    this.ivAsc = ivAsc;
    this.ivDes = ivDes;
    this.ivDisablelocationStartview = ivDisablelocationStartview;
    this.lianmaiIconView = lianmaiIconView;
    this.ninepicView = ninepicView;
    this.payTypeView = payTypeView;
    this.sbAccountProtect = sbAccountProtect;
    this.sbPrivate = sbPrivate;
    this.setpwdLL = setpwdLL;
    this.sizeLL = sizeLL;
    this.sortLL = sortLL;
    this.tvChange = tvChange;
    this.tvListtitle = tvListtitle;
    this.tvLoadmore = tvLoadmore;
    this.tvLocationStartview = tvLocationStartview;
    this.tvMobile = tvMobile;
    this.tvMycar = tvMycar;
    this.tvMyliang = tvMyliang;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; parent is still passed
    // so the root takes LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_6, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they fail the same way as a direct bind call when a required
    // view is absent.
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse6Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Labelled block: each failed check breaks out past the return to the shared error code, so
    // one throw serves all 26 lookups while id keeps the last id tried.
    missingId: {
      id = R.id.accountanquanLL;
      LinearLayout accountanquanLL = ViewBindings.findChildViewById(rootView, id);
      if (accountanquanLL == null) {
        break missingId;
      }

      id = R.id.bindLL;
      LinearLayout bindLL = ViewBindings.findChildViewById(rootView, id);
      if (bindLL == null) {
        break missingId;
      }

      id = R.id.bindMobileTip;
      BindMobileTipView bindMobileTip = ViewBindings.findChildViewById(rootView, id);
      if (bindMobileTip == null) {
        break missingId;
      }

      id = R.id.blackLL;
      LinearLayout blackLL = ViewBindings.findChildViewById(rootView, id);
      if (blackLL == null) {
        break missingId;
      }

      id = R.id.dynamicTopView;
      DynamicTopView dynamicTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTopView == null) {
        break missingId;
      }

      id = R.id.dynamicTopView_B;
      DynamicTopView_B dynamicTopViewB = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTopViewB == null) {
        break missingId;
      }

      id = R.id.helpLL;
      LinearLayout helpLL = ViewBindings.findChildViewById(rootView, id);
      if (helpLL == null) {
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

      id = R.id.iv_disablelocation_startview;
      // The lookup's type parameter is inferred from this local's declared type, so any View
      // passes here, unlike the typed lookups, which fail on a class mismatch.
      View ivDisablelocationStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivDisablelocationStartview == null) {
        break missingId;
      }

      id = R.id.lianmaiIconView;
      LianMaiIconView lianmaiIconView = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiIconView == null) {
        break missingId;
      }

      id = R.id.ninepicView;
      DynamicNinePicView ninepicView = ViewBindings.findChildViewById(rootView, id);
      if (ninepicView == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.sb_account_protect;
      SwitchButton sbAccountProtect = ViewBindings.findChildViewById(rootView, id);
      if (sbAccountProtect == null) {
        break missingId;
      }

      id = R.id.sb_private;
      SwitchButton sbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (sbPrivate == null) {
        break missingId;
      }

      id = R.id.setpwdLL;
      LinearLayout setpwdLL = ViewBindings.findChildViewById(rootView, id);
      if (setpwdLL == null) {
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

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_listtitle;
      TextView tvListtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListtitle == null) {
        break missingId;
      }

      id = R.id.tv_loadmore;
      TextView tvLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_location_startview;
      View tvLocationStartview = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStartview == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mycar;
      TextView tvMycar = ViewBindings.findChildViewById(rootView, id);
      if (tvMycar == null) {
        break missingId;
      }

      id = R.id.tv_myliang;
      TextView tvMyliang = ViewBindings.findChildViewById(rootView, id);
      if (tvMyliang == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only after all 26 lookups found a view. The root cast throws ClassCastException if
      // the inflated root is not a RelativeLayout, a different failure from the missing-view path.
      return new ZZZLayoutNoUse6Binding((RelativeLayout) rootView, accountanquanLL, bindLL,
          bindMobileTip, blackLL, dynamicTopView, dynamicTopViewB, helpLL, ivAsc, ivDes,
          ivDisablelocationStartview, lianmaiIconView, ninepicView, payTypeView, sbAccountProtect,
          sbPrivate, setpwdLL, sizeLL, sortLL, tvChange, tvListtitle, tvLoadmore,
          tvLocationStartview, tvMobile, tvMycar, tvMyliang, tvWx);
    }
    // Example: if the first six lookups succeed and helpLL is absent, id equals R.id.helpLL and
    // the remaining 19 lookups are skipped. The message is then the fixed prefix followed by
    // helpLL's full resource name. An id these resources do not know makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
