/*
 * Holds typed references to the views of the layout_audioroom_userlist layout, whose root is a
 * RelativeLayout. Callers inflate the layout through either inflate method or pass an existing
 * root to bind. bind checks six child ids in a fixed order and builds the binding only when every
 * one is found; otherwise it throws with the resource name of the first missing id. The result
 * keeps the root and the six views in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class LayoutAudioroomUserlistBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so any other root class
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentRL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup, unlike the fields
   * above and below, whose class must match.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvTitle;

  private LayoutAudioroomUserlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentRL, @NonNull ImageView ivBg, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull View touchView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentRL = contentRL;
    this.ivBg = ivBg;
    this.pullView = pullView;
    this.rvList = rvList;
    this.touchView = touchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioroomUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the returned
    // root is detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioroomUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which is what bind
    // expects; attaching, when asked for, is done on the next lines instead.
    View root = inflater.inflate(R.layout.layout_audioroom_userlist, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioroomUserlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.contentRL;
      ConstraintLayout contentRL = ViewBindings.findChildViewById(rootView, id);
      if (contentRL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.pullView;
      // The lookup result is cast to the declared class on assignment, so a view with this id that
      // is not a PullLayout throws a ClassCastException rather than breaking out.
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // Runs only after all six lookups have succeeded.
      return new LayoutAudioroomUserlistBinding((RelativeLayout) rootView, contentRL, ivBg,
          pullView, rvList, touchView, tvTitle);
    }
    // The message uses the id of the first failed lookup; if both iv_bg and tv_title are absent,
    // iv_bg is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
