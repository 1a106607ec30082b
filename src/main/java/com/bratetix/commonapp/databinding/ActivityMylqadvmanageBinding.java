/*
 * Wraps the activity_mylqadvmanage layout in a holder that exposes its root LinearLayout and seven
 * required children: two ImageViews, two RelativeLayouts and three TextViews. Every instance comes
 * from bind, called either directly on an existing tree or by one of the inflate overloads after
 * it builds the tree. bind fails with an exception naming the first absent id rather than return a
 * partly filled object.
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

public final class ActivityMylqadvmanageBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayout type, which is narrower than the View type that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvLqtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityMylqadvmanageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvLqtitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvLqtitle = tvLqtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylqadvmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylqadvmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; parent, when present, still
    // supplies the layout parameters the root is created with.
    View root = inflater.inflate(R.layout.activity_mylqadvmanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylqadvmanageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the view that was
    // missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_lqtitle;
      TextView tvLqtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLqtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views are non-null at this point, because any null result would already have
      // left the block.
      return new ActivityMylqadvmanageBinding((LinearLayout) rootView, ivBack, ivCover, leftRL,
          rightRL, tvLqtitle, tvTime, tvTitle);
    }
    // Worked case: if every view through rightRL is found but tv_lqtitle is absent, id equals
    // R.id.tv_lqtitle. The lookups for tv_time and tv_title never run, and the exception reports
    // only that one name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
