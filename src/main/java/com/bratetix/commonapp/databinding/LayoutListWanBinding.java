/*
 * Binds the layout_list_wan layout: a RelativeLayout root with left, right and bottom containers,
 * a back image, a title, an add text and a MyRecyclerView list. inflate builds the tree and passes
 * it to bind. bind looks up seven children by ID in sequence and takes one more reference straight
 * from the root. A binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID.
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

public final class LayoutListWanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private LayoutListWanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRL, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout parentRL, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomRL = bottomRL;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.parentRL = parentRL;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListWanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListWanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets layout params come from the parent. parent.addView
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_wan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListWanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on break id identifies the missing view and all later
    // lookups are skipped.
    missingId: {
      id = R.id.bottomRL;
      RelativeLayout bottomRL = ViewBindings.findChildViewById(rootView, id);
      if (bottomRL == null) {
        break missingId;
      }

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

      // parentRL needs no lookup and leaves id unchanged: it is the root view itself cast to
      // RelativeLayout, so parentRL and getRoot return the same object.
      RelativeLayout parentRL = (RelativeLayout) rootView;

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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found. This root cast and the one for parentRL above both require a
      // RelativeLayout root.
      return new LayoutListWanBinding((RelativeLayout) rootView, bottomRL, ivBack, leftRL, parentRL,
          rightRL, rvList, tvAdd, tvTitle);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name. For
    // example, a missing tv_title produces a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
