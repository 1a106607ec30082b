/*
 * Binds the dialog_regist_gift layout to final fields under a ConstraintLayout root: three
 * ImageViews and a RecyclerView. Both inflate overloads inflate without attaching, optionally
 * attach by hand, then pass the root to bind. bind finds each child in field order and throws on
 * the first one that is missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class DialogRegistGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivListBg;

  @NonNull
  public final ImageView ivOk;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  private DialogRegistGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivListBg, @NonNull ImageView ivOk, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivListBg = ivListBg;
    this.ivOk = ivOk;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the result is the inflated root, never the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.dialog_regist_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // These ids are camelCase resource names such as ivClose. When ivOk and rvList are both
    // missing, the message reports ivOk in that form, since it is looked up first.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivListBg;
      ImageView ivListBg = ViewBindings.findChildViewById(rootView, id);
      if (ivListBg == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new DialogRegistGiftBinding((ConstraintLayout) rootView, ivClose, ivListBg, ivOk,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
