/*
 * Gives typed, final access to the views of the activity_kaishouhu_new layout so callers avoid
 * repeated id lookups. An instance comes either from inflate, which builds the view tree and
 * passes it to bind, or from bind called directly on a tree inflated elsewhere. bind finds each
 * required child, throws a NullPointerException naming the first id it cannot find, and only then
 * calls the private constructor. getRoot returns the same root view that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class ActivityKaishouhuNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeRelativeLayout contentRL;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivKaitong;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child, so no lookup can fail for this field.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final MyRecyclerView rvViplist;

  @NonNull
  public final TextView tvViptime;

  private ActivityKaishouhuNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeRelativeLayout contentRL, @NonNull ImageView ivBg,
      @NonNull ImageView ivKaitong, @NonNull RelativeLayout parentRL,
      @NonNull MyRecyclerView rvViplist, @NonNull TextView tvViptime) {
    this.rootView = rootView;
    this.contentRL = contentRL;
    this.ivBg = ivBg;
    this.ivKaitong = ivKaitong;
    this.parentRL = parentRL;
    this.rvViplist = rvViplist;
    this.tvViptime = tvViptime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaishouhuNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: a null parent with no attaching means the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaishouhuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout parameters and the view is added below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_kaishouhu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaishouhuNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path. id is set
    // before each lookup so that after a break it still holds the id that was not found.
    missingId: {
      id = R.id.contentRL;
      AutoSizeRelativeLayout contentRL = ViewBindings.findChildViewById(rootView, id);
      if (contentRL == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_kaitong;
      ImageView ivKaitong = ViewBindings.findChildViewById(rootView, id);
      if (ivKaitong == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another view type throws
      // ClassCastException here.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.rv_viplist;
      MyRecyclerView rvViplist = ViewBindings.findChildViewById(rootView, id);
      if (rvViplist == null) {
        break missingId;
      }

      id = R.id.tv_viptime;
      TextView tvViptime = ViewBindings.findChildViewById(rootView, id);
      if (tvViptime == null) {
        break missingId;
      }

      return new ActivityKaishouhuNewBinding((RelativeLayout) rootView, contentRL, ivBg, ivKaitong,
          parentRL, rvViplist, tvViptime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
