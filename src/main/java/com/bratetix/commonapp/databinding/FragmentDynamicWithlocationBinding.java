/*
 * Wraps the fragment_dynamic_withlocation layout so callers reach its city row, pull-to-refresh
 * container, list, tag strip and city label through typed final fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves every view once and passes them all
 * to the private constructor, so any instance holds a complete set. A layout that lacks one of the
 * five ids fails in bind with a NullPointerException naming that id, so no partly filled object is
 * ever returned.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentDynamicWithlocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityLL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvCity;

  private FragmentDynamicWithlocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityLL, @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList,
      @NonNull TagView tagView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.cityLL = cityLL;
    this.pullView = pullView;
    this.rvList = rvList;
    this.tagView = tagView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicWithlocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container, so the
    // caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicWithlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lets the root's layout params be built for
    // it. Attaching by hand afterwards means bind always gets the layout's own root rather than
    // the parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.fragment_dynamic_withlocation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicWithlocationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each step stores its id before searching, and the first null result breaks out of the block,
    // so later ids go unchecked and id names the absent view. The order is cityLL, pullView,
    // rv_list, tagView, tv_city. The result of findChildViewById is cast to the declared type on
    // assignment, so a view of the wrong class throws ClassCastException instead.
    missingId: {
      id = R.id.cityLL;
      LinearLayout cityLL = ViewBindings.findChildViewById(rootView, id);
      if (cityLL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentDynamicWithlocationBinding((LinearLayout) rootView, cityLL, pullView,
          rvList, tagView, tvCity);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_city is reported by that entry rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
