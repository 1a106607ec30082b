/*
 * Provides typed access to the activity_mysign layout: a LinearLayout root and fourteen required
 * children. These are a LinearLayout, three ImageViews, three RelativeLayouts, a MyRecyclerView
 * and six TextViews. Both inflate overloads build the tree from the layout resource and delegate
 * to bind, which checks the fourteen ids one by one and constructs the holder only when none is
 * missing. Because of that check, code holding an instance can use any field without a null test.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityMysignBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * bind requires the view with id rv_calendar to be a
   * com.bratetix.commonbase.widget.view.MyRecyclerView; any other class fails the assignment there
   * with ClassCastException.
   */
  @NonNull
  public final MyRecyclerView rvCalendar;

  @NonNull
  public final RelativeLayout signRL;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYm;

  /**
   * Fifteen parameters, in the same order bind passes them. Swapping two of the same type, such as
   * two of the six TextViews, would still compile but wire the wrong views.
   */
  private ActivityMysignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout calendarLL,
      @NonNull ImageView ivBack, @NonNull ImageView ivCalendar, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvCalendar, @NonNull RelativeLayout signRL, @NonNull TextView tvDate,
      @NonNull TextView tvStatus, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek, @NonNull TextView tvYm) {
    this.rootView = rootView;
    this.calendarLL = calendarLL;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivSwitch = ivSwitch;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvCalendar = rvCalendar;
    this.signRL = signRL;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYm = tvYm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the root's layout
    // parameters, and the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_mysign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysignBinding bind(@NonNull View rootView) {
    int id;
    // A fail-fast chain: each of the fourteen lookups either fills a local or breaks out with id
    // naming the absent view.
    missingId: {
      // The order of checks matters only for the error. With both calendarLL and tv_ym missing,
      // the message names calendarLL, because the chain stops here.
      id = R.id.calendarLL;
      LinearLayout calendarLL = ViewBindings.findChildViewById(rootView, id);
      if (calendarLL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      MyRecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.signRL;
      RelativeLayout signRL = ViewBindings.findChildViewById(rootView, id);
      if (signRL == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_ym;
      TextView tvYm = ViewBindings.findChildViewById(rootView, id);
      if (tvYm == null) {
        break missingId;
      }

      // All fourteen locals are non-null here; the root cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityMysignBinding((LinearLayout) rootView, calendarLL, ivBack, ivCalendar,
          ivSwitch, leftRL, rightRL, rvCalendar, signRL, tvDate, tvStatus, tvTip, tvTitle, tvWeek,
          tvYm);
    }
    // Example: if everything up to tv_week resolves but tv_ym does not, id is R.id.tv_ym, and the
    // message carries that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
