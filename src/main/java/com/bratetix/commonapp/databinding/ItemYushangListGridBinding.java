/*
 * Binds the item_yushang_list_grid layout to typed view references. Either inflate overload
 * expands the layout and passes its root to bind, which looks up eight child views by id and hands
 * them, with the LinearLayout root, to the private constructor. Every public field is final and
 * set once, so one binding describes one inflated hierarchy for its whole life. If any required
 * view is absent, bind throws rather than returning a partial binding, so callers can use each
 * field without null checks.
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
import com.bratetix.commonapp.widget.view.live.CoverIconsView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemYushangListGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor, and none can be null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final LinearLayout llCountTime;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemYushangListGridBinding(@NonNull LinearLayout rootView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull LinearLayout llCountTime,
      @NonNull TextView tvCountTime, @NonNull TextView tvLastPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.llCountTime = llCountTime;
    this.tvCountTime = tvCountTime;
    this.tvLastPrice = tvLastPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYushangListGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYushangListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent itself, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.item_yushang_list_grid, parent, false);
    // Attaching needs a non-null parent; if attachToParent is true and parent is null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYushangListGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // break missingId leaves the block with id still holding the id that failed, skipping the
    // return and reaching the throw below. For example, if tv_last_price is absent, lookups stop
    // there and tv_price and tv_title are never searched.
    missingId: {
      id = R.id.coverIconsView;
      CoverIconsView coverIconsView = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView == null) {
        break missingId;
      }

      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_count_time;
      LinearLayout llCountTime = ViewBindings.findChildViewById(rootView, id);
      if (llCountTime == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root of any other type than
      // LinearLayout would raise ClassCastException at this cast.
      return new ItemYushangListGridBinding((LinearLayout) rootView, coverIconsView, coverRL,
          ivCover, llCountTime, tvCountTime, tvLastPrice, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
