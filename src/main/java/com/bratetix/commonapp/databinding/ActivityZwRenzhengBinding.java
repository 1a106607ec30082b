/*
 * Binds the activity_zw_renzheng layout, whose root is a RelativeLayout, to one ImageView, three
 * RelativeLayouts and four TextViews found beneath it. inflate inflates the layout and passes it
 * to bind. bind looks up the eight children one after another and reaches the constructor only
 * when none is null. A single missing child makes bind throw a NullPointerException carrying that
 * child's resource name, so a caller never holds a partly filled binding.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityZwRenzhengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout submittipRL;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiaqu;

  private ActivityZwRenzhengBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull RelativeLayout submittipRL, @NonNull TextView tvSubmit, @NonNull TextView tvSubmitOk,
      @NonNull TextView tvTitle, @NonNull TextView tvXiaqu) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.submittipRL = submittipRL;
    this.tvSubmit = tvSubmit;
    this.tvSubmitOk = tvSubmitOk;
    this.tvTitle = tvTitle;
    this.tvXiaqu = tvXiaqu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZwRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZwRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. When attachToParent is true, the next step adds the
    // view to parent instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_zw_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZwRenzhengBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: with iv_back, leftRL, rightRL and submittipRL present but tv_submit absent, the
    // fifth check breaks out with id equal to R.id.tv_submit, and the remaining three lookups
    // never run.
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.submittipRL;
      RelativeLayout submittipRL = ViewBindings.findChildViewById(rootView, id);
      if (submittipRL == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_ok;
      TextView tvSubmitOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xiaqu;
      TextView tvXiaqu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaqu == null) {
        break missingId;
      }

      return new ActivityZwRenzhengBinding((RelativeLayout) rootView, ivBack, leftRL, rightRL,
          submittipRL, tvSubmit, tvSubmitOk, tvTitle, tvXiaqu);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which id in the layout is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
