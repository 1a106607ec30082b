/*
 * Binds the eight required children of the layout_roommsg_full layout, including a MyRecyclerView
 * list and a plain View under touchView, to final fields. Both inflate methods end in bind, which
 * checks each id in order, reports the first absent one by resource name in a
 * NullPointerException, and only then casts the root to RelativeLayout.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutRoommsgFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvMsgFull;

  /**
   * Typed only as View, so any view class under this id passes the lookup; callers that need a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvTitle;

  private LayoutRoommsgFullBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRL, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvMsgFull, @NonNull View touchView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentRL = contentRL;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvMsgFull = rvMsgFull;
    this.touchView = touchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoommsgFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the layout root rather than parent is returned; attachToParent
   * true with a null parent throws from addView.
   */
  @NonNull
  public static LayoutRoommsgFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_roommsg_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoommsgFullBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed lookup's id because each step assigns it first; an
    // absent iv_back, for example, is the one reported even if iv_bg is also absent.
    missingId: {
      id = R.id.contentRL;
      RelativeLayout contentRL = ViewBindings.findChildViewById(rootView, id);
      if (contentRL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.rv_msg_full;
      MyRecyclerView rvMsgFull = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgFull == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout, with all ids present,
      // throws ClassCastException instead of the missing-id message.
      return new LayoutRoommsgFullBinding((RelativeLayout) rootView, contentRL, ivBack, ivBg,
          leftRL, rightRL, rvMsgFull, touchView, tvTitle);
    }
    // getResourceName yields the package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
