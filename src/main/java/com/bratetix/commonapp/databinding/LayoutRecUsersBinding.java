/*
 * Binds the layout_rec_users layout: a ConstraintLayout root holding three RecUserItemView
 * entries, a title LinearLayout and a title TextView. inflate creates the tree and calls bind,
 * which fetches the five children by id in a fixed order and fails on the first absent id. The
 * finished binding only hands out the views and keeps no other state.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.special.users.RecUserItemView;

public final class LayoutRecUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecUserItemView, so the layout must declare that class for this id. A plain view
   * there would fail the cast in bind.
   */
  @NonNull
  public final RecUserItemView item1;

  @NonNull
  public final RecUserItemView item2;

  @NonNull
  public final RecUserItemView item3;

  @NonNull
  public final LinearLayout titleLL;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecUserItemView item1, @NonNull RecUserItemView item2,
      @NonNull RecUserItemView item3, @NonNull LinearLayout titleLL, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.titleLL = titleLL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and returns this layout's root. parent must
    // be non-null when attachToParent is true, because addView needs it.
    View root = inflater.inflate(R.layout.layout_rec_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if item1 and tv_title are both absent, the exception names item1.
      id = R.id.item1;
      RecUserItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RecUserItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RecUserItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.titleLL;
      LinearLayout titleLL = ViewBindings.findChildViewById(rootView, id);
      if (titleLL == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found. The root cast is the last step and throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutRecUsersBinding((ConstraintLayout) rootView, item1, item2, item3, titleLL,
          tvTitle);
    }
    // id still holds the value set just before the failing lookup, which gives the message its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
