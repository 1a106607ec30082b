/*
 * Binds the dialog_multi_pk_status layout: a ConstraintLayout root holding a MyRecyclerView, four
 * MediumBoldTextView views and one plain TextView. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the six children in a fixed order and builds the binding
 * only when every lookup returns a view. The fields are public and final, so callers read the
 * views directly and the references cannot be reassigned after construction.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.textview.MediumBoldTextView;

public final class DialogMultiPkStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvClose;

  @NonNull
  public final MediumBoldTextView tvInvite;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvWaitTip;

  private DialogMultiPkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView rvList, @NonNull MediumBoldTextView tvClose,
      @NonNull MediumBoldTextView tvInvite, @NonNull TextView tvTip,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvWaitTip) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvInvite = tvInvite;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvWaitTip = tvWaitTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters, while attachToRoot
    // false leaves the add to the caller's flag. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multi_pk_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      MediumBoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      MediumBoldTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup: if tvWaitTip alone is missing, all five earlier lookups run and
      // succeed before binding fails here and names tvWaitTip.
      id = R.id.tvWaitTip;
      MediumBoldTextView tvWaitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. tvClose, tvInvite, tvTitle and tvWaitTip share a
      // type, so swapping them would still compile and bind the wrong views.
      return new DialogMultiPkStatusBinding((ConstraintLayout) rootView, rvList, tvClose, tvInvite,
          tvTip, tvTitle, tvWaitTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
