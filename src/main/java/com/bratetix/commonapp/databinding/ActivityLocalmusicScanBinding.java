/*
 * Binds the activity_localmusic_scan layout to nine typed child views under a LinearLayout root,
 * including a MyRecyclerView list and several text views. Both inflate overloads end in bind. bind
 * searches the root for each id in a fixed order and builds the binding only when all nine are
 * present. Any missing view stops the process with a NullPointerException naming the first absent
 * id. Once built, the fields are final, so they keep pointing at these exact view instances for
 * the life of the binding.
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

public final class ActivityLocalmusicScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScaning;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final LinearLayout scanLL;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocalmusicScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivScaning, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvList, @NonNull LinearLayout scanLL, @NonNull TextView tvNum,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivScaning = ivScaning;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.scanLL = scanLL;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalmusicScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalmusicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but never told to attach. Adding happens
    // below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_localmusic_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalmusicScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in this order: iv_back, iv_scaning, leftRL, rightRL, rv_list, scanLL, tv_num,
    // tv_submit, tv_title. If both rv_list and tv_num are absent, the break at rv_list leaves id
    // on R.id.rv_list, so only that view is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scaning;
      ImageView ivScaning = ViewBindings.findChildViewById(rootView, id);
      if (ivScaning == null) {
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

      id = R.id.rv_list;
      // The view with id rv_list must be a MyRecyclerView, because the lookup result is assigned
      // to that type.
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scanLL;
      // scanLL is a LinearLayout inside the root, not the root itself, so it needs its own lookup.
      LinearLayout scanLL = ViewBindings.findChildViewById(rootView, id);
      if (scanLL == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, and rootView must be a
      // LinearLayout for the cast to succeed.
      return new ActivityLocalmusicScanBinding((LinearLayout) rootView, ivBack, ivScaning, leftRL,
          rightRL, rvList, scanLL, tvNum, tvSubmit, tvTitle);
    }
    // getResourceName gives the id's full resource name, so the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
