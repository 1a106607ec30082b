/*
 * Binds the activity_gameshouyirecord layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads delegate to bind, which looks up eight required ids in order and builds the
 * object only when all of them exist. A missing view stops the lookups at the first absent id and
 * throws with that id's resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityGameshouyirecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so binding any
   * other root type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final RelativeLayout leftRL;

  public final PullLayout pullView;

  public final RelativeLayout rightRL;

  public final MyRecyclerView rvRecord;

  public final TextView tvEnd;

  public final TextView tvStart;

  public final TextView tvTitle;

  private ActivityGameshouyirecordBinding(LinearLayout rootView, ImageView ivBack,
      RelativeLayout leftRL, PullLayout pullView, RelativeLayout rightRL, MyRecyclerView rvRecord,
      TextView tvEnd, TextView tvStart, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvRecord = rvRecord;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGameshouyirecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameshouyirecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the layout's own top view rather than parent, which bind depends on;
    // when attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_gameshouyirecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameshouyirecordBinding bind(View rootView) {
    // Set before each lookup so that after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      // The result is assigned to a MyRecyclerView, so a view of another class under rv_record
      // throws ClassCastException here instead of yielding null.
      id = R.id.rv_record;
      MyRecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGameshouyirecordBinding((LinearLayout) rootView, ivBack, leftRL, pullView,
          rightRL, rvRecord, tvEnd, tvStart, tvTitle);
    }
    // Only reached after a break; for example, if tv_end is missing, id equals R.id.tv_end here
    // and the message ends with its full resource name, while tv_start and tv_title were never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
