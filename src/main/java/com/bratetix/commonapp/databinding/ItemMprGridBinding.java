/*
 * Wraps the item_mpr_grid layout so callers get typed references to its views instead of repeated
 * id searches. inflate builds the view tree from the layout resource and hands the root to bind.
 * bind looks up the cover image, the three text views, the background and the four spacer views by
 * id, then stores them in final fields. The root must be an AttrConstraintLayout; it is kept
 * twice, as rootView and as attrCL. If any required child is missing, bind throws, so a partly
 * filled binding is never returned.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemMprGridBinding implements ViewBinding {
  /**
   * The same object as attrCL; getRoot returns it.
   */
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * The root layout itself, not a child found by id. bind casts the root once and passes that
   * object for both this field and rootView.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vLeftSpace;

  @NonNull
  public final View vRightSpace;

  @NonNull
  public final View vTopSpace;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemMprGridBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull XfermodeImageView ivCover,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTip, @NonNull View vBg,
      @NonNull View vBottomSpace, @NonNull View vLeftSpace, @NonNull View vRightSpace,
      @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
    this.vBg = vBg;
    this.vBottomSpace = vBottomSpace;
    this.vLeftSpace = vLeftSpace;
    this.vRightSpace = vRightSpace;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public AttrConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMprGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, passing parent only so the root's layout params are built
   * from it, then adds the root by hand when asked. A true flag therefore needs a non-null parent,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ItemMprGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mpr_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMprGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AttrConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;

      // Lookups run in this fixed order. If both tv_name and vBg are absent, only tv_name is
      // reported, because the first null ends the search.
      id = R.id.iv_cover;
      // Searches the views below rootView, not rootView itself, which is why attrCL comes from the
      // cast and not from a lookup.
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_left_space;
      View vLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLeftSpace == null) {
        break missingId;
      }

      id = R.id.v_right_space;
      View vRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (vRightSpace == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      return new ItemMprGridBinding((AttrConstraintLayout) rootView, attrCL, ivCover, tvName, tvNum,
          tvTip, vBg, vBottomSpace, vLeftSpace, vRightSpace, vTopSpace);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, such as
    // package:id/tv_name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
