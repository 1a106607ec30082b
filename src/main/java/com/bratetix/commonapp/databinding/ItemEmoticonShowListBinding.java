/*
 * Binds the views of the item_emoticon_show_list layout to typed final fields. The child set
 * matches the emoji list item: a cover image plus four spacer views around it. Inflation always
 * goes through bind, which checks that every required child exists before the constructor runs. If
 * one is missing, bind throws instead of returning a partly filled object, so every field of a
 * returned instance is non-null. The root AttrConstraintLayout doubles as attrCL.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;

public final class ItemEmoticonShowListBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Points to the root view itself, the same reference that getRoot() returns.
   */
  @NonNull
  public final AttrConstraintLayout attrCL;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vLeftSpace;

  @NonNull
  public final View vRightSpace;

  @NonNull
  public final View vTopSpace;

  private ItemEmoticonShowListBinding(@NonNull AttrConstraintLayout rootView,
      @NonNull AttrConstraintLayout attrCL, @NonNull ImageView ivCover,
      @NonNull View vBottomSpace, @NonNull View vLeftSpace, @NonNull View vRightSpace,
      @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.attrCL = attrCL;
    this.ivCover = ivCover;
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
  public static ItemEmoticonShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; whether the view is attached is decided by
    // the check below.
    View view = inflater.inflate(R.layout.item_emoticon_show_list, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null, since addView is called on it directly.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemEmoticonShowListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the constructor and falls through to the throw, with id still
    // set to the lookup that failed.
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-id message.
      AttrConstraintLayout attrCL = (AttrConstraintLayout) rootView;
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // Reached only when all five lookups returned non-null views.
      return new ItemEmoticonShowListBinding((AttrConstraintLayout) rootView, attrCL, ivCover,
          vBottomSpace, vLeftSpace, vRightSpace, vTopSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view with a NullPointerException whose text includes the resource name,
    // such as ending in id/v_top_space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
