/*
 * Binds the activity_otolist_main layout to fourteen typed child views and its `RelativeLayout`
 * root. `inflate` produces the tree, attaching it only by an explicit `addView`, and passes the
 * root to `bind`. `bind` looks up the views one id at a time and stops at the first absent one,
 * throwing a `NullPointerException` that names it. On success it returns a holder whose public
 * final fields reference the found views, plus the root through `getRoot`.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityOtolistMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout focusRL;

  /**
   * `mainBottom`, `pullView` and `rvList` have custom view types. `bind` assigns each lookup
   * result directly to that type, so a view of another class under one of these ids throws
   * `ClassCastException` instead of the missing-view exception.
   */
  @NonNull
  public final MainBottomView mainBottom;

  @NonNull
  public final RelativeLayout newRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final RelativeLayout sanxingRL;

  @NonNull
  public final RelativeLayout sixingRL;

  @NonNull
  public final LinearLayout topLine;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSanxing;

  @NonNull
  public final TextView tvSixing;

  @NonNull
  public final TextView tvWuxing;

  @NonNull
  public final RelativeLayout wuxingRL;

  /**
   * The parameter order matches the argument list in `bind`. Several adjacent parameters share a
   * type, such as the `RelativeLayout`s and the five `TextView`s, so reordering one side without
   * the other still compiles but binds the wrong views.
   */
  private ActivityOtolistMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout focusRL, @NonNull MainBottomView mainBottom,
      @NonNull RelativeLayout newRL, @NonNull PullLayout pullView, @NonNull MyRecyclerView rvList,
      @NonNull RelativeLayout sanxingRL, @NonNull RelativeLayout sixingRL,
      @NonNull LinearLayout topLine, @NonNull TextView tvAttention, @NonNull TextView tvNew,
      @NonNull TextView tvSanxing, @NonNull TextView tvSixing, @NonNull TextView tvWuxing,
      @NonNull RelativeLayout wuxingRL) {
    this.rootView = rootView;
    this.focusRL = focusRL;
    this.mainBottom = mainBottom;
    this.newRL = newRL;
    this.pullView = pullView;
    this.rvList = rvList;
    this.sanxingRL = sanxingRL;
    this.sixingRL = sixingRL;
    this.topLine = topLine;
    this.tvAttention = tvAttention;
    this.tvNew = tvNew;
    this.tvSanxing = tvSanxing;
    this.tvSixing = tvSixing;
    this.tvWuxing = tvWuxing;
    this.wuxingRL = wuxingRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtolistMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root stays unattached and gets no
    // `LayoutParams` from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtolistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root, not the
    // parent. The `addView` below then attaches it only on request, and it throws when
    // `attachToParent` is true but `parent` is null.
    View root = inflater.inflate(R.layout.activity_otolist_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtolistMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // On any null lookup the code leaves this block with `id` unchanged. That lets the code after
    // the block name exactly the view that was not found.
    missingId: {
      // The order of these lookups decides which id is reported. If both `focusRL` and `wuxingRL`
      // are absent, the exception names `focusRL`, because the search stops at the first failure.
      id = R.id.focusRL;
      RelativeLayout focusRL = ViewBindings.findChildViewById(rootView, id);
      if (focusRL == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      MainBottomView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.newRL;
      RelativeLayout newRL = ViewBindings.findChildViewById(rootView, id);
      if (newRL == null) {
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

      id = R.id.sanxingRL;
      RelativeLayout sanxingRL = ViewBindings.findChildViewById(rootView, id);
      if (sanxingRL == null) {
        break missingId;
      }

      id = R.id.sixingRL;
      RelativeLayout sixingRL = ViewBindings.findChildViewById(rootView, id);
      if (sixingRL == null) {
        break missingId;
      }

      id = R.id.topLine;
      LinearLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_sanxing;
      TextView tvSanxing = ViewBindings.findChildViewById(rootView, id);
      if (tvSanxing == null) {
        break missingId;
      }

      id = R.id.tv_sixing;
      TextView tvSixing = ViewBindings.findChildViewById(rootView, id);
      if (tvSixing == null) {
        break missingId;
      }

      id = R.id.tv_wuxing;
      TextView tvWuxing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuxing == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fourteen child views exist under the root.
      id = R.id.wuxingRL;
      RelativeLayout wuxingRL = ViewBindings.findChildViewById(rootView, id);
      if (wuxingRL == null) {
        break missingId;
      }

      // Runs only when no lookup failed. The root cast happens after the child lookups, so missing
      // children are reported before a wrong root type would be.
      return new ActivityOtolistMainBinding((RelativeLayout) rootView, focusRL, mainBottom, newRL,
          pullView, rvList, sanxingRL, sixingRL, topLine, tvAttention, tvNew, tvSanxing, tvSixing,
          tvWuxing, wuxingRL);
    }
    // For example, if `rv_list` is absent, `getResourceName` returns "<package>:id/rv_list", and
    // the message becomes "Missing required view with ID: <package>:id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
