/*
 * Typed holder for the activity_check_visitor_visitor layout: a LinearLayout root with a
 * ConvenientBanner, an ImageView, a LinearLayout, two TextViews and two plain Views. inflate
 * creates the tree and bind resolves all seven children by id, returning a holder only when every
 * lookup succeeds. A missing child becomes a NullPointerException carrying its resource name, and
 * a root of another type fails the LinearLayout cast.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityCheckVisitorVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBefriendTop;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckVisitor;

  /**
   * viewCheck and viewVisitor are typed only as View, so any view class under view_check and
   * view_visitor satisfies the binding.
   */
  @NonNull
  public final View viewCheck;

  @NonNull
  public final View viewVisitor;

  private ActivityCheckVisitorVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbHome, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBefriendTop, @NonNull TextView tvCheck,
      @NonNull TextView tvCheckVisitor, @NonNull View viewCheck, @NonNull View viewVisitor) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.ivBack = ivBack;
    this.llBefriendTop = llBefriendTop;
    this.tvCheck = tvCheck;
    this.tvCheckVisitor = tvCheckVisitor;
    this.viewCheck = viewCheck;
    this.viewVisitor = viewVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckVisitorVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckVisitorVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attachment is the addView below,
    // which throws NullPointerException for attachToParent true with a null parent.
    View root = inflater.inflate(R.layout.activity_check_visitor_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckVisitorVisitorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups so that a break leaves it at the first
    // missing view; e.g. if cb_home, iv_back and ll_befriend_top resolve but tv_check does not,
    // the message names tv_check.
    missingId: {
      id = R.id.cb_home;
      ConvenientBanner cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_befriend_top;
      LinearLayout llBefriendTop = ViewBindings.findChildViewById(rootView, id);
      if (llBefriendTop == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_check_visitor;
      TextView tvCheckVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVisitor == null) {
        break missingId;
      }

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.view_visitor;
      View viewVisitor = ViewBindings.findChildViewById(rootView, id);
      if (viewVisitor == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views.
      return new ActivityCheckVisitorVisitorBinding((LinearLayout) rootView, cbHome, ivBack,
          llBefriendTop, tvCheck, tvCheckVisitor, viewCheck, viewVisitor);
    }
    // getResourceName gives the full name of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
