/*
 * Binds the ten views of the activity_tuiguangshouyirecord layout, the root plus nine children,
 * into typed final fields. inflate builds the tree and hands it to bind. bind searches beneath the
 * root for each child in alphabetical field order. The first lookup that returns null ends the
 * search and triggers a NullPointerException naming that id. Only a complete set of children
 * produces a binding, so callers can use every field without null checks.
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

import lib.pulllayout.PullLayout;

public final class ActivityTuiguangshouyirecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * Found by searching beneath the root, unlike rootView, which is the root itself.
   */
  @NonNull
  public final LinearLayout llTgTime;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvRecord;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityTuiguangshouyirecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull LinearLayout llTgTime,
      @NonNull PullLayout pullView, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvRecord, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.llTgTime = llTgTime;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvRecord = rvRecord;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityTuiguangshouyirecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiguangshouyirecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuiguangshouyirecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_start and tv_title are both missing, tv_end passes, id becomes R.id.tv_start,
   * and its lookup returns null. The exception then names tv_start, and tv_title is never
   * searched.
   */
  @NonNull
  public static ActivityTuiguangshouyirecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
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

      id = R.id.ll_tg_time;
      // The declared type fixes the cast, so a view under ll_tg_time that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout llTgTime = ViewBindings.findChildViewById(rootView, id);
      if (llTgTime == null) {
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

      // The root is cast only at this point, after all nine lookups succeed. A root that is a
      // ViewGroup but not a LinearLayout therefore fails this cast only after every child has been
      // found.
      return new ActivityTuiguangshouyirecordBinding((LinearLayout) rootView, ivBack, leftRL,
          llTgTime, pullView, rightRL, rvRecord, tvEnd, tvStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
