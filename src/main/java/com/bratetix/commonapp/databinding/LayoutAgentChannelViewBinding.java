/*
 * Binds the layout_agent_channel_view layout, rooted at a ConstraintLayout, to five typed child
 * fields: a bottom container, a close image, a list, a title text and a top view. The inflate
 * overloads create the tree from the layout and pass the root to bind. bind resolves each child by
 * ID in turn and constructs the instance only if all are present; a missing one ends in a
 * NullPointerException that names it.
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

import lib.textview.MediumBoldTextView;

public final class LayoutAgentChannelViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View, so any view class under the vTop ID satisfies the lookup.
   */
  @NonNull
  public final View vTop;

  private LayoutAgentChannelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgentChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgentChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the attachToParent flag decide whether the root is added to the
    // parent afterwards.
    View root = inflater.inflate(R.layout.layout_agent_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgentChannelViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clBottom, ivClose, rvList, tvTitle, vTop. The first null exits the
    // block, and later IDs are not checked.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what makes the non-null field
      // annotations hold.
      return new LayoutAgentChannelViewBinding((ConstraintLayout) rootView, clBottom, ivClose,
          rvList, tvTitle, vTop);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
