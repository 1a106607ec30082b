/*
 * Binds the item_yushang_list_room_list layout, with a RelativeLayout root and nine required child
 * views, including an index text view. The inflate overloads inflate the layout detached and hand
 * its root to bind. bind resolves each id in a fixed order and either builds the binding or throws
 * with the name of the first missing view. Because all fields are final and checked before
 * construction, a binding never holds a null view and always refers to the same hierarchy.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemYushangListRoomListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to RelativeLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine public view fields are final, assigned once in the constructor, and guaranteed
   * non-null by bind's checks.
   */
  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private constructor; bind is the only caller, and it passes views it has already found.
   */
  private ItemYushangListRoomListBinding(@NonNull RelativeLayout rootView,
      @NonNull CoverIconsView coverIconsView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull TextView tvCount, @NonNull TextView tvDetail,
      @NonNull TextView tvIndex, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.coverIconsView = coverIconsView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvDetail = tvDetail;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYushangListRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYushangListRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; inflating with attachToRoot false makes the call
    // return the layout's root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.item_yushang_list_room_list, parent, false);
    // attachToParent true with a null parent would call addView on null and throw
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYushangListRoomListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by id.
    int id;
    // Any break here skips the return and carries the failing id to the throw. For example, a
    // layout lacking tv_index stops at the sixth lookup, so tv_price, tv_title and tv_unit are not
    // searched.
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ItemYushangListRoomListBinding((RelativeLayout) rootView, coverIconsView, coverRL,
          ivCover, tvCount, tvDetail, tvIndex, tvPrice, tvTitle, tvUnit);
    }
    // Converts the numeric id into its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
