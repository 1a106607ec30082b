/*
 * Binds the views of the item_emoticon_emoji_list layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads expand the layout and pass the new root to
 * bind, which can also wrap a root inflated elsewhere. bind looks up each required child in a
 * fixed order and either builds the instance or throws, naming the first id it could not find. The
 * root AttrConstraintLayout is exposed twice: through getRoot() and as attrCL.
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

public final class ItemEmoticonEmojiListBinding implements ViewBinding {
  @NonNull
  private final AttrConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself instead of searching for a
   * child.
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

  private ItemEmoticonEmojiListBinding(@NonNull AttrConstraintLayout rootView,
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
  public static ItemEmoticonEmojiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonEmojiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that suit
    // parent; attaching happens separately below and needs a non-null parent.
    View view = inflater.inflate(R.layout.item_emoticon_emoji_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemEmoticonEmojiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so a break leaves the missing one for the message below;
    // for example, if v_left_space is absent, ivCover and vBottomSpace were found and the message
    // names v_left_space.
    missingId: {
      // Throws ClassCastException if the root view is not an AttrConstraintLayout.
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

      return new ItemEmoticonEmojiListBinding((AttrConstraintLayout) rootView, attrCL, ivCover,
          vBottomSpace, vLeftSpace, vRightSpace, vTopSpace);
    }
    // getResourceName turns the int id into a readable package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
