/*
 * Collects the activity_my_tuiguang_detail view tree and six required children into one object
 * with public final fields. inflate creates the tree and always ends in bind. bind finds iv_back,
 * leftRL, pullView, rightRL, rv_share_record and tv_title in that order and throws at the first
 * absent one. A returned binding therefore has every child field set to a view found in the tree.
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

public final class ActivityMyTuiguangDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * Typed as PullLayout, so bind casts the view found under pullView to that class.
   */
  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvShareRecord;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyTuiguangDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull PullLayout pullView,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvShareRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvShareRecord = rvShareRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTuiguangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The caller must place the returned root in a
    // container, and the root's XML layout attributes are not applied until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTuiguangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and keeps attachToRoot false, so inflate hands back the
    // root view that bind expects.
    View root = inflater.inflate(R.layout.activity_my_tuiguang_detail, parent, false);
    if (attachToParent) {
      // Adds the root by hand as the parent's last child. This call is skipped when attachToParent
      // is false, which is the only case where parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the six lookups decides which id is reported when more than one view is missing.
   */
  @NonNull
  public static ActivityMyTuiguangDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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
      // A view under pullView that is not a PullLayout throws ClassCastException on assignment
      // instead of reaching the null check.
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_share_record;
      MyRecyclerView rvShareRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvShareRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires the root to be a
      // LinearLayout.
      return new ActivityMyTuiguangDetailBinding((LinearLayout) rootView, ivBack, leftRL, pullView,
          rightRL, rvShareRecord, tvTitle);
    }
    // Example: if rv_share_record is absent, id holds R.id.rv_share_record at the break, so the
    // message ends with id/rv_share_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
