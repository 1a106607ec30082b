/*
 * Inflates the fragment_dwmtrank layout, or wraps an existing root, and exposes its five required
 * children as typed final fields. bind searches for them one at a time and builds the binding only
 * after all are found. Both inflate overloads delegate to it, and the private constructor is
 * reached from nowhere else.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.rank.subtopview.RankSubTopView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentDwmtrankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyTxtRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RankSubTopView rankSubTopView;

  @NonNull
  public final MyRecyclerView rvList;

  /**
   * Typed as plain View, so a view of any type carrying v_under_list satisfies the lookup.
   */
  @NonNull
  public final View vUnderList;

  private FragmentDwmtrankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyTxtRL, @NonNull PullLayout pullView,
      @NonNull RankSubTopView rankSubTopView, @NonNull MyRecyclerView rvList,
      @NonNull View vUnderList) {
    this.rootView = rootView;
    this.emptyTxtRL = emptyTxtRL;
    this.pullView = pullView;
    this.rankSubTopView = rankSubTopView;
    this.rvList = rvList;
    this.vUnderList = vUnderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDwmtrankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDwmtrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dwmtrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDwmtrankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run emptyTxtRL, pullView, rankSubTopView, rv_list, v_under_list; for example, if the
    // first three exist but rv_list does not, id stays R.id.rv_list and v_under_list is not
    // searched.
    missingId: {
      id = R.id.emptyTxtRL;
      RelativeLayout emptyTxtRL = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxtRL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rankSubTopView;
      RankSubTopView rankSubTopView = ViewBindings.findChildViewById(rootView, id);
      if (rankSubTopView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_under_list;
      View vUnderList = ViewBindings.findChildViewById(rootView, id);
      if (vUnderList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentDwmtrankBinding((LinearLayout) rootView, emptyTxtRL, pullView,
          rankSubTopView, rvList, vUnderList);
    }
    // The ID's resource name, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
