/*
 * Binds the layout_comment_list layout, a RelativeLayout root holding a PullLayout and a
 * MyRecyclerView, to final typed fields. inflate builds the tree and passes its root to bind,
 * which looks up the two children and throws an exception naming the first one it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class LayoutCommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvComments;

  private LayoutCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentRL, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvComments) {
    this.rootView = rootView;
    this.parentRL = parentRL;
    this.pullView = pullView;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params. Adding to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before either ID is checked.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      MyRecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      return new LayoutCommentListBinding((RelativeLayout) rootView, parentRL, pullView,
          rvComments);
    }
    // id still holds whichever of pullView or rv_comments was searched last, and that is the one
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
