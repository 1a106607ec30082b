/*
 * Binds the dialog_multi_pk_invite layout, whose root is a ConstraintLayout, to four children: an
 * ImageView, a MyRecyclerView and two MediumBoldTextView views. Callers get an instance by
 * inflating through one of the inflate overloads or by calling bind on an existing tree. Both
 * routes run the same ordered ID lookups, and the constructor is reached only after all four
 * succeed.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.textview.MediumBoldTextView;

public final class DialogMultiPkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvAgree;

  @NonNull
  public final MediumBoldTextView tvRefuseTime;

  private DialogMultiPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull MyRecyclerView rvList,
      @NonNull MediumBoldTextView tvAgree, @NonNull MediumBoldTextView tvRefuseTime) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
    this.tvAgree = tvAgree;
    this.tvRefuseTime = tvRefuseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to shape the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the view is added by hand only when attachToParent is set,
    // and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multi_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkInviteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      MediumBoldTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvRefuseTime;
      MediumBoldTextView tvRefuseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when all four children were found.
      return new DialogMultiPkInviteBinding((ConstraintLayout) rootView, ivTitle, rvList, tvAgree,
          tvRefuseTime);
    }
    // id is the last ID tried, for example R.id.rvList when ivTitle was found but rvList was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
