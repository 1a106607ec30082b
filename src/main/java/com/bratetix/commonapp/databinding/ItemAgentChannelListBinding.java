/*
 * Binds the item_agent_channel_list layout: a ConstraintLayout root with a location ImageView, a
 * name MediumBoldTextView, a number TextView, two plain Views (vLineTop and vLineBottom) and a
 * ShapeView, vPoi. Inflation and binding work as in the other item bindings: bind fetches each
 * child by id in declaration order and throws a NullPointerException naming the first id it fails
 * to find. vLineTop and vLineBottom are typed as plain View, so callers get only View methods on
 * them.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class ItemAgentChannelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final ShapeView vPoi;

  private ItemAgentChannelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull MediumBoldTextView tvName, @NonNull TextView tvNum,
      @NonNull View vLineBottom, @NonNull View vLineTop, @NonNull ShapeView vPoi) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.vPoi = vPoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that layout params are resolved against it. The
    // view stays unattached unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.item_agent_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentChannelListBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The order here is ivLocation, tvName, tvNum, vLineBottom, vLineTop, vPoi. For a layout
    // lacking both vLineTop and vPoi, id is left at vLineTop when the block exits.
    missingId: {
      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.vPoi;
      ShapeView vPoi = ViewBindings.findChildViewById(rootView, id);
      if (vPoi == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields.
      return new ItemAgentChannelListBinding((ConstraintLayout) rootView, ivLocation, tvName, tvNum,
          vLineBottom, vLineTop, vPoi);
    }
    // Reached only through a break, so id is always assigned and names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
