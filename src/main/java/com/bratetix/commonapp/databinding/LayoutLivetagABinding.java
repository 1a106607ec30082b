/*
 * Binds the layout_livetag_a layout, a LinearLayout root holding eleven tag text views. Both
 * inflate overloads inflate the layout and hand the root to bind, which looks up every tag by ID
 * and returns a binding only when all are present. The lookups, fields and constructor parameters
 * follow the textual order of the names, so tags 10 and 11 come right after tag 1. This order
 * decides which ID is reported when several are missing.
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

public final class LayoutLivetagABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag10;

  @NonNull
  public final TextView tvTag11;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTag6;

  @NonNull
  public final TextView tvTag7;

  @NonNull
  public final TextView tvTag8;

  @NonNull
  public final TextView tvTag9;

  /**
   * Parameters are in the same 1, 10, 11, 2 to 9 order as the lookups in bind. All are TextView,
   * so a tag added out of position in either place still compiles but puts the wrong view in a
   * field.
   */
  private LayoutLivetagABinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag1,
      @NonNull TextView tvTag10, @NonNull TextView tvTag11, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvTag4, @NonNull TextView tvTag5,
      @NonNull TextView tvTag6, @NonNull TextView tvTag7, @NonNull TextView tvTag8,
      @NonNull TextView tvTag9) {
    this.rootView = rootView;
    this.tvTag1 = tvTag1;
    this.tvTag10 = tvTag10;
    this.tvTag11 = tvTag11;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTag7 = tvTag7;
    this.tvTag8 = tvTag8;
    this.tvTag9 = tvTag9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivetagABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivetagABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own LinearLayout root for
    // bind to cast. parent is used only for layout params and, when attachToParent is true, must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_livetag_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivetagABinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_tag_2 and tv_tag_5 are both missing, tags 1, 10 and 11 are found and id
    // becomes tv_tag_2. That lookup fails and the break skips the rest, so only tv_tag_2 appears
    // in the message.
    missingId: {
      id = R.id.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_10;
      TextView tvTag10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag10 == null) {
        break missingId;
      }

      id = R.id.tv_tag_11;
      TextView tvTag11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag11 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag_4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag_5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag_6;
      TextView tvTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag6 == null) {
        break missingId;
      }

      id = R.id.tv_tag_7;
      TextView tvTag7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag7 == null) {
        break missingId;
      }

      id = R.id.tv_tag_8;
      TextView tvTag8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag8 == null) {
        break missingId;
      }

      id = R.id.tv_tag_9;
      TextView tvTag9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag9 == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutLivetagABinding((LinearLayout) rootView, tvTag1, tvTag10, tvTag11, tvTag2,
          tvTag3, tvTag4, tvTag5, tvTag6, tvTag7, tvTag8, tvTag9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
