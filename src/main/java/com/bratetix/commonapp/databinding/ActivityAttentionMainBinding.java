/*
 * Binds the activity_attention_main layout, whose root is a RelativeLayout, to six typed child
 * references, including project views such as MainBottomView, PullLayout and MyRecyclerView. The
 * inflate overloads produce the root view and bind resolves the children by id in declaration
 * order. bind returns a binding only when every child exists and throws a NullPointerException
 * that names the first id it could not find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityAttentionMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final MainBottomView mainBottom;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after each child has been found.
   */
  private ActivityAttentionMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftRL, @NonNull MainBottomView mainBottom,
      @NonNull PullLayout pullView, @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftRL = leftRL;
    this.mainBottom = mainBottom;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params, and the
    // result stays the layout root, which bind needs; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_attention_main, parent, false);
    if (attachToParent) {
      // Relies on parent being non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionMainBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the code after this block with id still set to the view that was not found.
    missingId: {
      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      // The result is assigned to the declared type, so a view with this id but of another class
      // throws a ClassCastException here.
      MainBottomView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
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

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAttentionMainBinding((RelativeLayout) rootView, leftRL, mainBottom,
          pullView, rightRL, rvList, tvTitle);
    }
    // For example, if rv_list is missing, leftRL through rightRL have already been found, id
    // equals R.id.rv_list, and the message carries that resource's full name; tv_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
