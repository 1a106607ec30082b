/*
 * Gives typed access to layout activity_mydaoju: a ConvenientBanner, a DaojuTopView, a TextView
 * and the LinearLayout root. The inflate overloads build the tree and pass it to bind, which finds
 * each child by id and fails fast on the first one that is absent. The root is exposed twice,
 * through getRoot and through rlMydaoju.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.personalfunc.mydaoju.topview.DaojuTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityMydaojuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbDaoju;

  @NonNull
  public final DaojuTopView daojuTopView;

  /**
   * This refers to the same object as rootView, because bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout rlMydaoju;

  @NonNull
  public final TextView tvGoShopPage;

  private ActivityMydaojuBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbDaoju, @NonNull DaojuTopView daojuTopView,
      @NonNull LinearLayout rlMydaoju, @NonNull TextView tvGoShopPage) {
    this.rootView = rootView;
    this.cbDaoju = cbDaoju;
    this.daojuTopView = daojuTopView;
    this.rlMydaoju = rlMydaoju;
    this.tvGoShopPage = tvGoShopPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydaojuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydaojuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here. The root is added to parent below only when
    // attachToParent is true, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_mydaoju, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydaojuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_daoju;
      ConvenientBanner cbDaoju = ViewBindings.findChildViewById(rootView, id);
      if (cbDaoju == null) {
        break missingId;
      }

      id = R.id.daojuTopView;
      DaojuTopView daojuTopView = ViewBindings.findChildViewById(rootView, id);
      if (daojuTopView == null) {
        break missingId;
      }

      // No lookup or null check is done here. The root itself fills this field, so it can never be
      // the missing view, and the cast fails if the root is not a LinearLayout.
      LinearLayout rlMydaoju = (LinearLayout) rootView;

      id = R.id.tv_go_shop_page;
      TextView tvGoShopPage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopPage == null) {
        break missingId;
      }

      return new ActivityMydaojuBinding((LinearLayout) rootView, cbDaoju, daojuTopView, rlMydaoju,
          tvGoShopPage);
    }
    // The id of the failed lookup is turned into its resource name for the message. For example,
    // an absent tv_go_shop_page is reported only after cb_daoju and daojuTopView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
