/*
 * Binds the views of layout_multi_pk_view to final fields on a ConstraintLayout root: an
 * ImageView, a LinearLayout, four MultiPkItemView slots and two MediumBoldTextView labels. inflate
 * creates the tree and delegates to bind, which checks each id in declaration order. Only once all
 * are found does bind call the private constructor. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id. Instances hold references only, so they live
 * as long as the inflated views.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.MultiPkItemView;

import lib.textview.MediumBoldTextView;

public final class LayoutMultiPkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPkIcon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MultiPkItemView pkItem1;

  @NonNull
  public final MultiPkItemView pkItem2;

  @NonNull
  public final MultiPkItemView pkItem3;

  @NonNull
  public final MultiPkItemView pkItem4;

  /**
   * Not a separate child: bind sets it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MediumBoldTextView tvEnd;

  @NonNull
  public final MediumBoldTextView tvTime;

  /**
   * Reached only from bind, once all eight id lookups have returned views.
   */
  private LayoutMultiPkViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPkIcon,
      @NonNull LinearLayout llTime, @NonNull MultiPkItemView pkItem1,
      @NonNull MultiPkItemView pkItem2, @NonNull MultiPkItemView pkItem3,
      @NonNull MultiPkItemView pkItem4, @NonNull ConstraintLayout root,
      @NonNull MediumBoldTextView tvEnd, @NonNull MediumBoldTextView tvTime) {
    this.rootView = rootView;
    this.ivPkIcon = ivPkIcon;
    this.llTime = llTime;
    this.pkItem1 = pkItem1;
    this.pkItem2 = pkItem2;
    this.pkItem3 = pkItem3;
    this.pkItem4 = pkItem4;
    this.root = root;
    this.tvEnd = tvEnd;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not applied until the caller places
   * the view in a container.
   */
  @NonNull
  public static LayoutMultiPkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters without
    // adding the view. The add happens at most once, below.
    View root = inflater.inflate(R.layout.layout_multi_pk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPkViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPkIcon;
      ImageView ivPkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPkIcon == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pkItem1;
      MultiPkItemView pkItem1 = ViewBindings.findChildViewById(rootView, id);
      if (pkItem1 == null) {
        break missingId;
      }

      id = R.id.pkItem2;
      MultiPkItemView pkItem2 = ViewBindings.findChildViewById(rootView, id);
      if (pkItem2 == null) {
        break missingId;
      }

      id = R.id.pkItem3;
      MultiPkItemView pkItem3 = ViewBindings.findChildViewById(rootView, id);
      if (pkItem3 == null) {
        break missingId;
      }

      id = R.id.pkItem4;
      MultiPkItemView pkItem4 = ViewBindings.findChildViewById(rootView, id);
      if (pkItem4 == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root must be a ConstraintLayout. A mismatch throws
      // ClassCastException ahead of the tvEnd and tvTime lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvEnd;
      MediumBoldTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MediumBoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutMultiPkViewBinding((ConstraintLayout) rootView, ivPkIcon, llTime, pkItem1,
          pkItem2, pkItem3, pkItem4, root, tvEnd, tvTime);
    }
    // id holds the failed lookup's id. For example, a missing tvTime leaves id as R.id.tvTime
    // after the seven earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
