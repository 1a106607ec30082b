/*
 * Binds the activity_amap_search_poi layout to typed fields: an AutoCompleteTextView, a
 * MyRecyclerView, two ImageViews, two TextViews and three RelativeLayouts under a LinearLayout
 * root. inflate produces the tree and calls bind, which finds the nine required children by ID and
 * passes them to the private constructor. Since the constructor is private and only bind calls it,
 * every instance has all nine fields non-null. A missing ID makes bind throw rather than return.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityAmapSearchPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as AutoCompleteTextView, so the view under keyWord must be that class or a subclass, or
   * bind fails with ClassCastException at its assignment.
   */
  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout rlLocationTop;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that bind has already checked for null; it adds no checks of its own.
   */
  private ActivityAmapSearchPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AutoCompleteTextView keyWord, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull RelativeLayout rlLocationTop,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvCancel, @NonNull ImageView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.keyWord = keyWord;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rlLocationTop = rlLocationTop;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root's layout_* attributes then have no parent
   * to be resolved against.
   */
  @NonNull
  public static ActivityAmapSearchPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, because attachToParent is hard-coded
   * false there. Adding the root by hand keeps bind working on this layout's root rather than on
   * the parent. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityAmapSearchPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amap_search_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with rl_location_top missing, the first four lookups succeed, the fifth breaks with
   * id set to R.id.rl_location_top, and the later ones, such as rv_list, are not tried.
   */
  @NonNull
  public static ActivityAmapSearchPoiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rl_location_top;
      RelativeLayout rlLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityAmapSearchPoiBinding((LinearLayout) rootView, ivBack, keyWord, leftRL,
          rightRL, rlLocationTop, rvList, tvCancel, tvSave, tvTitle);
    }
    // Runs only after a break. getResourceName gives the readable package:type/name for the ID
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
