/*
 * Holds typed references to four child views of the item_dynamic_living_grid layout under a
 * RelativeLayout root. The inflate overloads create the view and pass it to bind, and bind looks
 * up the children in order. bind builds the instance only when all four are found, and otherwise
 * throws naming the first missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemDynamicLivingGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout numLL;

  @NonNull
  public final TextView tvViewnum;

  /**
   * Private, so each instance comes from bind with all four references already checked as
   * non-null.
   */
  private ItemDynamicLivingGridBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coverRL, @NonNull ImageView ivCover, @NonNull LinearLayout numLL,
      @NonNull TextView tvViewnum) {
    this.rootView = rootView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.numLL = numLL;
    this.tvViewnum = tvViewnum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLivingGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to shape its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicLivingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested; the addView below does the
    // attaching, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dynamic_living_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but the cast at construction requires a RelativeLayout root.
   */
  @NonNull
  public static ItemDynamicLivingGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // With several views missing, the error names the first one in this order, for example
      // coverRL ahead of tv_viewnum.
      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.numLL;
      LinearLayout numLL = ViewBindings.findChildViewById(rootView, id);
      if (numLL == null) {
        break missingId;
      }

      id = R.id.tv_viewnum;
      TextView tvViewnum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewnum == null) {
        break missingId;
      }

      return new ItemDynamicLivingGridBinding((RelativeLayout) rootView, coverRL, ivCover, numLL,
          tvViewnum);
    }
    // getResourceName expands the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
